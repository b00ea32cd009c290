/*
 * A bottom quantity picker for a commodity. It shows the goods image and a price-plus-points text
 * from a CommodityDetailsBean and lets the user step or type a count. The chosen count is reported
 * through a BottomDialogFragmentHandler. onCreateDialog builds the dialog and wires its controls,
 * and onStart stretches the window to full width and anchors it to the bottom. Callers open it
 * with show(manager, handler), which stores the handler before showing, so that tv_ok can pass the
 * parsed count on.
 */
package com.altedex.yunyou.ui.mall.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.CommodityDetailsBean;
import com.altedex.yunyou.util.GlideUtils;

import java.text.MessageFormat;

public class BottomDialogFragment extends BaseDialogFragment {

    private TextView tv_ok;
    private EditText tv_count;
    private ImageView btn_add;
    private ImageView btn_remove;
    /**
     * Last count parsed by the step buttons; confirm re-reads the text field instead of using this
     * value.
     */
    private int count = 1;
    /**
     * Receives the count on confirm; while it is null, confirm reports nothing.
     */
    public BottomDialogFragmentHandler handler;
    private CommodityDetailsBean detailsBean;

    public BottomDialogFragment() {
    }

    /**
     * The bean is kept only in this instance; with the no-argument constructor it is null and the
     * image and price are left unset.
     */
    public BottomDialogFragment(CommodityDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root params are not applied; onStart sets
        // the window size instead.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_item_commodity, null);
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        btn_remove = view.findViewById(R.id.btn_remove);
        btn_add = view.findViewById(R.id.btn_add);
        tv_count = view.findViewById(R.id.tv_count);
        btn_add = view.findViewById(R.id.btn_add);
        tv_ok = view.findViewById(R.id.tv_ok);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        if (detailsBean != null) {
            GlideUtils.initRoundImages(getActivity(), detailsBean.getData().getGoodsImage(), ivPic);
            // {0} is the store price and {1} the gold number of the bean's data.
            tvPrice.setText(MessageFormat.format("￥{0}+{1}积分",
                    detailsBean.getData().getGoodsStorePrice(), detailsBean.getData().getGoodsGoldnum()));
        }

        tv_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text such as "05" is replaced by "1", not by "5"; setText re-enters this
                // watcher, which then sees "1" and leaves it as is.
                if (s.toString().startsWith("0")) {
                    //不允许以0开头，重置为1
                    tv_count.setText("1");
                }
                // Keeps the cursor at the end after every change, including the reset above.
                tv_count.setSelection(tv_count.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(tv_count.getText().toString())) {
                    tv_count.setSelection(tv_count.getText().toString().length());
                }
            }
        });

        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both step buttons ignore an empty field, where parseInt would throw.
                if (!TextUtils.isEmpty(tv_count.getText().toString())) {
                    count = Integer.parseInt(tv_count.getText().toString());
                    // The count stops at 1: from 1, count - 1 is 0 and the handler returns without
                    // changing the text, while from 3 it shows 2.
                    if (count - 1 == 0) {
                        return;
                    }
                    count--;
                    tv_count.setText(MessageFormat.format("{0}", count));
                }
            }
        });

        // No upper limit is applied here; e.g. 5 becomes 6.
        btn_add.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(tv_count.getText().toString())) {
                count = Integer.parseInt(tv_count.getText().toString());
                count++;
                tv_count.setText(MessageFormat.format("{0}", count));
            }
        });

        tv_ok.setOnClickListener(v -> {
            // An empty field becomes 1 before it is reported. Without a handler, e.g. one set by
            // show(manager, handler), nothing is reported.
            if (TextUtils.isEmpty(tv_count.getText().toString())) {
                tv_count.setText("1");
            }
            if (handler != null) {
                // The text is parsed again here, so a typed value reaches the handler even if no
                // step button was used.
                handler.share(Integer.parseInt(tv_count.getText().toString()));
            }
        });

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Full display width, keeping the height the window already has.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // BOTTOM gravity anchors the dialog to the lower edge of the screen.
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    public interface BottomDialogFragmentHandler {
        void share(int count);
    }

    /**
     * The handler is stored before showing so tv_ok can use it. The transaction fades in, and any
     * exception thrown by show is only printed.
     */
    public void show(FragmentManager manager, BottomDialogFragmentHandler handler) {
        this.handler = handler;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        try {
            this.show(transaction, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
