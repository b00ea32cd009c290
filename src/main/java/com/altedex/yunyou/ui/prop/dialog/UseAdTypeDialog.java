/*
 * Bottom-sheet picker for an ad's jump type, built the same way as the place picker. Defaults fill
 * an empty mList and SelectAdTypeAdapter shows the list. A tap on a row's rl_ad_type view closes
 * the dialog before the listener gets the row. The cancel icon, back and an outside touch close it
 * with no callback.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.adapter.SelectAdTypeAdapter;
import com.altedex.yunyou.ui.prop.bean.UseAdTypeBean;

import java.util.List;

/**
 * 跳转方式: the jump types of an ad. An empty list gets the three types the app knows (0 none,
 * 1 an image, 2 a link); a tap reports the name and the type id (the position) and closes the dialog.
 */
public class UseAdTypeDialog extends Dialog {

    @BindView(R.id.rv_ad_type)
    RecyclerView rv_ad_type;

    private Context context;
    private List<UseAdTypeBean> mList;

    /**
     * mList must not be null and is kept by reference, so the defaults added in onCreate stay in
     * the caller's list.
     */
    public UseAdTypeDialog(@NonNull Context context, List<UseAdTypeBean> mList) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.mList = mList;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_ad_type);
        ButterKnife.bind(this);
        // The order of the defaults matters: the reported id is the position, so the row order
        // fixes each type's id.
        if (mList.isEmpty()) {
            mList.add(new UseAdTypeBean("无跳转"));
            mList.add(new UseAdTypeBean("跳转图片"));
            mList.add(new UseAdTypeBean("跳转链接"));
        }
        rv_ad_type.setLayoutManager(new LinearLayoutManager(context));
        SelectAdTypeAdapter adapter = new SelectAdTypeAdapter(mList);
        rv_ad_type.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.rl_ad_type) {
                dismiss();
                if (onItemClickListener != null) {
                    // Unlike the place picker, the id is not offset: the first row, position 0,
                    // reports id 0.
                    onItemClickListener.onItemClick(view, position, mList.get(position).getName(), position);
                }
            }
        });
    }

    @Override
    public void show() {
        // Re-applies full width and bottom gravity each time the dialog is shown.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @OnClick(R.id.iv_cancel)
    public void onViewClick(View view) {
        dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String name, int id);
    }

    /**
     * Null means a pick only closes the dialog.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
