/*
 * Drives the prop trading hall through Robolectric against canned server replies. Each test logs
 * in, sets App.tradeStatus, registers JSON answers per path, opens PropActivity and switches to
 * the trade tab. It then checks the requests the screens send and what they render. Replies arrive
 * asynchronously, so tests read the query of each recorded request and wait on views, adapters or
 * fragment fields reached through field(...). server.clear() followed by a new serve(...) marks
 * the point after which a reply or request belongs to the step under test. The cases cover
 * accepting the rules, searching by phone, a closed market, and paging and type filtering on both
 * lists.
 */
package com.altedex.yunyou.ui.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.activity.PropSearchActivity;
import com.altedex.yunyou.ui.prop.activity.PropSearchResultActivity;
import com.altedex.yunyou.ui.prop.activity.PropSureOrderActivity;
import com.altedex.yunyou.ui.prop.fragment.BuyFragment;
import com.altedex.yunyou.ui.prop.fragment.SellFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PropTradeTest extends JobTestBase {

    /**
     * Envelope every reply shares: code 0, an empty msg, and the data key left open. Callers
     * append the data value and one closing brace, so OK + "null}" gives
     * {"code":0,"msg":"","data":null}.
     */
    private static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    @Test
    public void buysFromTheTradingHallAfterAcceptingTheRules() {
        loggedIn("7", "t7");
        // Status 0 makes entering the hall show the rules dialog, and the test expects 1 once the
        // rules are accepted.
        App.tradeStatus = 0;
        serve("wander/advertising/initTradeContract", OK + "{\"status\":0,\"contract\":\"<p>规则</p>\"}}");
        serve("wander/advertising/acceptTradeContract", OK + "null}");
        serve("wander/advertising/isOpenSearch", OK + "{\"status\":\"1\"}}");
        serve("wander/advertising/openORclose", OK + "{\"status\":\"0\",\"description\":\"\"}}");
        serve("wander/advertising/isCanSell", OK + "{\"authStatus\":1,\"isCanSell\":1,\"sellCountStr\":\"(3)\"}}");
        serve("wander/advertising/trade/buy", OK + "[{\"sellId\":501,\"advertisingName\":\"初级道具\",\"sellAmount\":4,\"unitPrice\":2.5,\"totalMoney\":10.00},"
                + "{\"sellId\":502,\"advertisingName\":\"高级道具\",\"sellAmount\":1,\"unitPrice\":9,\"totalMoney\":9}]}");
        serve("wander/advertising/trade/sell", OK + "[]}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_trade));
        request("wander/advertising/initTradeContract");
        waitFor("rules dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog rules = ShadowDialog.getLatestDialog();
        // the hall and both pages ask for the contract; all answers are in before the user agrees
        waitFor("contract asked thrice", () -> server.getRequests().stream()
                .filter(r -> r.path.equals("wander/advertising/initTradeContract")).count() == 3);
        // The confirm click waits until both the buy and sell pages have stored a contract, so no
        // contract reply is still pending when acceptance is sent.
        waitFor("pages' contracts", () -> field(PropExchangeTest.page(prop, BuyFragment.class), "contract") != null
                && field(PropExchangeTest.page(prop, SellFragment.class), "contract") != null);
        click(rules.findViewById(R.id.btn_confirm));
        request("wander/advertising/acceptTradeContract");
        waitFor("rules accepted", () -> !rules.isShowing());
        assertEquals(1, App.tradeStatus);

        // The first buy request asks for page 1 with 20 rows per page.
        String q = request("wander/advertising/trade/buy").query;
        assertTrue(q, q.contains("current=1") && q.contains("size=20"));
        RecyclerView list = prop.findViewById(R.id.rv_list);
        waitFor("rows", () -> list.getAdapter().getItemCount() >= 2);
        request("wander/advertising/isCanSell");
        // The test served authStatus 1 from isCanSell and waits for the buy page's userTag to hold
        // it before tapping a row.
        waitFor("auth status", () -> Integer.valueOf(1).equals(field(PropExchangeTest.page(prop, BuyFragment.class), "userTag")));
        // Row 1 is the second served entry, sellId 502, so the order screen must get tradeType
        // "buy" and tradeId "502" as a string extra.
        View row = PropExchangeTest.row(list, 1);
        assertEquals("高级道具", ((TextView) row.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("转入", ((TextView) row.findViewById(R.id.btn_buy)).getText().toString());
        click(row.findViewById(R.id.btn_buy));
        Intent next = started(prop);
        assertEquals(PropSureOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("buy", next.getStringExtra("tradeType"));
        assertEquals("502", next.getStringExtra("tradeId"));
    }

    @Test
    public void searchesTheSellListByPhone() {
        loggedIn("7", "t7");
        // Status 1 means the rules were already accepted, so no rules dialog is expected and
        // acceptTradeContract is not served.
        App.tradeStatus = 1;
        serve("wander/advertising/initTradeContract", OK + "{\"status\":1,\"contract\":\"\"}}");
        serve("wander/advertising/isOpenSearch", OK + "{\"status\":\"1\"}}");
        serve("wander/advertising/trade/buy", OK + "[]}");
        serve("wander/advertising/trade/sell", OK + "[]}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_trade));
        View search = prop.findViewById(R.id.rl_search);
        request("wander/advertising/isOpenSearch");
        // isOpenSearch status "1" is what makes the search entry visible. The sell tab is selected
        // before tapping it, so the search works on the sell list.
        waitFor("search entry", () -> search.getVisibility() == View.VISIBLE);
        click(prop.findViewById(R.id.rl_sell));
        click(search);
        Intent next = started(prop);
        assertEquals(PropSearchActivity.class.getName(), next.getComponent().getClassName());
        PropSearchActivity searchScreen = open(PropSearchActivity.class, next);
        ((TextView) searchScreen.findViewById(R.id.et_search)).setText("13800000001");
        // The right-hand text button submits the typed phone number and starts the result screen.
        click(searchScreen.findViewById(R.id.rl_right_text));
        next = started(searchScreen);
        assertEquals(PropSearchResultActivity.class.getName(), next.getComponent().getClassName());

        // The sell reply is replaced before the result screen opens, so its single row, sellId
        // 601, can only answer the search request.
        server.clear();
        serve("wander/advertising/trade/sell", OK + "[{\"sellId\":601,\"advertisingName\":\"初级道具\",\"sellAmount\":2,\"unitPrice\":3,\"totalMoney\":6}]}");
        PropSearchResultActivity result = open(PropSearchResultActivity.class, next);
        String q = request("wander/advertising/trade/sell").query;
        assertTrue(q, q.contains("phone=13800000001"));
        RecyclerView list = result.findViewById(R.id.recyclerView);
        waitFor("rows", () -> list.getAdapter().getItemCount() == 1);
        View row = PropExchangeTest.row(list, 0);
        // Sell rows carry a different button label than the buy rows in the first test, and tv_num
        // renders sellAmount 2 as the count text shown.
        assertEquals("转出", ((TextView) row.findViewById(R.id.btn_buy)).getText().toString());
        assertEquals("共2个", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void closedTradingShowsTheReasonAndOpensNothing() {
        loggedIn("7", "t7");
        App.tradeStatus = 1;
        serve("wander/advertising/initTradeContract", OK + "{\"status\":1,\"contract\":\"\"}}");
        // openORclose status "1" marks trading as closed, and its description is the text each
        // blocked action must toast.
        serve("wander/advertising/openORclose", OK + "{\"status\":\"1\",\"description\":\"休市中\"}}");
        serve("wander/advertising/isCanSell", OK + "{\"authStatus\":1,\"isCanSell\":1}}");
        serve("wander/advertising/trade/buy", OK + "[{\"sellId\":501,\"advertisingName\":\"初级道具\",\"sellAmount\":4,\"unitPrice\":2.5}]}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_trade));
        RecyclerView list = prop.findViewById(R.id.rv_list);
        waitFor("rows", () -> list.getAdapter().getItemCount() == 1);
        request("wander/advertising/openORclose");
        request("wander/advertising/isCanSell");
        // The buy button is tapped only after the page holds openRcCloseStatus "1", so the closed
        // state has been received first.
        waitFor("closed status", () -> "1".equals(field(PropExchangeTest.page(prop, BuyFragment.class), "openRcCloseStatus")));
        click(PropExchangeTest.row(list, 0).findViewById(R.id.btn_buy));
        assertTrue(ShadowToast.showedToast("休市中"));
        // The reset lets the next assertion prove that the release button raised its own toast and
        // did not rely on the buy toast.
        ShadowToast.reset();
        click(prop.findViewById(R.id.ll_release));
        assertTrue(ShadowToast.showedToast("休市中"));
        // Neither blocked action may start an activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(prop).getNextStartedActivity());
    }

    /**
     * Builds a full reply of n rows with ids from `from` to from+n-1, each named 道具 plus its id,
     * with amount, price and total 1. A comma goes only before entries after the first. For
     * example, sellRows(21, 3) yields ids 21, 22 and 23; appended to a 20-row page, they give the
     * 23 rows the paging tests wait for.
     */
    private static String sellRows(int from, int n) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            s.append(s.length() == 0 ? "" : ",").append("{\"sellId\":").append(i)
                    .append(",\"advertisingName\":\"道具").append(i).append("\",\"sellAmount\":1,\"unitPrice\":1,\"totalMoney\":1}");
        }
        return OK + "[" + s + "]}";
    }

    /** On the sell tab, a type filter picked after paging asks for page 1 and replaces the rows. */
    @Test
    public void aSellFilterAfterPagingReloadsFromPageOne() {
        loggedIn("7", "t7");
        App.tradeStatus = 1;
        serve("wander/advertising/initTradeContract", OK + "{\"status\":1,\"contract\":\"\"}}");
        // The dictionary's content is itself a JSON string escaped inside the reply, holding two
        // types, 0 and 3, so picking popup row 1 sends adType=3.
        serve("wander/public/indexSetList/70", OK + "[{\"content\":\"[{\\\"id\\\":1,\\\"dict\\\":[{\\\"type\\\":0,\\\"data\\\":\\\"全部\\\"},"
                + "{\\\"type\\\":3,\\\"data\\\":\\\"高级道具\\\"}]}]\"}]}");
        serve("wander/advertising/trade/buy", OK + "[]}");
        serve("wander/advertising/trade/sell", sellRows(1, 20));

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_trade));
        // the hall asks for the sell page before it is shown, and the page asks again when shown:
        // the second answer is told by its rows
        request("wander/advertising/trade/sell");
        serve("wander/advertising/trade/sell", sellRows(101, 20));
        click(prop.findViewById(R.id.rl_sell));
        View sell = ((SellFragment) PropExchangeTest.page(prop, SellFragment.class)).getView();
        RecyclerView list = sell.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor("page 1", () -> adapter.getData().size() == 20 && list.findViewHolderForAdapterPosition(0) != null
                && "道具101".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_level)).getText().toString()));
        request("wander/public/indexSetList/70");
        waitFor("type dictionary", () -> ((java.util.List<?>) field(PropExchangeTest.page(prop, SellFragment.class), "typeList")).size() == 2);
        server.clear();
        serve("wander/advertising/trade/sell", sellRows(21, 3));
        // Reaching row 20, one past the last loaded row, is followed by a page-2 request; its
        // three rows bring the data to 23.
        PropExchangeTest.row(list, 20);
        assertTrue(request("wander/advertising/trade/sell").query.contains("current=2"));
        waitFor("page 2", () -> adapter.getData().size() == 23);

        server.clear();
        serve("wander/advertising/trade/sell", sellRows(50, 2));
        click(sell.findViewById(R.id.ll_type));
        // The type picker is a PopupWindow, found through the application shadow rather than the
        // activity.
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = pop.getContentView().findViewById(R.id.rv_classify_list);
        waitFor("types", () -> types.getAdapter().getItemCount() == 2);
        click(PropExchangeTest.row(types, 1).findViewById(R.id.ll_item));
        String q = request("wander/advertising/trade/sell").query;
        // A filter restarts paging: page 1 with adType=3 is requested, and the two filtered rows
        // replace the 23 paged ones rather than being appended.
        assertTrue(q, q.contains("adType=3") && q.contains("current=1"));
        waitFor("filtered rows", () -> adapter.getData().size() == 2);
        assertEquals("道具50", ((TextView) PropExchangeTest.row(list, 0).findViewById(R.id.tv_level)).getText().toString());
    }

    /** The buy list, paged to page 2 and then shown again after the sell tab, starts again at page 1. */
    @Test
    public void theBuyListShownAgainAfterPagingReloadsFromPageOne() {
        loggedIn("7", "t7");
        App.tradeStatus = 1;
        serve("wander/advertising/initTradeContract", OK + "{\"status\":1,\"contract\":\"\"}}");
        serve("wander/advertising/trade/sell", OK + "[]}");
        // The helper's rows are served to the buy list too, since buy and sell rows use the same
        // fields here.
        serve("wander/advertising/trade/buy", sellRows(1, 20));

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_trade));
        request("wander/advertising/trade/buy");
        RecyclerView list = prop.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor("page 1", () -> adapter.getData().size() == 20);
        server.clear();
        serve("wander/advertising/trade/buy", sellRows(21, 3));
        PropExchangeTest.row(list, 20);
        assertTrue(request("wander/advertising/trade/buy").query.contains("current=2"));
        waitFor("page 2", () -> adapter.getData().size() == 23);

        server.clear();
        serve("wander/advertising/trade/buy", sellRows(1, 20));
        // Switching to sell and back shows the buy page again, which must ask for page 1 and end
        // with 20 rows, not 43.
        click(prop.findViewById(R.id.rl_sell));
        click(prop.findViewById(R.id.rl_buy));
        String q = request("wander/advertising/trade/buy").query;
        assertTrue(q, q.contains("current=1"));
        waitFor("page 1 again", () -> adapter.getData().size() == 20);
    }

    /** A type filter from the dictionary (index set 70) reloads page 1 with that type and shows its tag; "default" clears it. */
    @Test
    public void filtersTheBuyListByTypeAndResetsTheFilter() {
        loggedIn("7", "t7");
        App.tradeStatus = 1;
        serve("wander/advertising/initTradeContract", OK + "{\"status\":1,\"contract\":\"\"}}");
        serve("wander/public/indexSetList/70", OK + "[{\"content\":\"[{\\\"id\\\":1,\\\"dict\\\":[{\\\"type\\\":0,\\\"data\\\":\\\"全部\\\"},"
                + "{\\\"type\\\":3,\\\"data\\\":\\\"高级道具\\\"}]}]\"}]}");
        serve("wander/advertising/trade/buy", OK + "[]}");
        serve("wander/advertising/trade/sell", OK + "[]}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_trade));
        request("wander/public/indexSetList/70");
        request("wander/advertising/trade/buy");
        // The picker is opened only after typeList holds both dictionary entries, so the popup has
        // two rows to offer.
        waitFor("type dictionary", () -> ((java.util.List<?>) field(PropExchangeTest.page(prop, BuyFragment.class), "typeList")).size() == 2);
        click(prop.findViewById(R.id.ll_type));
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = pop.getContentView().findViewById(R.id.rv_classify_list);
        waitFor("types", () -> types.getAdapter().getItemCount() == 2);
        // Cleared so that the buy request read next is the one sent by the filter pick.
        server.clear();
        click(PropExchangeTest.row(types, 1).findViewById(R.id.ll_item));
        String q = request("wander/advertising/trade/buy").query;
        assertTrue(q, q.contains("adType=3") && q.contains("current=1"));
        // The chosen type's name appears as the first tag in the flow layout.
        TagFlowLayout tags = prop.findViewById(R.id.tag_flow_layout);
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals("高级道具", ((TextView) tags.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        server.clear();
        // tv_default clears the filter. The empty adType can sit mid-query or at the end, so the
        // test accepts both forms.
        click(prop.findViewById(R.id.tv_default));
        q = request("wander/advertising/trade/buy").query;
        assertTrue(q, q.contains("adType=&") || q.endsWith("adType="));
    }
}
