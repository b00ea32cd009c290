/*
 * Runs a points-transfer screen. On start it asks the presenter for the user's detail, which
 * supplies the fee rate, and for a captcha image. It looks up the recipient once the account field
 * holds 11 characters and keeps the amount field to at most two decimals. The confirm button
 * checks that the account and amount are filled and then opens a PayFragment. The typed password
 * comes back through onInputFinish, which sends every field plus the fee rate, and the presenter's
 * responses return through the public callback methods, which update views or navigate.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.altedex.yunyou.present.RebatePresent;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.ui.mine.dialog.RebateExamineDialog;
import com.altedex.yunyou.util.Base64Util;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.UUIDUtil;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.taskcenter.activity.RebateDescActivity;

import java.text.MessageFormat;

/**
 * Implements PayPwdView.InputCallBack so the PayFragment opened by inputPwdDialog can hand the
 * entered password back through onInputFinish.
 */
public class RebateActivity extends XActivity<RebatePresent> implements PayPwdView.InputCallBack {
    @BindView(R.id.tv_serviceCharge)
    TextView tv_serviceCharge;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_userName)
    TextInputEditText editUserName;
    @BindView(R.id.edit_gold)
    TextInputEditText editGold;
    @BindView(R.id.edit_note)
    TextInputEditText editNote;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Reused only by the ll_serviceCharge click, which replaces it with a new Bundle each time.
     */
    Bundle bundle;
    private CardFindUserBody cardFindUserBody;
    private PayFragment payFragment;
    @BindView(R.id.tv_4)
    TextView tv4;
    /**
     * Filled by a successful detail response. Until then it stays 0.0, and that value is what
     * onInputFinish sends as "0.0".
     */
    double serviceCharge;
    /**
     * Holds the most recently decoded captcha image; each refreshCode response replaces it.
     */
    private Bitmap codeBitmap;
    // Quota review status, updated from integralGetStatus
    private String examineStatus = "0";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("转赠中心");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("转赠记录");
        // Both requests start together; their results arrive later in detail and getValidateCode.
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        getP().getValidateCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), UUIDUtil.getUUID(this));
        cardFindUserBody = new CardFindUserBody();
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lookup fires only while the text is exactly 11 characters, so each keystroke
                // that lands on 11 sends a new request. Any other length clears the shown name so
                // an earlier recipient's name is wiped.
                if (editUserName.getText().toString().length() == 11) {
                    cardFindUserBody.setAccount(editUserName.getText().toString());
                    getP().cardfindUser(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), cardFindUserBody);

                } else {
                    tvName.setText("");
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
                // Trims to two decimals: for "12.345" the dot is at index 2 and 6-1-2=3 exceeds 2,
                // so the text becomes subSequence(0,5), "12.34", with the cursor at the end.
                // Calling setText here runs this watcher again, but the trimmed text passes every
                // check, so the loop stops.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editGold.setText(s);
                        editGold.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor goes after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editGold.setText(s);
                    editGold.setSelection(2);
                }

                // A leading zero not followed by a dot is cut back to "0": "05" has "5" at index
                // 1, so the text becomes "0" with the cursor at 1. "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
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
        // The span ranges below are character offsets into this exact string, so changing the text
        // means recomputing every range. The last four characters, str.length()-4 to str.length(),
        // form the colored, underlined, tappable link.
        String str = "4.转赠限额：最多只能转赠当日产出，每天最多可转3笔，每次最多可转100积分。点此提额";
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._999999)), 0, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._333333)),  24, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._999999)),   26, 34, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._333333)),   33, 38, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._999999)),   38, 39, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color._3255F4)), str.length()-4, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 24, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);   //粗体
        ss.setSpan(new StyleSpan(Typeface.BOLD), 33, 38, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);   //粗体
        ss.setSpan(new UnderlineSpan(), str.length()-4, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //下划线
        // Tapping the link asks for the quota review status; the answer arrives in
        // integralGetStatus.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getP().integralGetStatus(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }
        };
        ss.setSpan(clickableSpan, str.length() - 4, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv4.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link does nothing.
        tv4.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the review dialog for the current examineStatus, so integralGetStatus must store the
     * status before calling this.
     */
    private void showDialog(String explain) {
        RebateExamineDialog dialog = new RebateExamineDialog(context,examineStatus,explain,1);
        dialog.show();
        dialog.setOnDialogClickListener(new RebateExamineDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                dialog.dismiss();
                // Only statuses "0" and "2" lead on to the quota application page. Any other
                // status just closes the dialog.
                if ("0".equals(examineStatus) || "2".equals(examineStatus)) {
                    Bundle bundle =new Bundle();
                    bundle.putInt("intentFrom",1);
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
     * Presenter callback for the detail request sent in initData. On failure or a non-zero code
     * the fee rate keeps its previous value and the label is left unchanged.
     */
    public void detail(boolean issuccess, UserBean userBean, NetError error) {
        if (issuccess && userBean.getCode() == 0) {
            serviceCharge = userBean.getData().getServiceCharge();
            // MessageFormat formats the double through a locale number format, so 0.05 shows as
            // "0.05" and large values get grouping separators.
            tv_serviceCharge.setText(MessageFormat.format("手续费率：{0}", serviceCharge));
        }

    }

    @Override
    public RebatePresent newP() {
        return new RebatePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_rebate;
    }

    /**
     * The confirm branch opens the password dialog only after both the account and the amount are
     * non-empty; the amount's numeric range is not checked here.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_config, R.id.tv_right, R.id.ll_serviceCharge, R.id.rl_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_serviceCharge:
                bundle=new Bundle();
                bundle.putString("guidId", "13");
                readyGo(HelpDocInfoActivity.class, bundle);
                break;
            case R.id.rl_code:
                refreshCode();
                break;
            case R.id.tv_right:

                readyGo(RebateDescActivity.class);
                break;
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
            default:
                break;
        }
    }

    private void refreshCode() {
        getP().getValidateCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), UUIDUtil.getUUID(this));
    }

    /**
     * Registers this activity as the callback before showing, so the password reaches
     * onInputFinish. The reference is kept so giveCoin can dismiss the dialog later.
     */
    private void inputPwdDialog() {
        payFragment = new PayFragment();
        payFragment.setPaySuccessCallBack(this);
        payFragment.show(getSupportFragmentManager(), "Pay");
    }

    /**
     * Presenter callback for the transfer. It first hides the progress shown in onInputFinish and
     * then branches on the response code.
     */
    public void giveCoin(boolean issuccess, BaseModel baseModel, NetError error) {
        DismissPg();
        if (issuccess) {
            // Code 0 means the transfer went through: the password dialog closes and the screen
            // finishes.
            if (baseModel.getCode() == 0) {
                if (payFragment != null)
                    payFragment.dismiss();
                showToast(context, "转赠成功", 0);
                finish();
            } else if (baseModel != null && baseModel.getCode() == -3) {
                GoSetPayPasswordDialog goSetPasswordDialog = new GoSetPayPasswordDialog(this);
                goSetPasswordDialog.show();
                goSetPasswordDialog.setOnSureClickListener(view -> {
                    if (payFragment != null)
                        payFragment.dismiss();
                    goSetPasswordDialog.dismiss();
                    readyGo(UpdateTransactionPwdActivity.class);
                });
            } else if (baseModel != null && baseModel.getCode() == -2) {
                showToast(context,baseModel.getMsg(),2);
                PreManager.instance(context).saveUserId("");
                Intent intent=new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                showToast(context, baseModel.getMsg(),1);
                editCode.setText("");
                refreshCode();
            }
        } else {
            showToast(context, error.getErrorMessage(),2);
            editCode.setText("");
            refreshCode();
        }
    }

    /**
     * Shows the recipient's userName, falling back to realName when userName is empty. A -2 code
     * logs out in the same way as giveCoin, and other codes hide the name.
     */
    public void cardfindUser(boolean issuccess, CardFindUserBean cardFindUserBean, NetError error) {
        if (issuccess) {
            if (cardFindUserBean.getCode() == 0) {
                tvName.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(cardFindUserBean.getData().getUserName())) {
                    tvName.setText(cardFindUserBean.getData().getUserName());
                } else {
                    tvName.setText(cardFindUserBean.getData().getRealName());
                }
            } else  if (cardFindUserBean != null && cardFindUserBean.getCode() == -2) {
                showToast(context,cardFindUserBean.getMsg(),2);
                PreManager.instance(context).saveUserId("");
                Intent intent=new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else{
                tvName.setVisibility(View.GONE);
                tvName.setText("");
                showToast(context, cardFindUserBean.getMsg(),1);
            }
        } else {
            showToast(context, error.getErrorMessage(),2);
        }


    }

    /**
     * The response data is a Base64 image string that is decoded straight into the captcha
     * ImageView.
     */
    public void getValidateCode(boolean issuccess, ValidateCodeBean data, String msg) {
        if (issuccess) {
            codeBitmap = Base64Util.decodeImage(data.getData());
            ivCode.setImageBitmap(codeBitmap);
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Only reports failure. Success just hides the progress indicator.
     */
    public void checkValidateCode(boolean issuccess, ValidateCodeBean data, String msg) {
        DismissPg();
        if (!issuccess) {
            showToast(context, msg, 1);
        }
    }

    /**
     * Stores the review status before branching, because showDialog and its confirm handler read
     * examineStatus. Status "-1" skips the dialog and goes straight to the application page with
     * intentFrom=1.
     */
    public void integralGetStatus(boolean isSuccess, IntegralGetStatusBean integralGetStatusBean, String msg) {
        DismissPg();
        if (isSuccess) {
            examineStatus = integralGetStatusBean.getData().getStatus();
            if ("-1".equals(examineStatus)) {
                Bundle bundle =new Bundle();
                bundle.putInt("intentFrom",1);
                readyGo(TakeQuotaApplyActivity.class, bundle);
            } else {
                showDialog(integralGetStatusBean.getData().getMessageX());
            }
        } else {
            showToast(context, msg , 1);
        }
    }

    /**
     * Shows progress first, then sends the transfer only when the password is non-empty. The body
     * carries the raw field texts, the fee rate as a string and the identifier from UUIDUtil.
     */
    @Override
    public void onInputFinish(String password) {
        ShowPg();
        if (!StringUtils.isEmpty(password))
            getP().giveCoin(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new RebateBody(editUserName.getText().toString(), editGold.getText().toString(), editNote.getText().toString(), serviceCharge + "", password, editCode.getText().toString(), UUIDUtil.getUUID(this)));
    }
}
