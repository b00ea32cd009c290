/*
 * Shows a paged list of exchangeable items, lets a verified user choose a quantity, fetches a
 * service charge, and then confirms the exchange, while an unverified user is sent into a
 * verification flow instead. initData builds the list and fires the list and user-detail requests
 * through the presenter, and each reply comes back to the overload of the same name that takes an
 * isSuccess flag. Paging state (current, size), the selected item's fields, userTag,
 * serviceChargeTv and countTv are shared between the click handlers and those reply handlers. An
 * exchange needs this order: detail sets userTag to 1, the quantity dialog's confirm stores
 * countTv and requests the charge, that reply opens the confirmation dialog, and its confirm calls
 * exchangeProp.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.prop.adapter.PropExchangeAdapter;
import com.altedex.yunyou.ui.prop.bean.PropExchangeBean;
import com.altedex.yunyou.ui.prop.bean.PropExchangeListBean;
import com.altedex.yunyou.ui.prop.bean.ServiceChargeBean;
import com.altedex.yunyou.ui.prop.bean.UseAdDescriptionBean;
import com.altedex.yunyou.ui.prop.body.PropExchangeBody;
import com.altedex.yunyou.ui.prop.present.PropExchangePresent;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.SizeUtils;
import com.altedex.yunyou.util.SoftKeyBoardListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses PropExchangePresent as its presenter; newP creates it and getP returns it for every
 * request, each of which passes the user id and token read from PreManager.
 */
