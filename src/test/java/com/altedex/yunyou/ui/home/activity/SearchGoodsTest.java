/*
 * Drives the mall search screen against a stubbed server. A typed keyword, once submitted, opens
 * the result screen. The test checks that screen's request body, its rows and the details page a
 * row opens. An empty keyword is refused before any screen starts. Each stub is served before the
 * step that sends the request, and the list contents are awaited with waitFor rather than asserted
 * at once.
 */
package com.altedex.yunyou.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mall.MallJobTest;
import com.altedex.yunyou.ui.mall.activity.CommodityDetailsActivity;

import org.junit.Test;

/** Searching goods from the mall tab's search bar. */
public class SearchGoodsTest extends MallJobTest {

    /**
     * Path of the goods list endpoint. serve stubs it, and request reads back the call the result
     * screen made to it.
     */
    static final String GOODS = "shop/cityUser/api/mall/goods/v1/list";

    @Test
    public void aKeywordFindsGoodsAndOpensOne() {
        loggedIn("7", "t7");
        // One item with objId 41 and numSales 3. The later checks expect the sold label to read
        // 已售3 and the details intent to carry goodsId as the string 41.
        serve(GOODS, ok("{\"data\":[{\"objId\":41,\"name\":\"普洱生茶\",\"img\":\"\",\"priceDiscount\":\"120.00\",\"numSales\":3}]}"));
        SearchActivity search = open(SearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("普洱");
        // rl_right_text acts as the search button. With a keyword set, it starts
        // SearchResultActivity, which next captures.
        click(search.findViewById(R.id.rl_right_text));
        SearchResultActivity result = next(search, SearchResultActivity.class);

        // The keyword travels in the JSON body under keyWord, not in the query.
        assertTrue(request(GOODS).body.contains("\"keyWord\":\"普洱\""));
        RecyclerView rv = result.findViewById(R.id.recyclerView);
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 1);
        View first = row(rv, 0);
        assertEquals("普洱生茶", ((TextView) first.findViewById(R.id.titleShop)).getText().toString());
        assertEquals("已售3", ((TextView) first.findViewById(R.id.sold)).getText().toString());
        click(first);
        Intent details = started(result);
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("41", details.getStringExtra("goodsId"));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNoHitShowsTheEmptyView() {
        SearchActivity search = open(SearchActivity.class);
        click(search.findViewById(R.id.rl_right_text));
        assertEquals("请输入关键字", toast());
        // After the refusal toast, the shadow holds no pending started activity, so nothing was
        // opened.
        assertNull(org.robolectric.Shadows.shadowOf(search).getNextStartedActivity());

        // An empty data array is the no-hit case. It is served before the second submit so that
        // the result screen's request finds it.
        serve(GOODS, ok("{\"data\":[]}"));
        ((TextView) search.findViewById(R.id.et_search)).setText("无此商品");
        click(search.findViewById(R.id.rl_right_text));
        SearchResultActivity result = next(search, SearchResultActivity.class);
        TextView empty = result.findViewById(R.id.tv_empty);
        waitFor("empty view", () -> "没有搜索结果哦～".contentEquals(empty.getText()));
        assertEquals(View.VISIBLE, result.findViewById(R.id.include_empty).getVisibility());
    }
}
