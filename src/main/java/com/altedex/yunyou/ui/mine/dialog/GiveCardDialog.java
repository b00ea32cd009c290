/*
 * The dialog does no lookup or giving itself; a host supplies an OnDialogClickListener that does
 * the receiver search and the give action. The dialog only watches the phone field and routes its
 * two buttons. The title comes in through the constructor and reaches its view in onCreate. With
 * no listener set, the field and confirm do nothing beyond clearing the name view.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * Give-by-phone dialog. Once 11 digits are typed, the listener is asked to look the receiver up and
 * gets the name view to fill; confirm hands over the typed number. Closing on confirm is left to
 * the listener.
 */
public class GiveCardDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Kept in a field because the views exist only after onCreate, which runs on the first show,
     * so the text cannot be set in the constructor.
     */
    private String title;
    private OnDialogClickListener onDialogClickListener;

    public GiveCardDialog(@NonNull Context context, String title) {
        super(context, R.style.MyDialog);
        this.title = title;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_give_card);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters, not digits. "12345678901" triggers a lookup, and so does any
                // other 11-character text, while typing a twelfth character clears the name.
                // Editing one character of a full number triggers a fresh lookup.
                if (s.toString().trim().length() == 11) {
                    if (onDialogClickListener != null) {
                        // The listener gets the view itself, so it can fill in the name whenever
                        // its lookup returns. A later edit to any other length still clears it.
                        onDialogClickListener.findCardUser(tvUserName, s.toString().trim());
                    }
                } else {
                    tvUserName.setText("");
                }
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
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (onDialogClickListener != null) {
                    // Any text is passed on, including an empty string, so the listener must check
                    // the number itself.
                    onDialogClickListener.onSureClick(view, etPhone.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    public interface OnDialogClickListener {
        void onSureClick(View view, String phoneNumber);

        void findCardUser(TextView tvUserName, String phoneNumber);
    }

    /**
     * The watcher and the buttons read this field when each event happens, so it can be set either
     * before or after show.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
