/*
 * Opens OfficialShopActivity for shop 1 with canned info, goods and flash-sale answers. It then
 * checks each tab's request and rows, how the sort tabs change sortType, and that a flash-sale row
 * opens its product. tab finds a tab's root view by fragment class among the activity's fragments.
 */
package com.altedex.yunyou.ui.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mall.MallJobTest;
import com.altedex.yunyou.ui.mall.fragment.CommonGoodsFragment;
import com.altedex.yunyou.ui.mall.fragment.SpikeGoodsFragment;

import org.junit.Test;

/** An official shop with its two tabs and the sorting of its goods. */
public class OfficialShopTest extends MallJobTest {

    static final String INFO = "shop/cityUser/api/mall/shop/v1/info";
    static final String GOODS = "shop/cityUser/api/mall/goods/v1/list";
    static final String SPIKE = "shop/cityUser/api/mall/goods/v1/spike_list";

    /**
     * Fails with the fragment's simple name if no fragment of that class is attached.
     */
    private View tab(OfficialShopActivity shop, Class<? extends Fragment> cls) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    @Test
    public void theShopShowsItsGoodsSortedAsChosenAndItsFlashSale() {
        loggedIn("7", "t7");
        serve(INFO, ok("{\"name\":\"星途自营店\",\"logo\":\"\"}"));
        serve(GOODS, ok("{\"data\":[{\"objId\":101,\"name\":\"普洱茶饼\",\"img\":\"\",\"priceDiscount\":\"168.00\",\"numSales\":3}]}"));
        serve(SPIKE, ok("{\"data\":[{\"objId\":201,\"name\":\"秒杀茶\",\"img\":\"\",\"spikePrice\":\"9.90\",\"buttonType\":0,\"gsType\":1}]}"));
        Intent intent = new Intent(App.getContext(), OfficialShopActivity.class);
        intent.putExtra("shopId", "1");
        OfficialShopActivity shop = open(OfficialShopActivity.class, intent);

        assertEquals("shopId=1", request(INFO).query);
        waitFor("shop name", () -> "星途自营店".equals(text(shop, R.id.tv_shop_name)));
        String body = request(GOODS).body;
        // The first load of the goods tab sorts with 3000.
        assertTrue(body, body.contains("\"shopId\":\"1\"") && body.contains("\"sortType\":\"3000\""));
        assertTrue(request(SPIKE).body.contains("\"shopId\":\"1\""));

        View common = tab(shop, CommonGoodsFragment.class);
        RecyclerView goods = common.findViewById(R.id.rv_list);
        waitFor("goods", () -> goods.getAdapter().getItemCount() >= 1);
        assertEquals("普洱茶饼", text(row(goods, 0), R.id.tv_title));

        server.clear();
        click(common.findViewById(R.id.tv_tab_02));
        // tv_tab_02 sends a new request with sortType 3003.
        assertTrue(request(GOODS).body.contains("\"sortType\":\"3003\""));
        server.clear();
        click(common.findViewById(R.id.ll_tab_03));
        // The first tap on ll_tab_03 asks for 3001, and the second tap asks for 3005, each in a
        // new request.
        assertTrue(request(GOODS).body.contains("\"sortType\":\"3001\""));
        server.clear();
        click(common.findViewById(R.id.ll_tab_03));
        assertTrue(request(GOODS).body.contains("\"sortType\":\"3005\""));

        click(shop.findViewById(R.id.ll_spike_goods));
        // The flash-sale tab is page 1 of the pager, and its indicator shows once it is chosen.
        assertEquals(1, ((ViewPager) shop.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_indicator_spike).getVisibility());
        RecyclerView spike = tab(shop, SpikeGoodsFragment.class).findViewById(R.id.rv_list);
        waitFor("flash sale", () -> spike.getAdapter().getItemCount() >= 1);
        // btn_apply on a flash-sale row opens that product's details, passing objId 201 as
        // goodsId.
        click(row(spike, 0).findViewById(R.id.btn_apply));
        Intent details = started(shop);
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("201", details.getStringExtra("goodsId"));
    }
}
