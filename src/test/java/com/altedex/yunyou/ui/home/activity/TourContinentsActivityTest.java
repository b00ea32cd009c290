/*
 * Checks that the world-tour screen fills its banner, grid and list from a single indexSetListMul
 * request. The test also checks that each item opens the page its jumpType selects. section builds
 * one server section whose data value is itself a JSON string. The tests wait for each adapter to
 * fill before reading rows, and the stored user is wiped around each test.
 */
package com.altedex.yunyou.ui.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.fragment.HomeFragmentTest;
import com.altedex.yunyou.ui.mall.activity.SecKillActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * "云游五洲" (the home tab's world-tour entry): one request for its three sections, each item
 * opening its page.
 */
public class TourContinentsActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        MainActivityTest.forgetStoredUser();
    }

    /**
     * Quotes inside items are backslash-escaped, so the array travels as the string value of data
     * rather than as nested JSON. For example, [{"a":1}] becomes "[{\"a\":1}]".
     */
    private static String section(String type, String items) {
        return "{\"type\":\"" + type + "\",\"data\":\"" + items.replace("\"", "\\\"") + "\"}";
    }

    @Test
    public void sectionsFillTheScreenAndOpenTheirPages() {
        loggedIn("7", "t7");
        serve("wander/public/indexSetListMul", "{\"code\":0,\"msg\":\"\",\"data\":["
                + section("44", "[{\"title\":\"海岛\",\"image\":\"\",\"url\":\"http://a/b1\",\"jumpType\":1}]") + ","
                + section("45", "[{\"title\":\"亚洲\",\"image\":\"\",\"url\":\"http://a/asia\",\"jumpType\":1},"
                        + "{\"title\":\"秒杀\",\"image\":\"\",\"url\":\"\",\"jumpType\":2},"
                        + "{\"title\":\"欧洲\",\"image\":\"\",\"url\":\"gh_eu\",\"jumpType\":3}]") + ","
                + section("42", "[{\"title\":\"古镇一日游\",\"image\":\"\",\"url\":\"http://a/town\",\"jumpType\":1},"
                        + "{\"title\":\"草原之旅\",\"image\":\"\",\"url\":\"http://a/grass\",\"jumpType\":1}]") + "]}");
        TourContinentsActivity tour = open(TourContinentsActivity.class);
        // The request body is a JSON array of type strings: 42, 44, 45 in that order. The response
        // lists them as 44, 45, 42.
        assertEquals("[\"42\",\"44\",\"45\"]", request("wander/public/indexSetListMul").body);

        // Type 45 feeds the grid (three items) and type 42 feeds the list (two items). Type 44
        // feeds the banner, as the second test shows.
        RecyclerView grid = tour.findViewById(R.id.recyclerView);
        RecyclerView list = tour.findViewById(R.id.todayVideoRecycler);
        waitFor("sections", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // as many columns as grid items
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("欧洲", ((TextView) HomeFragmentTest.row(grid, 2).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("草原之旅", ((TextView) HomeFragmentTest.row(list, 1).findViewById(R.id.tv_title)).getText().toString());

        // Grid row 0 is 亚洲 with jumpType 1, which opens the web page with the item url.
        click(HomeFragmentTest.row(grid, 0));
        Intent web = started(tour);
        assertEquals(WebLoadUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://a/asia", web.getStringExtra("url"));
        // jumpType 2 opens the seckill screen even though the url is empty.
        click(HomeFragmentTest.row(grid, 1));
        assertEquals(SecKillActivity.class.getName(), started(tour).getComponent().getClassName());
        // List row 1 is 草原之旅, and its jumpType 1 also opens the web page with its own url.
        click(HomeFragmentTest.row(list, 1));
        assertEquals("http://a/grass", started(tour).getStringExtra("url"));
    }

    @Test
    public void eachBannerSlideOpensItsOwnPage() {
        loggedIn("7", "t7");
        serve("wander/public/indexSetListMul", "{\"code\":0,\"msg\":\"\",\"data\":["
                + section("44", "[{\"title\":\"海岛\",\"image\":\"\",\"url\":\"http://a/b1\",\"jumpType\":1},"
                        + "{\"title\":\"雪山\",\"image\":\"\",\"url\":\"http://a/b2\",\"jumpType\":1}]") + "]}");
        TourContinentsActivity tour = open(TourContinentsActivity.class);
        // The banner's pages are read through the RecyclerView inside its ViewPager2.
        RecyclerView pages = (RecyclerView) ((Banner) tour.findViewById(R.id.banner)).getViewPager2().getChildAt(0);
        // Two slides show as four pages: one extra page sits at each end for looping.
        waitFor("slides", () -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 4);
        // the looping banner holds the two slides at 1 and 2
        click(HomeFragmentTest.row(pages, 1));
        assertEquals("http://a/b1", started(tour).getStringExtra("url"));
        click(HomeFragmentTest.row(pages, 2));
        assertEquals("http://a/b2", started(tour).getStringExtra("url"));
    }
}
