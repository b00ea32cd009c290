/*
 * Lets the user pick one entry from a list of voucher beans in a bottom sheet and reports the
 * choice. The caller's list, starting position and serial number seed the adapter. Each row tap
 * rewrites every bean's selectStatus and updates the two fields, and confirm passes those fields
 * on. If no row is tapped, confirm reports the values given to the constructor. The sheet closes
 * on an outside touch, the back key or the cancel icon, but never on confirm by itself.
 */
package com.altedex.yunyou.ui.mine.dialog;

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
import com.altedex.yunyou.mobel.NewCardBean;
import com.altedex.yunyou.ui.mine.adapter.NewCardAdapter;

import java.util.List;

/**
 * Bottom sheet listing the new-user vouchers. A tap marks one row (selectStatus 1); confirm hands
 * the marked serial number and its position to the listener, which closes the sheet.
 */
public class NewCardDialog extends Dialog {

    @BindView(R.id.rv_card)
    RecyclerView rvCard;

    /**
     * This is the caller's own list object, so selectStatus changes made here also show in the
     * caller's beans.
     */
    private List<NewCardBean.DataBean> list;
    private int position;
    private String serialNumber;
    private NewCardAdapter adapter;
    private OnSureClickListener onSureClickListener;

    public NewCardDialog(@NonNull Context context, List<NewCardBean.DataBean> list, int position, String serialNumber) {
        super(context, R.style.BottomDialogStyle);
        this.list = list;
        this.position = position;
        this.serialNumber = serialNumber;
        // Unlike the centred dialogs, this sheet closes on a tap outside it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_card);
        ButterKnife.bind(this);
        rvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewCardAdapter(list, position, serialNumber);
        rvCard.setAdapter(adapter);
        // Only taps on the rl_card child select a row; i is that row's adapter position.
        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            if (view.getId() == R.id.rl_card) {
                // Example: with three rows, a tap on row 1 sets the statuses to 0, 1, 0, position
                // to 1 and serialNumber to row 1's, so after any tap exactly one row is marked.
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setSelectStatus(j == i ? 1 : 0);
                }
                position = i;
                serialNumber = list.get(i).getSerialNumber();
                // A full refresh is used because two rows change at once: the one that was marked
                // and the one that now is.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with full width places the window as a sheet along the lower edge of the
        // screen.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.iv_cancel, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (onSureClickListener != null) {
                    // Sends the last tapped row, or the constructor's values when no row was
                    // tapped. The sheet stays open unless the listener dismisses it.
                    onSureClickListener.onSureClick(view, serialNumber, position);
                }
                break;
            default:
                break;
        }
    }

    public interface OnSureClickListener {
        void onSureClick(View view, String serialNumber, int position);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
