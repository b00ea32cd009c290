/*
 * Exercises the mine tab of the prop screen and the two screens it leads to: trades the user
 * issued and orders the user sold. Canned replies share the OK prefix, and MINE supplies the
 * counters and one owned prop. The main test follows the counters into the issue list, cancels a
 * sell offer and checks that the list reloads. It then opens the sold-orders screen and its
 * waiting-for-receipt tab, down to an order's detail intent. Two shorter tests cover a cancel
 * under the selling filter and a prop with no exchange record; fragmentView finds a fragment's
 * view by class.
 */
package com.altedex.yunyou.ui.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.activity.MineIssueActivity;
import com.altedex.yunyou.ui.prop.activity.MineSellActivity;
import com.altedex.yunyou.ui.prop.activity.PropOrderDetailsActivity;
import com.altedex.yunyou.ui.prop.fragment.PropMineFragment;
import com.altedex.yunyou.ui.prop.fragment.PropWaitFoReceiveFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PropMineTest extends JobTestBase {

    /**
     * Every canned reply starts with this prefix and is closed by its data value plus a final
     * brace, as in OK + "null}".
     */
    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";
    /**
     * count0 feeds the issued counter and count1 the sold counter, as the label assertions show;
     * allAmount 5 and amount 3 give the row's total and usable counts.
     */
    static final String MINE = OK + "{\"count0\":2,\"count1\":3,\"count2\":4,\"data\":[{\"advertisingName\":\"初级道具\",\"advertisingLevel\":1,"
            + "\"allAmount\":5,\"amount\":3,\"weight\":2,\"weightName\":\"一级\",\"rewardCount\":1,\"validity\":30,"
            + "\"advertisingExchangeRecords\":[{\"advertisingId\":41,\"resolveIntegral\":\"20\",\"resolveContribution\":\"2\"}]}]}}";

    @Test
    public void showsMyPropsMyIssuesAndMySoldOrdersByStatus() {
        loggedIn("7", "t7");
        serve("wander/advertising/exchange/proplist", MINE);
        serve("wander/advertising/myTradeList/0", OK + "[{\"sellId\":91,\"tradeType\":0,\"advertisingName\":\"初级道具\",\"unitPrice\":\"2\","
                + "\"totalMoney\":\"4\",\"sellAmount\":2,\"remainTime\":\"60000\",\"paymentAccount\":\"[{\\\"type\\\":1}]\"}]}");
        serve("wander/advertising/cancelTrade/sell/91", OK + "null}");
        serve("wander/advertising/myTradeList/1", OK + "[{\"sellId\":92,\"tradeType\":0,\"status\":2,\"advertisingName\":\"初级道具\","
                + "\"unitPrice\":\"2\",\"totalMoney\":4,\"sellAmount\":2,\"toUserName\":\"王五\"}]}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_mine));
        TextView sold = prop.findViewById(R.id.mine_sell);
        // The wait keys on the sold label because it changes to this text only once the proplist
        // reply has been applied.
        waitFor("my props", () -> "我转出的 3".equals(sold.getText().toString()));
        assertEquals("我发布的 2", ((TextView) prop.findViewById(R.id.mine_issue)).getText().toString());
        View row = PropExchangeTest.row(fragmentView(prop, PropMineFragment.class).findViewById(R.id.recyclerView), 0);
        assertEquals("共5个，可用3个", ((TextView) row.findViewById(R.id.ad_count_tv)).getText().toString());

        click(prop.findViewById(R.id.rl_issue));
        Intent next = started(prop);
        assertEquals(MineIssueActivity.class.getName(), next.getComponent().getClassName());
        MineIssueActivity issues = open(MineIssueActivity.class, next);
        assertTrue(request("wander/advertising/myTradeList/0").query.contains("current=1"));
        RecyclerView issueList = issues.findViewById(R.id.recyclerView);
        waitFor("issues", () -> issueList.getAdapter().getItemCount() >= 1);
        View issue = PropExchangeTest.row(issueList, 0);
        // tradeType 0 in the reply is expected to label the row 售.
        assertEquals("售", ((TextView) issue.findViewById(R.id.state)).getText().toString());
        // Clearing the recorded requests here means the myTradeList/0 request checked below must
        // be one made after the cancel.
        server.clear();
        click(issue.findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        request("wander/advertising/cancelTrade/sell/91");
        // After a successful cancel, the issue list must be requested again.
        request("wander/advertising/myTradeList/0");

        click(prop.findViewById(R.id.rl_sell));
        next = started(prop);
        assertEquals(MineSellActivity.class.getName(), next.getComponent().getClassName());
        // propType 0 is passed to the sold screen and later reappears on the order detail intent.
        assertEquals(0, next.getIntExtra("propType", -1));
        server.clear();
        MineSellActivity orders = open(MineSellActivity.class, next);
        assertEquals("我转出的", ((TextView) orders.findViewById(R.id.tv_title_common)).getText().toString());
        // Opening the sold screen loads myTradeList/1 before any tab is clicked.
        request("wander/advertising/myTradeList/1");
        server.clear();
        SlidingTabLayout tabs = orders.findViewById(R.id.tabLayout);
        assertEquals("待收款", tabs.getTitleView(2).getText().toString());
        // The tab title is a child of the clickable tab container, so its parent is clicked to
        // switch tabs.
        click((View) tabs.getTitleView(2).getParent());
        // The third tab must send exactly this query (page 1, size 20, status 2, tradeType 0),
        // compared as a whole string so parameter order counts.
        waitFor("waiting-for-receipt tab", () -> server.getRequests().stream().anyMatch(r -> r.path.equals("wander/advertising/myTradeList/1")
                && r.query.equals("current=1&size=20&status=2&tradeType=0")));
        RecyclerView list = fragmentView(orders, PropWaitFoReceiveFragment.class).findViewById(R.id.rv_list);
        waitFor("orders", () -> list.getAdapter().getItemCount() >= 1);
        View order = PropExchangeTest.row(list, 0);
        // status 2 in the reply is expected to read 待确认收款 on the row.
        assertEquals("待确认收款", ((TextView) order.findViewById(R.id.tv_state)).getText().toString());
        click(order.findViewById(R.id.ll_item));
        next = started(orders);
        assertEquals(PropOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row's sellId 92 becomes the tradeId extra of the detail screen.
        assertEquals(92, next.getIntExtra("tradeId", 0));
        assertEquals(0, next.getIntExtra("propType", -1));
    }

    /** A trade cancelled under the selling filter reloads the selling list, as the title still says. */
    @Test
    public void aCancelUnderTheSellingFilterReloadsThatFilter() {
        loggedIn("7", "t7");
        serve("wander/advertising/myTradeList/0", OK + "[]}");
        serve("wander/advertising/cancelTrade/sell/91", OK + "null}");
        MineIssueActivity issues = open(MineIssueActivity.class);
        request("wander/advertising/myTradeList/0");
        // Clicking the title opens a filter popup, whose sell_tv item is chosen below.
        click(issues.findViewById(R.id.rl_title));
        server.clear();
        // The reply is swapped after the first, empty load so that the filtered reload returns a
        // row to cancel.
        serve("wander/advertising/myTradeList/0", OK + "[{\"sellId\":91,\"tradeType\":0,\"advertisingName\":\"初级道具\",\"unitPrice\":\"2\","
                + "\"totalMoney\":\"4\",\"sellAmount\":2,\"remainTime\":\"60000\",\"paymentAccount\":\"[{\\\"type\\\":1}]\"}]}");
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sell_tv));
        assertTrue(request("wander/advertising/myTradeList/0").query.contains("tradeType=0"));
        RecyclerView issueList = issues.findViewById(R.id.recyclerView);
        waitFor("selling issues", () -> issueList.getAdapter().getItemCount() >= 1);
        server.clear();
        click(PropExchangeTest.row(issueList, 0).findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        request("wander/advertising/cancelTrade/sell/91");
        // The reload after the cancel must keep tradeType=0 from the chosen filter.
        String q = request("wander/advertising/myTradeList/0").query;
        assertTrue(q, q.contains("tradeType=0"));
        assertEquals("出售中", ((TextView) issues.findViewById(R.id.tv_title_common)).getText().toString());
    }

    /** Use of a prop with an available amount but no exchange record yet is refused with a toast. */
    @Test
    public void usingAPropWithoutExchangeRecordShowsAToast() {
        loggedIn("7", "t7");
        // allAmount and amount are both 3, but advertisingExchangeRecords is empty, so there is no
        // record to use.
        serve("wander/advertising/exchange/proplist", OK + "{\"count0\":0,\"count1\":0,\"count2\":0,\"data\":[{\"advertisingName\":\"初级道具\","
                + "\"advertisingLevel\":1,\"allAmount\":3,\"amount\":3,\"weight\":2,\"weightName\":\"一级\",\"advertisingExchangeRecords\":[]}]}}");
        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_mine));
        RecyclerView mine = fragmentView(prop, PropMineFragment.class).findViewById(R.id.recyclerView);
        waitFor("my props", () -> mine.getAdapter().getItemCount() == 1);
        click(PropExchangeTest.row(mine, 0).findViewById(R.id.rl_use));
        // The toast is checked right after the click with no wait, so it must be shown
        // synchronously.
        assertTrue(ShadowToast.showedToast("您还没有可使用的云游宝"));
    }

    /** The view of the host's fragment of that class. */
    static View fragmentView(FragmentActivity host, Class<? extends Fragment> cls) {
        // Only the host's top-level fragments are scanned, not child managers as in
        // PropExchangeTest.page; the first match wins and a missing one fails the test.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
