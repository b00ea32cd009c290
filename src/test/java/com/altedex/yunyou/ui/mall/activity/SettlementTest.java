/*
 * Drives the order confirmation screen from a buy-now intent: it asks for a budget and the default
 * address, shows prices, points and a service charge, changes the count through the cart endpoint
 * within stock, and submits. Submit answers branch by code: success opens the cashier and finishes
 * the screen, -2 and -3 open their dialogs, and code 1 only toasts. Address changes reach the
 * screen either by picking from the address list or by an event that makes it ask for the default
 * again.
 */
package com.altedex.yunyou.ui.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.SelectGoodsBean;
import com.altedex.yunyou.body.SelectShopBean;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.ui.mall.MallJobTest;
import com.altedex.yunyou.ui.mall.view.IntegralInsufficientDialog;
import com.altedex.yunyou.ui.mine.activity.ReceiveAddressListActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.event.FreshOrderAddressEvent;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Confirm an order: address, budget and service charge, quantities, submit and its codes. */
public class SettlementTest extends MallJobTest {

    static final String ADDRESS = "shop/cityUser/api/mime/address/v1/get_default";
    static final String BUDGET = "shop/cityUser/api/order/mall/v1/budget";
    static final String ADD_MINUS = "shop/cityUser/api/mall/cart/shop_goods/v1/add_minus";
    static final String SUBMIT = "shop/cityUser/api/order/mall/v2/submit";
    static final String VERIFY = "wander/user/verifyAuthListWx";
    static final String ADDRESSES = "shop/cityUser/api/mime/address/v1/list";
    static final String SET_DEFAULT = "shop/cityUser/api/mime/address/v1/set_default";

    /**
     * A default-address answer in which only id and name vary, so tests tell addresses apart by
     * the shown name.
     */
    static String address(int id, String name) {
        return ok("{\"objId\":" + id + ",\"receiveName\":\"" + name + "\",\"phone\":\"13800001234\",\"region\":\"云南省昆明市\","
                + "\"address\":\"翠湖路1号\",\"isDefault\":true}");
    }

    /**
     * The screen opened by openSettlement, shared with each test's later steps.
     */
    private SettlementCommodityActivity settle;

    /** Buy now of two of goods 101 (spec 7) of shop 1, as the details screen sends it. */
    private void openSettlement() {
        loggedIn("7", "t7");
        // The budget prices goods 101 at 12.5 with 100 points each and a 0.1 charge ratio; with a
        // count of 2 this gives ¥25.00, 200 points and a 20-point charge, and stock 3 caps the
        // count.
        serve(BUDGET, ok("{\"serviceChargeRatio\":0.1,\"serviceChargeContent\":\"积分商品收取10%服务费\",\"goods\":[{\"shopId\":1,"
                + "\"shopName\":\"星途自营店\",\"shopLogo\":\"\",\"goods\":[{\"goodsId\":101,\"goodsSpecId\":7,\"goodsName\":\"普洱茶饼\","
                + "\"goodsImg\":\"\",\"goodsSpecName\":\"357克\",\"goodsNum\":2,\"goodsPrice\":12.5,\"goodsPriceStr\":\"¥12.50\","
                + "\"handleIntegral\":\"100\",\"stock\":3,\"goodsSpec\":{\"goodsId\":101,\"stock\":3}}]}]}"));
        // The selection the screen reads from the intent: one shop holding one goods entry, with
        // all ids and the count given as strings.
        SelectGoodsBean goods = new SelectGoodsBean();
        goods.setGoodsId("101");
        goods.setGoodsSpecId("7");
        goods.setGoodsNum("2");
        SelectShopBean shop = new SelectShopBean();
        shop.setShopId("1");
        shop.setGoods(Collections.singletonList(goods));
        Intent intent = new Intent(App.getContext(), SettlementCommodityActivity.class);
        intent.putExtra("virtualType", 0);
        // isShopCar false is sent on as shoppingCart false in the budget request checked below.
        intent.putExtra("isShopCar", false);
        intent.putExtra("selectShopList", new ArrayList<>(Collections.singletonList(shop)));
        settle = open(SettlementCommodityActivity.class, intent);
        String body = request(BUDGET).body;
        assertTrue(body, body.contains("\"goodsId\":\"101\"") && body.contains("\"goodsNum\":\"2\"")
                && body.contains("\"shoppingCart\":\"false\"") && body.contains("\"logistics\":\"true\""));
        // The goods amount is 2 × 12.5 = ¥25.00; waiting on it makes sure the budget answer was
        // applied before any test goes on.
        waitFor("budget", () -> text(settle, R.id.tv_goods_amount).equals("¥25.00"));
    }

