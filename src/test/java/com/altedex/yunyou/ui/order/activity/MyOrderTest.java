/*
 * Drives the order list under Robolectric against a stubbed server. Each test registers replies
 * with serve, opens MyOrderActivity (from the mine tab, or straight onto the all-orders page
 * through openAll), and waits for a page fragment's RecyclerView to fill. It then clicks row
 * controls and checks the requests the server recorded and the intents the activity started. The
 * order and orders helpers build the list JSON, asked scans the recorded list calls for a status
 * value, and tab finds a pager page's view by fragment class.
 */
package com.altedex.yunyou.ui.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.mall.MallJobTest;
import com.altedex.yunyou.ui.mall.activity.CashierActivity;
import com.altedex.yunyou.ui.mall.activity.ShoppingCartActivity;
import com.altedex.yunyou.ui.mine.fragment.MineFragment;
import com.altedex.yunyou.ui.order.fragment.AllOrderFragment;
import com.altedex.yunyou.ui.order.fragment.CompletedOrderFragment;
import com.altedex.yunyou.ui.order.fragment.WaitForPayFragment;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My orders by status, with the actions on their rows. */
public class MyOrderTest extends MallJobTest {

    /**
     * Endpoint paths; serve keys replies by them, and request, lastRequest and asked match
     * recorded calls against them.
     */
    static final String LIST = "shop/cityUser/api/order/mall/v2/list_data";
    static final String BUDGET = "shop/cityUser/api/order/mall/v1/checkPayBudget";
    static final String COUNTDOWN = "shop/cityUser/api/order/mall/v1/order_countdown";
    static final String CANCEL = "shop/cityUser/api/order/v2/cancel_or_confirm";
    static final String CONFIRM = "shop/cityUser/api/order/mall/v1/confirm_getGoods";
    static final String AGAIN = "shop/cityUser/api/order/mall/v1/buy_again";

    /**
     * Builds one order object; more is spliced in just before the closing brace, so it must start
     * with a comma, e.g. ",\"goodsIntegrarl\":\"330\"" adds one field, while "" adds nothing.
     * Every order has pricePay1 37.5 and a single goods item, which is why rows assert ¥37.5.
     */
    static String order(String no, int status, String more) {
        return "{\"orderNo\":\"" + no + "\",\"orderStatus\":" + status + ",\"shopId\":1,\"shopName\":\"星途自营店\",\"shopLogo\":\"\","
                + "\"total\":\"共1件\",\"pricePay1\":37.5,\"virtualType\":0,\"ynspikeOrder\":\"1\",\"logisticsName\":\"已揽件\","
                + "\"logisticsTime\":\"2024-05-01 10:00\",\"goodsData\":[{\"goodsId\":101,\"goodsName\":\"普洱茶饼\",\"goodsImg\":\"\"}]" + more + "}";
    }

    /**
     * Joins the rows into the data array and wraps it with ok; called with no rows it yields an
     * empty array, which the empty-view check uses.
     */
    static String orders(String... rows) {
        return ok("{\"data\":[" + String.join(",", rows) + "]}");
    }

