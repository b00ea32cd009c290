/*
 * Checks the mall tab inside the main screen: opening it asks for the cart count, banners,
 * categories, a short flash-sale strip and the first page of recommended goods, with the login's
 * uid and token as headers. Taps on categories, goods, banners, the flash-sale strip, the cart
 * icon and the search bar each start their screen with ids taken from the served data. Recommended
 * goods page on after a full page of 20, a failed page is retried from its footer, and
 * pull-to-refresh asks every part again from page 1.
 */
package com.altedex.yunyou.ui.mall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.activity.SearchActivity;
import com.altedex.yunyou.ui.mall.MallJobTest;
import com.altedex.yunyou.ui.mall.activity.CommodityClassifyListActivity;
import com.altedex.yunyou.ui.mall.activity.CommodityDetailsActivity;
import com.altedex.yunyou.ui.mall.activity.OfficialShopActivity;
import com.altedex.yunyou.ui.mall.activity.SecKillActivity;
import com.altedex.yunyou.ui.mall.activity.ShoppingCartActivity;
import com.youth.banner.Banner;

import org.junit.Test;

/** The mall tab's first screen, its taps, refresh and load-more. */
public class MallHomeTest extends MallJobTest {

    static final String CART_NUM = "shop/cityUser/api/mall/cart/shop_goods/v1/cartNum";
    static final String BANNERS = "shop/cityUser/api/open/v3/lunboOrder";
    static final String TYPES = "shop/cityUser/api/mall/goods/v1/type";
    static final String SPIKE = "shop/cityUser/api/mall/goods/v1/spike_list";
    static final String GOODS = "shop/cityUser/api/mall/goods/v1/list";

    /**
     * Serves an answer for each of the five first-screen requests; goods is the JSON array placed
     * under data, and a test may serve an endpoint again afterwards.
     */
    private void serveFirstScreen(String goods) {
        serve(CART_NUM, ok("\"3\""));
        // Two banners: the first, jumpType 1502 with id 101, opens goods details for 101 in the
        // first test.
        serve(BANNERS, ok("[{\"imgUrl\":\"\",\"jumpType\":1502,\"jumpRecord\":{\"id\":101}},"
                + "{\"imgUrl\":\"\",\"jumpType\":2,\"jumpRecord\":{\"id\":0}}]"));
        serve(TYPES, ok("[{\"objId\":11,\"name\":\"休闲零食\",\"iconUrl\":\"\"},{\"objId\":12,\"name\":\"茶叶饮品\",\"iconUrl\":\"\"}]"));
        serve(SPIKE, ok("{\"data\":[{\"objId\":201,\"name\":\"高山绿茶\",\"spikePrice\":\"59.00\",\"priceDiscount\":\"98.00\"}]}"));
        serve(GOODS, ok("{\"data\":" + goods + "}"));
    }

