/*
 * Shows a dialog where the user types a verification code next to an image, using the MyDialog
 * theme and a scale animation. After onCreate binds the views, a finished code, a refresh tap and
 * a cancel tap are all forwarded to one OnFinishInput callback, which is set through
 * setOnFinishInput. show sizes the window to full width and then hands the image view to
 * OnDialogShowListener so the caller can load the picture. Helper methods open or close the soft
 * keyboard and clear the typed code.
 */
package com.altedex.yunyou.currency;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.altedex.yunyou.R;

/**
 * 验证码输入dialog
 */

public class VerificationCodeDialog extends Dialog{

    @BindView(R.id.ver_code_view)
    VerificationCodeInputView verCodeView;
    @BindView(R.id.rl_dialog)
    LinearLayout rlDialog;
    @BindView(R.id.rl_fresh)
    RelativeLayout rlFresh;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    private Context context;

    public VerificationCodeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public VerificationCodeDialog(@NonNull Context context,ImageView imageView) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verification_code);
        ButterKnife.bind(this);

        init();
    }

    private void init(){
       // onComplete receives the full code once every box is filled; onInput has an empty body, so
       // typing of single characters is not reported.
       verCodeView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
           @Override
           public void onComplete(final String content) {
               if (onFinishInput != null)
                   onFinishInput.finishInput(content);
           }

           @Override
           public void onInput() {

           }
       });
    }

    @OnClick({R.id.rl_fresh, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fresh:
                // The code is cleared only when a listener exists, after that listener has been
                // asked for a new image.
                if (onFinishInput!=null) {
                    onFinishInput.freshCode();
                    verCodeView.clearCode();
                }
                break;
            case R.id.btn_cancel:
                // Cancel does not dismiss the dialog itself; closing it is left to the onCancel
                // handler.
                if (onFinishInput!=null)
                    onFinishInput.onCancel();
                break;
            default:
                break;
        }
    }

    public interface OnFinishInput{
        void finishInput(String content);
        void freshCode();
        void onCancel();
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The animation and size are applied after super.show, once the window exists, and the
        // image view is handed over last so the listener receives a shown, bound dialog.
        dialogWindow.setWindowAnimations(R.style.scaleAnim);//动画效果
        dialogWindow.setAttributes(lp);
        if (onDialogShowListener!=null)
            onDialogShowListener.dialogShow(ivCode);
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * 展示输入法
     * @param editText
     */
    public void showInput(EditText editText){
        editText.requestFocus();
        // Focus is requested first so the keyboard attaches to this field.
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * 隐藏软键盘(可用于所有dialog)
     */
    public void hideKeyboard() {
        // Uses the dialog's decor view token, so the keyboard closes whichever field in this
        // window has focus.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 关闭软键盘
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public interface OnDialogShowListener{
        void dialogShow(ImageView imageView);
    }

    private OnDialogShowListener onDialogShowListener;

    public void setOnDialogShowListener(OnDialogShowListener onDialogShowListener) {
        this.onDialogShowListener = onDialogShowListener;
    }

    private OnFinishInput onFinishInput;

    public void setOnFinishInput(OnFinishInput onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    /**
     * Requires onCreate to have run first, since verCodeView is null until binding.
     */
    public void cleanCode(){
        verCodeView.clearCode();
    }
}