    @Test
    public void theOrderIsPricedItsCountChangedAndSubmittedToTheCashier() {
        serve(ADDRESS, address(55, "李四"));
        openSettlement();
        request(ADDRESS);
        waitFor("address", () -> "李四".equals(text(settle, R.id.tv_name)));
        // The phone 13800001234 is shown masked, with its middle four digits replaced by stars.
        assertEquals("138****1234", text(settle, R.id.tv_phone));
        assertEquals("翠湖路1号", text(settle, R.id.tv_detail_address));
        assertEquals("200.00积分", text(settle, R.id.tv_goods_integral));
        assertEquals("20.00积分", text(settle, R.id.tv_service_charge));
        // The pay line adds the charge to the goods points: 200 + 20 = 220 points beside ¥25.00.
        assertEquals("¥25.00+220.00积分", text(settle, R.id.tv_real_money));
        click(settle.findViewById(R.id.iv_service_charge_des));
        // The charge hint opens a popup window, not a dialog, so it is found through the
        // application's shadow; it shows the budget's serviceChargeContent.
        PopupWindow charge = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("积分商品收取10%服务费", text(charge.getContentView(), R.id.tv_service_charge_des));
        charge.dismiss();

        RecyclerView shops = settle.findViewById(R.id.recyclerView);
        View goods = row(row(shops, 0).findViewById(R.id.rv_product), 0);
        serve(ADD_MINUS, "{\"code\":0,\"msg\":\"\"}");
        click(goods.findViewById(R.id.rl_add));
        // The count change sends goodsNum 1 along with the goods, spec and shop ids, while the
        // screen moves from 2 to 3.
        assertEquals("{\"goodsId\":\"101\",\"goodsNum\":\"1\",\"goodsSpecId\":\"7\",\"shopId\":\"1\"}", request(ADD_MINUS).body);
        // Three at 12.5 is ¥37.50, and 3 × 100 = 300 points plus the 10% charge of 30 gives 330.
        waitFor("new total", () -> text(settle, R.id.tv_goods_amount).equals("¥37.50"));
        assertEquals("¥37.50+330.00积分", text(settle, R.id.tv_real_money));
        // Stock is 3, so a fourth is refused on the screen with a toast and needs no answer.
        server.clear();
        click(row(row(shops, 0).findViewById(R.id.rv_product), 0).findViewById(R.id.rl_add));
        assertEquals("当前库存不足", toast());

        serve(SUBMIT, ok("{\"orderNo\":\"M2024001\",\"price\":37.5,\"remainingTime\":900000,\"goodsIntegral\":\"330\"}"));
        click(settle.findViewById(R.id.settlement));
        String body = request(SUBMIT).body;
        // The submit carries the chosen address id and the count of 3 reached above.
        assertTrue(body, body.contains("\"addressId\":\"55\"") && body.contains("\"goodsNum\":\"3\"")
                && body.contains("\"goodsPackage\":\"false\""));
        // A code-0 submit hands orderNo, price, remainingTime and goodsIntegral to the cashier
        // unchanged and finishes this screen.
        Intent cashier = started(settle);
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("M2024001", cashier.getStringExtra("orderNo"));
        assertEquals(37.5, cashier.getDoubleExtra("price", 0), 0);
        assertEquals(900000, cashier.getLongExtra("remainingTime", 0));
        assertEquals("330", cashier.getStringExtra("goodsIntegral"));
        assertTrue(settle.isFinishing());
    }

