/*
 * Opens the goods list of category 12 with the extras the mall tab puts, checks the title and the
 * first-page request, checks that a tapped row opens that product, and checks that an empty answer
 * hides the list.
 */
package com.altedex.yunyou.ui.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mall.MallJobTest;

import org.junit.Test;

/** The goods of a category, opened with the extras the mall tab's category tap puts. */
public class CommodityClassifyListTest extends MallJobTest {

    /**
     * The official shop's goods tab uses the same path; the request body carries the filter.
     */
    static final String GOODS = "shop/cityUser/api/mall/goods/v1/list";

    private CommodityClassifyListActivity openCategory() {
        loggedIn("7", "t7");
        Intent intent = new Intent(App.getContext(), CommodityClassifyListActivity.class);
        intent.putExtra("typeId", "12");
        intent.putExtra("typeName", "茶叶饮品");
        return open(CommodityClassifyListActivity.class, intent);
    }

    @Test
    public void showsTheCategorysGoodsAndOpensOne() {
        serve(GOODS, ok("{\"data\":[{\"objId\":31,\"name\":\"白茶饼\",\"img\":\"\",\"priceDiscount\":\"88.00\",\"numSales\":5},"
                + "{\"objId\":32,\"name\":\"红茶罐\",\"img\":\"\",\"priceDiscount\":\"66.00\",\"numSales\":9}]}"));
        CommodityClassifyListActivity list = openCategory();
        assertEquals("茶叶饮品", ((TextView) list.findViewById(R.id.tv_title_common)).getText().toString());
        String body = request(GOODS).body;
        // The first page is 1 with 20 rows per page; if any part is missing, the body is printed.
        assertTrue(body, body.contains("\"typeId\":\"12\"") && body.contains("\"pageNo\":\"1\"") && body.contains("\"pageSize\":\"20\""));

        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 2);
        // row scrolls the second row into a laid-out list before it is read.
        View second = row(rv, 1);
        assertEquals("红茶罐", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        // numSales 9 is shown with a prefix as 已售9.
        assertEquals("已售9", ((TextView) second.findViewById(R.id.tv_sold_num)).getText().toString());
        click(second.findViewById(R.id.rl_item));
        Intent details = started(list);
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        // goodsId is passed on as the string form of the row's objId, 32.
        assertEquals("32", details.getStringExtra("goodsId"));
    }

    @Test
    public void anEmptyCategoryHidesTheList() {
        serve(GOODS, ok("{\"data\":[]}"));
        CommodityClassifyListActivity list = openCategory();
        // With no rows, the whole refresh layout goes GONE, not just the list.
        waitFor("list hidden", () -> list.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
    }
}
