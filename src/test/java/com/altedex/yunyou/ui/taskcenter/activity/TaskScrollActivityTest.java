/*
 * Drives the accelerator screen reached from the task center against stubbed server answers.
 * openCenter logs in, serves the user detail, the reel list and the help link, then waits for the
 * header to fill in. The tests tap the exchange button of a row and type the trade password into
 * the PayFragment dialog. They then check the request body, the toast and the screens the taps
 * start. The tab test switches to the second and third tabs, which fetch their own lists. Every
 * controller built here is kept in opened so closeScreens can tear it down.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.activity.VideoPlayerActivityTest;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mine.activity.UpdateTransactionPwdActivity;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The equipment center (装备中心, from the task center): accelerators to exchange with the trade
 * password, the user's own and the past ones.
 */
public class TaskScrollActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        MainActivityTest.forgetStoredUser();
    }

    /**
     * Opening of a success envelope with code 0 and an empty msg. Each stub completes it with its
     * data value and a closing brace, so OK + "[]}" serves an empty list.
     */
    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    /**
     * openCenter adds each controller it builds, so every screen a test opened is paused, stopped
     * and destroyed afterwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens left registered on EventBus would answer the next test's exchange taps. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Returns only after the header joins basicsActivity and additionActivity with a plus: 10.0
     * and 2.5 become "10.0+2.5". Tests that read the header or the rows start from a page whose
     * detail has loaded.
     */
    private TaskScrollActivity openCenter() {
        loggedIn("7", "t7");
        serve("wander/user/detail", OK + "{\"userId\":7,\"token\":\"t7\",\"basicsActivity\":10.0,\"additionActivity\":2.5,"
                + "\"underwayReelCount\":3,\"historyAcceleratorCount\":4}}");
        // Two reels in a fixed order that the tests depend on: position 0 is reel 3, costing 10.0
        // with 30 rewards over 30 days; position 1 is reel 9, with every amount at zero.
        serve("wander/home/reelList", OK + "[{\"reelId\":3,\"reelName\":\"初级加速器\",\"activityLevel\":1.0,\"exchangeCoin\":10.0,"
                + "\"totalRewardsCoin\":12.0,\"rewardCount\":30,\"lockTime\":30,\"haveCount\":0,\"maxCount\":2},"
                + "{\"reelId\":9,\"reelName\":\"牛牛加速器\",\"activityLevel\":2.0,\"exchangeCoin\":0,\"totalRewardsCoin\":0,"
                + "\"rewardCount\":0,\"lockTime\":0,\"haveCount\":0,\"maxCount\":1}]}");
        // Source of the help page URL that the right icon opens.
        serve("wander/public/indexSetList/84", OK + "[{\"url\":\"http://a/reel-help\"}]}");
        ActivityController<TaskScrollActivity> c = Robolectric.buildActivity(TaskScrollActivity.class,
                new Intent(App.getContext(), TaskScrollActivity.class)).setup();
        opened.add(c);
        TaskScrollActivity center = c.get();
        waitFor("header", () -> "10.0+2.5".equals(((TextView) center.findViewById(R.id.tv_activityNum)).getText().toString()));
        return center;
    }

    /**
     * Waits until the adapter exists and holds more than position items, so asking for position 1
     * needs two loaded items. The row view itself comes from TaskCenterActivityTest.row.
     */
    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return TaskCenterActivityTest.row(list, position);
    }

    /**
     * Works on the dialog PayFragment keeps in its static field, which an exchange tap must
     * already have shown. After the text is set, the tests expect the exchange request to follow.
     */
    private static void typePassword(String password) {
        Dialog pay = PayFragment.dialog;
        assertTrue(pay.isShowing());
        VideoPlayerActivityTest.find(pay.findViewById(R.id.pay_pwd_view), EditText.class).setText(password);
    }

    @Test
    public void exchangeWithTheTradePassword() {
        TaskScrollActivity center = openCenter();
        // "3" is underwayReelCount from the detail stub.
        assertEquals("3", ((TextView) center.findViewById(R.id.tv_current)).getText().toString());
        View first = row(center, 0);
        assertEquals("初级加速器", ((TextView) first.findViewById(R.id.tv_tag)).getText().toString());
        // Built from rewardCount and lockTime, both 30 for reel 3.
        assertEquals("30次/30天", ((TextView) first.findViewById(R.id.tv_taskDay)).getText().toString());

        // Served only now, so the exchange answers with a bare success that carries no data field.
        serve("wander/reel/exchangeReel/3", "{\"code\":0,\"msg\":\"\"}");
        click(first.findViewById(R.id.btn_exchange));
        server.clear();
        typePassword("246810");
        // The typed password travels as a JSON body to the exchange path that ends in reelId 3.
        assertEquals("{\"tradePassword\":\"246810\"}", request("wander/reel/exchangeReel/3").body);
        waitFor("done", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // the counts and the list are asked for again
        request("wander/user/detail");
        request("wander/home/reelList");

        // the accelerator sold in the mall leads there
        click(row(center, 1).findViewById(R.id.btn_exchange));
        // The second reel's button does not ask for a password; it starts MainActivity with goType
        // "mall".
        Intent mall = started(center);
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("mall", mall.getStringExtra("goType"));

        // rl_right_icon opens WebLoadUrlActivity with the URL served by indexSetList/84.
        click(center.findViewById(R.id.rl_right_icon));
        Intent help = started(center);
        assertEquals(WebLoadUrlActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://a/reel-help", help.getStringExtra("url"));
    }

    @Test
    public void withoutATradePasswordTheUserIsSentToSetOne() {
        TaskScrollActivity center = openCenter();
        // Code -3 is the case that leads to GoSetPayPasswordDialog; confirming that dialog starts
        // UpdateTransactionPwdActivity.
        serve("wander/reel/exchangeReel/3", "{\"code\":-3,\"msg\":\"未设置交易密码\"}");
        click(row(center, 0).findViewById(R.id.btn_exchange));
        typePassword("111111");
        waitFor("prompt", () -> ShadowDialog.getLatestDialog() instanceof GoSetPayPasswordDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(UpdateTransactionPwdActivity.class.getName(), started(center).getComponent().getClassName());

        // any other code shows the server's message
        serve("wander/reel/exchangeReel/3", "{\"code\":1,\"msg\":\"兑换币不足\"}");
        click(row(center, 0).findViewById(R.id.btn_exchange));
        typePassword("111111");
        waitFor("message", () -> "兑换币不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mineAndHistoryTabs() {
        TaskScrollActivity center = openCenter();
        serve("wander/reel/userReels", OK + "[{\"reelId\":3,\"reelName\":\"初级加速器\",\"gainCoin\":1.5,\"residualRewardsCoin\":10.5,"
                + "\"rewardCount\":29,\"lockResidualTime\":29,\"createTime\":0}]}");
        serve("wander/reel/historyReels", OK + "[]}");
        // The first child of the tab layout holds the tab views, so child 1 is the user's own
        // accelerators and child 2 is the history.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) center.findViewById(R.id.tabLayout)).getChildAt(0);
        click(tabs.getChildAt(1));
        request("wander/reel/userReels");
        // "10.5" is residualRewardsCoin of the only reel in the userReels stub.
        waitFor("mine", () -> "10.5".equals(((TextView) row(center, 0).findViewById(R.id.tv_rewardGold)).getText().toString()));
        click(tabs.getChildAt(2));
        request("wander/reel/historyReels");
        // An empty history list shows the include_empty view with the fixed prompt text instead of
        // rows.
        waitFor("empty", () -> center.findViewById(R.id.include_empty).getVisibility() == View.VISIBLE);
        assertEquals("您还没有加速器，快去兑换吧～", ((TextView) center.findViewById(R.id.tv_empty)).getText().toString());
    }
}
