/*
 * Opens CommodityDetailsActivity for goods 101 after serving the details built by goods() and a
 * cart count. The tests then walk the spec dialog, quantity limits, adding to the cart, buying
 * now, the flash-sale countdown and reminder, the share sheet and a removed product. goods()
 * builds one product with two specs, 7 with stock 5 and 8 with stock 2, and appends the more
 * argument after its fixed fields. openGoods waits until sec_detail is visible, and the tests that
 * use it read the details only after that.
 */
package com.altedex.yunyou.ui.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.SelectShopBean;
import com.altedex.yunyou.ui.mall.MallJobTest;
import com.altedex.yunyou.ui.mall.view.SelectSpecificationsDialog;

import com.youth.banner.Banner;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A product's details, spec and quantity, adding to the cart, share. */
public class CommodityDetailsTest extends MallJobTest {

    static final String INFO = "shop/cityUser/api/mall/goods/v2/info";
    static final String CART_NUM = "shop/cityUser/api/mall/cart/shop_goods/v1/cartNum";
    static final String CART_ADD = "shop/cityUser/api/mall/cart/shop_goods/v1/add";
    static final String BUTTON = "shop/cityUser/api/mall/goods/v1/spike_button";

    /**
     * goodsType and buttonType let the same product appear as common goods or as a flash sale with
     * a given reminder state.
     */
    static String goods(String type, int buttonType, String more) {
        return ok("{\"objId\":101,\"goodsType\":\"" + type + "\",\"buttonType\":" + buttonType + ",\"gsType\":2,"
                + "\"name\":\"云南普洱茶饼\",\"introduceContent\":\"勐海春茶\",\"priceDiscount\":\"¥168.00\","
                + "\"ptPrice\":\"99.00\",\"pricePostage\":\"包邮\",\"shopId\":1,\"shopName\":\"星途自营店\",\"shopLogo\":\"\","
                + "\"virtualType\":0,\"headImgs\":[\"\"],\"introduceImgs\":[\"\"],\"videoUrl\":\"\","
                + "\"spec\":[{\"objId\":7,\"name\":\"357克\",\"priceStr\":\"¥168.00\",\"ptPriceStr\":\"¥99.00\",\"stock\":5},"
                + "{\"objId\":8,\"name\":\"200克\",\"priceStr\":\"¥98.00\",\"ptPriceStr\":\"¥59.00\",\"stock\":2}],"
                + "\"share\":{\"shareTitle\":\"普洱茶饼\",\"shareContent\":\"好茶分享\",\"shareImg\":\"\",\"shareUrl\":\"http://127.0.0.1/g/101\"}"
                + more + "}");
    }

    private CommodityDetailsActivity openGoods() {
        loggedIn("7", "t7");
        // The cart count is served before opening because it is requested at start.
        serve(CART_NUM, ok("\"1\""));
        Intent intent = new Intent(App.getContext(), CommodityDetailsActivity.class);
        intent.putExtra("goodsId", "101");
        intent.putExtra("isSecKill", false);
        CommodityDetailsActivity details = open(CommodityDetailsActivity.class, intent);
        // The goodsId extra becomes the details request's query.
        assertEquals("goodsId=101", request(INFO).query);
        waitFor("details", () -> details.findViewById(R.id.sec_detail).getVisibility() == View.VISIBLE);
        return details;
    }