    /**
     * Builds a JSON array of n goods with ids from to from + n - 1, named by id and with numSales
     * 0 to n - 1; goods(21, 3) gives ids 21 to 23.
     */
    private static String goods(int from, int n) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            b.append(i == 0 ? "" : ",").append("{\"objId\":").append(from + i).append(",\"name\":\"商品")
                    .append(from + i).append("\",\"img\":\"\",\"priceDiscount\":\"9.90\",\"numSales\":").append(i).append("}");
        }
        return b.append("]").toString();
    }

    /**
     * The main screen, kept so that started activities can be read from it.
     */
    private MainActivity main;

    /** The mall tab's view (the home tab's stays in the window, with ids of the same names). */
    private View openMallTab() {
        loggedIn("7", "t7");
        main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_mall));
        return mall().getView();
    }

    /**
     * Finds the mall fragment among the attached fragments; Optional.get throws if the tab was
     * never opened.
     */
    private MallFragment mall() {
        return (MallFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MallFragment).findFirst().get();
    }

    @Test
    public void mallTabShowsItsFirstScreenAndOpensWhatTheUserTaps() {
        serveFirstScreen("[{\"objId\":101,\"name\":\"云南普洱茶饼\",\"img\":\"\",\"priceDiscount\":\"168.00\",\"numSales\":320},"
                + "{\"objId\":102,\"name\":\"五常大米\",\"img\":\"\",\"priceDiscount\":\"59.90\",\"numSales\":12}]");
        View tab = openMallTab();

        // Each part uses its own form: categories by query parameters, banners and lists by JSON
        // bodies.
        assertEquals("pid=1401&level=561", request(TYPES).query);
        assertEquals("{\"locatType\":\"1101\"}", request(BANNERS).body);
        assertTrue(request(SPIKE).body.contains("\"pageNo\":1,\"pageSize\":4"));
        assertTrue(request(GOODS).body.contains("\"pageNo\":1,\"pageSize\":20,\"sortType\":3000"));
        // The headers come from the login set up in openMallTab.
        assertEquals("7", request(GOODS).header("uid"));
        assertEquals("t7", request(GOODS).header("token"));

        RecyclerView types = tab.findViewById(R.id.rv_goods_classification);
        RecyclerView spike = tab.findViewById(R.id.rv_limit_sec_kill);
        RecyclerView recommend = tab.findViewById(R.id.rv_recommend_goods);
        // Items appear only once the answers are handled, so each list is awaited before its rows
        // are read.
        waitFor("recommended goods", () -> recommend.getAdapter().getItemCount() >= 2);
        waitFor("categories", () -> types.getAdapter().getItemCount() == 2);
        waitFor("flash sale", () -> spike.getAdapter().getItemCount() == 1);
        // A cart count of "3" shows the badge with that number.
        waitFor("badge", () -> tab.findViewById(R.id.tv_num).getVisibility() == View.VISIBLE);
        assertEquals("3", ((TextView) tab.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("茶叶饮品", ((TextView) row(types, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("59.00", ((TextView) row(spike, 0).findViewById(R.id.tv_current_price)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_limit_sec_kill).getVisibility());
        View goods = row(recommend, 1);
        assertEquals("五常大米", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());
        // numSales 12 is shown after a fixed prefix.
        assertEquals("已售12", ((TextView) goods.findViewById(R.id.tv_sold_num)).getText().toString());

        click(row(types, 1).findViewById(R.id.rl_item));
        Intent i = started(main);
        assertEquals(CommodityClassifyListActivity.class.getName(), i.getComponent().getClassName());
        // The category tap passes the row's objId and name.
        assertEquals("12", i.getStringExtra("typeId"));
        assertEquals("茶叶饮品", i.getStringExtra("typeName"));

        click(goods.findViewById(R.id.rl_item));
        i = started(main);
        assertEquals(CommodityDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("102", i.getStringExtra("goodsId"));

        Banner banner = tab.findViewById(R.id.banner);
        waitFor("banner", () -> banner.getAdapter() != null);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so banner pages
        // are tapped as rows of it.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The current item is the first banner, so the tap opens details for id 101.
        click(row(pages, banner.getCurrentItem()));
        i = started(main);
        assertEquals(CommodityDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("101", i.getStringExtra("goodsId"));

        click(row(spike, 0).findViewById(R.id.rl_item));
        assertEquals(SecKillActivity.class.getName(), started(main).getComponent().getClassName());
        click(tab.findViewById(R.id.rl_right_icon));
        assertEquals(ShoppingCartActivity.class.getName(), started(main).getComponent().getClassName());
        click(tab.findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void recommendedGoodsPageOnAndRefreshStartsAgainAtPageOne() {
        // Exactly 20 goods fill a page, so reaching the end of the list asks for more.
        serveFirstScreen(goods(1, 20));
        View tab = openMallTab();
        RecyclerView recommend = tab.findViewById(R.id.rv_recommend_goods);
        waitFor("first page", () -> recommend.getAdapter().getItemCount() >= 20);
        server.clear();

        // a full page: scrolling to its end asks for page 2, which is appended
        serve(GOODS, ok("{\"data\":" + goods(21, 3) + "}"));
        scrollToEnd(recommend);
        assertTrue(request(GOODS).body.contains("\"pageNo\":2"));
        // Page 2 is appended, making 23 rows, the last being goods 23 at position 22.
        waitFor("page 2", () -> recommend.getAdapter().getItemCount() >= 23);
        assertEquals("商品23", ((TextView) row(recommend, 22).findViewById(R.id.tv_title)).getText().toString());

        // refresh asks every part again from page 1 and replaces the list
        server.clear();
        serve(GOODS, ok("{\"data\":" + goods(50, 2) + "}"));
        serve(SPIKE, ok("{\"data\":[]}"));
        serve(CART_NUM, ok("\"0\""));
        pullToRefresh((SwipeRefreshLayout) tab.findViewById(R.id.refreshLayout));
        assertTrue(request(GOODS).body.contains("\"pageNo\":1"));
        request(TYPES);
        request(BANNERS);
        // Two goods, 50 and 51, replace the 23 rows, so the count drops below 20.
        waitFor("page 1 again", () -> recommend.getAdapter().getItemCount() < 20);
        assertEquals("商品51", ((TextView) row(recommend, 1).findViewById(R.id.tv_title)).getText().toString());
        // no flash sale hides its strip; a count of "0" hides the badge
        waitFor("strip hidden", () -> tab.findViewById(R.id.rl_limit_sec_kill).getVisibility() == View.GONE);
        waitFor("badge hidden", () -> tab.findViewById(R.id.tv_num).getVisibility() == View.GONE);
    }

    @Test
    public void aFailedPageIsAskedForAgainFromTheFooter() {
        serveFirstScreen(goods(1, 20));
        View tab = openMallTab();
        RecyclerView recommend = tab.findViewById(R.id.rv_recommend_goods);
        waitFor("first page", () -> recommend.getAdapter().getItemCount() >= 20);
        server.clear();

        serve(GOODS, fail(1, "网络不给力"));
        scrollToEnd(recommend);
        assertTrue(request(GOODS).body.contains("\"pageNo\":2"));
        // The footer is the last adapter position, after the 20 goods, and it is where the retry
        // text appears.
        int footer = recommend.getAdapter().getItemCount() - 1;
        waitFor("retry footer", () -> "加载失败，请点我重试".equals(((TextView) row(recommend, footer)).getText().toString()));

        server.clear();
        serve(GOODS, ok("{\"data\":" + goods(21, 3) + "}"));
        // Tapping the footer and reaching the end again asks for page 2 once more, not page 3,
        // since the failed page was never added.
        click(row(recommend, footer));
        scrollToEnd(recommend);
        assertTrue(request(GOODS).body.contains("\"pageNo\":2"));
        waitFor("page 2", () -> recommend.getAdapter().getItemCount() >= 23);
    }

    @Test
    public void eachBannerOpensWhatItsJumpTypeNames() {
        // No recommended goods; the banner answer served next is the one this test awaits, four
        // banners long.
        serveFirstScreen("[]");
        serve(BANNERS, ok("[{\"imgUrl\":\"\",\"jumpType\":1201,\"jumpRecord\":{\"id\":0,\"webViewUrl\":\"https://m.example/act\"}},"
                + "{\"imgUrl\":\"\",\"jumpType\":2,\"jumpRecord\":{\"id\":0}},"
                + "{\"imgUrl\":\"\",\"jumpType\":1501,\"jumpRecord\":{\"id\":1}},"
                + "{\"imgUrl\":\"\",\"jumpType\":1100,\"jumpRecord\":{\"id\":0}}]"));
        View tab = openMallTab();
        Banner banner = tab.findViewById(R.id.banner);
        // getRealCount counts the banners without the extra pages a looping banner adds.
        waitFor("banner", () -> banner.getAdapter() != null && banner.getAdapter().getRealCount() == 4);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);

        // Positions are offset by one: position 1 holds the first banner, so taps 1 to 4 reach the
        // four banners in order.
        click(row(pages, 1));
        Intent i = started(main);
        // jumpType 1201 opens the web screen with the record's webViewUrl and type "1".
        assertEquals(WebLoadUrlActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://m.example/act", i.getStringExtra("url"));
        assertEquals("1", i.getStringExtra("type"));
        click(row(pages, 2));
        assertEquals(SecKillActivity.class.getName(), started(main).getComponent().getClassName());
        click(row(pages, 3));
        i = started(main);
        // jumpType 1501 opens the shop screen with the record's id as shopId, while jumpType 2
        // above opens the flash-sale list.
        assertEquals(OfficialShopActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("shopId"));
        click(row(pages, 4));
        // 1100 opens nothing (the permission request the home tab makes is no screen of the app)
        Intent none = shadowOf(main).getNextStartedActivity();
        assertTrue(none == null || none.getComponent() == null);
    }
}
