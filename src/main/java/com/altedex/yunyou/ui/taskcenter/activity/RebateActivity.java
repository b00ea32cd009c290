/*
 * Runs the points transfer screen. On start it asks the presenter for the user's fee rate, the
 * transfer limits text and a captcha image, and each reply comes back through a public callback
 * that updates the views. Typing an 11-character account triggers a recipient lookup, and the
 * amount field is rewritten as it changes so it holds a number with at most two decimals.
 * Confirming opens a PayFragment; once a password is entered, onInputFinish sends the transfer and
 * giveCoin handles the result. A link in the limits text fetches the limit-raise status, which is
 * kept in examineStatus for the dialog that follows.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.CardFindUserBody;
import com.altedex.yunyou.body.RebateBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.CardFindUserBean;
import com.altedex.yunyou.mobel.IntegralGetStatusBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.mobel.taskcenter.IntegralInitializationBean;
import com.altedex.yunyou.present.RebatePresent;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.mine.activity.HelpDocInfoActivity;
import com.altedex.yunyou.ui.mine.activity.TakeQuotaApplyActivity;
import com.altedex.yunyou.ui.mine.activity.UpdateTransactionPwdActivity;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.ui.mine.dialog.RebateExamineDialog;
import com.altedex.yunyou.ui.mine.dialog.RebateResultsDialog;
import com.altedex.yunyou.util.Base64Util;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.UUIDUtil;

import java.math.BigDecimal;
import java.text.MessageFormat;

/**
 * Implements PayPwdView.InputCallBack so the PayFragment opened by inputPwdDialog hands the typed
 * password to onInputFinish.
 */
