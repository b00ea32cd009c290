/*
 * Bottom-sheet picker for an ad place: onCreate fills mList with defaults when it is empty, shows
 * it through SelectAdLocationAdapter, and turns a tap on a row's rl_ad_location view into a
 * dismiss plus a callback. The cancel icon, back and an outside touch close it without a callback.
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
import com.altedex.yunyou.ui.prop.adapter.SelectAdLocationAdapter;
import com.altedex.yunyou.ui.prop.bean.UseAdBean;

import java.util.List;

/**
 * 投放位置: the ad places. An empty list gets the three places the app knows (1 首页弹窗, 2 首页轮播,
 * 3 商城首页轮播); a tap reports the name and the place id (position + 1) and closes the dialog.
 */
public class UseAdLocationDialog extends Dialog {

    @BindView(R.id.rv_ad)
    RecyclerView rv_ad;

    private Context context;
    private List<UseAdBean> mList;

    /**
     * mList must not be null, because onCreate calls isEmpty on it, and it is kept by reference.
     */
    public UseAdLocationDialog(@NonNull Context context, List<UseAdBean> mList) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.mList = mList;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_ad_location);
        ButterKnife.bind(this);
        // The defaults are added to the caller's own list, so a dialog built again with that list
        // finds it filled and skips this step.
        if (mList.isEmpty()) {
            mList.add(new UseAdBean("首页弹窗"));
            mList.add(new UseAdBean("首页轮播"));
            mList.add(new UseAdBean("商城首页轮播"));
        }
        rv_ad.setLayoutManager(new LinearLayoutManager(context));
        SelectAdLocationAdapter adapter = new SelectAdLocationAdapter(mList);
        rv_ad.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.rl_ad_location) {
                dismiss();
                if (onItemClickListener != null) {
                    // Tapping the third row, position 2, reports id 3; the name is read from mList
                    // at the same position.
                    onItemClickListener.onItemClick(view, position, mList.get(position).getName(), position + 1);
                }
            }
        });
    }

    @Override
    public void show() {
        // Width, height and gravity are applied after super.show() on every call.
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