public class PropExchangeFragment extends XFragment<PropExchangePresent> {
    @BindView(R.id.tv_title_common)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.recyclerView)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Built in initRecycle over the same datas list, so changes to datas show up once
     * notifyDataSetChanged is called.
     */
    PropExchangeAdapter adapter;
    //exchangeable props list
    private List<PropExchangeListBean.DataDTO.ResultsDTO> datas = new ArrayList<>();
    /**
     * The selected item's id, prices, name and logo are copied here on each exchange click, and
     * the service-charge reply later reads them to build the confirmation dialog.
     */
    private int exchangeId;
    private String integral;
    private String contribution;
    private String advertisingName;
    private String imgUrl;
    /**
     * One-based page number: reset to 1 on pull-to-refresh, raised before each load-more request,
     * and lowered again when a later page fails so that a retry asks for the same page.
     */
    int current = 1;
    /**
     * A page with fewer than this many results (20) is treated as the last one and ends load-more.
     */
    private int size = 20;
    //dialog
    private Dialog exchangeDialog;
    /**
     * Holds the verification prompt or the quantity dialog, whichever was opened last, because
     * showDialog stores its dialog here too; the later dismiss calls act on that most recent
     * dialog.
     */
    private Dialog verifiedDialog;
    private Dialog editExchangeDialog;

    /**
     * Rebuilt on every exchangeProp call, and only the quantity is set on it.
     */
    PropExchangeBody body;
    /**
     * Last quantity parsed by the plus or minus button.
     */
    private int count = 1;

    private int selectStock = 0;
    /**
     * Auth status from the detail reply; only 1 opens the quantity dialog, so until detail
     * succeeds the default 0 routes every exchange click to the verification prompt.
     */
    private int userTag = 0;

    /**
     * Two decimal places with an optional integer part, so 0.5 formats as ".50", which
     * Double.valueOf still parses back as 0.5 in showExchangeDialog.
     */
    DecimalFormat df = new DecimalFormat("#.00");
    DecimalFormat df1 = new DecimalFormat("#.000");
    //数字格式化
    NumberFormat nf = NumberFormat.getInstance();
    /**
     * Charge from the getServiceCharge reply, formatted in showExchangeDialog.
     */
    private double serviceChargeTv;
    /**
     * Quantity text captured when the quantity dialog is confirmed; showExchangeDialog displays it
     * and parses it to an int for the exchange request.
     */
    private String countTv;

    /**
     * Sets up the title bar's help icon, then the list, then the listeners, and finally requests
     * the first page and the user's auth status.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("兑换云游宝");
        rlRightIcon.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.ic_wen_hao);
        // Must run before initLisenter, which registers the load-more listener on the adapter
        // created here.
        initRecycle();
        initLisenter();
        exchangePropList();//Send request
        // Fetched alongside the list because it supplies userTag, which the exchange button
        // depends on.
        detail();
    }

    private void initLisenter() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 400 ms delay, restarts from page 1 and refreshes the auth status too, so
                // a user who has just verified can exchange without reopening the screen.
                new Handler().postDelayed(() -> {
                    current = 1;
                    exchangePropList();//Send request
                    detail();
                }, 400);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number goes up before the request, so the list reply sees
                        // current > 1 and appends instead of replacing.
                        current++;
                        exchangePropList();//Send request
                        detail();
                    }
                }, 400);
            }
        }, recycleview);
        // BaseQuickAdapter call that keeps load-more from triggering when the first page does not
        // fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
    }

    private void initRecycle() {
        recycleview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new PropExchangeAdapter(datas);
        recycleview.setAdapter(adapter);
        // Only the exchange button is handled: it copies the tapped item into the selection
        // fields, then opens either the quantity dialog or the verification prompt depending on
        // userTag.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_exchange:
                    exchangeId = datas.get(position).getExchangeId();
                    integral = datas.get(position).getIntegral();
                    contribution = datas.get(position).getContribution();
                    advertisingName = datas.get(position).getAdvertisingName();
                    imgUrl = datas.get(position).getLogo();
                    if (userTag == 1) {
                        showDialog(integral, contribution, exchangeId, advertisingName, imgUrl);
                    } else {
                        showVerifiedDialog();
                    }
                    break;
            }

        });
    }

    /**
     * Non-cancelable prompt: confirm shows progress and requests the verification info, leaving
     * the dialog open until verifyAuthList succeeds and dismisses it, and cancel simply closes it.
     */
    private void showVerifiedDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_verify_prop, null);
        Button buttonConfig = dialogView.findViewById(R.id.btn_config);
        Button buttonCancel = dialogView.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        verifiedDialog = builder.create();
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        // The window background is made transparent so that only the inflated layout's own drawing
        // is visible.
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        buttonConfig.setOnClickListener(v -> {
            ShowPg();
            getP().verifyAuthList(
                    PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken());
        });
        buttonCancel.setOnClickListener(v ->
                verifiedDialog.dismiss()
        );
    }

    /**
     * Bottom-anchored quantity picker for the chosen item; it shows rounded prices, keeps the
     * typed quantity between 1 and 999999999, and on confirm requests the service charge for that
     * quantity.
     */
    private void showDialog(String integral, String contribution, int exchangeId, String advertisingName, String imgUrl) {
        //inflate the dialog layout
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_exchange_count, null);
        //to build dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //binding dialog box view
        builder.setView(dialogView);
        //to show dialog box
        verifiedDialog = builder.create();
        // Unlike the verification prompt, this one can be dismissed with back or an outside tap.
        verifiedDialog.setCancelable(true);
        verifiedDialog.show();
        //popup
        Window window = verifiedDialog.getWindow();
        // Set popup position, bottom
        window.setGravity(Gravity.BOTTOM);
        // Set popup animation
        window.setWindowAnimations(R.style.BottomDialogStyle);
        // Set popup layout
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //confirm button
        Button next = dialogView.findViewById(R.id.btn_confirm);
        //Name when exchanging
        TextView tv_name = dialogView.findViewById(R.id.tv_name);
        //Exchange quantity data display
        EditText tv_count = dialogView.findViewById(R.id.tv_count);
        //Exchange Integral Data Showing
        TextView tv_price = dialogView.findViewById(R.id.tv_price);
        //Exchange Contribution Data Display
        TextView tv_old_price = dialogView.findViewById(R.id.tv_old_price);
        //plus one
        TextView tv_add_01 = dialogView.findViewById(R.id.tv_add_01);
        //Added two
        TextView tv_add_02 = dialogView.findViewById(R.id.tv_add_02);
        TextView tv_remove = dialogView.findViewById(R.id.tv_remove);
        //off
        ImageView iv_cancel = dialogView.findViewById(R.id.iv_cancel);
        //minus
        RelativeLayout rl_reduce = dialogView.findViewById(R.id.rl_reduce);
        //plus
        RelativeLayout rl_add = dialogView.findViewById(R.id.rl_add);
        //Props icon display
        QMUIRadiusImageView2 iv_goods_img = (QMUIRadiusImageView2) dialogView.findViewById(R.id.iv_goods_img);
        // Loads the item logo with 4 dp rounded corners.
        GlideUtils.initRoundImages(context, imgUrl, iv_goods_img, SizeUtils.dp2px(context, 4));
        tv_name.setText(String.valueOf(advertisingName));

        // Puts the cursor after the layout's initial text.
        tv_count.setSelection(tv_count.getText().length());
        tv_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any text starting with 0 is replaced entirely by "1", so "05" becomes "1"; the
                // setText call fires the watcher again, and since "1" has no leading zero the
                // recursion stops there.
                if (s.toString().startsWith("0")) {
                    tv_count.setText("1");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(tv_count.getText().toString())) {
                    // Typed text longer than nine digits is clamped to the plus button's cap, so
                    // Integer.parseInt stays inside the int range.
                    if (tv_count.getText().toString().trim().length() > 9) {
                        tv_count.setText("999999999");
                        return;
                    }
                    // At a quantity of 1 the minus control gets the grey background, since it
                    // cannot go lower; any larger value gets the dark one.
                    if (Integer.parseInt(tv_count.getText().toString().trim()) == 1) {
                        tv_remove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
                    } else {
                        tv_remove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
                    }
                    // Keeps the cursor at the end after every change, including the programmatic
                    // ones.
                    tv_count.setSelection(tv_count.getText().toString().length());

                    if (Integer.parseInt(tv_count.getText().toString().trim()) >= selectStock) {
                        tv_count.removeTextChangedListener(this);
                        tv_count.addTextChangedListener(this);
                        tv_count.setSelection(tv_count.getText().toString().length());
                    }
                } else {
                    // An empty field also shows the grey minus background.
                    tv_remove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
                }
            }
        });


        // If the keyboard closes while the field is empty, the quantity falls back to "1".
        new SoftKeyBoardListener(getActivity()).setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                if ("".equals(tv_count.getText().toString())) {
                    tv_count.setText("1");
                }
            }
        });

        // Pressing Done on an empty field also restores "1"; returning false lets the default Done
        // handling continue.
        tv_count.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if ("".equals(tv_count.getText().toString())) {
                        tv_count.setText("1");
                    }

                }
                return false;
            }
        });
        // The unit points need to be a numeric string, because Double.valueOf throws otherwise.
        // Values of 10000 or more are divided by 10000, rounded down to two places and suffixed 万,
        // so 25000 shows 2.5万. Values from 1000 up to 10000 use 1000 and 千, so 1500 shows 1.5千.
        // From 1 to 1000 they are only truncated, so 12.345 shows 12.34, and values below 1 show
        // the raw string.
        if (Double.valueOf(integral) >= 10000.00) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(integral));
            BigDecimal bigDecimal2 = new BigDecimal(10000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //Save two decimal places
            tv_price.setText("积分" + String.valueOf(nf.format(result)) + "万");
        } else if ((10000.00 > Double.valueOf(integral) && Double.valueOf(integral) >= 1000.00)) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(integral));
            BigDecimal bigDecimal2 = new BigDecimal(1000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //Save two decimal places
            tv_price.setText("积分" + String.valueOf(nf.format(result)) + "千");
        } else if ((1000.00 > Double.valueOf(integral) && Double.valueOf(integral) >= 1.00)) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(integral));
            BigDecimal bigDecimal2 = new BigDecimal(1.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //Save two decimal places
            tv_price.setText("积分" + String.valueOf(nf.format(result)));
        } else {
            tv_price.setText("积分" + integral);
        }
        // The contribution price follows the same thresholds and truncation as the points price
        // above.
        if (Double.valueOf(contribution) >= 10000.00) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(contribution));
            BigDecimal bigDecimal2 = new BigDecimal(10000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //Save two decimal places
            tv_old_price.setText("贡献值" + String.valueOf(nf.format(result)) + "万");
        } else if ((10000.00 > Double.valueOf(contribution) && Double.valueOf(contribution) >= 1000.00)) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(contribution));
            BigDecimal bigDecimal2 = new BigDecimal(1000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //Save two decimal places
            tv_old_price.setText("贡献值" + String.valueOf(nf.format(result)) + "千");
        } else if ((1000.00 > Double.valueOf(contribution) && Double.valueOf(contribution) >= 1.00)) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(contribution));
            BigDecimal bigDecimal2 = new BigDecimal(1.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //Save two decimal places
            tv_old_price.setText("贡献值" + String.valueOf(nf.format(result)));
        } else {
            tv_old_price.setText("贡献值" + contribution);
        }
        //determine
        next.setOnClickListener(v -> {
            // An empty quantity only shows a toast; otherwise the selection and quantity text are
            // stored for the service-charge reply, and the confirmation dialog opens only when
            // that reply succeeds.
            if ("".equals(tv_count.getText().toString())) {
                showToast(context, "请输入兑换数量", 1);
            } else {
                this.integral = integral;
                this.contribution = contribution;
                this.exchangeId = exchangeId;
                this.advertisingName = advertisingName;
                countTv = tv_count.getText().toString();
                getServiceCharge(
                        exchangeId,
                        Integer.parseInt(tv_count.getText().toString()));
            }

        });
        //Shut down the dialog
        iv_cancel.setOnClickListener(v ->
                verifiedDialog.dismiss()
        );

        //add 1
        rl_add.setOnClickListener(v -> {
            // Empty text is ignored, and the increase stops at 999999999, the same cap the watcher
            // applies to typed input.
            if (!TextUtils.isEmpty(tv_count.getText().toString())) {
                count = Integer.parseInt(tv_count.getText().toString());
                if (count < 999999999) {
                    count++;
                    tv_count.setText(count + "");
                }
            }
        });
        // Decreasing stops at 1, and at 1 a toast is shown; 0 does not reach here because a
        // leading zero is already replaced by "1".
        rl_reduce.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(tv_count.getText().toString())) {
                count = Integer.parseInt(tv_count.getText().toString());
                if (count - 1 > 0) {
                    count--;
                    tv_count.setText(count + "");
                } else if (count - 1 == 0) {
                    showToast(context, "兑换云游宝不能少于一个", 1);
                }
            }
        });
    }

    /**
     * Confirmation dialog showing the quantity, the server's service charge, and the total points
     * and contribution, each total being unit price × quantity; confirm sends the exchange and
     * closes both this dialog and the one held in verifiedDialog.
     */
    private void showExchangeDialog(String integral, String contribution, int exchangeId, String advertisingName, String countTv) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_prop_exchange, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        exchangeDialog = builder.create();
        exchangeDialog.setCancelable(false);
        exchangeDialog.show();
        exchangeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonCancel = dialogView.findViewById(R.id.btn_cancel);
        Button buttonConfig = dialogView.findViewById(R.id.btn_confirm);
        TextView countTv1 = dialogView.findViewById(R.id.count_tv);
        TextView tvContribution = dialogView.findViewById(R.id.tv_contribution);
        TextView advertisingNameTv = dialogView.findViewById(R.id.advertisingName);
        TextView serviceChargeTv1 = dialogView.findViewById(R.id.service_charge_tv);
        advertisingNameTv.setText(String.valueOf(advertisingName));
        countTv1.setText(countTv);


        //计算需要扣除的积分
        BigDecimal price1 = new BigDecimal(Double.valueOf(integral)).multiply
                (new BigDecimal(Double.valueOf(countTv)));
        // The product is formatted to two places; DecimalFormat rounds HALF_EVEN by default, so
        // 1.5 × 3 gives "4.50".
        String jifen = df.format(price1);
        //计算贡献值
        BigDecimal price2 = new BigDecimal(Double.valueOf(contribution)).multiply
                (new BigDecimal(Double.valueOf(countTv)));
        String gongxian = df.format(price2);
        //below one thousand the service charge keeps its plain format
        String serviceCharge = nf.format(serviceChargeTv);
        // Charges of 10000 or more become value/10000 truncated to two places with 万, so 12500
        // shows 1.25万; charges from 1000 up to 10000 use 千.
        if (Double.valueOf(serviceChargeTv) >= 10000.00) {
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(serviceChargeTv));
            BigDecimal bigDecimal2 = new BigDecimal(10000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //保留两位小数
            serviceCharge = nf.format(result) + "万";
        } else if ((10000.00 > Double.valueOf(serviceChargeTv) && Double.valueOf(serviceChargeTv) >= 1000.00)) {
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(serviceChargeTv));
            BigDecimal bigDecimal2 = new BigDecimal(1000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //保留两位小数
            serviceCharge = nf.format(result) + "千";
        }
        serviceChargeTv1.setText(serviceCharge);


        // The formatted total is parsed back and rescaled with the same thresholds as the quantity
        // dialog; below 1 it keeps the df text, so 0.5 stays ".50".
        if (Double.valueOf(jifen) >= 10000.00) {
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(jifen));
            BigDecimal bigDecimal2 = new BigDecimal(10000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //保留两位小数
            jifen = nf.format(result) + "万";
        } else if ((10000.00 > Double.valueOf(jifen) && Double.valueOf(jifen) >= 1000.00)) {
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(jifen));
            BigDecimal bigDecimal2 = new BigDecimal(1000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //保留两位小数
            jifen = nf.format(result) + "千";
        } else if ((1000.00 > Double.valueOf(jifen) && Double.valueOf(jifen) >= 1.00)) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(jifen));
            BigDecimal bigDecimal2 = new BigDecimal(1.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //保留两位小数
            jifen = nf.format(result);
        }

        // The total contribution is rescaled the same way as the points total.
        if (Double.valueOf(gongxian) >= 10000.00) {
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(gongxian));
            BigDecimal bigDecimal2 = new BigDecimal(10000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //保留两位小数
            gongxian = nf.format(result) + "万";
        } else if ((10000.00 > Double.valueOf(gongxian) && Double.valueOf(gongxian) >= 1000.00)) {
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(gongxian));
            BigDecimal bigDecimal2 = new BigDecimal(1000.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //保留两位小数
            gongxian = nf.format(result) + "千";
        } else if ((1000.00 > Double.valueOf(gongxian) && Double.valueOf(gongxian) >= 1.00)) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(gongxian));
            BigDecimal bigDecimal2 = new BigDecimal(1.00);
            double result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).doubleValue(); //保留两位小数
            gongxian = nf.format(result);
        }

        // The '*' and '#' markers only locate the numbers for styling and are removed before
        // display. Because '#' comes after two removed '*', bluStart - 2 is where the contribution
        // number starts in s2, and that span runs to the end. For example, with contribution "3",
        // '#' is at 18 in s, and in s2 the "3" is at 16.
        String s = "扣除积分: *" + jifen + "*    " + "贡献值: #" + gongxian;
        int redStart = s.indexOf("*");
        int redEnd = s.lastIndexOf("*");

        int bluStart = s.indexOf("#");

        String s1 = s.replace("*", "");
        String s2 = s1.replace("#", "");
        SpannableString style = new SpannableString(s2);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_AF5C00)),
                redStart - 1, redEnd - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_AF5C00)),
                bluStart - 2, s2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        style.setSpan(new StyleSpan(Typeface.BOLD),
                redStart, redEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        style.setSpan(new StyleSpan(Typeface.BOLD),
                bluStart - 2, s2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String s4 = style.toString().replace("*", "");
        String s3 = s4.replace("#", "");
        tvContribution.setText(style);
        // Confirm parses the stored quantity text, sends the exchange, and dismisses both this
        // dialog and the quantity dialog that verifiedDialog still references.
        buttonConfig.setOnClickListener(v -> {
            exchangeProp(exchangeId, Integer.parseInt(countTv));
            exchangeDialog.dismiss();
            verifiedDialog.dismiss();
        });
        buttonCancel.setOnClickListener(v -> {
            exchangeDialog.dismiss();
            verifiedDialog.dismiss();
        });
    }


    /**
     * Requests the page given by current, with size items per page.
     */
    public void exchangePropList() {
        getP().exchangePropList(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                current, size);

    }

    /**
     * Asks for the charge of exchanging exchangeNum units of item exchangeId; the reply goes to
     * the overload that takes isSuccess.
     */
    public void getServiceCharge(int exchangeId, int exchangeNum) {
        getP().getServiceCharge(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                exchangeId, exchangeNum
        );
    }

    /**
     * Requests the user's details, whose reply sets userTag.
     */
    public void detail() {
        getP().detail(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken()
        );
    }

    /**
     * The quantity goes in the request body, while the item id is passed as a separate argument.
     */
    public void exchangeProp(int exchangeId, int exchangeNum) {
        body = new PropExchangeBody();
        body.setExchangeNum(exchangeNum);
        getP().exchangeProp(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                exchangeId, body
        );
    }

    /**
     * Back finishes the host activity, and the help icon requests the description page for the
     * fixed id 74.
     */
    @OnClick({R.id.rl_back, R.id.rl_right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                getActivity().finish();
                break;
            case R.id.rl_right_icon://Function explanation
                useAdDescription(74);
                break;
        }
    }

    private void useAdDescription(int position) {
        getP().useAdDescription(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                position
        );
    }

    /**
     * Page 1 replaces the list, or hides it when empty; later pages are appended. A reply shorter
     * than size ends load-more, with true passed on page 1. For example, a page 2 reply with 7
     * items is appended and then ends load-more. On failure the page number is rolled back before
     * the toast.
     */
    public void exchangePropList(boolean isSuccess, PropExchangeListBean data, String msg) {
        DismissPg();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            if (current == 1) {
                if (data.getData().getResults() != null && data.getData().getResults().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    datas.clear();
                    datas.addAll(data.getData().getResults());
                    // Passes the same datas list back to the adapter, keeping it as the adapter's
                    // backing list.
                    adapter.setNewData(datas);
                    adapter.notifyDataSetChanged();//Refresh data adapter
                } else {
                    refreshLayout.setVisibility(View.GONE);
                }
                if (data.getData().getResults() == null || data.getData().getResults().size() < size) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                if (data.getData().getResults() == null || data.getData().getResults().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    datas.addAll(data.getData().getResults());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();//Refresh data adapter
                }
                if (data.getData().getResults() == null || data.getData().getResults().size() < size) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }

    @Override
    public PropExchangePresent newP() {
        return new PropExchangePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_prop;
    }


    /**
     * Only reports the outcome; the list is not reloaded after an exchange.
     */
    public void exchangeProp(boolean isSuccess, PropExchangeBean data, String msg) {
        DismissPg();
        if (isSuccess) {
            showToast(context, "兑换成功", 1);
        } else {
            showToast(context, msg, 1);
        }
    }

    /**
     * Only a successful reply with code 0 updates userTag; any other reply leaves the previous
     * value.
     */
    public void detail(boolean isSuccess, UserBean data, NetError error) {
        if (isSuccess) {
            if (data.getCode() == 0) {
                userTag = data.getData().getAuthStatus();
            }
        }
    }

    /**
     * Stores the charge and opens the confirmation dialog with the selection and quantity saved
     * when the quantity dialog was confirmed; on failure the quantity dialog stays open.
     */
    public void getServiceCharge(boolean isSuccess, ServiceChargeBean data, String msg) {
        if (isSuccess) {
            serviceChargeTv = data.getData().getServiceCharge();
            showExchangeDialog(integral, contribution, exchangeId, advertisingName, countTv);
        } else {
            showToast(context, msg, 1);
        }
    }

    /**
     * Opens the returned url and title in WebLoadUrlActivity.
     */
    public void useAdDescription(boolean isSuccess, UseAdDescriptionBean data, String msg) {
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getUrl());
            bundle.putString("title", data.getTitle());
            readyGo(WebLoadUrlActivity.class, bundle);
        } else {
            showToast(context, "上传失败", 2);
        }
    }

    /**
     * On success the prompt is closed. Type 0 opens VerifiedDataActivity with the skip value; any
     * other type opens VerifiedDataAlipayActivity with the order id and amount, passed both as a
     * serializable bean and as strings.
     */
    public void verifyAuthList(boolean isSuccess, verifyAuthListBean data, String msg) {
        DismissPg();
        if (isSuccess) {
            if (verifiedDialog != null && verifiedDialog.isShowing()) {
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
            if (data.getData().getType() == 0) {
                bundle.putInt("skip", data.getData().getSkip());
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
                AuthenticationBean.Authentication authentication = new AuthenticationBean.Authentication();
                authentication.setPricePay(data.getData().getMoney());
                authentication.setOrderNo(data.getData().getOrderId());
                bundle.putSerializable("bean", authentication);
                bundle.putString("orderNo", String.valueOf(data.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(data.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, msg, 2);
        }
    }
}