    @Test
    public void submitCodesMinusTwoAndMinusThreeOpenTheirDialogs() {
        // A null default address leaves the add-address prompt in place of an address.
        serve(ADDRESS, ok("null"));
        openSettlement();
        waitFor("no address", () -> settle.findViewById(R.id.tv_add_address).getVisibility() == View.VISIBLE);

        // Code -2 shows its message in the points-shortfall dialog, whose confirm button only
        // closes it here.
        serve(SUBMIT, fail(-2, "积分不足，还差100积分"));
        click(settle.findViewById(R.id.settlement));
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() instanceof IntegralInsufficientDialog);
        Dialog insufficient = ShadowDialog.getLatestDialog();
        assertEquals("积分不足，还差100积分", text(insufficient, R.id.tv_content));
        click(insufficient.findViewById(R.id.btn_confirm));
        assertFalse(insufficient.isShowing());

        // Code -3 shows its message in a general dialog; its confirm asks for the verification
        // state and, with skip 2 in the answer, opens VerifiedDataActivity carrying that skip.
        serve(SUBMIT, fail(-3, "购买积分商品需要实名认证"));
        serve(VERIFY, ok("{\"type\":0,\"skip\":2,\"orderId\":0,\"money\":0}"));
        click(settle.findViewById(R.id.settlement));
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() instanceof CurrencyDialog);
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals("购买积分商品需要实名认证", text(verify, R.id.tv_content));
        click(verify.findViewById(R.id.btn_confirm));
        request(VERIFY);
        Intent next = started(settle);
        assertEquals(VerifiedDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("skip", 0));

        // Code 1 only toasts its message and leaves the screen open.
        serve(SUBMIT, fail(1, "商品已售罄"));
        click(settle.findViewById(R.id.settlement));
        waitFor("toast", () -> "商品已售罄".equals(toast()));
        assertFalse(settle.isFinishing());
    }

    @Test
    public void anotherAddressIsPickedFromTheList() {
        serve(ADDRESS, address(55, "李四"));
        openSettlement();
        waitFor("address", () -> "李四".equals(text(settle, R.id.tv_name)));
        click(settle.findViewById(R.id.rl_address));
        // Tapping the address opens the list in pick mode (isUserInfo false) with the current id
        // 55.
        Intent intent = started(settle);
        assertEquals(ReceiveAddressListActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("isUserInfo", true));
        assertEquals("55", intent.getStringExtra("addressId"));

        serve(ADDRESSES, ok("{\"data\":[{\"objId\":55,\"receiveName\":\"李四\",\"phone\":\"13800001234\",\"region\":\"云南省昆明市\","
                + "\"address\":\"翠湖路1号\",\"isDefault\":true},{\"objId\":56,\"receiveName\":\"王五\",\"phone\":\"13900005678\","
                + "\"region\":\"云南省大理市\",\"address\":\"古城2号\",\"isDefault\":false}]}"));
        ReceiveAddressListActivity list = open(ReceiveAddressListActivity.class, intent);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor("addresses", () -> rv.getAdapter().getItemCount() >= 2);
        serve(SET_DEFAULT, "{\"code\":0,\"msg\":\"\"}");
        serve(ADDRESS, address(56, "王五"));
        // Clearing after serving resets only the recorded requests, so the reads below see the
        // tap's set-default call and the screen's new default-address request, not the first load.
        server.clear();
        click(row(rv, 1).findViewById(R.id.rl_item));
        // Picking sends the row's id as a query parameter; the list then closes and the settlement
        // asks for the default again.
        assertEquals("addressId=56", request(SET_DEFAULT).query);
        waitFor("list closed", list::isFinishing);
        request(ADDRESS);
        waitFor("new address", () -> "王五".equals(text(settle, R.id.tv_name)));
    }

    @Test
    public void aDeletedAddressIsNotSubmitted() {
        serve(ADDRESS, address(55, "李四"));
        openSettlement();
        waitFor("address", () -> "李四".equals(text(settle, R.id.tv_name)));
        // the address list deletes it and, with no default left, tells the order to refresh
        serve(ADDRESS, ok("null"));
        // An empty id in the event still makes the screen ask for the default address again.
        EventBus.getDefault().post(new FreshOrderAddressEvent(""));
        waitFor("no address", () -> settle.findViewById(R.id.tv_add_address).getVisibility() == View.VISIBLE);

        serve(SUBMIT, fail(1, "请选择收货地址"));
        click(settle.findViewById(R.id.settlement));
        String body = request(SUBMIT).body;
        // The old id 55 must not stay in the submit once the default answer is null.
        assertFalse(body, body.contains("\"addressId\":\"55\""));
    }
}
