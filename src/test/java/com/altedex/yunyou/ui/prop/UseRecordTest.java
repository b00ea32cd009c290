/*
 * Walks from the prop screen to the usage-record screen against a fake server, checking its tabs'
 * lists, one record's details and the paging of the in-use list. Each test logs in, serves canned
 * JSON for the prop list and for the usage-record path, then follows the intents the screens
 * start: PropActivity's mine entry, then the record screen. Requests the server received are
 * matched by path and query to tell which status tab and which page a list asked for. Row views
 * come from PropExchangeTest.row and fragment roots from PropMineTest.fragmentView.
 */
package com.altedex.yunyou.ui.prop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.activity.UseRecordActivity;
import com.altedex.yunyou.ui.prop.activity.UseRecordDetailsActivity;
import com.altedex.yunyou.ui.prop.fragment.FailureRecordFragment;
import com.altedex.yunyou.ui.prop.fragment.UseRecordFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UseRecordTest extends JobTestBase {

    /**
     * A success response left open after its data key, so each served body appends its own data
     * and the final closing brace.
     */
    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    @Test
    public void showsUsageRecordsByTabAndOneRecordsDetails() {
        loggedIn("7", "t7");
        serve("wander/advertising/exchange/proplist", PropMineTest.MINE);
        // The one record served has advertPlace 3, remainCount 8, usedCount 2, jumpType 2 and
        // status 1; the assertions below trace these values to the row and the details screen.
        serve("wander/advertising/used/useDetilList", OK + "{\"data\":[{\"detilId\":5,\"advertisingName\":\"初级道具\",\"advertPlace\":3,"
                + "\"remainCount\":8,\"usedCount\":2,\"showCount\":10,\"jumpType\":2,\"jumpUrl\":\"http://shop.example/a\",\"status\":1}]}}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_mine));
        click(PropMineTest.fragmentView(prop, com.altedex.yunyou.ui.prop.fragment.PropMineFragment.class).findViewById(R.id.txt_right));
        Intent next = started(prop);
        assertEquals(UseRecordActivity.class.getName(), next.getComponent().getClassName());
        UseRecordActivity records = open(UseRecordActivity.class, next);
        // The in-use tab is the one that asks with status=0, on the first page of 20.
        waitFor("in-use records", () -> server.getRequests().stream().anyMatch(r -> r.path.equals("wander/advertising/used/useDetilList")
                && r.query.equals("status=0&current=1&size=20")));
        RecyclerView inUse = PropMineTest.fragmentView(records, UseRecordFragment.class).findViewById(R.id.recyclerView);
        waitFor("rows", () -> inUse.getAdapter().getItemCount() == 1);
        View row = PropExchangeTest.row(inUse, 0);
        // advertPlace 3 shows as this location label, and remainCount 8 fills the remaining-count
        // line.
        assertEquals("商城首页轮播", ((TextView) row.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("剩余展示次数：8", ((TextView) row.findViewById(R.id.tv_residue_count)).getText().toString());
        click(row.findViewById(R.id.rl_bg));
        next = started(records);
        assertEquals(UseRecordDetailsActivity.class.getName(), next.getComponent().getClassName());
        UseRecordDetailsActivity details = open(UseRecordDetailsActivity.class, next);
        // status 1 shows as the in-delivery state, and usedCount 2 becomes the delivered count.
        assertEquals("投放中", ((TextView) details.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("投放数量: 2个", ((TextView) details.findViewById(R.id.use_count_tv)).getText().toString());
        assertEquals("http://shop.example/a", ((TextView) details.findViewById(R.id.tv_link)).getText().toString());

        SlidingTabLayout tabs = records.findViewById(R.id.tabLayout);
        assertEquals("已失效", tabs.getTitleView(2).getText().toString());
        // Clearing the recorded requests makes the wait below match only what the tab switch
        // sends, not the in-use request above.
        server.clear();
        click((View) tabs.getTitleView(2).getParent());
        // The third tab, index 2, asks with status=2.
        waitFor("expired records", () -> server.getRequests().stream().anyMatch(r -> r.path.equals("wander/advertising/used/useDetilList")
                && r.query.equals("status=2&current=1&size=20")));
        RecyclerView expired = PropMineTest.fragmentView(records, FailureRecordFragment.class).findViewById(R.id.recyclerView);
        waitFor("rows", () -> expired.getAdapter().getItemCount() == 1);
        // The same record, served with remainCount 8, shows 0 remaining in the expired list.
        assertEquals("剩余展示次数：0", ((TextView) PropExchangeTest.row(expired, 0).findViewById(R.id.tv_residue_count)).getText().toString());
    }

    /** A later page that fails leaves a retry footer, and a tap on it asks for that page again. */
    @Test
    public void aFailedLaterPageCanBeRetried() {
        loggedIn("7", "t7");
        serve("wander/advertising/exchange/proplist", PropMineTest.MINE);
        StringBuilder rows = new StringBuilder();
        // Exactly twenty rows, one full page at size 20, so the list expects a further page.
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"detilId\":").append(i).append(",\"advertisingName\":\"初级道具\",\"advertPlace\":3,\"status\":1}");
        }
        serve("wander/advertising/used/useDetilList", OK + "{\"data\":[" + rows + "]}}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_mine));
        click(PropMineTest.fragmentView(prop, com.altedex.yunyou.ui.prop.fragment.PropMineFragment.class).findViewById(R.id.txt_right));
        UseRecordActivity records = open(UseRecordActivity.class, started(prop));
        RecyclerView inUse = PropMineTest.fragmentView(records, UseRecordFragment.class).findViewById(R.id.recyclerView);
        // More than 20 items means the 20 rows plus a footer item at position 20.
        waitFor("page 1", () -> inUse.getAdapter().getItemCount() > 20);
        // From here the path answers with a failing code, so the next page's request fails.
        serve("wander/advertising/used/useDetilList", "{\"code\":-1,\"msg\":\"网络繁忙\",\"data\":null}");
        server.clear();
        // Binding position 20, the footer just past the rows, is what makes the list ask for page
        // 2 here.
        PropExchangeTest.row(inUse, 20);
        waitFor("toast", () -> ShadowToast.showedToast("网络繁忙"));
        waitFor("retry footer", () -> "加载失败，请点我重试".equals(((TextView) PropExchangeTest.row(inUse, 20)).getText().toString()));

        // The path answers successfully again, and the cleared request log leaves only the retry's
        // request to match.
        serve("wander/advertising/used/useDetilList", OK + "{\"data\":[" + rows + "]}}");
        server.clear();
        click(PropExchangeTest.row(inUse, 20));
        // The retry asks again for current=2, the page that failed.
        waitFor("page 2 again", () -> server.getRequests().stream().anyMatch(r -> r.path.equals("wander/advertising/used/useDetilList")
                && r.query.equals("status=0&current=2&size=20")));
    }
}
