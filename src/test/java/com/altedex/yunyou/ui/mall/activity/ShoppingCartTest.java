/*
 * Exercises the cart screen against a two-shop cart: selection by all, by shop and by goods drives
 * the total and the settle count, quantity changes go through the add_minus endpoint within stock,
 * edit mode deletes selected goods grouped by shop, and settling hands only the selected goods to
 * the confirmation screen. openCart asks for the cart as page 1 of size 100.
 */
package com.altedex.yunyou.ui.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.R;
import com.altedex.yunyou.body.SelectShopBean;
import com.altedex.yunyou.ui.mall.MallJobTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The cart: select, totals, quantities, delete, settle. */
public class ShoppingCartTest extends MallJobTest {

    static final String LIST = "shop/cityUser/api/mall/cart/shop_goods/v1/list";
    static final String ADD_MINUS = "shop/cityUser/api/mall/cart/shop_goods/v1/add_minus";
    static final String DEL = "shop/cityUser/api/mall/cart/shop_goods/v1/del";

    /**
     * Shop 1 holds 101 (¥12.50 × 2) and 102 (¥30.00 × 1, stock 1); shop 2 holds 103 (¥8.00 × 3).
     */
    static final String CART = ok("{\"data\":["
            + "{\"objId\":1,\"name\":\"星途自营店\",\"logo\":\"\",\"goods\":["
            + "{\"objId\":101,\"goodsSpecId\":7,\"name\":\"普洱茶饼\",\"img\":\"\",\"goodsSpecName\":\"357克\",\"pricePay\":\"\u00a512.50\",\"goodsNum\":2,\"stock\":5},"
            + "{\"objId\":102,\"goodsSpecId\":9,\"name\":\"紫砂壶\",\"img\":\"\",\"goodsSpecName\":\"小号\",\"pricePay\":\"\u00a530.00\",\"goodsNum\":1,\"stock\":1}]},"
            + "{\"objId\":2,\"name\":\"茶园小店\",\"logo\":\"\",\"goods\":["
            + "{\"objId\":103,\"goodsSpecId\":11,\"name\":\"茶杯\",\"img\":\"\",\"goodsSpecName\":\"白色\",\"pricePay\":\"\u00a58.00\",\"goodsNum\":3,\"stock\":10}]}]}");

    private ShoppingCartActivity cart;
    private RecyclerView shops;

    private void openCart(String answer) {
        loggedIn("7", "t7");
        serve(LIST, answer);
        cart = open(ShoppingCartActivity.class);
        assertEquals("{\"current\":\"1\",\"size\":\"100\"}", request(LIST).body);
        shops = cart.findViewById(R.id.rv_shop_car);
    }

    /**
     * Goods rows sit in a nested list inside each shop row, so a goods row is found in two steps.
     */
    private View goodsRow(int shop, int goods) {
        return row(row(shops, shop).findViewById(R.id.rv_product), goods);
    }

    @Test
    public void selectedGoodsAreTotalledTheirCountsChangedAndSettled() {
        openCart(CART);
        waitFor("shops", () -> shops.getAdapter().getItemCount() == 2);
        assertEquals("茶园小店", text(row(shops, 1), R.id.tv_shop_name));
        assertEquals("紫砂壶", text(goodsRow(0, 1), R.id.tv_des));

        click(cart.findViewById(R.id.chooseAllCb));
        // With everything selected, 25 + 30 + 24 = ¥79.00, and the settle count is 3, the number
        // of goods lines rather than the 6 units.
        assertEquals("合计: \uffe579.00", text(cart, R.id.tv_all_price));
        assertEquals("结算(3)", text(cart, R.id.submitOrder));
        click(row(shops, 1).findViewById(R.id.cb_choose_shop));
        // Unselecting shop 2 drops its ¥24.00, leaving ¥55.00 over 2 lines.
        assertEquals("合计: \uffe555.00", text(cart, R.id.tv_all_price));
        assertEquals("结算(2)", text(cart, R.id.submitOrder));

        serve(ADD_MINUS, "{\"code\":0,\"msg\":\"\"}");
        click(goodsRow(0, 0).findViewById(R.id.rl_add));
        // The cart sends the new count 3 for goods 101.
        assertEquals("{\"goodsId\":\"101\",\"goodsNum\":\"3\",\"goodsSpecId\":\"7\",\"shopId\":\"1\"}", request(ADD_MINUS).body);
        // 3 × 12.50 + 30 = ¥67.50.
        waitFor("new total", () -> text(cart, R.id.tv_all_price).equals("合计: \uffe567.50"));
        assertEquals("3", text(goodsRow(0, 0), R.id.tv_count));

        server.clear();
        // Tapping the count opens an edit dialog whose value is sent as the new count, giving 5 ×
        // 12.50 + 30 = ¥92.50.
        click(goodsRow(0, 0).findViewById(R.id.tv_count));
        Dialog count = ShadowDialog.getLatestDialog();
        ((TextView) count.findViewById(R.id.et_count)).setText("5");
        click(count.findViewById(R.id.btn_confirm));
        assertTrue(request(ADD_MINUS).body.contains("\"goodsNum\":\"5\""));
        waitFor("new total", () -> text(cart, R.id.tv_all_price).equals("合计: \uffe592.50"));

        click(cart.findViewById(R.id.submitOrder));
        // Only shop 1 is still selected, so the list passed on has one shop with both its goods,
        // in cart order.
        Intent settle = started(cart);
        assertEquals(SettlementCommodityActivity.class.getName(), settle.getComponent().getClassName());
        assertTrue(settle.getBooleanExtra("isShopCar", false));
        @SuppressWarnings("unchecked")
        List<SelectShopBean> list = (List<SelectShopBean>) settle.getSerializableExtra("selectShopList");
        assertEquals(1, list.size());
        assertEquals(2, list.get(0).getGoods().size());
        assertEquals("5", list.get(0).getGoods().get(0).getGoodsNum());
        assertEquals("9", list.get(0).getGoods().get(1).getGoodsSpecId());
    }

