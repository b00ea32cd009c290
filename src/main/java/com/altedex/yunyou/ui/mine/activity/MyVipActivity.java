/*
 * Shows the membership tiers the user can buy, lets them pick one, and shows that tier's
 * privileges, price and, for tiers other than type "86", a shipping address, then places a card
 * order and opens the cashier screen. Requests go through the presenter from getP(), and the
 * public methods taking an isSuccess flag apply their results to the views. The state they share
 * is the selected type, money and addressId, plus the tier, privilege and level lists. The
 * EventBus registration made in initData lets address and tier-data events trigger reloads until
 * onDestroy unregisters it.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.GetDefaultAddressBean;
import com.altedex.yunyou.ui.mall.activity.CashierActivity;
import com.altedex.yunyou.ui.mine.adapter.PrivilegeAdapter;
import com.altedex.yunyou.ui.mine.adapter.VipListAdapter;
import com.altedex.yunyou.ui.mine.adapter.VipMenuAdapter;
import com.altedex.yunyou.ui.mine.bean.AddCardOrderBean;
import com.altedex.yunyou.ui.mine.bean.RightsBean;
import com.altedex.yunyou.ui.mine.bean.VipInitializationBean;
import com.altedex.yunyou.ui.mine.event.FreshOrderAddressEvent;
import com.altedex.yunyou.ui.mine.event.FreshVipDataEvent;
import com.altedex.yunyou.ui.mine.present.MyVipPresent;
import com.altedex.yunyou.util.FormatUtil;
import com.altedex.yunyou.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVipActivity extends XActivity<MyVipPresent> {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_expire_time)
    LinearLayout llExpireTime;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_equity_value)
    TextView tvEquityValue;
    @BindView(R.id.rl_pay_layout)
    RelativeLayout rlPayLayout;
    @BindView(R.id.rl_paid_layout)
    RelativeLayout rlPaidLayout;
    @BindView(R.id.tv_no_vip)
    TextView tvNoVip;
    @BindView(R.id.rv_vip_list)
    RecyclerView rvVipList;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_privilege_name)
    TextView tvPrivilegeName;
    @BindView(R.id.rv_privilege)
    RecyclerView rvPrivilege;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_promotion_ambassador)
    ImageView ivPromotionAmbassador;

    /**
     * Avatar URL and display name come from the launching intent's extras and are read once in
     * initData.
     */
    private String userPicUrl;
    private String userName;
    /**
     * An empty string means no address is known; the address click handler and the non-"86" order
     * path pass it on as is.
     */
    private String addressId = "";
    /**
     * Starts as "86" so that an address result arriving before the tier data still hides both
     * address rows.
     */
    private String type = "86";
    /**
     * Price text of the selected tier; it stays null until tier data loads or a tier is tapped,
     * which is why addCardOrder checks it before parsing.
     */
    private String money;
    private VipListAdapter vipListAdapter;
    /**
     * Filled in place from the tier response and passed to the list adapter at construction, with
     * notifyDataSetChanged after each refill.
     */
    private List<VipInitializationBean.DataBean.ListBean> vipList = new ArrayList<>();
    private PrivilegeAdapter privilegeAdapter;
    /**
     * One privilege list per tier type ("86", "26", "27", "28"); choosing a tier swaps the grid's
     * data to the matching list with setNewData.
     */
    private List<RightsBean> vipPrivilegeList = new ArrayList<>();
    private List<RightsBean> yyPrivilegeList = new ArrayList<>();
    private List<RightsBean> lyPrivilegeList = new ArrayList<>();
    private List<RightsBean> cyPrivilegeList = new ArrayList<>();
    /**
     * Levels from the response's map; the first is shown in the header, and the popup menu lists
     * all of them with a checked flag on the current one.
     */
    private List<VipInitializationBean.DataBean.MapBean.ListBeanX> levelList = new ArrayList<>();
    /**
     * A single Gson instance reused for every privilege element parsed from the tiers' JSON text.
     */
    private Gson gson = new Gson();


    @Override
    public void initData(Bundle savedInstanceState) {
        // Guards against a second registration; onDestroy makes the matching unregister call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userName = getIntent().getStringExtra("userName");
        userPicUrl = getIntent().getStringExtra("userPicUrl");
        ILFactory.getLoader().loadCircle(userPicUrl, ivHeader, null);
        // Both adapters must exist before the responses come back, because the callbacks notify
        // them.
        initTitle();
        initRecycler();
        getDefaultAddress();
        // The progress indicator shown here is dismissed in vipInitialization on success or
        // failure.
        ShowPg();
        getP().vipInitialization(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }


    private void initTitle() {
        rlTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_292a3b));
        tvTitle.setText("VIP会员");
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        viewTitleLine.setVisibility(View.GONE);
        ivTitleBack.setImageResource(R.mipmap.ic_back_white);
        // reset() drops any earlier bar settings before the status bar colour and light font are
        // applied; fitsSystemWindows keeps content below the status bar.
        ImmersionBar.with(context).reset().statusBarColor(R.color.color_status_vip).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    private void initRecycler() {
        // Tiers scroll sideways as a single row.
        rvVipList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        vipListAdapter = new VipListAdapter(vipList);
        rvVipList.setAdapter(vipListAdapter);
        vipListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        // Single selection: every tier is unchecked before the tapped one is
                        // checked, so only one is ever checked after a tap.
                        for (VipInitializationBean.DataBean.ListBean listBean : vipList) {
                            listBean.setChecked(false);
                        }
                        vipList.get(position).setChecked(true);
                        vipListAdapter.notifyDataSetChanged();
                        tvPrivilegeName.setText(vipList.get(position).getName() + "特权");
                        // Picks the privilege list for the tapped tier's type; a type outside
                        // these four leaves the grid showing whatever list it had before.
                        if ("86".equals(vipList.get(position).getType())) {
                            privilegeAdapter.setNewData(vipPrivilegeList);
                        } else if ("26".equals(vipList.get(position).getType())) {
                            privilegeAdapter.setNewData(yyPrivilegeList);
                        } else if ("27".equals(vipList.get(position).getType())) {
                            privilegeAdapter.setNewData(lyPrivilegeList);
                        } else if ("28".equals(vipList.get(position).getType())) {
                            privilegeAdapter.setNewData(cyPrivilegeList);
                        }
                        // type and money are kept for the pay button, which sends them with the
                        // order.
                        type = vipList.get(position).getType();
                        money = vipList.get(position).getPrice();
                        tvMoney.setText(money);
                        // Type "86" never shows an address; other types show either the saved
                        // address row or the add-address row, depending on whether addressId is
                        // empty.
                        if ("86".equals(type)) {
                            rlAddAddress.setVisibility(View.GONE);
                            rlAddress.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(addressId)) {
                                rlAddAddress.setVisibility(View.VISIBLE);
                                rlAddress.setVisibility(View.GONE);
                            } else {
                                rlAddAddress.setVisibility(View.GONE);
                                rlAddress.setVisibility(View.VISIBLE);
                            }
                        }
                        //是否可升级,1可升级,其他为已经升级
                        if ("1".equals(vipList.get(position).getStatus())) {
                            rlPayLayout.setVisibility(View.VISIBLE);
                            rlPaidLayout.setVisibility(View.GONE);
                        } else {
                            rlPayLayout.setVisibility(View.GONE);
                            rlPaidLayout.setVisibility(View.VISIBLE);
                            tvPaid.setText("您已经是" + vipList.get(position).getName());
                            rlAddress.setVisibility(View.GONE);
                            rlAddAddress.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Privileges are laid out three per row.
        rvPrivilege.setLayoutManager(new GridLayoutManager(this, 3));
        privilegeAdapter = new PrivilegeAdapter(vipPrivilegeList);
        rvPrivilege.setAdapter(privilegeAdapter);
        // Draws the custom divider drawable below each privilege cell.
        DividerItemDecoration dividerCourse = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerCourse.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        rvPrivilege.addItemDecoration(dividerCourse);
    }

    //获取默认收货地址
    private void getDefaultAddress() {
        // Called from initData, onRestart and the address event; the result arrives in
        // getDefaultAddress(boolean, GetDefaultAddressBean, String).
        getP().getDefaultAddress(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public MyVipPresent newP() {
        return new MyVipPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @OnClick({R.id.rl_back, R.id.tv_user_name, R.id.rl_address, R.id.rl_add_address, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_pay:
                ShowPg();
                // Type "86" orders go out with an empty address id; other types send the current
                // addressId, which is "" when no address has loaded.
                if ("86".equals(type)) {
                    getP().addCardOrder(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), type, money, "");
                } else {
                    getP().addCardOrder(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), type, money, addressId);
                }
                break;
            case R.id.rl_address:
            // Both address rows open the address list with the current id; isUserInfo is false in
            // both cases.
            case R.id.rl_add_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUserInfo", false);
                bundle.putString("addressId", addressId);
                readyGo(ReceiveAddressListActivity.class, bundle);
                break;
            case R.id.tv_user_name:
                // Only reachable while tvUserName is enabled, which vipInitialization allows only
                // when there is more than one level.
                initMenuPopWindow();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the address each time the screen returns to the foreground, for example after
        // the address list closes.
        getDefaultAddress();
    }

    /**
     * Rebuilds all tier, privilege and level state from one response; failures only show the
     * message.
     */
    public void vipInitialization(boolean isSuccess, VipInitializationBean bean, String msg) {
        DismissPg();
        if (isSuccess) {
            vipList.clear();
            if (bean.getData().getList() != null) {
                vipList.addAll(bean.getData().getList());
            }
            // Only index 0 does anything: the first tier becomes the selection, setting type,
            // money, price text and the pay or paid layout. An empty list leaves type and money at
            // their previous values.
            for (int i = 0; i < vipList.size(); i++) {
                if (i == 0) {
                    vipList.get(i).setChecked(true);
                    tvPrivilegeName.setText(vipList.get(i).getName() + "特权");
                    type = vipList.get(i).getType();
                    money = vipList.get(i).getPrice();
                    tvMoney.setText(money);
                    //是否可升级,1可升级,其他为已经升级
                    if ("1".equals(vipList.get(i).getStatus())) {
                        rlPayLayout.setVisibility(View.VISIBLE);
                        rlPaidLayout.setVisibility(View.GONE);
                    } else {
                        rlPayLayout.setVisibility(View.GONE);
                        rlPaidLayout.setVisibility(View.VISIBLE);
                        tvPaid.setText("您已经是" + vipList.get(i).getName());
                    }
                }
            }
            vipListAdapter.notifyDataSetChanged();
            // Each tier's right text is a JSON array that is parsed element by element into
            // RightsBean objects for its type. The list is cleared first, so a reload replaces its
            // contents; an empty right string leaves it empty, and if two tiers share a type the
            // later one wins.
            for (VipInitializationBean.DataBean.ListBean listBean : vipList) {
                if ("86".equals(listBean.getType())) {
                    vipPrivilegeList.clear();
                    if (!TextUtils.isEmpty(listBean.getRight())) {
                        JsonArray arry = new JsonParser().parse(listBean.getRight()).getAsJsonArray();
                        for (JsonElement jsonElement : arry) {
                            RightsBean rightsBean = gson.fromJson(jsonElement, RightsBean.class);
                            vipPrivilegeList.add(rightsBean);
                        }
                    }
                } else if ("26".equals(listBean.getType())) {
                    yyPrivilegeList.clear();
                    if (!TextUtils.isEmpty(listBean.getRight())) {
                        JsonArray arry = new JsonParser().parse(listBean.getRight()).getAsJsonArray();
                        for (JsonElement jsonElement : arry) {
                            RightsBean rightsBean = gson.fromJson(jsonElement, RightsBean.class);
                            yyPrivilegeList.add(rightsBean);
                        }
                    }
                } else if ("27".equals(listBean.getType())) {
                    lyPrivilegeList.clear();
                    if (!TextUtils.isEmpty(listBean.getRight())) {
                        JsonArray arry = new JsonParser().parse(listBean.getRight()).getAsJsonArray();
                        for (JsonElement jsonElement : arry) {
                            RightsBean rightsBean = gson.fromJson(jsonElement, RightsBean.class);
                            lyPrivilegeList.add(rightsBean);
                        }
                    }
                } else if ("28".equals(listBean.getType())) {
                    cyPrivilegeList.clear();
                    if (!TextUtils.isEmpty(listBean.getRight())) {
                        JsonArray arry = new JsonParser().parse(listBean.getRight()).getAsJsonArray();
                        for (JsonElement jsonElement : arry) {
                            RightsBean rightsBean = gson.fromJson(jsonElement, RightsBean.class);
                            cyPrivilegeList.add(rightsBean);
                        }
                    }
                }
            }
            privilegeAdapter.notifyDataSetChanged();
            // Chooses the badge image from the identity status; any other value leaves the badge
            // as it was.
            if ("26".equals(bean.getData().getIdentityStatus())) {
                ivPromotionAmbassador.setBackgroundResource(R.mipmap.icon_yunyou_partner);
            } else if ("27".equals(bean.getData().getIdentityStatus())) {
                ivPromotionAmbassador.setBackgroundResource(R.mipmap.icon_yunyou_partner_two);
            } else if ("28".equals(bean.getData().getIdentityStatus())) {
                ivPromotionAmbassador.setBackgroundResource(R.mipmap.icon_yunyou_partner_one);
            }
            // With no level map the header shows placeholders, the expiry row is hidden, and the
            // name is made untappable with no arrow.
            if (bean.getData().getMap() == null) {
                tvNoVip.setVisibility(View.VISIBLE);
                tvUserName.setText("暂无权益值");
                tvEquityValue.setText("昨日权益值：-");
                tvNoVip.setVisibility(View.VISIBLE);
                llExpireTime.setVisibility(View.GONE);
                tvUserName.setEnabled(false);
                tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                tvNoVip.setVisibility(View.GONE);
                llExpireTime.setVisibility(View.VISIBLE);
                tvExpireTime.setText(bean.getData().getMap().getExpireTime());

                levelList.clear();
                if (bean.getData().getMap().getList() != null) {
                    levelList.addAll(bean.getData().getMap().getList());
                }
                // The header shows the first level's name and equity value.
                if (bean.getData().getMap().getList() != null) {
                    for (int i = 0; i < levelList.size(); i++) {
                        if (i == 0) {
                            tvUserName.setText(bean.getData().getMap().getList().get(i).getName());
                            tvEquityValue.setText("昨日权益值：" + levelList.get(i).getEquity());
                        }
                    }
                }

                // One level means nothing to choose, so the name is disabled with no arrow. Two or
                // more enable it with the arrow drawable; for example, three levels give an arrow
                // and check the first. With zero levels the enabled state is left as it was.
                if (levelList.size() == 1) {
                    tvUserName.setEnabled(false);
                    tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    levelList.get(0).setChecked(true);
                } else if (levelList.size() > 1) {
                    tvUserName.setEnabled(true);
                    tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_arrow_white_vip), null);
                    levelList.get(0).setChecked(true);
                }

            }
        } else {
            // Failure message shown through the activity's toast helper, called with 2 as its last
            // argument.
            showToast(context, msg, 2);
        }
    }

    /**
     * Only failures produce visible output here.
     */
    public void getRights(boolean isSuccess, BaseHttpModel bean, String msg) {
        if (!isSuccess) {
            showToast(context, msg, 2);
        }
    }

    /**
     * On success the order number from the response goes to the cashier screen, with isVip set.
     * The price string is parsed as a double, for example "199.00" becomes 199.0, and it is left
     * out when money is empty.
     */
    public void addCardOrder(boolean isSuccess, AddCardOrderBean bean, String msg) {
        DismissPg();
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", bean.getData());
            bundle.putBoolean("isVip", true);
            if (!TextUtils.isEmpty(money)) {
                bundle.putDouble("price", Double.parseDouble(money));
            }
            readyGo(CashierActivity.class, bundle);
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * A null data object means no default address: the add-address row is shown and addressId is
     * reset to "".
     */
    public void getDefaultAddress(boolean isSuccess, GetDefaultAddressBean bean, String msg) {
        if (isSuccess) {
            if (bean.getData() == null) {
                rlAddAddress.setVisibility(View.VISIBLE);
                rlAddress.setVisibility(View.GONE);
                addressId = "";
            } else {
                rlAddress.setVisibility(View.VISIBLE);
                rlAddAddress.setVisibility(View.GONE);
                tvAddress.setText(bean.getData().getRegion());
                tvDetailAddress.setText(bean.getData().getAddress());
                tvName.setText(bean.getData().getReceiveName());
                tvPhone.setText(FormatUtil.formatPhone(bean.getData().getPhone()));
                // The numeric id is turned into a string by concatenation, for example 42 becomes
                // "42".
                addressId = bean.getData().getObjId() + "";
                if (bean.getData().isIsDefault()) {
                    tvDefault.setVisibility(View.VISIBLE);
                } else {
                    tvDefault.setVisibility(View.GONE);
                }
            }

            // For type "86" both rows are hidden whatever the result; addressId is still updated
            // for later tier switches.
            if ("86".equals(type)) {
                rlAddAddress.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);
            }

        } else {
            showToast(this, msg, 2);
        }
    }

    private void initMenuPopWindow() {
        // Builds a new popup on each tap, listing levelList so the checked flags show the current
        // level.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.pop_menu_vip, null);
        // Width is fixed at 151dp and the height wraps its content; the last argument makes the
        // popup focusable.
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                SizeUtils.dp2px(context, 151), LinearLayout.LayoutParams.WRAP_CONTENT, true);  //PopupWindow布局界面 ，宽，高
        popupWindow.setOutsideTouchable(true);
        // The background drawable is set together with outside-touchable so that a tap outside
        // closes the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the whole window while the popup is open; the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.5f);
        RecyclerView rvMenuList = popupWindow_view.findViewById(R.id.rv_menu_list);
        VipMenuAdapter vipMenuAdapter = new VipMenuAdapter(levelList);
        rvMenuList.setLayoutManager(new LinearLayoutManager(this));
        rvMenuList.setAdapter(vipMenuAdapter);
        vipMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.ll_item) {
                    // Choosing a level updates the header text and equity value, closes the popup,
                    // and moves the single checked flag to that level.
                    tvUserName.setText(levelList.get(i).getName());
                    tvEquityValue.setText("昨日权益值：" + levelList.get(i).getEquity());
                    popupWindow.dismiss();
                    for (VipInitializationBean.DataBean.MapBean.ListBeanX listBeanX : levelList) {
                        listBeanX.setChecked(false);
                    }
                    levelList.get(i).setChecked(true);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        // Shifts the popup left by a quarter of its own width. For example, 151dp at density 2 is
        // 302px, and -302 / 4 truncates to -75px.
        int offsetPX = -SizeUtils.dp2px(context, 151) / 4;   //弹窗位置的偏移,让居中
        popupWindow_view.measure(0, 0);
        // Anchored below the user name, 20dp further down.
        popupWindow.showAsDropDown(tvUserName, offsetPX, SizeUtils.dp2px(this, 20));
    }


    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha is set on the activity window's attributes and then written back; it only
        // takes effect once setAttributes is called.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Delivered on the main thread, so the address views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderAddress(FreshOrderAddressEvent event) {
        getDefaultAddress();
    }

    /**
     * Delivered on the main thread, this reloads all tier data behind the progress indicator,
     * exactly as initData does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FreshVipDataEvent(FreshVipDataEvent event) {
        ShowPg();
        getP().vipInitialization(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscriber registered in initData so that no events reach this activity
        // after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
