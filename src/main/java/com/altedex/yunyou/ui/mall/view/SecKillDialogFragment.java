/*
 * A bottom-anchored dialog for picking a purchase quantity, showing the product image and cost
 * price from a SecKillDetailsBean. The caller invokes show with a FragmentManager and a handler,
 * which is stored before the dialog is created. onCreateDialog builds the dialog and binds the
 * confirm button, and onStart stretches it to screen width at the bottom. Confirming reads the
 * number in tv_count and passes it to handler.share.
 */
package com.altedex.yunyou.ui.mall.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.SecKillDetailsBean;
import com.altedex.yunyou.util.GlideUtils;

import java.text.MessageFormat;

public class SecKillDialogFragment extends BaseDialogFragment {
    private int count = 1;
    private TextView tv_count;
    private TextView tv_ok;

    private ImageView btn_remove;
    private ImageView btn_add;
    private SecKillDetailsBean detailsBean;
    public SecKillDialogFragment() {
    }

    /**
     * Only this constructor supplies a bean; the no-arg one, also used when the system recreates
     * the fragment, leaves detailsBean null, so the image and price stay unset.
     */
    public SecKillDialogFragment(SecKillDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_item_seckill, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        btn_remove = view.findViewById(R.id.btn_remove);
        btn_add = view.findViewById(R.id.btn_add);
        tv_count = view.findViewById(R.id.tv_count);
        btn_add = view.findViewById(R.id.btn_add);
        tv_ok = view.findViewById(R.id.tv_ok);
        ImageView ivPic=view.findViewById(R.id.iv_pic);
        TextView tvPrice=view.findViewById(R.id.tv_price);
        // A null bean skips the image and price, leaving the layout's defaults.
        if (detailsBean!=null){
            GlideUtils.initRoundImages(getActivity(),detailsBean.getData().getImage(),ivPic);
            // The cost price fills the {0} slot, so a price of 12 shows as "￥12".
            tvPrice.setText(MessageFormat.format("￥{0}", detailsBean.getData().getCostPrice()));
        }
        // The quantity starts at 1 each time the dialog is built.
        tv_count.setText("1");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is reset to "1" so parseInt gets a value; any other non-numeric text
                // would make parseInt throw.
                if (TextUtils.isEmpty(tv_count.getText().toString())) {
                    tv_count.setText("1");
                }
                // With no handler set, confirming does nothing.
                if (handler != null) {
                    handler.share(Integer.parseInt(tv_count.getText().toString()));
                }
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 改变对话框的大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the full screen width while the current height is kept.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    public interface BottomDialogFragmentHandler {
        void share(int count);
    }

    public BottomDialogFragmentHandler handler;

    /**
     * The handler is stored first so the confirm click can reach it. Any exception from show is
     * printed and swallowed, so the dialog just fails to appear.
     */
    public void show(FragmentManager fragmentManager, BottomDialogFragmentHandler handler) {
        this.handler = handler;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        try {
            this.show(transaction, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
