/*
 * Shows the user's card wallet and runs its requests through MineCardPresent, which answers in the
 * public callbacks below: myCards, exchangeCard, selectUerId, myCardPhoneNumber and
 * authCodeUnbind. On start it builds two tabs, attaches a list adapter over the shared wholeData
 * list, and asks for the user's cards with the saved user id and token. Callbacks refill that
 * list, toggle the exchange and card blocks, and keep the author code in code and price. Dialogs
 * send their request and close at once; a -2 result code clears the saved user id and restarts at
 * the login screen in a fresh task.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.MineCardPhoneNumberBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ExchangeCodeBean;
import com.altedex.yunyou.mobel.MineCardBean;
import com.altedex.yunyou.mobel.PhoneNumberUserBean;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.present.MineCardPresent;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.adapter.MineCardNewPeopleAdapter;
import com.altedex.yunyou.ui.mine.adapter.MineCardWholeCountryAdapter;
import com.altedex.yunyou.util.IFlyTabLayout;
import com.altedex.yunyou.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @introduce 我的界面- 卡包
 */
@Deprecated
public class MineCardActivity extends XActivity<MineCardPresent> {


    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.ll_cardData)
    LinearLayout llCardData;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Tab titles in tab order; position 0 reloads cards when selected and position 1 empties the
     * list.
     */
    private String[] mTitles = {"全球景点通", "新人认证券"};

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.price)
    TextView price;
    /**
     * Holds the last author code received in myCards; it stays "" until a response carries a
     * non-null code.
     */
    String code = "";

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Backs both adapters built in initRecyclerAdapter, so clearing or refilling it and then
     * notifying the attached adapter is how the list changes.
     */
    private List<MineCardBean.DataBean.CardsQQTBean> wholeData = new ArrayList<>();
    /**
     * Replaced after a successful gift by an adapter over a new empty list, which detaches the
     * view from wholeData.
     */
    private MineCardNewPeopleAdapter peopleAdapter = null;
    private MineCardWholeCountryAdapter adapter = null;
    /**
     * Name label of the gift dialog, assigned only when sendPhoneNumber runs; selectUerId writes
     * to it, so that dialog must have been opened before the lookup answers.
     */
    TextView tvName;
    /**
     * Filled by selectUerId from the phone lookup; userId is the id sent with the gift request,
     * and userName is shown in the dialog label.
     */
    private String userId = "";
    private String userName = "";

    /**
     * 初始化布局状态控制器
     */
    private void initContentLayout() {
        // 加载中 空数据 的状态布局替换
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mine_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化加载中状态布局
        initContentLayout();
        tvTitle.setText("我的卡包");

        // The adapters must exist before the tab listener is set and the first load starts,
        // because both paths call notifyDataSetChanged on the attached one.
        initRecyclerAdapter();

        // The order of adding sets the tab positions that onTabSelect checks: 0 for the first
        // title, 1 for the second.
        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // Position 0 fetches the cards from the server again. Any other position clears
                // the shared list, so the second tab always shows no rows.
                if (position == 0) {
                    getP().myCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

                } else {
                    wholeData.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // First fetch for the default tab; the result arrives in myCards.
        getP().myCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // peopleAdapter is attached and then replaced at once by adapter, so adapter is the one on
        // screen at start; both wrap the same wholeData list.
        peopleAdapter = new MineCardNewPeopleAdapter(wholeData);
        recyclerView.setAdapter(peopleAdapter);


        adapter = new MineCardWholeCountryAdapter(wholeData);
        recyclerView.setAdapter(adapter);
        // Copies the author code of the clicked row to the clipboard. Concatenating with an empty
        // string turns it into text.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", wholeData.get(position).getAuthorCode() + "");
                clipboard.setPrimaryClip(clip);
                showToast(context, "复制成功", 0);
            }
        });


    }


    @Override
    public MineCardPresent newP() {
        return new MineCardPresent();
    }

    // 我的卡包
    public void myCards(boolean isRefresh, MineCardBean bean, NetError error) {

        if (isRefresh && bean.getCode() == 0) {
            if (bean.getData().getAuthorCode() == null) {
                // 显示没有卡 兑换券
                llExchange.setVisibility(View.VISIBLE);
            } else {
                code = bean.getData().getAuthorCode();
                llExchange.setVisibility(View.GONE);
                llCardData.setVisibility(View.VISIBLE);
                price.setText(bean.getData().getAuthorCode());
            }
            // Clearing before addAll makes the list mirror only the latest response; a null card
            // list leaves it empty.
            wholeData.clear();
            if (bean.getData().getCardsQQT() != null) {
                wholeData.addAll(bean.getData().getCardsQQT());

            }
            // Only adapter is notified, the adapter attached in initRecyclerAdapter.
            adapter.notifyDataSetChanged();
        } else {
            // Code -2 blanks the saved user id and opens LoginActivity with NEW_TASK and
            // CLEAR_TASK, so back cannot return to this screen; finish ends this activity as well.
            if (bean != null && bean.getCode() == -2) {
                showToast(context, bean.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                // Other failures, such as isRefresh false or a nonzero code other than -2, show
                // the exchange block.
                llExchange.setVisibility(View.VISIBLE);
            }


        }


    }

    /**
     * Bound through the generated binding class to the five listed views; each id picks one case.
     */
    @OnClick({R.id.btn_exchange, R.id.iv_title_back, R.id.shoppingMall, R.id.cardVoucherRecord, R.id.btn_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_exchange:
                exchangeDialog();
                break;
            // Copies the text now shown in price, which is the author code from myCards or ""
            // after an unbind, then opens WebLoadUrlActivity with type "0" and a URL that carries
            // the saved user id. No unbind request is sent from here.
            case R.id.btn_unbind:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", price.getText().toString());
                clipboard.setPrimaryClip(clip);
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("url", "https://wx.17u.cn/go/guide/view/otherActive/newHzr.html?uid=" + PreManager.instance(context).getUserId() + "&share=off");
                readyGo(WebLoadUrlActivity.class, bundle);
                break;
            case R.id.shoppingMall:
                showToast(context, "功能暂未开放", 1);
                break;
            case R.id.cardVoucherRecord:
                readyGo(CardVoucherUsageRecordActivity.class);
                break;
        }
    }

    /**
     * 输入兑换码弹框
     */
    private void exchangeDialog() {

        // Not cancelable, so only the two buttons close the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_code, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        //// 得到 control
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnApply = (Button) view.findViewById(R.id.btn_apply);

        // Apply sends only the user id and token, reads nothing from the dialog, and closes it;
        // the result comes back in exchangeCard.
        btnApply.setOnClickListener(v -> {
            getP().exchangeCard(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            alertDialog.dismiss();
        });


        btnCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

    }

    // 兑换卡包卡
    public void exchangeCard(boolean isRefresh, ExchangeCodeBean bean, NetError error) {
        if (bean != null && bean.getCode() == 0) {
            getP().myCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            showToast(context, "兑换成功", 0);
        } else {
            if (bean != null && bean.getCode() == -2) {
                showToast(context, bean.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (bean != null) {
                showToast(context, bean.getMsg(), 1);
            }
        }

    }

    /**
     * 赠送新人卡弹框
     */
    private void sendPhoneNumber() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_give_certificate, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        TextInputEditText edtCode = view.findViewById(R.id.edit);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnApply = view.findViewById(R.id.btn_apply);
        // Kept in the field so selectUerId can show the looked-up name in this dialog.
        tvName = view.findViewById(R.id.name);

        btnApply.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(edtCode.getText().toString())) {
                if ("姓名".equals(tvName.getText().toString())) {
                    MineCardPhoneNumberBody body = new MineCardPhoneNumberBody(edtCode.getText().toString());
                    getP().selectUerId(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                    tvName.setText(userName);
                    tvName.setVisibility(View.VISIBLE);
                } else {
                    getP().myCardPhoneNumber(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), userId);
                    alertDialog.dismiss();
                    tvName.setVisibility(View.VISIBLE);
                }

            }

        });

        btnCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

    }

    /**
     * On code 0, stores the user id as a string and the name, then shows the name in the gift
     * dialog label. Otherwise it shows the server message.
     */
    public void selectUerId(boolean isRefresh, PhoneNumberUserBean bean, NetError error) {

        if (bean.getCode() == 0) {
            userId = bean.getData().getUserId() + "";
            userName = bean.getData().getUserName();
            tvName.setText(userName);
            tvName.setVisibility(View.VISIBLE);

        } else {
            showToast(context, bean.getMsg(), 1);
        }
    }

    // 通过手机号码赠送卡
    public void myCardPhoneNumber(boolean isRefresh, ExchangeCodeBean bean, NetError error) {
        if (bean.getCode() == 0) {
            MineCardBean.DataBean.CardsQQTBean b = new MineCardBean.DataBean.CardsQQTBean();
            ArrayList<MineCardBean.DataBean.CardsQQTBean> list = new ArrayList<>();
            peopleAdapter = new MineCardNewPeopleAdapter(list);
            recyclerView.setAdapter(peopleAdapter);
            showToast(context, "赠送成功", 0);
        } else {
            showToast(context, bean.getMsg(), 1);
        }
    }

    // 取消绑定
    public void authCodeUnbind(boolean isRefresh, BaseModel bean, NetError error) {
        if (bean.getCode() == 0) {
            showToast(context, bean.getMsg(), 1);
            llCardData.setVisibility(View.GONE);
            price.setText("");
            getP().myCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

        } else {
            showToast(context, bean.getMsg(), 1);
        }
    }

    /**
     * 是否解除绑定弹框
     */
    private void unBindDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_code, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        //// 得到 control
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnApply = (Button) view.findViewById(R.id.btn_apply);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("是否解除绑定?");
        btnApply.setOnClickListener(v -> {
            getP().authCodeUnbind(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            alertDialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

    }

}