    /**
     * True if any recorded list call carries the given status in its body; asked("") matches the
     * empty status that the all-orders page sends.
     */
    private boolean asked(String status) {
        for (ApiServer.Request r : server.getRequests()) {
            if (r.path.equals(LIST) && r.body.contains("\"status\":\"" + status + "\"")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the view of the first attached fragment of the given class, and throws an
     * AssertionError naming the class when the pager has not created that page.
     */
    private static View tab(MyOrderActivity orders, Class<? extends Fragment> cls) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    @Test
    public void theMineTabOpensTheOrdersOfAStatusAndARowOpensItsDetails() {
        // Logged in before any screen opens, since the order page issues its list calls as it
        // starts.
        loggedIn("7", "t7");
        serve(LIST, orders(order("M1", 1001, "")));
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        // get() fails the test if no MineFragment is attached after switching to the mine tab.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        click(mine.findViewById(R.id.payment_layout));
        MyOrderActivity orders = next(main, MyOrderActivity.class);

        assertEquals("我的订单", text(orders, R.id.tv_title_common));
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // The mine screen's payment entry opens the pager on page 1, and the waitFor below shows
        // that the pages beside it load as well.
        assertEquals(1, pager.getCurrentItem());
        // the tab and its neighbours: all, to pay, to receive
        waitFor("to pay", () -> asked("1001") && asked("") && asked("1000"));
        // The first page asks for current 1 and size 20; the full-page test relies on 20 rows
        // meaning that another page may follow.
        assertTrue(server.lastRequest(LIST).body.contains("\"current\":1,\"size\":20"));
        RecyclerView rv = tab(orders, WaitForPayFragment.class).findViewById(R.id.rv_list);
        // Rows arrive asynchronously, so the adapter count is polled rather than read once.
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 1);
        View row = row(rv, 0);
        assertEquals("待付款", text(row, R.id.tv_order_wait_status));
        assertEquals("¥37.5", text(row, R.id.tv_order_price));
        // The goods name sits in a nested RecyclerView inside the order row, hence the second row
        // lookup.
        assertEquals("普洱茶饼", text(row(row.findViewById(R.id.rv_order_pic), 0), R.id.tv_order_des));

        click(own(row, R.id.rl_item));
        Intent details = started(orders);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M1", details.getStringExtra("orderNo"));

        // the done tab, chosen in the tab strip
        server.clear();
        // The tab strip is the first child of tabLayout, and its child 3 is the fourth tab;
        // selecting it moves the pager to item 3.
        click(((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        // The done page loads two statuses, 1401 and 1002.
        waitFor("done and cancelled", () -> asked("1401") && asked("1002"));
        RecyclerView done = tab(orders, CompletedOrderFragment.class).findViewById(R.id.rv_list);
        waitFor("rows", () -> done.getAdapter().getItemCount() >= 1);
        click(own(row(done, 0), R.id.rl_item));
        // The LIST reply is unchanged, so the done page also shows M1, and its row opens M1's
        // details.
        assertEquals("M1", started(orders).getStringExtra("orderNo"));
    }

    /**
     * Opens the activity with orderType 0, the all-orders page, after logging in; the remaining
     * tests start here.
     */
    private MyOrderActivity openAll() {
        loggedIn("7", "t7");
        Intent intent = new Intent(App.getContext(), MyOrderActivity.class);
        intent.putExtra("orderType", 0);
        return open(MyOrderActivity.class, intent);
    }

    @Test
    public void aRowsButtonsPayCancelConfirmBuyAgainAndTrack() {
        // M1's extra goodsIntegrarl value 330 is shown on the row as 330积分 and reaches the cashier
        // as goodsIntegral; M2 with status 1301 shows the receipt label.
        serve(LIST, orders(order("M1", 1001, ",\"goodsIntegrarl\":\"330\""), order("M2", 1301, "")));
        MyOrderActivity orders = openAll();
        RecyclerView rv = tab(orders, AllOrderFragment.class).findViewById(R.id.rv_list);
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 2);
        assertEquals("330积分", text(row(rv, 0), R.id.tv_order_integral));
        assertEquals("待收货", text(row(rv, 1), R.id.tv_order_wait_status));

        // The budget check answers code 0 with no data, after which the pay flow asks for the
        // countdown and then opens the cashier.
        serve(BUDGET, "{\"code\":0,\"msg\":\"\"}");
        // The countdown body is the quoted string "600000", yet the cashier receives it as the
        // long extra remainingTime.
        serve(COUNTDOWN, ok("\"600000\""));
        click(row(rv, 0).findViewById(R.id.btn_pay));
        assertEquals("orderNo=M1", request(BUDGET).query);
        assertEquals("orderNo=M1", request(COUNTDOWN).query);
        Intent cashier = started(orders);
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("M1", cashier.getStringExtra("orderNo"));
        assertEquals(37.5, cashier.getDoubleExtra("price", 0), 0);
        assertEquals(600000, cashier.getLongExtra("remainingTime", 0));
        assertEquals("330", cashier.getStringExtra("goodsIntegral"));

        // Cleared so that request(CANCEL) and the reload check see only the cancel flow.
        server.clear();
        serve(CANCEL, "{\"code\":0,\"msg\":\"\"}");
        click(row(rv, 0).findViewById(R.id.btn_cancel));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定取消定订单？", text(sure, R.id.tv_content));
        // The cancel call goes out only after the confirm button in the dialog is pressed, and it
        // sends operateStatus 1002.
        click(sure.findViewById(R.id.btn_confirm));
        assertEquals("orderNo=M1&operateStatus=1002", request(CANCEL).query);
        // A successful cancel reloads the all-orders list; the unchanged stub brings back the same
        // two rows.
        waitFor("reloaded", () -> asked("") && rv.getAdapter().getItemCount() >= 2);

        server.clear();
        serve(CONFIRM, "{\"code\":0,\"msg\":\"\"}");
        click(row(rv, 1).findViewById(R.id.btn_sure_receive));
        assertEquals("orderNo=M2", request(CONFIRM).query);
        waitFor("reloaded", () -> asked("") && rv.getAdapter().getItemCount() >= 2);

        // On the awaiting-receipt row, the cardView with the latest logistics line opens tracking
        // for that order.
        click(row(rv, 1).findViewById(R.id.cardView));
        Intent track = started(orders);
        assertEquals(ViewLogisticsActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("M2", track.getStringExtra("orderNo"));

        // The list is re-stubbed before the pull, so the count falling from 2 to 1 proves the
        // refresh replaced the rows instead of appending.
        serve(LIST, orders(order("M3", 1401, "")));
        pullToRefresh((SwipeRefreshLayout) tab(orders, AllOrderFragment.class).findViewById(R.id.refreshLayout));
        waitFor("refreshed", () -> rv.getAdapter().getItemCount() == 1);
        serve(AGAIN, "{\"code\":0,\"msg\":\"\"}");
        click(row(rv, 0).findViewById(R.id.btn_again_pay));
        assertEquals("orderNo=M3", request(AGAIN).query);
        // Buying again posts the order number and then opens the shopping cart.
        assertEquals(ShoppingCartActivity.class.getName(), started(orders).getComponent().getClassName());
    }

    @Test
    public void aFullPageLoadsTheNextAndNoOrdersShowTheEmptyView() {
        // Builds exactly 20 rows, the page size asked for, so reaching the end requests page 2.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append(order("A" + i, 1401, ""));
        }
        serve(LIST, ok("{\"data\":[" + page + "]}"));
        MyOrderActivity orders = openAll();
        RecyclerView rv = tab(orders, AllOrderFragment.class).findViewById(R.id.rv_list);
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 20);
        // Cleared so that lastRequest below is the page-2 call and not the first load.
        server.clear();
        serve(LIST, orders(order("B1", 1002, "")));
        scrollToEnd(rv);
        waitFor("page 2", () -> asked("") && server.lastRequest(LIST).body.contains("\"current\":2"));
        // 21 orders and the list's end row
        waitFor("appended", () -> rv.getAdapter().getItemCount() == 22);
        // Position 20 is the appended order B1 (status 1002), whose cancelled-status view is
        // visible.
        assertEquals(View.VISIBLE, row(rv, 20).findViewById(R.id.tv_order_cancel_status).getVisibility());

        // An empty data array on a fresh activity shows ll_empty instead of rows.
        serve(LIST, orders());
        MyOrderActivity empty = openAll();
        waitFor("empty view", () -> tab(empty, AllOrderFragment.class).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aReceiptAfterALaterPageReloadsFromTheFirst() {
        // Twenty orders with status 1301 fill the first page, and each has a receipt button.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append(order("A" + i, 1301, ""));
        }
        serve(LIST, ok("{\"data\":[" + page + "]}"));
        MyOrderActivity orders = openAll();
        RecyclerView rv = tab(orders, AllOrderFragment.class).findViewById(R.id.rv_list);
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 20);
        // Page 2 adds B1, giving 21 orders plus the end row, 22 items.
        serve(LIST, orders(order("B1", 1301, "")));
        scrollToEnd(rv);
        waitFor("appended", () -> rv.getAdapter().getItemCount() == 22);

        server.clear();
        serve(CONFIRM, "{\"code\":0,\"msg\":\"\"}");
        // The reload after the receipt is stubbed to return a single order.
        serve(LIST, orders(order("A1", 1301, "")));
        click(row(rv, 0).findViewById(R.id.btn_sure_receive));
        assertEquals("orderNo=A0", request(CONFIRM).query);
        // After two pages have loaded, the reload still asks for current 1; the count falling to 1
        // shows the list was rebuilt from the first page.
        assertTrue(request(LIST).body.contains("\"current\":1"));
        waitFor("replaced", () -> rv.getAdapter().getItemCount() == 1);
    }
}
