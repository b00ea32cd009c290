/*
 * Screen for exchanging points for OT: initData sends an initialization request whose callback
 * stores rate, balance and min/max limits as strings, and MyTextWatcher re-checks the typed amount
 * against them on every edit, setting isIntegralEnabled and the estimated amount shown in
 * tvReceivedNum. The confirm button runs checkContent, opens a PayFragment, and onInputFinish
 * sends the amount, the shown estimate, the address and the password through the presenter. The
 * presenter reports back through initialization, getInfo and coinExchangeOtt, each of which
 * dismisses the progress view. When an "id" extra is present, getInfo also fills the form with
 * that record and locks the amount field.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.present.exchange.OTTExchangePresent;
import com.altedex.yunyou.ui.exchangecenter.bean.GetInfoBean;
import com.altedex.yunyou.ui.exchangecenter.bean.InitializationBean;
import com.altedex.yunyou.ui.exchangecenter.body.CoinExchangeOttBody;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.zxing.android.CaptureActivity;
import com.altedex.yunyou.util.ValidationUtils;

import java.text.DecimalFormat;

public class OTTExchangeActivity extends XActivity<OTTExchangePresent> implements PayPwdView.InputCallBack {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;
    @BindView(R.id.tv_exchange_des)
    TextView tvExchangeDes;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.et_input_integral)
    EditText etInputIntegral;
    @BindView(R.id.iv_x_integral)
    ImageView ivXIntegral;
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;
    @BindView(R.id.tv_available_integral)
    TextView tvAvailableIntegral;
    @BindView(R.id.tv_received_num)
    TextView tvReceivedNum;
    @BindView(R.id.iv_x_address)
    ImageView ivXAddress;
    @BindView(R.id.et_input_address)
    EditText etInputAddress;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    private PayFragment payFragment;


    /**
     * Overwritten from the "id" intent extra in initData, so it can be null; it is sent unchanged
     * as the id of the exchange request.
     */
    private String  id = "";
    private String  proportion;
    /**
     * Limits, balance and rate stay strings as received and are parsed with Double.parseDouble at
     * each use, so every reader first turns an empty value into "0".
     */
    private String  userCoin;
    private String exchangeCoinMin = "0";
    private String exchangeCoinMax = "0";

    private DecimalFormat format;
    private MyTextWatcher myTextWatcher;

    /**
     * Stays false until initialization reports a balance of at least exchangeCoinMin; checkContent
     * refuses to continue while it is false.
     */
    private boolean isIntegralEnabled = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("OT兑换");
        viewTitleLine.setVisibility(View.GONE);
        rlRightIcon.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_exchange_record);
        format = new DecimalFormat("#0.00");
        initListener();
        ShowPg();
        // One progress view covers both requests; each callback calls DismissPg.
        getP().initialization(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        // A non-empty id puts the screen into view mode: getInfo fills the fields and the record
        // icon is hidden.
        if (!TextUtils.isEmpty(id)) {
            getP().getInfo(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), id);
            rlRightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request body from the given strings without further checks; the outcome arrives
     * in coinExchangeOtt.
     */
    private void exChangeHttp(String id, String coin, String exchangeOtt, String exchangeUrl, String tradePassword) {
        CoinExchangeOttBody ottBody = new CoinExchangeOttBody();
        ottBody.setId(id);
        ottBody.setCoin(coin);
        ottBody.setExchangeOtt(exchangeOtt);
        ottBody.setExchangeUrl(exchangeUrl);
        ottBody.setTradePassword(tradePassword);
        getP().coinExchangeOtt(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),ottBody);
    }

    private void initListener() {
        myTextWatcher = new MyTextWatcher();
        etInputIntegral.addTextChangedListener(myTextWatcher);
        etInputAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the address holds non-blank text, and the
                // caret is kept at the end so scanned or pasted text is not edited mid-string.
                if (TextUtils.isEmpty(etInputAddress.getText().toString().trim())) {
                    ivXAddress.setVisibility(View.GONE);
                } else {
                    ivXAddress.setVisibility(View.VISIBLE);
                    etInputAddress.setSelection(etInputAddress.getText().toString().length());
                }
            }
        });
    }

    /**
     * Recomputes the amount state on each edit of the points field. The same instance is removed
     * in getInfo, so view mode keeps the server's values.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A leading zero replaces the whole entry with "1", so "05" becomes "1" rather than
            // "5".
            if (s.toString().startsWith("0")) {
                etInputIntegral.setText("1");
                etInputIntegral.setSelection(etInputIntegral.getText().toString().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The fields may still be empty if the user types before initialization returns;
            // defaulting to "0" keeps parseDouble from throwing.
            if (TextUtils.isEmpty(exchangeCoinMax)) {
                exchangeCoinMax = "0";
            }
            if (TextUtils.isEmpty(exchangeCoinMin)) {
                exchangeCoinMin = "0";
            }
            if(TextUtils.isEmpty(userCoin)){
                userCoin = "0";
            }

            // Balance below the minimum disables the exchange whatever is typed; only the clear
            // icon is updated in this branch.
            if(Double.parseDouble(exchangeCoinMin) > Double.parseDouble(userCoin)){
                isIntegralEnabled = false;
                String str = "可用积分"+userCoin+",积分不足";
                SpannableString spannableString = new SpannableString(str);
                // Only the trailing four characters (the shortage notice) get the warning colour;
                // the balance before them keeps the default colour.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_FF3D00)),str.length()-4,str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAvailableIntegral.setText(spannableString);
                //不可用
                if(TextUtils.isEmpty(etInputIntegral.getText().toString().trim())){
                    ivXIntegral.setVisibility(View.GONE);
                }else{
                    ivXIntegral.setVisibility(View.VISIBLE);
                }

            }else{
                isIntegralEnabled = true;
                if (TextUtils.isEmpty(etInputIntegral.getText().toString().trim())) {
                    ivXIntegral.setVisibility(View.GONE);
                    tvReceivedNum.setText("0.00");
                    tvAvailableIntegral.setText("可用积分" + userCoin);
                    tvAvailableIntegral.setTextColor(ContextCompat.getColor(context, R.color._999999));
                    etInputIntegral.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etInputIntegral.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ivXIntegral.setVisibility(View.VISIBLE);
                    // Amounts above the maximum are replaced by exchangeCoinMax, for example 600
                    // with a max of "500" becomes "500". The watcher is detached around setText so
                    // this change does not re-enter afterTextChanged, and the checks below read
                    // the clamped text.
                    if (Double.parseDouble(etInputIntegral.getText().toString().trim()) > Double.parseDouble(exchangeCoinMax)) {
                        etInputIntegral.removeTextChangedListener(this);
                        etInputIntegral.setText(exchangeCoinMax);
                        etInputIntegral.addTextChangedListener(this);
                    }
                    double userCoinData = Double.parseDouble(userCoin);
                    // The balance check follows the clamp, so a clamped amount can still exceed
                    // the balance and disable the exchange.
                    if (Double.parseDouble(etInputIntegral.getText().toString().trim()) > userCoinData) {
                        isIntegralEnabled = false;
                        tvAvailableIntegral.setText("积分不足");
                        tvAvailableIntegral.setTextColor(ContextCompat.getColor(context, R.color.color_FF3D00));
                    } else {
                        isIntegralEnabled = true;
                        tvAvailableIntegral.setText("可用积分" + userCoin);
                        tvAvailableIntegral.setTextColor(ContextCompat.getColor(context, R.color._999999));
                    }
                    etInputIntegral.setSelection(etInputIntegral.getText().toString().length());

                    if (TextUtils.isEmpty(proportion)) {
                        proportion = "0";
                    }
                    double pro = Double.parseDouble(proportion);
                    // The estimate is amount times rate formatted with "#0.00": 150 points at a
                    // proportion of "0.2" shows "30.00". This text is later sent as exchangeOtt.
                    tvReceivedNum.setText(format.format(Double.parseDouble(etInputIntegral.getText().toString().trim()) * pro));
                }
            }
        }
    }

    @Override
    public OTTExchangePresent newP() {
        return new OTTExchangePresent();
    }

    /**
     * Both the point and address clear icons set empty text, which runs their watchers and hides
     * the icons again.
     */
    @OnClick({R.id.rl_back, R.id.rl_right_icon, R.id.iv_x_integral, R.id.tv_all_integral, R.id.iv_x_address, R.id.iv_scan,
            R.id.btn_sure_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_icon:
                readyGo(ExchangeRecordActivity.class);
                break;
            case R.id.iv_x_integral:
                etInputIntegral.setText("");
                break;
            case R.id.tv_all_integral:
                //全部兑换
                if(!TextUtils.isEmpty(userCoin)){
                    double d = Double.parseDouble(userCoin);
                    // The balance is cut to an int before it is placed in the field, for example
                    // "123.9" becomes "123". The watcher then clamps it to the maximum.
                    etInputIntegral.setText((int)d+"");
                }
                break;
            case R.id.iv_x_address:
                etInputAddress.setText("");
                break;
            case R.id.iv_scan:
                //扫描
                RxPermissions rxPermissions = new RxPermissions(OTTExchangeActivity.this);
                // The scanner opens only if both permissions are granted. Request code 1111 must
                // match the check in onActivityResult.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                                    if (granted) {
                                        startActivityForResult(new Intent(context, CaptureActivity.class), 1111);
                                    }
                                }
                        );
                break;
            case R.id.btn_sure_exchange:
                //确认兑换
                if (checkContent()) {
                    inputPwdDialog();
                }
                break;
        }
    }

    private boolean checkContent() {
        // The balance flag is checked before emptiness, so with too few points the user sees the
        // shortage message even when the field is empty.
        if(isIntegralEnabled == false){
            showToast(context,"积分不足！",Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(etInputIntegral.getText().toString().trim())) {
            showToast(context, "请输入兑换积分！", Toast.LENGTH_LONG);
            return false;
        }
        if(TextUtils.isEmpty(exchangeCoinMin)){
            exchangeCoinMin = "0";
        }
        // No upper-limit check is needed here because the watcher already clamps the field to
        // exchangeCoinMax.
        if (Double.parseDouble(etInputIntegral.getText().toString().trim()) < Double.parseDouble(exchangeCoinMin)) {
            showToast(context, "单笔最少兑换" + exchangeCoinMin + "积分！", Toast.LENGTH_LONG);
            return false;
        }

        if (TextUtils.isEmpty(etInputAddress.getText().toString().trim())) {
            showToast(context, "请输入兑换地址！", Toast.LENGTH_LONG);
            return false;
        }
        // The address must pass ValidationUtils.isETHValidAddress before the password dialog
        // opens.
        if (!ValidationUtils.isETHValidAddress(etInputAddress.getText().toString().trim())) {
            showToast(context, "您输入的OT钱包地址有误，请重新输入！", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    private void inputPwdDialog() {
        // Each confirm creates a new dialog; this activity receives the entered password through
        // onInputFinish.
        payFragment = new PayFragment();
        payFragment.setPaySuccessCallBack(this);
        payFragment.show(getSupportFragmentManager(), "Pay");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan may return null data, which is ignored; otherwise the "codedContent"
        // extra replaces the address text.
        if (requestCode == 1111 && data != null) {
            String codedContent = data.getStringExtra("codedContent");
            etInputAddress.setText(codedContent);
        }
    }

    /**
     * Stores the server's rate, balance and limits, then builds the range hint and the initial
     * availability state. On failure the fields keep their defaults and isIntegralEnabled stays
     * false.
     */
    public void initialization(boolean status, InitializationBean data, String error) {
        DismissPg();
        if (status) {
            proportion = data.getData().getProportion();
            userCoin = data.getData().getUserCoin();

            tvExchangeDes.setText(data.getData().getExcahangRules());
            tvProportion.setText("约" + data.getData().getProportion() + " OT/积分");
            tvServiceCharge.setText(data.getData().getServiceChange());
            exchangeCoinMin = data.getData().getExchangeCoinMin();
            exchangeCoinMax = data.getData().getExchangeCoinMax();

            if(TextUtils.isEmpty(exchangeCoinMin)){
                exchangeCoinMin = "0";
            }
            if(TextUtils.isEmpty(exchangeCoinMax)){
                exchangeCoinMax = "0";
            }
            if(TextUtils.isEmpty(userCoin)){
                userCoin = "0";
            }

            // The hint uses the normalised limits, for example "请输入10~500之间的整数", and the span sets
            // its text size to 16 dp.
            String content = "请输入" + exchangeCoinMin + "~" + exchangeCoinMax + "之间的整数";
            SpannableString ss = new SpannableString(content);
            ss.setSpan(new AbsoluteSizeSpan(16, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            etInputIntegral.setHint(new SpannedString(ss));

            tvAvailableIntegral.setText("可用积分" + data.getData().getUserCoin());
            // This repeats the watcher's balance-versus-minimum test, so the flag and message are
            // right before the user types anything.
            if (Double.parseDouble(userCoin) < Double.parseDouble(exchangeCoinMin)) {
                isIntegralEnabled = false;
                String str = "可用积分"+userCoin+",积分不足";
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_FF3D00)),str.length()-4,str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAvailableIntegral.setText(spannableString);
            }else{
                isIntegralEnabled = true;
                tvAvailableIntegral.setText("可用积分" + data.getData().getUserCoin());
                tvAvailableIntegral.setTextColor(ContextCompat.getColor(context, R.color._999999));
            }
        } else {
            showToast(context, error, Toast.LENGTH_LONG);
        }
    }

    /**
     * Shows a finished exchange read-only: the balance line and the fill and clear controls are
     * hidden, and the amount is greyed out and disabled.
     */
    public void getInfo(boolean status, GetInfoBean data, String error) {
        DismissPg();
        if (status) {
            tvAvailableIntegral.setVisibility(View.GONE);
            etInputIntegral.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf));
            // The watcher is removed before setText so the record's amount is not clamped, checked
            // against the balance or used to recalculate the estimate.
            etInputIntegral.removeTextChangedListener(myTextWatcher);
            etInputIntegral.setText(data.getData().getCoin());
            etInputIntegral.setEnabled(false);
            etInputAddress.setText(data.getData().getExchangeUrl());
            tvReceivedNum.setText(data.getData().getExchangeOtt());
            ivXIntegral.setVisibility(View.GONE);
            tvAllIntegral.setVisibility(View.GONE);
        } else {
            showToast(context, error, Toast.LENGTH_LONG);
        }
    }

    /**
     * On success the password dialog is dismissed if one exists, and this screen closes before
     * readyGo is called with ExchangeResultActivity. On failure the dialog stays open and the
     * error is shown.
     */
    public void coinExchangeOtt(boolean status, BaseHttpModel data, String error) {
        DismissPg();
        if (status) {
            if(payFragment!=null){
                payFragment.dismiss();
            }
            finish();
            readyGo(ExchangeResultActivity.class);
        } else {
            showToast(context, error, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onInputFinish(String password) {
        ShowPg();
        exChangeHttp(id, etInputIntegral.getText().toString().trim(), tvReceivedNum.getText().toString().trim()
                , etInputAddress.getText().toString().trim(), password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ott_exchange;
    }
}
