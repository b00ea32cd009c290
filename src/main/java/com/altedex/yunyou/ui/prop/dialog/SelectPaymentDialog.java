/*
 * Shows a caller-supplied list of payment accounts in a dialog anchored to the bottom of the
 * screen, lets the user mark one as selected and reports that choice through OnItemClickLisetener.
 * onCreate inflates the layout, binds the views and calls init, which sets the title and logo from
 * paymentType and switches between the list and an empty state. show makes the window full width
 * and, after layout, caps its height. The cancel controls only close the dialog; the confirm and
 * add buttons close it and open PaymentMethodListActivity.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.paymentmethod.activity.PaymentMethodListActivity;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean.DataBean;
import com.altedex.yunyou.ui.prop.adapter.SelectPaymentAdapter;
import com.altedex.yunyou.util.SizeUtils;

import java.util.List;

public class SelectPaymentDialog extends Dialog {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.iv_payment_logo)
    ImageView ivPaymentLogo;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.ll_layout_dialog)
    LinearLayout llLayoutDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context context;
    /**
     * Kept by reference, not copied, so the select flags set on item clicks are visible to the
     * caller.
     */
    private List<DataBean> mList;
    private String paymentType;
    private SelectPaymentAdapter paymentAdapter;

    /**
     * The Back key closes the dialog but touches outside it do not; no view work happens here
     * because the views exist only after onCreate.
     */
    public SelectPaymentDialog(@NonNull Context context, List<DataBean> mList, String paymentType) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.mList = mList;
        this.paymentType = paymentType;
        setCanceledOnTouchOutside(false);
        setCancelable(true);  //点击手机返回键取消弹窗
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_payment);
        // Binding must follow setContentView because the lookups search the window's decor view;
        // until then every @BindView field is null.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // Only the exact string "1" gives the bank-card title and ic_bank_prop logo; any other
        // value, null included, gives the other title and logo.
        if ("1".equals(paymentType)) {
            tvTitle.setText("请选择银行卡号");
            ivPaymentLogo.setImageResource(R.mipmap.ic_bank_prop);
        } else {
            tvTitle.setText("请选择支付宝账号");
            ivPaymentLogo.setImageResource(R.mipmap.ic_alipay_prop);
        }
        // With zero accounts, only the tip, the add button and the close icon are shown.
        if (mList.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            tvEmptyTip.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            btnSure.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.GONE);
            tvEmptyTip.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            btnSure.setVisibility(View.GONE);
        }
        rvList.setLayoutManager(new LinearLayoutManager(context));
        paymentAdapter = new SelectPaymentAdapter(mList);
        rvList.setAdapter(paymentAdapter);
        paymentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every bean is cleared first so exactly one stays selected: tapping row 2 after
                // row 0 unsets 0, sets 2, and notifyDataSetChanged redraws all rows. The dialog
                // stays open.
                if (view.getId() == R.id.ll_item) {
                    for (DataBean bean : mList) {
                        bean.setSelect(false);
                    }
                    mList.get(position).setSelect(true);
                    paymentAdapter.notifyDataSetChanged();
                    // Without a listener, a tap only changes the highlighted row.
                    if (onItemClickLisetener != null) {
                        onItemClickLisetener.onItemClick(position, view, paymentType, mList.get(position).getId(), mList.get(position).getName(), mList.get(position).getAccount(), mList.get(position).getPhone());
                    }

                }
            }
        });
    }


    /**
     * Height of llDialog recorded by the layout listener; 0 until the first layout after show.
     */
    int height;

    @Override
    public void show() {
        super.show();
        // The window attributes are set after super.show so that they apply to the window being
        // shown.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // The listener fires once llDialog has a measured height and removes itself, so each show
        // call applies the cap at most once.
        llDialog.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = SizeUtils.getScreenHeight(context);
                int llDialogHeight = llDialog.getHeight();
                // The cap is 70% of the screen height, truncated. On a 2000px screen it is 1400,
                // so a 1600px dialog gets llLayoutDialog fixed at 1400, while a 1200px dialog
                // keeps wrap_content.
                int allHeight = (int) (screenHeight * 0.7);
                Log.d("1111", "llDialogHeight: " + llDialogHeight);
                Log.d("1111", "screenHeight: " + screenHeight);
                Log.d("1111", "allHeight: " + allHeight);
                llDialog.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = llDialog.getHeight();
                if (height >= allHeight) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = allHeight;
                    llLayoutDialog.setLayoutParams(layoutParams);
                }

            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.btn_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The confirm and add buttons behave the same way: they close the dialog and then start the
     * list activity from the constructor's context. The selected account is not passed to it.
     */
    @OnClick(R.id.btn_sure)
    void onSure() {
        dismiss();
        Intent intent = new Intent(context, PaymentMethodListActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_add)
    void onAdd() {
        dismiss();
        Intent intent = new Intent(context, PaymentMethodListActivity.class);
        context.startActivity(intent);
    }

    /**
     * paymentType is the constructor's value; the other values come from the tapped bean.
     */
    public interface OnItemClickLisetener {
        void onItemClick(int position, View view, String paymentType, int id, String name, String account, String phone);
    }

    private OnItemClickLisetener onItemClickLisetener;

    public void setOnItemClickLisetener(OnItemClickLisetener onItemClickLisetener) {
        this.onItemClickLisetener = onItemClickLisetener;
    }
}