    private static SelectSpecificationsDialog specDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless the newest dialog is an open spec dialog.
        assertTrue(d instanceof SelectSpecificationsDialog && d.isShowing());
        return (SelectSpecificationsDialog) d;
    }

    @Test
    public void aSpecAndCountAreChosenAndAddedToTheCart() {
        serve(INFO, goods("common", 0, ",\"videoUrl\":\"http://127.0.0.1/v/101.mp4\""));
        CommodityDetailsActivity details = openGoods();
        // the video, then the one image
        assertEquals(2, ((Banner) details.findViewById(R.id.commodityBanner)).getAdapter().getRealCount());
        assertEquals("云南普洱茶饼", text(details, R.id.tv_pro_name));
        assertEquals("¥168.00", text(details, R.id.tv_pro_price));
        assertEquals("星途自营店", text(details, R.id.tv_shop_name));
        waitFor("cart count", () -> "1".equals(text(details, R.id.tv_shop_num)));

        click(details.findViewById(R.id.rl_specifications));
        SelectSpecificationsDialog dialog = specDialog();
        ViewGroup tags = dialog.findViewById(R.id.tag_flow_layout);
        // Choosing the second tag, spec 8, updates the spec name and price on the details screen
        // itself.
        click(tags.getChildAt(1));
        assertEquals("200克", text(details, R.id.tv_specifications));
        assertEquals("¥98.00", text(details, R.id.tv_pro_price));
        click(dialog.findViewById(R.id.rl_add));
        assertEquals("2", text(dialog, R.id.tv_count));
        // Spec 8 has stock 2, so a third unit is refused with a toast and the count stays at 2.
        click(dialog.findViewById(R.id.rl_add));
        assertEquals("没有库存了~", toast());
        assertEquals("2", text(dialog, R.id.tv_count));

        serve(CART_ADD, "{\"code\":0,\"msg\":\"加入购物车成功\"}");
        server.clear();
        // After the add, the cart count comes from this answer, so the screen should move from 1
        // to 3.
        serve(CART_NUM, ok("\"3\""));
        click(dialog.findViewById(R.id.btn_add_shop_car));
        String body = request(CART_ADD).body;
        assertTrue(body, body.contains("\"goodsId\":\"101\"") && body.contains("\"goodsNum\":\"2\"")
                && body.contains("\"goodsSpecId\":\"8\"") && body.contains("\"shopId\":\"1\""));
        waitFor("toast", () -> "加入购物车成功".equals(toast()));
        assertFalse(dialog.isShowing());
        waitFor("cart count", () -> "3".equals(text(details, R.id.tv_shop_num)));
    }

    @Test
    public void buyNowTakesTheChosenSpecToConfirmOrder() {
        serve(INFO, goods("common", 0, ""));
        CommodityDetailsActivity details = openGoods();
        click(details.findViewById(R.id.btn_buy));
        SelectSpecificationsDialog dialog = specDialog();
        click(dialog.findViewById(R.id.btn_sure));
        // Confirming without a chosen spec is refused with a toast.
        assertEquals("请选择商品规格!", toast());
        click(((ViewGroup) dialog.findViewById(R.id.tag_flow_layout)).getChildAt(0));
        // Tapping the count opens a separate input dialog; its typed value replaces the count once
        // confirmed.
        click(dialog.findViewById(R.id.tv_count));
        Dialog count = ShadowDialog.getLatestDialog();
        ((TextView) count.findViewById(R.id.et_count)).setText("4");
        click(count.findViewById(R.id.btn_confirm));
        assertEquals("4", text(dialog, R.id.tv_count));
        click(dialog.findViewById(R.id.btn_sure));

        Intent settle = started(details);
        assertEquals(SettlementCommodityActivity.class.getName(), settle.getComponent().getClassName());
        // The default true makes a missing isShopCar extra fail the check.
        assertFalse(settle.getBooleanExtra("isShopCar", true));
        @SuppressWarnings("unchecked")
        List<SelectShopBean> shops = (List<SelectShopBean>) settle.getSerializableExtra("selectShopList");
        assertEquals("1", shops.get(0).getShopId());
        assertEquals("101", shops.get(0).getGoods().get(0).getGoodsId());
        // Spec 7 is the first tag chosen, and its stock of 5 allows the count of 4.
        assertEquals("7", shops.get(0).getGoods().get(0).getGoodsSpecId());
        assertEquals("4", shops.get(0).getGoods().get(0).getGoodsNum());
    }

    @Test
    public void aFlashSaleItemCountsDownAndSetsAReminder() {
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, so the day, hour and minute fields
        // all read 01.
        serve(INFO, goods("spike", 1, ",\"spikeTimeRemaining\":\"90061000\""));
        CommodityDetailsActivity details = openGoods();
        // The flash-sale price shows ptPrice 99.00, and the original price shows priceDiscount.
        assertEquals("99.00", text(details, R.id.tv_current_price_spike));
        assertEquals("¥168.00", text(details, R.id.tv_original_price_spike));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_remind).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_common_btn_layout).getVisibility());
        waitFor("countdown", () -> "01".equals(text(details, R.id.tv_hour_spike)));
        assertEquals("01", text(details, R.id.tv_day_spike));
        assertEquals("01", text(details, R.id.tv_minute_spike));

        server.clear();
        serve(BUTTON, "{\"code\":0,\"msg\":\"设置提醒成功\"}");
        // The details served for the reload carry buttonType 2; after the reminder succeeds, they
        // replace the remind button with the cancel button.
        serve(INFO, goods("spike", 2, ",\"spikeTimeRemaining\":\"90061000\""));
        click(details.findViewById(R.id.btn_remind));
        // The reminder body is compared exactly: buttonType 1, gsType 2 and objId 101 from the
        // details, plus fixed paging.
        assertEquals("{\"pageNo\":1,\"pageSize\":20,\"buttonType\":1,\"gsType\":2,\"objId\":101}", request(BUTTON).body);
        waitFor("toast", () -> "设置提醒成功".equals(toast()));
        request(INFO);
        waitFor("cancel button", () -> details.findViewById(R.id.btn_remind_cancel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.btn_remind).getVisibility());
    }

    @Test
    public void shareOpensTheShareSheet() {
        serve(INFO, goods("common", 0, ""));
        CommodityDetailsActivity details = openGoods();
        click(details.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.tv_wx));
        // Choosing a share target closes the sheet.
        assertFalse(share.isShowing());
    }

    @Test
    public void goodsOffTheShelfCloseTheScreen() {
        loggedIn("7", "t7");
        // Code -4 closes the screen and shows the server's message as a toast.
        serve(INFO, fail(-4, "商品已下架"));
        Intent intent = new Intent(App.getContext(), CommodityDetailsActivity.class);
        intent.putExtra("goodsId", "101");
        CommodityDetailsActivity details = open(CommodityDetailsActivity.class, intent);
        waitFor("closed", details::isFinishing);
        assertEquals("商品已下架", toast());
    }
}
