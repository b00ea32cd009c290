/*
 * Exercises OrderDetailsActivity for orders of several statuses and virtual types against a
 * stubbed server. openOrder stubs order_info with detail, opens the screen with the orderNo and
 * orderState extras, checks the info query and waits until the order number is bound. Each test
 * then stubs the action endpoints, clicks, and checks request queries, the started intents and
 * whether the screen finishes. Two tests follow the flow into the next activity: tracking with its
 * clipboard copy, and the voucher-code list with its fragment.
 */
package com.altedex.yunyou.ui.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.mall.MallJobTest;
import com.altedex.yunyou.ui.mall.activity.CashierActivity;
import com.altedex.yunyou.ui.mall.activity.ShoppingCartActivity;
import com.altedex.yunyou.ui.order.fragment.MyVolumeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** An order's details and what they lead to: pay, cancel, receipt, tracking, codes, buy again. */
public class OrderDetailsTest extends MallJobTest {

    /**
     * Endpoint paths used to stub replies and to look up recorded calls.
     */
    static final String INFO = "shop/cityUser/api/order/mall/v1/order_info";
    static final String LOGISTICS = "shop/cityUser/api/order/mall/v1/getLogistics";
    static final String BUDGET = "shop/cityUser/api/order/mall/v1/checkPayBudget";
    static final String COUNTDOWN = "shop/cityUser/api/order/mall/v1/order_countdown";
    static final String CANCEL = "shop/cityUser/api/order/v2/cancel_or_confirm";
    static final String CONFIRM = "shop/cityUser/api/order/mall/v1/confirm_getGoods";
    static final String AGAIN = "shop/cityUser/api/order/mall/v1/buy_again";
    static final String CARDS = "wander/card/getCardPackage";

    /**
     * Builds the info reply; only the order number, status and virtualType vary, while price,
     * points, address, goods and orderTimeLeft stay fixed across the tests.
     */
    static String detail(String no, int status, int virtualType) {
        return ok("{\"orderNo\":\"" + no + "\",\"orderStatus\":" + status + ",\"virtualType\":" + virtualType + ",\"ynspikeOrder\":\"1\","
                + "\"payPrice\":37.5,\"priceTotalStr\":\"¥37.50+330积分\",\"integralTotal\":\"330\",\"goodsCharge\":\"300\","
                + "\"serviceCharge\":\"30\",\"serviceChargeStr\":\"积分商品服务费\",\"createTime\":\"2024-05-01 09:00\",\"payTime\":\"\","
                + "\"autoConfirm\":\"\",\"orderTimeLeft\":\"600000\",\"sign\":\"包邮\",\"distributionInfo\":{\"distributionUserName\":\"李四\","
                + "\"distributionPhone\":\"13800001234\",\"distributionAddress\":\"云南省昆明市翠湖路1号\"},\"orderMallGoodsDetailBO\":[{"
                + "\"shopId\":1,\"shopName\":\"星途自营店\",\"shopLogo\":\"\",\"goodsList\":[{\"goodsName\":\"普洱茶饼\",\"goodsImg\":\"\","
                + "\"goodsNum\":\"1\",\"goodsPrice\":\"37.50\",\"goodsSpecName\":\"357克\"}]}]}");
    }

    /** The details as an order row opens them (key orderNo). */
    private OrderDetailsActivity openOrder(String no, int status, int virtualType) {
        // The stubs go in before open because the screen fetches the info as it starts.
        loggedIn("7", "t7");
        serve(INFO, detail(no, status, virtualType));
        Intent intent = new Intent(App.getContext(), OrderDetailsActivity.class);
        intent.putExtra("orderState", status);
        intent.putExtra("orderNo", no);
        OrderDetailsActivity details = open(OrderDetailsActivity.class, intent);
        // The info call carries the order number as its query.
        assertEquals("orderNo=" + no, request(INFO).query);
        // tv_order_content shows the order number once the reply is bound, so waiting on it
        // ensures that the later field reads see the data.
        waitFor("details", () -> no.equals(text(details, R.id.tv_order_content)));
        return details;
    }

    @Test
    public void aPendingOrderIsPaidOrCancelled() {
        OrderDetailsActivity details = openOrder("M1", 1001, 0);
        assertEquals("待支付", text(details, R.id.tv_order_status));
        assertEquals("李四", text(details, R.id.tv_name));
        assertEquals("¥37.50+330积分", text(details, R.id.tv_pay));
        // Polled because the countdown built from orderTimeLeft updates the minute field over
        // time.
        waitFor("countdown", () -> "09".equals(text(details, R.id.tv_surplus_minute)));

        serve(BUDGET, "{\"code\":0,\"msg\":\"\"}");
        // The countdown call returns 590000, and the cashier receives that value rather than the
        // details' orderTimeLeft, so pay uses a freshly fetched remaining time.
        serve(COUNTDOWN, ok("\"590000\""));
        click(details.findViewById(R.id.btn_pay_layout));
        assertEquals("orderNo=M1", request(BUDGET).query);
        Intent cashier = started(details);
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("M1", cashier.getStringExtra("orderNo"));
        assertEquals(37.5, cashier.getDoubleExtra("price", 0), 0);
        assertEquals(590000, cashier.getLongExtra("remainingTime", 0));
        assertEquals("330", cashier.getStringExtra("goodsIntegral"));

        serve(CANCEL, "{\"code\":0,\"msg\":\"\"}");
        click(details.findViewById(R.id.btn_cancel));
        Dialog sure = ShadowDialog.getLatestDialog();
        click(sure.findViewById(R.id.btn_confirm));
        assertEquals("orderNo=M1&operateStatus=1002", request(CANCEL).query);
        // A confirmed cancel closes the details screen.
        waitFor("closed", details::isFinishing);
    }