    @Test
    public void countsStayWithinStockAndAboveZero() {
        openCart(CART);
        waitFor("shops", () -> shops.getAdapter().getItemCount() == 2);
        server.clear();
        // Goods 102 is already at its stock of 1, so adding is refused on the screen and no
        // request is made.
        click(goodsRow(0, 1).findViewById(R.id.rl_add));
        assertEquals("该商品库存不足！", toast());
        // a refused change leaves the count; its answer is handled before the next tap, since the
        // reply is written into the row of the latest tap
        serve(ADD_MINUS, fail(1, "库存不足"));
        click(goodsRow(1, 0).findViewById(R.id.rl_remove));
        waitFor("toast", () -> "库存不足".equals(toast()));
        // The refused decrease leaves 103 at 3, and only that one request was recorded since the
        // clear.
        assertEquals("3", text(goodsRow(1, 0), R.id.tv_count));
        assertEquals(1, server.getRequests().size());
        server.clear();
        serve(ADD_MINUS, "{\"code\":0,\"msg\":\"\"}");
        click(goodsRow(0, 1).findViewById(R.id.rl_remove));
        // Decreasing 102 from 1 is still sent, with goodsNum 1 in the body.
        assertTrue(request(ADD_MINUS).body.contains("\"goodsId\":\"102\",\"goodsNum\":\"1\""));
    }

    @Test
    public void selectedGoodsAreDeletedAndAnEmptyCartSaysSo() {
        openCart(CART);
        waitFor("shops", () -> shops.getAdapter().getItemCount() == 2);
        // The title's right button switches to edit mode: its text changes and the delete button
        // shows.
        click(cart.findViewById(R.id.rl_right_txt));
        assertEquals("完成", text(cart, R.id.tv_title_right));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.deleteOrder).getVisibility());
        click(cart.findViewById(R.id.deleteOrder));
        assertEquals("请选择要删除的商品", toast());
        // With nothing selected, delete only toasts and no del request is recorded.
        assertNull(server.lastRequest(DEL));

        click(goodsRow(0, 1).findViewById(R.id.cb_choose));
        click(goodsRow(1, 0).findViewById(R.id.cb_choose));
        assertEquals("删除(2)", text(cart, R.id.deleteOrder));
        serve(DEL, "{\"code\":0,\"msg\":\"\"}");
        serve(LIST, ok("{\"data\":[]}"));
        server.clear();
        click(cart.findViewById(R.id.deleteOrder));
        // The del body groups the selected lines by shop, each line with only its goods and spec
        // ids.
        assertEquals("{\"shopGoods\":[{\"shopId\":\"1\",\"goods\":[{\"goodsId\":\"102\",\"goodsSpecId\":\"9\"}]},"
                + "{\"shopId\":\"2\",\"goods\":[{\"goodsId\":\"103\",\"goodsSpecId\":\"11\"}]}]}", request(DEL).body);
        request(LIST);
        waitFor("empty cart", () -> "购物车空空如也～".equals(text(cart, R.id.tv_empty)));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.include_empty).getVisibility());
        assertEquals("删除商品成功!", toast());
        // An empty cart also hides the bottom bar.
        assertEquals(View.GONE, cart.findViewById(R.id.ll_bottom_layout).getVisibility());
    }
}
