/*
 * Shows a list of AdDictBean levels as a bottom sheet: onCreate inflates the layout, binds the
 * views and fills the list through LevelAdapter, and show stretches the window to full width at
 * the bottom. A tap on a row's rl_level view closes the dialog and then passes the row position to
 * the listener set by setOnItemClickListener. The cancel icon, a touch outside or back just close
 * it.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.InitTradeBean.DataBean.AdDictBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

/**
 * Bottom dialog listing the prop levels of initTrade. A tap reports the row's position and closes
 * the dialog.
 */
public class SelectLevelDialog extends Dialog {

    @BindView(R.id.rv_ad)
    RecyclerView rv_ad;

    private Context context;
    private List<AdDictBean> mList;

    /**
     * Positions reported to the listener index into this mList, so callers look the level up in
     * the same list they passed in.
     */
    public SelectLevelDialog(@NonNull Context context, List<AdDictBean> mList) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.mList = mList;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_level);
        ButterKnife.bind(this);
        rv_ad.setLayoutManager(new LinearLayoutManager(context));
        LevelAdapter adapter = new LevelAdapter(mList);
        rv_ad.setAdapter(adapter);
        // Only child clicks registered in convert reach here; the id check keeps any other child
        // view from counting as a pick.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.rl_level) {
                // Dismissing first means the dialog is already closing when the listener runs.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), and on every show, so full width and bottom gravity are
        // re-applied each time the dialog appears.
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

    static class LevelAdapter extends BaseQuickAdapter<AdDictBean, BaseViewHolder> {
        LevelAdapter(@Nullable List<AdDictBean> data) {
            super(R.layout.item_select_level, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdDictBean item) {
            // Registering rl_level here is what lets a tap on the row reach the item-child
            // listener in onCreate.
            helper.addOnClickListener(R.id.rl_level);
            helper.setText(R.id.tv_name, item.getAdvertisingName());
            ImageView ivLogo = helper.getView(R.id.iv_logo);
            GlideUtils.initImages(mContext, item.getLogo(), ivLogo);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * May stay null; a pick then only closes the dialog.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
