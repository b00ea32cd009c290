/*
 * Shows a dialog for editing a quantity and keeps the typed or stepped value between 1 and the
 * stock count passed in. onCreate inflates the layout and binds the views, then calls init. init
 * sets the add and remove indicators and installs a text watcher that clamps typed values. show
 * sizes the window and opens the keyboard, and the add, remove, cancel and confirm buttons all go
 * through onViewClick. Confirm does not dismiss the dialog: it checks the number and passes the
 * text to the OnSureClickListener.
 */
package com.altedex.yunyou.ui.mall.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.util.ToastUtil;

import com.altedex.yunyou.R;

/**
 * 购物车数量加减弹窗
 */
public class ShopCarAddCountDialog extends Dialog {
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_count)
    EditText etCount;

    /**
     * Kept for loading drawables and for reaching the input method service.
     */
    private Context context;

    //原车当前数量
    private int count = 1;
    //库存
    private int selectStock;

    /**
     * count is the starting value. selectStock is the upper limit on every path, and init raises
     * it to 0 if it is negative.
     */
    public ShopCarAddCountDialog(@NonNull Context context, int count, int selectStock) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.count = count;
        this.selectStock = selectStock;

        // Touches outside the dialog do not close it, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.tv_add_01)
    TextView tvAdd01;
    @BindView(R.id.tv_add_02)
    TextView tvAdd02;
    @BindView(R.id.tv_remove)
    TextView tvRemove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound after setContentView and before init, because init reads them at
        // once.
        setContentView(R.layout.dialog_shop_car_add_count);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // A negative stock becomes 0, so every later comparison treats it as no stock.
        if (selectStock < 0) {
            selectStock = 0;
        }
        // The add indicators use shape_round1_333333 while count is below stock, and
        // shape_round1_bfbfbf otherwise. For example, count 3 with stock 5 gives 333333, and count
        // 5 with stock 5 gives bfbfbf.
        if (count < selectStock) {
            tvAdd01.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
            tvAdd02.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
        } else {
            tvAdd01.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
            tvAdd02.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
        }

        // The remove indicator uses shape_round1_bfbfbf only when the count is exactly 1.
        if (count == 1) {
            tvRemove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
        } else {
            tvRemove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
        }

        // The text is set before the watcher is added, so this first value is not clamped.
        etCount.setText(count + "");
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text that starts with 0 is replaced by 1, so typing 05 leaves 1.
                if (charSequence.toString().startsWith("0")) {
                    etCount.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etCount.getText().toString())) {
                    // The indicators follow the typed value. The cursor moves to the end because
                    // setText puts it back at the start.
                    setAddBackGround(Integer.parseInt(etCount.getText().toString().trim()), selectStock);
                    etCount.setSelection(etCount.getText().toString().length());

                    // 输入数量不超过库存
                    int selectCount = Integer.parseInt(etCount.getText().toString().trim());
                    // At or above stock the text is rewritten to the stock value, so stock 5 with
                    // input 8 gives 5. The watcher is removed around setText so that the rewrite
                    // does not re-enter this method.
                    if (selectCount >= selectStock) {
                        etCount.removeTextChangedListener(this);
                        etCount.setText(selectStock + "");
                        etCount.addTextChangedListener(this);
                        etCount.setSelection(etCount.getText().toString().length());
                    }
                } else {
                    // With an empty field, the remove indicator shows bfbfbf and the add
                    // indicators show 333333.
                    tvRemove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
                    tvAdd01.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
                    tvAdd02.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(): full width, content height, centred.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        etCount.setFocusable(true);
        etCount.setFocusableInTouchMode(true);
        etCount.requestFocus();
        // The keyboard request is posted 10 ms later on this thread instead of being made inline,
        // so it runs after show() returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {// 弹出软键盘
                showInput(etCount);
            }

        }, 10);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                int msgInt = msg.arg1;
                etCount.setText(msgInt + "");
            }
        }
    };

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.btn_add, R.id.btn_remove})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_remove:
                // Remove reads the field instead of the count field, so typed values are used. It
                // decrements only if the result stays at least 1: 2 becomes 1, and 1 stays 1.
                if (!TextUtils.isEmpty(etCount.getText().toString())) {
                    count = Integer.parseInt(etCount.getText().toString());
                    if (count - 1 > 0) {
                        count--;
                        etCount.setText(count + "");
                    }
                }
                break;
            case R.id.btn_add:
                // Add steps up only below stock. Reaching stock (4 to 5 with stock 5) switches the
                // add indicators to bfbfbf, and a press at stock shows a toast instead. An empty
                // field becomes 1.
                if (!TextUtils.isEmpty(etCount.getText().toString())) {
                    count = Integer.parseInt(etCount.getText().toString());
                    if (count < selectStock) {
                        count++;
                        etCount.setText(count + "");
                        if (count == selectStock) {
                            tvAdd01.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
                            tvAdd02.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
                        }
                    } else {
                        showToast(context, "没有库存了~", Toast.LENGTH_LONG);
                        tvAdd01.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
                        tvAdd02.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
                    }
                } else {
                    etCount.setText("1");
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Empty or exactly 0 becomes 1 first, so parseInt below gets a number.
                if (TextUtils.isEmpty(etCount.getText().toString().trim()) || "0".equals(etCount.getText().toString().trim())) {
                    etCount.setText("1");
                }
                int parseInt = Integer.parseInt(etCount.getText().toString().trim());
                // Above stock or below 1, a toast is shown and the dialog stays open without
                // calling the listener.
                if (parseInt > selectStock || parseInt < 1) {
                    showToast(context, "该商品库存不足！", Toast.LENGTH_LONG);
                    setAddBackGround(parseInt, selectStock);

                    return;
                }

                // The listener gets the raw field text and the stock. This method does not dismiss
                // the dialog.
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick(view, etCount.getText().toString(), selectStock);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the same indicator rules as init: the add indicators compare c with selectStock, and
     * the remove indicator checks whether c equals 1.
     */
    private void setAddBackGround(int c, int selectStock) {
        if (c < selectStock) {
            tvAdd01.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
            tvAdd02.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
        } else {
            tvAdd01.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
            tvAdd02.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
        }

        if (c == 1) {
            tvRemove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
        } else {
            tvRemove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
        }
    }

    /**
     * Focuses the given field and asks the input method manager to show the keyboard with
     * SHOW_IMPLICIT.
     */
    public void showInput(EditText etPassword2) {
        etPassword2.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etPassword2, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Callback for a confirmed quantity. count is the field text, already checked to lie between 1
     * and selectStock.
     */
    public interface OnSureClickListener {
        void onSureClick(View view, String count, int selectStock);
    }

    private OnSureClickListener onSureClickListener;

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    /**
     * Forwards the context and message to ToastUtil.show.
     */
    public void showToast(Context context, String message, int time) {
        ToastUtil.show(context, message);
    }
}
