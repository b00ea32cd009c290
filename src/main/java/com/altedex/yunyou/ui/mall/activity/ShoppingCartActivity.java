/*
 * Shows the user's shopping cart as a list of shops, each holding goods, and lets the user select
 * goods, change quantities, delete goods or go to checkout. initData sets up the list and
 * listeners and asks ShoppingCartPresent for the cart. The presenter answers through the public
 * callbacks shopCarList, shopGoodsDel and goodsAddMinus(boolean, ...), which update mList and the
 * adapter. Selection lives in the selected flags of the shop and goods beans in mList. Each
 * selection handler ends with notifyDataSetChanged and selectedGoodsNumAndMoney, so the rows and
 * the bottom totals agree. Delete and checkout both group the selected goods by shop and leave out
 * shops with nothing selected.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.body.GoodsAddMinusBody;
import com.altedex.yunyou.body.SelectGoodsBean;
import com.altedex.yunyou.body.SelectShopBean;
import com.altedex.yunyou.body.ShopCarListBody;
import com.altedex.yunyou.body.ShopGoodsSelectBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.mall.FreshShopCarListEvent;
import com.altedex.yunyou.event.mall.FreshShopCarNumEvent;
import com.altedex.yunyou.mobel.ShopCarListBean;
import com.altedex.yunyou.present.ShoppingCartPresent;
import com.altedex.yunyou.ui.mall.adapter.ShopCartAdapter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCartActivity extends XActivity<ShoppingCartPresent> {
    @BindView(R.id.rl_right_txt)
    RelativeLayout rlRightTxt;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.rv_shop_car)
    RecyclerView rvShopCar;
    @BindView(R.id.chooseAllCb)
    CheckBox chooseAllCb;
    @BindView(R.id.submitOrder)
    TextView submitOrder;
    @BindView(R.id.deleteOrder)
    TextView deleteOrder;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    private boolean isAllSelected;
    private DecimalFormat format;// 将金额格式转化为两位小数点
    @BindView(R.id.ll_price_all)
    LinearLayout llPriceAll;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    TextView tvGoodsCount;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Shops of the cart, each with its goods. It is the list passed to the adapter, so positions
     * reported by the adapter's callbacks index into it.
     */
    List<ShopCarListBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Page number sent with the list request. No code in this class changes it, so only the first
     * page of pageSize entries is requested.
     */
    private int current = 1;
    /**
     * Kept as a string to match the string arguments that ShopCarListBody is built with; 100
     * entries per page.
     */
    private String pageSize = "100";//显示条数

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The pattern #0.00 keeps at least one integer digit and exactly two decimals: 0 prints as
        // 0.00, 28 as 28.00, and 3.456 as 3.46.
        format = new DecimalFormat("#0.00");
        rlRightTxt.setVisibility(View.VISIBLE);
        tvTitleRight.setText("编辑");
        tvTitleRight.setTextColor(Color.parseColor("#999999"));
        tvTitle.setText("购物车");
        initRecycler();
        initListener();
        chooseAllCb.setChecked(false);
        // ShowPg is paired with the DismissPg at the top of shopCarList, which runs for success
        // and failure alike.
        ShowPg();
        getShopCarList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the cart each time the activity returns from the stopped state, for example
        // after checkout or a product page, so quantities and deleted goods are current. This
        // reload shows no progress indicator.
        getShopCarList();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvShopCar.setLayoutManager(linearLayoutManager);
        // Must run before initListener, which registers its listeners on shopCartAdapter.
        shopCartAdapter = new ShopCartAdapter(mList);
        rvShopCar.setAdapter(shopCartAdapter);
        rvShopCar.setFocusable(false);//主界面焦点移走
    }

    private void getShopCarList() {
        // Builds the page request from current and pageSize, here page "1" with size "100". User
        // id and token come from PreManager, and the result comes back in shopCarList.
        ShopCarListBody body = new ShopCarListBody(current + "", pageSize);
        getP().shopCarList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    /**
     * Sends a delete for every shop and goods entry in body; the presenter reports back to
     * shopGoodsDel.
     */
    private void delShopCarGoods(ShopGoodsSelectBody body) {
        getP().shopGoodsDel(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    /**
     * Sends the new total quantity for one goods spec, not a step of +1 or -1. The answer arrives
     * in goodsAddMinus(boolean, BaseHttpModel, String), which reads goodsCount, shopPosition and
     * goodsPosition, so callers set those fields before calling this.
     */
    final void goodsAddMinus(String goodsId, String goodsNum, String goodsSpecId, String shopId) {
        GoodsAddMinusBody body = new GoodsAddMinusBody();
        body.setGoodsId(goodsId);//商品id
        body.setGoodsNum(goodsNum);//商品数量
        body.setGoodsSpecId(goodsSpecId);//商品规格id
        body.setShopId(shopId);//商店id
        getP().goodsAddMinus(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    private ShopCartAdapter shopCartAdapter;

    /**
     * Creates the presenter that getP() returns for the requests above.
     */
    @Override
    public ShoppingCartPresent newP() {
        return new ShoppingCartPresent();
    }

    private void initListener() {
        // 全选与反选商店
        chooseAllCb.setOnClickListener(v -> {
            // A CheckBox has already toggled when its click listener runs, so isChecked gives the
            // new state. That state is copied to every shop and to every goods item in it.
            for (ShopCarListBean.DataBeanX.DataBean shopCar : mList) {
                if (chooseAllCb.isChecked()) {
                    //设置商店全选
                    shopCar.setSelected(true);
                    //设置每个商品全选
                    List<ShopCarListBean.DataBeanX.DataBean.GoodsBean> goods = shopCar.getGoods();
                    for (ShopCarListBean.DataBeanX.DataBean.GoodsBean good : goods) {
                        good.setSelected(true);
                    }
                } else {
                    shopCar.setSelected(false);
                    List<ShopCarListBean.DataBeanX.DataBean.GoodsBean> goods = shopCar.getGoods();
                    for (ShopCarListBean.DataBeanX.DataBean.GoodsBean good : goods) {
                        good.setSelected(false);
                    }
                }
            }
            // Redraw the rows and recompute the totals so the footer matches the new selection.
            shopCartAdapter.notifyDataSetChanged();
            selectedGoodsNumAndMoney();
        });

        shopCartAdapter.setOnSelectItemClickListener(new ShopCartAdapter.OnSelectItemClickListener() {
            @Override
            public void onSelectShopClick(View view, int position) {
                // Tapping a shop's box flips the shop's flag and forces all of its goods to the
                // same value.
                boolean isSelected = mList.get(position).isSelected();
                if (isSelected) {
                    mList.get(position).setSelected(false);
                    //取消每个商品的选中
                    List<ShopCarListBean.DataBeanX.DataBean.GoodsBean> goods = mList.get(position).getGoods();
                    for (ShopCarListBean.DataBeanX.DataBean.GoodsBean good : goods) {
                        good.setSelected(false);
                    }
                } else {
                    mList.get(position).setSelected(true);
                    //设置每个商品全选
                    List<ShopCarListBean.DataBeanX.DataBean.GoodsBean> goods = mList.get(position).getGoods();
                    for (ShopCarListBean.DataBeanX.DataBean.GoodsBean good : goods) {
                        good.setSelected(true);
                    }
                }
                //遍历商店是否有未选中的
                for (ShopCarListBean.DataBeanX.DataBean good : mList) {
                    // The checkbox is set as each shop is scanned, so it ends checked only when no
                    // shop is unselected. With shops [selected, unselected] it goes true, then
                    // false, and the loop stops.
                    boolean isSelectedShop = good.isSelected();
                    if (!isSelectedShop) {
                        isAllSelected = false;
                        chooseAllCb.setChecked(false);
                        break;
                    } else {
                        isAllSelected = true;
                        chooseAllCb.setChecked(true);
                    }
                }
                shopCartAdapter.notifyDataSetChanged();
                selectedGoodsNumAndMoney();
            }

            @Override
            public void onSelectGoodSClick(View view, int goodsPosition, int shopPosition) {
                // Toggles one goods item. Deselecting any item also clears select-all at once,
                // because the cart can then no longer be fully selected.
                boolean selectedGoods = mList.get(shopPosition).getGoods().get(goodsPosition).isSelected();
                if (selectedGoods) {
                    mList.get(shopPosition).getGoods().get(goodsPosition).setSelected(false);
                    isAllSelected = false;
                    chooseAllCb.setChecked(false);

                } else {
                    mList.get(shopPosition).getGoods().get(goodsPosition).setSelected(true);
                }
                //3、遍历这个商店的商品是否都选中
                boolean selectedAllGoods = false;
                // selectedAllGoods becomes true when at least one item of this shop is unselected,
                // and the shop flag is then set to the opposite. A shop with goods [on, off] ends
                // unselected; one with [on, on] ends selected.
                for (ShopCarListBean.DataBeanX.DataBean.GoodsBean item : mList.get(shopPosition).getGoods()) {
                    if (!item.isSelected()) {
                        selectedAllGoods = true;
                        break;
                    }
                }
                if (selectedAllGoods) {
                    mList.get(shopPosition).setSelected(false);
                } else {
                    mList.get(shopPosition).setSelected(true);
                }
                //遍历商店是否有未选中的
                boolean isEdShop = true;
                // Select-all is switched on here only when every shop is selected. Switching it
                // off was already done above when an item was deselected.
                for (ShopCarListBean.DataBeanX.DataBean good : mList) {
                    boolean isSelectedShop = good.isSelected();
                    if (!isSelectedShop) {
                        isEdShop = false;
                        break;
                    }
                }
                if (isEdShop) {
                    //全选
                    isAllSelected = true;
                    chooseAllCb.setChecked(true);
                }
                shopCartAdapter.notifyDataSetChanged();
                selectedGoodsNumAndMoney();
            }

            @Override
            public void shopClick(View view, int shopPosition) {
                Bundle bundle = new Bundle();
                // Opens the shop page, passing the shop's objId as a string under shopId.
                bundle.putString("shopId", mList.get(shopPosition).getObjId() + "");
                readyGo(OfficialShopActivity.class, bundle);
            }
        });

        // The adapter calls ChangedNumClickListener's methods; the four below come from another
        // version and are not called.
        shopCartAdapter.setOnChangedNumClickListener(new ChangedNumClickListener(this) {
            // Increments by one. For a row with quantity 3 it sends 4, stores 4 in goodsCount and
            // the row's positions in the activity fields, and the success callback then writes 4
            // into the bean.
            public void addNumClick(View view, int goodsPosition, int shopPosition) {
                int goodsNum = mList.get(shopPosition).getGoods().get(goodsPosition).getGoodsNum();
                goodsCount = goodsNum + 1;
                long goodsId = mList.get(shopPosition).getGoods().get(goodsPosition).getObjId();
                long shopId = mList.get(shopPosition).getObjId();
                long goodsSpecId = mList.get(shopPosition).getGoods().get(goodsPosition).getGoodsSpecId();
                ShoppingCartActivity.this.goodsPosition = goodsPosition;
                ShoppingCartActivity.this.shopPosition = shopPosition;
                goodsAddMinus(goodsId + "", goodsCount + "", goodsSpecId + "", shopId + "");
            }

            public void minusNumClick(View view, int goodsPosition, int shopPosition) {
                int goodsNum = mList.get(shopPosition).getGoods().get(goodsPosition).getGoodsNum();
                // The quantity is not lowered below 1 here: at quantity 1 the click sends no
                // request.
                if (goodsNum > 1) {
                    goodsCount = goodsNum - 1;
                    long goodsId = mList.get(shopPosition).getGoods().get(goodsPosition).getObjId();
                    long shopId = mList.get(shopPosition).getObjId();
                    long goodsSpecId = mList.get(shopPosition).getGoods().get(goodsPosition).getGoodsSpecId();
                    ShoppingCartActivity.this.goodsPosition = goodsPosition;
                    ShoppingCartActivity.this.shopPosition = shopPosition;
                    goodsAddMinus(goodsId + "", goodsCount + "", goodsSpecId + "", shopId + "");
                }
            }

            public void goodsDelClick(View view, int goodsPosition, int shopPosition) {
                // Deletes a single row by wrapping it in the same shop-to-goods structure the bulk
                // delete uses: one shop holding one goods entry.
                ShopGoodsSelectBody body = new ShopGoodsSelectBody();
                List<SelectShopBean> shopGoods = new ArrayList<>();
                //2、创建每个商店选中商品的集合(每个商店都放在这个集合)
                SelectShopBean shopBean = new SelectShopBean();
                List<SelectGoodsBean> selectGoods = new ArrayList<>();
                shopBean.setShopId(mList.get(shopPosition).getObjId() + "");
                SelectGoodsBean goodsBean = new SelectGoodsBean();
                goodsBean.setGoodsId(mList.get(shopPosition).getGoods().get(goodsPosition).getObjId() + "");
                goodsBean.setGoodsSpecId(mList.get(shopPosition).getGoods().get(goodsPosition).getGoodsSpecId() + "");
                selectGoods.add(goodsBean);
                shopBean.setGoods(selectGoods);
                shopGoods.add(shopBean);
                body.setShopGoods(shopGoods);
                delShopCarGoods(body);
            }

            public void goodsShowEd(View view, int goodsPosition, int shopPosition, boolean isSame) {
                // Opens the product page for the promotion the row shows, and only when
                // getIsShowEdText is non-empty. Every branch passes an id under spikeId with
                // isGoToEd true to CommodityDetailsActivity.
                String isShowEdText = mList.get(shopPosition).getGoods().get(goodsPosition).getIsShowEdText();
                //是否有折扣{1=是、0=否}
                if (!TextUtils.isEmpty(isShowEdText)) {
                    // When getIsCollage is 2, the id is getPingtuanId whatever getIsShowEd
                    // returns. Otherwise getIsShowEd picks which promotion object supplies the id.
                    if (mList.get(shopPosition).getGoods().get(goodsPosition).getIsCollage() == 2) {
                        if (mList.get(shopPosition).getGoods().get(goodsPosition).getIsShowEd() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("spikeId", mList.get(shopPosition).getGoods().get(goodsPosition).getPingtuanId() + "");
                            bundle.putBoolean("isGoToEd", true);
                            readyGo(CommodityDetailsActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("spikeId", mList.get(shopPosition).getGoods().get(goodsPosition).getPingtuanId() + "");
                            bundle.putBoolean("isGoToEd", true);
                            readyGo(CommodityDetailsActivity.class, bundle);
                        }
                    } else {
                        //1.越优惠，2.搭配有礼，3.秒杀，4.满减
                        switch (mList.get(shopPosition).getGoods().get(goodsPosition).getIsShowEd()) {
                            // Cases 1, 3 and 4 open the page only when the chosen promotion
                            // object's own getIsShowEd is 1. Case 2 opens it unconditionally with
                            // getFull's id, and any other value does nothing.
                            case 1: //越优惠
                                if (mList.get(shopPosition).getGoods().get(goodsPosition).getFull().getIsShowEd() == 1) {//是否参加越优惠{0=否、1=是}
                                    Bundle bundle = new Bundle();
                                    bundle.putString("spikeId", mList.get(shopPosition).getGoods().get(goodsPosition).getFull().getId() + "");
                                    bundle.putBoolean("isGoToEd", true);
                                    //如果这个商品同时参拼团，和其它活动，与详情里默认选中的不同
                                    if (mList.get(shopPosition).getGoods().get(goodsPosition).getIsCollage() == 1
                                            && mList.get(shopPosition).getGoods().get(goodsPosition).getIsCollage() == 1) {//是否参加拼团{1=是、2=否}
                                        readyGo(CommodityDetailsActivity.class, bundle);
                                    } else {
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("spikeId", mList.get(shopPosition).getGoods().get(goodsPosition).getFull().getId() + "");
                                        bundle2.putBoolean("isGoToEd", true);
                                        readyGo(CommodityDetailsActivity.class, bundle2);
                                    }
                                }
                                break;
                            case 2://2.搭配有礼
                                Bundle bundle = new Bundle();
                                bundle.putString("spikeId", mList.get(shopPosition).getGoods().get(goodsPosition).getFull().getId() + "");
                                bundle.putBoolean("isGoToEd", true);
                                readyGo(CommodityDetailsActivity.class, bundle);
                                break;
                            case 3://秒杀
                                if (mList.get(shopPosition).getGoods().get(goodsPosition).getSeckill().getIsShowEd() == 1) {//是否参加秒杀{0=否、1=是}
                                    Bundle bundleS = new Bundle();
                                    bundleS.putString("spikeId", mList.get(shopPosition).getGoods().get(goodsPosition).getSeckill().getId() + "");
                                    bundleS.putBoolean("isGoToEd", true);
                                    //如果这个商品同时参拼团，和其它活动，与详情里默认选中的不同
                                    if (mList.get(shopPosition).getGoods().get(goodsPosition).getIsCollage() == 1
                                            && mList.get(shopPosition).getGoods().get(goodsPosition).getIsCollage() == 1) {//是否参加拼团{1=是、2=否}
                                        readyGo(CommodityDetailsActivity.class, bundleS);
                                    } else {
                                        Bundle bundleS2 = new Bundle();
                                        bundleS2.putString("spikeId", mList.get(shopPosition).getGoods().get(goodsPosition).getSeckill().getId() + "");
                                        bundleS2.putBoolean("isGoToEd", true);
                                        readyGo(CommodityDetailsActivity.class, bundleS2);
                                    }
                                }
                                break;
                            case 4://满减
                                if (mList.get(shopPosition).getGoods().get(goodsPosition).getAmountLess().getIsShowEd() == 1) {//是否参加满减{0=否、1=是}
                                    Bundle bundleA = new Bundle();
                                    bundleA.putString("spikeId", mList.get(shopPosition).getGoods().get(goodsPosition).getAmountLess().getId() + "");
                                    bundleA.putBoolean("isGoToEd", true);
                                    //如果这个商品同时参拼团，和其它活动，与详情里默认选中的不同
                                    if (mList.get(shopPosition).getGoods().get(goodsPosition).getIsCollage() == 1
                                            && mList.get(shopPosition).getGoods().get(goodsPosition).getIsCollage() == 1) {//是否参加拼团{1=是、2=否}
                                        readyGo(CommodityDetailsActivity.class, bundleA);
                                    } else {
                                        Bundle bundleA2 = new Bundle();
                                        bundleA2.putString("spikeId", mList.get(shopPosition).getGoods().get(goodsPosition).getAmountLess().getId() + "");
                                        bundleA2.putBoolean("isGoToEd", true);
                                        readyGo(CommodityDetailsActivity.class, bundleA2);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                }
            }
        });
    }

    /**
     * Counts selected goods rows, not units, and sums price times quantity. Only prices containing
     * the sign U+00A5 are added: selected goods "¥12.50" x2 and "¥3" x1 give count 2 and total 28.
     * A selected price without that sign still adds to the count but adds nothing to the total.
     */
    private void selectedGoodsNumAndMoney() {
        int goodsCount = 0;
        double allMoney = 0;
        for (ShopCarListBean.DataBeanX.DataBean shopCar : mList) {
            List<ShopCarListBean.DataBeanX.DataBean.GoodsBean> goods = shopCar.getGoods();
            for (ShopCarListBean.DataBeanX.DataBean.GoodsBean good : goods) {
                if (good.isSelected()) {
                    goodsCount++;
                    String pricePay = good.getPricePay();
                    if (pricePay.contains("\u00a5")) {
                        String payStr = pricePay.replace("\u00a5", "");
                        // Double.parseDouble throws NumberFormatException if the text left after
                        // removing the sign is not a plain number, for example "1,200.00".
                        double money = Double.parseDouble(payStr);
                        allMoney = allMoney + money * good.getGoodsNum();
                    }
                }
            }
        }
        // With the example above the footer reads 合计: ￥28.00, 结算(2) and 删除(2). The label uses the
        // full-width sign U+FFE5.
        tvAllPrice.setText("合计: \uffe5" + format.format(allMoney));
        submitOrder.setText("结算(" + goodsCount + ")");
        deleteOrder.setText("删除(" + goodsCount + ")");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.rl_right_txt, R.id.submitOrder, R.id.deleteOrder, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Edit mode is tracked only by the title text. 编辑 means normal mode, and tapping it
            // switches to 完成, hides checkout and the price block, and shows delete; tapping again
            // reverses this. Selection is kept across the switch, and the counts are refreshed for
            // whichever button is visible.
            case R.id.rl_right_txt://编辑购物车
                if (tvTitleRight.getText().toString().equals("编辑")) {//去编辑状态
                    tvTitleRight.setText("完成");
                    submitOrder.setVisibility(View.GONE);
                    deleteOrder.setVisibility(View.VISIBLE);
                    llPriceAll.setVisibility(View.GONE);
                    selectedGoodsNumAndMoney();
                } else {
                    tvTitleRight.setText("编辑");
                    submitOrder.setVisibility(View.VISIBLE);
                    deleteOrder.setVisibility(View.GONE);
                    llPriceAll.setVisibility(View.VISIBLE);
                    selectedGoodsNumAndMoney();
                }
                break;
            case R.id.deleteOrder://删除商品
                // Groups the selected goods by shop and leaves out shops with none selected. An
                // empty shopGoods therefore means nothing was selected, and only a toast is shown.
                ShopGoodsSelectBody body = new ShopGoodsSelectBody();
                List<SelectShopBean> shopGoods = new ArrayList<>();
                //1、创建一个放所有商店的集合
                for (ShopCarListBean.DataBeanX.DataBean shopCar : mList) {
                    //2、创建一个每个商店选中的商品对象
                    SelectShopBean shopBean = new SelectShopBean();
                    //3、创建每个商店选中商品的集合(每个商店都放在这个集合)
                    List<SelectGoodsBean> selectGoods = new ArrayList<>();
                    shopBean.setShopId(shopCar.getObjId() + "");
                    //4、遍历每个商店的商品
                    List<ShopCarListBean.DataBeanX.DataBean.GoodsBean> goods = shopCar.getGoods();
                    for (ShopCarListBean.DataBeanX.DataBean.GoodsBean good : goods) {
                        if (good.isSelected()) {
                            //5、创建每个选中商品的对象
                            SelectGoodsBean goodsBean = new SelectGoodsBean();
                            goodsBean.setGoodsId(good.getObjId() + "");
                            goodsBean.setGoodsSpecId(good.getGoodsSpecId() + "");
                            selectGoods.add(goodsBean);
                        }
                    }
                    if (selectGoods.size() != 0) {
                        shopBean.setGoods(selectGoods);
                        shopGoods.add(shopBean);
                    }
                }
                body.setShopGoods(shopGoods);
                if (shopGoods.size() == 0) {
                    showToast(this, "请选择要删除的商品", 1);
                } else {
                    delShopCarGoods(body);
                }
                break;
            case R.id.submitOrder://提交订单
                // Same grouping as delete, but each entry also carries its quantity. The list goes
                // to SettlementCommodityActivity as a Serializable extra, together with isShopCar
                // true.
                List<SelectShopBean> selectShopList = new ArrayList<>();
                //1、创建一个放所有商店的集合
                for (ShopCarListBean.DataBeanX.DataBean shopCar : mList) {
                    //2、创建一个每个商店选中的商品对象
                    SelectShopBean shopBean = new SelectShopBean();
                    //3、创建每个商店选中商品的集合(每个商店都放在这个集合)
                    List<SelectGoodsBean> selectGoods = new ArrayList<>();
                    shopBean.setShopId(shopCar.getObjId() + "");
                    //4、遍历每个商店的商品
                    List<ShopCarListBean.DataBeanX.DataBean.GoodsBean> goods = shopCar.getGoods();
                    for (ShopCarListBean.DataBeanX.DataBean.GoodsBean good : goods) {
                        if (good.isSelected()) {
                            //5、创建每个选中商品的对象
                            SelectGoodsBean goodsBean = new SelectGoodsBean();
                            goodsBean.setGoodsId(good.getObjId() + "");
                            goodsBean.setGoodsSpecId(good.getGoodsSpecId() + "");
                            goodsBean.setGoodsNum(good.getGoodsNum() + "");
                            selectGoods.add(goodsBean);
                        }
                    }
                    if (selectGoods.size() != 0) {
                        shopBean.setGoods(selectGoods);
                        selectShopList.add(shopBean);
                    }
                }
                if (selectShopList.size() == 0) {
                    showToast(this, "请选择要结算的商品", 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShopCar", true);
                    bundle.putSerializable("selectShopList", (Serializable) selectShopList);
                    readyGo(SettlementCommodityActivity.class, bundle);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Shows or hides the empty-state layout, filling in the cart's icon and text when it is shown.
     */
    private void showEmpty(boolean isShow) {
        if (isShow) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_shop_car);
            tvEmpty.setText("购物车空空如也～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback for the list request. On success the list is replaced and select-all is
     * reset; with no shops, the empty view replaces the list and the bottom bar. On failure, code
     * is shown as the toast text and mList keeps its old content.
     */
    public void shopCarList(boolean b, ShopCarListBean bean, String code) {
        DismissPg();
        if (b) {
            // clear and addAll keep the same list object that was passed to the adapter.
            mList.clear();
            mList.addAll(bean.getData().getData());
            isAllSelected = false;
            chooseAllCb.setChecked(false);
            // Totals are recomputed from the new beans, so the footer drops any counts left from
            // the previous list.
            selectedGoodsNumAndMoney();
            if (mList.size() == 0) {
                showEmpty(true);
                llBottomLayout.setVisibility(View.GONE);
                rvShopCar.setVisibility(View.GONE);
            } else {
                showEmpty(false);
                rvShopCar.setVisibility(View.VISIBLE);
                llBottomLayout.setVisibility(View.VISIBLE);
                shopCartAdapter.notifyDataSetChanged();
            }
        } else {
            showToast(context, code, 2);
        }
    }

    /**
     * On success it reloads the cart and posts FreshShopCarNumEvent for other subscribers to
     * update the cart count. The deleted goods disappear only when the reload arrives.
     */
    public void shopGoodsDel(boolean b, BaseHttpModel bean, String code) {
        if (b) {
            showToast(context, "删除商品成功!", 1);
            getShopCarList();
            EventBus.getDefault().post(new FreshShopCarNumEvent());

        } else {
            showToast(this, code, 2);
        }
    }

    /**
     * State for the pending quantity request: goodsCount is the quantity sent, and the two
     * positions locate the row in mList. They are written just before each request and read by
     * goodsAddMinus(boolean, ...).
     */
    int goodsCount = 1;
    int shopPosition;
    int goodsPosition;

    /**
     * On success it writes goodsCount into the remembered row, so the local quantity changes only
     * after the request succeeds. On failure the row keeps its old quantity and code is shown.
     */
    public void goodsAddMinus(boolean b, BaseHttpModel bean, String code) {
        if (b) {
            mList.get(shopPosition).getGoods().get(goodsPosition).setGoodsNum(goodsCount);
            shopCartAdapter.notifyDataSetChanged();
            selectedGoodsNumAndMoney();
        } else {
            showToast(this, code, 2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so EventBus drops its reference to the finished
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshListDataEvent(FreshShopCarListEvent event) {
    }
}
