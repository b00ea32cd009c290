/*
 * Checks the flash-sale list screen against served answers: each buttonType maps to its own row
 * button or text, reminders are set and cancelled through one button endpoint and then reload the
 * list, load-more pages on after a full page of 20, and empty and failed loads show their own
 * views. Each test serves an answer per path before the action that asks for it, then reads the
 * request back with request() to check what was sent.
 */
package com.altedex.yunyou.ui.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mall.MallJobTest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The flash-sale list and its reminders. */
public class SecKillTest extends MallJobTest {

    static final String LIST = "shop/cityUser/api/mall/goods/v1/spike_list";
    static final String BUTTON = "shop/cityUser/api/mall/goods/v1/spike_button";

    /**
     * Builds one list row as JSON in which only id and buttonType vary; gsType is fixed at 3,
     * which both the button request and the details intent below echo.
     */
    private static String item(int id, int buttonType) {
        return "{\"objId\":" + id + ",\"name\":\"秒杀" + id + "\",\"img\":\"\",\"spikePrice\":\"9.90\",\"priceDiscount\":\"19.90\","
                + "\"spikeProgress\":45.5,\"gsType\":3,\"buttonType\":" + buttonType + ",\"starTime\":\"\"}";
    }

    @Test
    public void theListShowsEachStateAndSetsAndCancelsReminders() {
        loggedIn("7", "t7");
        // Four rows, one per buttonType: as the asserts show, 0 shows the buy button, 1 the remind
        // button, 2 the cancel-reminder button and 4 the ended text in place of a time.
        serve(LIST, ok("{\"data\":[" + item(201, 0) + "," + item(202, 1) + "," + item(203, 2) + "," + item(204, 4) + "]}"));
        SecKillActivity list = open(SecKillActivity.class);
        assertEquals("正在秒杀", text(list, R.id.tv_title_common));
        assertTrue(request(LIST).body.contains("\"pageNo\":1,\"pageSize\":20"));
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 4);
        assertEquals("45.5%", text(row(rv, 0), R.id.tv_progress));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.btn_apply).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.btn_remind).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.btn_remind_cancel).getVisibility());
        assertEquals("您来晚了，本场已经结束", text(row(rv, 3), R.id.tv_time));

        // The reload after the tap must find row 202 now at buttonType 2, so the list answer is
        // served again before the click, and clear lets the next request() read the tap's calls
        // rather than the first load.
        server.clear();
        serve(BUTTON, "{\"code\":0,\"msg\":\"设置提醒成功\"}");
        serve(LIST, ok("{\"data\":[" + item(201, 0) + "," + item(202, 2) + "," + item(203, 2) + "," + item(204, 4) + "]}"));
        click(row(rv, 1).findViewById(R.id.btn_remind));
        // The button request carries the list's paging fields besides the row's buttonType, gsType
        // and objId.
        assertEquals("{\"pageNo\":1,\"pageSize\":20,\"buttonType\":1,\"gsType\":3,\"objId\":202}", request(BUTTON).body);
        // Waits for the list reload that the reminder triggers; the cancel-button check below
        // depends on it.
        request(LIST);
        waitFor("toast", () -> "设置提醒成功".equals(toast()));
        waitFor("reloaded", () -> row(rv, 1).findViewById(R.id.btn_remind_cancel).getVisibility() == View.VISIBLE);

        server.clear();
        serve(BUTTON, "{\"code\":0,\"msg\":\"已取消提醒\"}");
        click(row(rv, 2).findViewById(R.id.btn_remind_cancel));
        assertTrue(request(BUTTON).body.contains("\"buttonType\":2,\"gsType\":3,\"objId\":203"));
        waitFor("toast", () -> "已取消提醒".equals(toast()));

        // The ended row's button answers with a toast that, unlike its time text, ends in an
        // exclamation mark.
        click(row(rv, 3).findViewById(R.id.btn_end));
        assertEquals("您来晚了，本场已经结束！", toast());
        click(row(rv, 0).findViewById(R.id.btn_apply));
        Intent details = started(list);
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("201", details.getStringExtra("goodsId"));
        assertEquals(3, details.getIntExtra("currentStatus", 0));
        assertEquals(3, details.getIntExtra("gsType", 0));
    }

    /**
     * Joins n rows starting at id from into one list answer, e.g. items(21, 3, 1) gives ids 21, 22
     * and 23, all with buttonType 1.
     */
    private static String items(int from, int n, int buttonType) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            s.append(s.length() == 0 ? "" : ",").append(item(i, buttonType));
        }
        return "{\"data\":[" + s + "]}";
    }

    @Test
    public void aReminderAfterLoadMoreReloadsFromPageOne() {
        loggedIn("7", "t7");
        // Exactly 20 rows, the page size, so scrolling to the end asks for page 2.
        serve(LIST, ok(items(1, 20, 1)));
        SecKillActivity list = open(SecKillActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor("page 1", () -> adapter.getData().size() == 20);
        server.clear();
        serve(LIST, ok(items(21, 3, 1)));
        scrollToEnd(rv);
        assertTrue(request(LIST).body.contains("\"pageNo\":2"));
        waitFor("page 2", () -> adapter.getData().size() == 23);

        server.clear();
        serve(BUTTON, "{\"code\":0,\"msg\":\"设置提醒成功\"}");
        serve(LIST, ok(items(1, 20, 2)));
        click(row(rv, 0).findViewById(R.id.btn_remind));
        request(BUTTON);
        // After a reminder the list reloads from page 1 and replaces the 23 loaded rows with 20,
        // rather than keeping the pages already loaded.
        assertTrue(request(LIST).body.contains("\"pageNo\":1"));
        waitFor("reloaded", () -> row(rv, 0).findViewById(R.id.btn_remind_cancel).getVisibility() == View.VISIBLE);
        assertEquals(20, adapter.getData().size());
    }

    @Test
    public void noFlashSaleShowsTheEmptyView() {
        serve(LIST, ok("{\"data\":[]}"));
        SecKillActivity list = open(SecKillActivity.class);
        waitFor("empty view", () -> "暂无限时秒杀商品～".equals(text(list, R.id.tv_empty)));
        assertEquals(View.VISIBLE, list.findViewById(R.id.include_empty).getVisibility());
    }

    @Test
    public void aFailedLoadEndsTheProgressAndSaysWhy() {
        serve(LIST, fail(1, "网络繁忙"));
        SecKillActivity list = open(SecKillActivity.class);
        waitFor("toast", () -> "网络繁忙".equals(toast()));
        // The latest dialog is the progress dialog, and it must be closed once the failure is
        // shown.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof SweetAlertDialog);
        assertFalse(progress.isShowing());
    }
}