public class RebateActivity extends XActivity<RebatePresent> implements PayPwdView.InputCallBack {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.edit_userName)
    TextInputEditText editUserName;
    @BindView(R.id.edit_gold)
    TextInputEditText editGold;
    @BindView(R.id.tv_serviceCharge)
    TextView tv_serviceCharge;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_4)
    TextView tv4;

    /**
     * Reused only by the help-document click; the other handlers build their own local Bundle.
     */
    Bundle bundle;
    /**
     * Kept so giveCoin can close the password dialog when the request returns; each confirm
     * replaces it with a new instance.
     */
    private PayFragment payFragment;
    /**
     * Fee rate as a fraction, set by detail. It stays 0.0 if that request fails or returns a
     * nonzero code, and it is sent as text in the transfer body.
     */
    double serviceCharge;// 手续费
    private CardFindUserBody cardFindUserBody;
    private Bitmap codeBitmap;
    /**
     * Limit-raise review status stored by integralGetStatus. "-1" skips the dialog, while "0" and
     * "2" let the dialog's confirm open the apply screen. It starts as "0" before any status
     * reply.
     */
    private String examineStatus = "0";

    @Override
    public int getLayoutId() {
        return R.layout.layout_rebate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("积分转赠");
        rlRightIcon.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_rebate_record);

        // The three startup requests are independent; their replies reach detail, initialization
        // and getValidateCode in whatever order they return.
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        getP().initialization(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

        getP().getValidateCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), UUIDUtil.getUUID(this));

        // One body object is reused for every lookup, and only its account is overwritten before
        // each request.
        cardFindUserBody = new CardFindUserBody();
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lookup fires only when the text is exactly 11 characters. Any other length,
                // including 12 or more, clears and hides the recipient row, so a name from an
                // earlier account does not stay beside an edited one.
                if (editUserName.getText().toString().length() == 11) {
                    cardFindUserBody.setAccount(editUserName.getText().toString());
                    getP().cardfindUser(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), cardFindUserBody);
                } else {
                    tvName.setText("");
                    rlName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Truncates to two decimals. For "12.345" the dot is at index 2 and 6 - 1 - 2 = 3
                // digits follow, so the text becomes subSequence(0, 5) = "12.34". setText runs
                // this watcher again with the shorter text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editGold.setText(s);
                        editGold.setSelection(s.length());
                    }
                }
                // A lone dot becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editGold.setText(s);
                    editGold.setSelection(2);
                }

                // Rejects a leading zero followed by anything but a dot. "05" is cut back to "0",
                // while "0.5" passes because its second character is the dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editGold.setText(s.subSequence(0, 1));
                        editGold.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 提额弹框
     */
    private void showDialog(String msg) {
        // Passes the current examineStatus, so integralGetStatus must store it before calling
        // here.
        RebateExamineDialog dialog = new RebateExamineDialog(context, examineStatus, msg, 1);
        dialog.show();
        dialog.setOnDialogClickListener(new RebateExamineDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                dialog.dismiss();
                // Only status "0" or "2" leads on to the apply screen; for any other status,
                // confirm just closes the dialog.
                if ("0".equals(examineStatus) || "2".equals(examineStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intentFrom", 1);
                    readyGo(TakeQuotaApplyActivity.class, bundle);
                }
            }

            @Override
            public void onBackClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reply to the presenter's detail request. It stores the fee rate and shows it as a percent:
     * 0.005 becomes 0.5 through movePointRight(2) and is shown as "0.5%". A failed request changes
     * nothing.
     */
    public void detail(boolean isSuccess, UserBean userBean, NetError error) {
        if (isSuccess) {
            if (userBean.getCode() == 0) {
                serviceCharge = userBean.getData().getServiceCharge();
                tv_serviceCharge.setText(MessageFormat.format("手续费率：{0}", BigDecimal.valueOf(serviceCharge).movePointRight(2).doubleValue() + "%"));
            }
        }
    }

    @Override
    public RebatePresent newP() {
        return new RebatePresent();
    }

    /**
     * RebateActivity_ViewBinding routes clicks on these five ids here, each through a debouncing
     * listener.
     */
    @OnClick({R.id.rl_right_icon, R.id.rl_back, R.id.btn_config, R.id.ll_serviceCharge, R.id.iv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right_icon:
                readyGo(RebateDescActivity.class);
                break;
            case R.id.rl_back:
                finish();
                break;
            // Checks only that account and amount are non-empty before asking for the password;
            // the transfer itself is sent later from onInputFinish.
            case R.id.btn_config:
                if (StringUtils.isEmpty(editUserName.getText().toString())) {
                    editUserName.setError("请输入对方账号");
                    return;
                }
                if (StringUtils.isEmpty(editGold.getText().toString())) {
                    editGold.setError("请收入转赠数量");
                    return;
                }
                inputPwdDialog();
                break;
            case R.id.ll_serviceCharge:
                bundle = new Bundle();
                bundle.putString("guidId", "13");
                readyGo(HelpDocInfoActivity.class, bundle);
                break;
            case R.id.iv_code:
                refreshCode();
                break;
        }
    }

    /**
     * Requests a new captcha image; the reply reaches getValidateCode, which replaces the bitmap
     * in ivCode.
     */
    private void refreshCode() {
        getP().getValidateCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), UUIDUtil.getUUID(this));
    }

    /**
     * A fresh PayFragment is created for each confirm and given this activity as its callback, so
     * the typed password comes back to onInputFinish.
     */
    private void inputPwdDialog() {
        payFragment = new PayFragment();
        payFragment.setPaySuccessCallBack(this);
        payFragment.show(getSupportFragmentManager(), "Pay");
    }

    /**
     * Transfer result handler. It always hides the progress shown in onInputFinish and closes the
     * password dialog first, then branches on the response code.
     */
    public void giveCoin(boolean isSuccess, BaseModel baseModel, NetError error) {
        DismissPg();
        if (payFragment != null) payFragment.dismiss();
        if (isSuccess) {
            if (baseModel.getCode() == 0) {
                // The amount is read back from the field when the reply arrives, so the message
                // shows whatever the field holds at that moment.
                String gold = editGold.getText().toString().trim();
                new RebateResultsDialog(context, "对方将在1个工作日后收到您的" + gold + "个积分").show();
            } else if (baseModel != null && baseModel.getCode() == -3) {
                GoSetPayPasswordDialog dialog = new GoSetPayPasswordDialog(this);
                dialog.show();
                dialog.setOnSureClickListener(view1 -> {
                    if (payFragment != null) payFragment.dismiss();
                    dialog.dismiss();
                    readyGo(UpdateTransactionPwdActivity.class);
                });
            } else {
                // Any other code, like a network failure below, clears the typed captcha and loads
                // a new image, so the next attempt starts with both fresh.
                showToast(context, baseModel.getMsg(), 1);
                editCode.setText("");
                refreshCode();
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
            editCode.setText("");
            refreshCode();
        }
    }

    /**
     * Reply to the recipient lookup. It shows the row with userName when present, falls back to
     * realName, and loads a circular avatar; a failure hides the row and shows the message.
     */
    public void cardfindUser(boolean isSuccess, CardFindUserBean cardFindUserBean, String msg) {
        if (isSuccess) {
            rlName.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(cardFindUserBean.getData().getUserName())) {
                tvName.setText(cardFindUserBean.getData().getUserName());
            } else
                tvName.setText(cardFindUserBean.getData().getRealName());
            ILFactory.getLoader().loadCircle(cardFindUserBean.getData().getHeadImage(), ivUserHeader, null);
        } else {
            rlName.setVisibility(View.GONE);
            showToast(context, msg, 1);
        }
    }

    /**
     * Decodes the Base64 image data into codeBitmap and shows it; on failure the previous image
     * stays in place.
     */
    public void getValidateCode(boolean isSuccess, ValidateCodeBean validateCodeBean, String msg) {
        if (isSuccess) {
            codeBitmap = Base64Util.decodeImage(validateCodeBean.getData());
            ivCode.setImageBitmap(codeBitmap);
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Reports only failures; success just hides the progress.
     */
    public void checkValidateCode(boolean isSuccess, ValidateCodeBean validateCodeBean, String msg) {
        DismissPg();
        if (!isSuccess) {
            showToast(context, msg, 1);
        }
    }

    /**
     * Reply to the limit-raise link. The status is stored first so showDialog and its confirm
     * branch see it. "-1" opens the apply screen directly, and any other status shows the server
     * message in the dialog.
     */
    public void integralGetStatus(boolean isSuccess, IntegralGetStatusBean integralGetStatusBean, String msg) {
        DismissPg();
        if (isSuccess) {
            this.examineStatus = integralGetStatusBean.getData().getStatus();
            if ("-1".equals(examineStatus)) {
                Bundle bundle = new Bundle();
                bundle.putInt("intentFrom", 1);
                readyGo(TakeQuotaApplyActivity.class, bundle);
            } else
                showDialog(integralGetStatusBean.getData().getMessageX());
        } else {
            showToast(context, msg, 1);
        }
    }

    /**
     * Builds the limits text with * around the daily maximum and # around the per-transfer
     * maximum, strips the markers, then bolds and colors those two values and turns the last four
     * characters into a link.
     */
    public void initialization(boolean isSuccess, IntegralInitializationBean integralInitializationBean, String msg) {
        DismissPg();
        if (isSuccess) {
            String content = "4.转赠限额：最多只能转赠当日产出，每天最多可转*" + integralInitializationBean.getData().getDayMax() + "*，每次最多可转#" + integralInitializationBean.getData().getEveryTimeMax() + "#。点此提额";
            // Marker positions are taken before the markers are removed, so the span ends are shifted
            int star1 = content.indexOf("*");
            int star2 = content.lastIndexOf("*");
            int start3 = content.indexOf("#");
            int start4 = content.lastIndexOf("#");
            content = content.replace("*", "");
            content = content.replace("#", "");
            SpannableString spannableString = new SpannableString(content);
            // Example: if the first * is at 30 and dayMax is "100", the second * is at 34. After
            // removal the digits sit at 30..32, so the span from star1 to star2 - 1 is 30 to 33,
            // exclusive.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._333333)), star1, star2 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both # markers come after the two removed stars, so their indexes shift by 2. The
            // value began one past the first #, so it now starts at start3 - 2 once that # is gone
            // too, and it ends at start4 - 3.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._333333)), start3 - 2, start4 - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // content.length() - 4 is where the closing link text starts, as long as the text ends
            // with those four characters.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_AF5C00)), content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), star1, star2 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start3 - 2, start4 - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping the link asks the presenter for the limit-raise status; the reply arrives at
            // integralGetStatus.
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    getP().integralGetStatus(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overrides the default link paint so the link keeps the same color as the
                    // span above and stays underlined.
                    ds.setColor(ContextCompat.getColor(context, R.color.color_AF5C00));
                    ds.setUnderlineText(true);
                }
            };
            spannableString.setSpan(clickableSpan, content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv4.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            tv4.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            showToast(context, msg, 1);
        }
    }

    @Override
    public void onInputFinish(String password) {
        ShowPg();
        if (!StringUtils.isEmpty(password)) {
            // The body carries the account, the amount text, an empty string, the fee rate as
            // text, the password, the typed captcha and UUIDUtil.getUUID(this).
            getP().giveCoin(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken(),
                    new RebateBody(editUserName.getText().toString(),
                            editGold.getText().toString(), "", serviceCharge + "",
                            password, editCode.getText().toString(), UUIDUtil.getUUID(this)));

        }
    }
}