    @Test
    public void aShippedOrderIsTrackedAndReceived() {
        // Stubbed before the screen opens, because a shipped order fetches its logistics on load,
        // as the query check below shows.
        serve(LOGISTICS, ok("{\"companyName\":\"顺丰速运\",\"logisticsNo\":\"SF1234567\",\"logisticsAliResultBO\":{\"list\":["
                + "{\"status\":\"运输中，已到达昆明\",\"time\":\"2024-05-02 08:00\"},{\"status\":\"已揽件\",\"time\":\"2024-05-01 18:00\"}]}}"));
        OrderDetailsActivity details = openOrder("M2", 1301, 0);
        assertEquals("等待收货", text(details, R.id.tv_order_status));
        assertEquals("orderNo=M2", request(LOGISTICS).query);
        // tv_content shows the first list entry, i.e. the newest step.
        waitFor("latest step", () -> "运输中，已到达昆明".equals(text(details, R.id.tv_content)));

        serve(CONFIRM, "{\"code\":0,\"msg\":\"\"}");
        click(details.findViewById(R.id.btn_sure_receive));
        assertEquals("orderNo=M2", request(CONFIRM).query);

        click(details.findViewById(R.id.rl_go_logistics));
        ViewLogisticsActivity track = next(details, ViewLogisticsActivity.class);
        assertEquals("订单跟踪", text(track, R.id.tv_title_common));
        waitFor("carrier", () -> "承运人：顺丰速运".equals(text(track, R.id.tv_way)));
        assertEquals("快递单号：SF1234567", text(track, R.id.tv_odd_numbers));
        RecyclerView steps = track.findViewById(R.id.logistics_list);
        // Row 1 is the second, older step.
        assertEquals("已揽件", text(row(steps, 1), R.id.tv_current));
        // The copy icon puts the tracking number on the clipboard and shows a toast.
        click(track.findViewById(R.id.iv_copy));
        assertEquals("快递单号已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aVirtualOrderShowsItsVoucherCodes() {
        // virtualType 1 on a completed order offers the voucher-code button.
        OrderDetailsActivity details = openOrder("M3", 1401, 1);
        assertEquals("已完成", text(details, R.id.tv_order_status));
        // The card stub can follow the open, since it is requested only when the code list starts.
        serve(CARDS, ok("[{\"status\":\"0\",\"cardName\":\"景区门票\",\"cardTotalCount\":2,\"size\":20,\"list\":["
                + "{\"cardName\":\"景区门票\",\"cardNo\":\"A001\"},{\"cardName\":\"景区门票\",\"cardNo\":\"A002\"}]}]"));
        click(details.findViewById(R.id.btn_go_card));
        VolumeCodeListActivity codes = next(details, VolumeCodeListActivity.class);
        assertEquals("查看券码", text(codes, R.id.tv_title_common));
        // startsWith allows more query parameters after the paging ones, current 1 and size 20.
        assertTrue(request(CARDS).query.startsWith("orderNo=M3&status=0&current=1&size=20"));
        // The code list's fragment is attached asynchronously, so its presence is awaited before
        // the fragment is fetched.
        waitFor("tab", () -> codes.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyVolumeFragment));
        Fragment tab = codes.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyVolumeFragment).findFirst().get();
        RecyclerView list = tab.getView().findViewById(R.id.card_list);
        waitFor("codes", () -> list.getAdapter().getItemCount() >= 2);
        assertEquals("卡号：A002", text(row(list, 1), R.id.tv_card_code));
    }

    @Test
    public void aDoneOrderIsBoughtAgainOrLeadsBackToTheMall() {
        OrderDetailsActivity details = openOrder("M4", 1401, 0);
        // A completed order shows the buy-again row.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_again_pay).getVisibility());
        serve(AGAIN, "{\"code\":0,\"msg\":\"\"}");
        click(details.findViewById(R.id.btn_again_pay));
        assertEquals("orderNo=M4", request(AGAIN).query);
        assertEquals(ShoppingCartActivity.class.getName(), started(details).getComponent().getClassName());

        // Back-to-mall starts MainActivity with goType mall and finishes the details screen.
        click(details.findViewById(R.id.btn_go_shop));
        Intent mall = started(details);
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("mall", mall.getStringExtra("goType"));
        assertTrue(details.isFinishing());
    }
}
