/*
 * Tests MyLevelActivity in the modes picked by its "type" extra, and the gates in front of the
 * points transfer. The open helper logs in, serves a user detail with the given authStatus, starts
 * the screen and waits for its detail request; each test serves its type's record path before
 * opening. The text, rowText and rows helpers read views and list rows. The points tests click the
 * right-hand text entry under different answers from verifyBlackList or verifyAuthListWx and check
 * which screen, dialog or toast follows.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.mine.activity.HelpDocInfoActivity;
import com.altedex.yunyou.ui.mine.activity.TakeQuotaApplyActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.ui.mine.dialog.RebateExamineDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Level and records (MyLevelActivity) as the task center (types 2, 3, 4) and the mine tab (type
 * 0) open it, and the points list's way to the points transfer.
 */
public class MyLevelActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        // Clears the stored user before and after each test, so a login or auth status saved by
        // one test does not reach the next.
        MainActivityTest.forgetStoredUser();
    }

    /**
     * A success response left open after its data key; each served body appends its data and the
     * closing brace.
     */
    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    /**
     * The detail served here has userLevel 3 and serviceCharge 0.055; type 0 shows these as Lv3
     * and 5%, the 5.5 percent cut to a whole number.
     */
    private MyLevelActivity open(int type, int authStatus) {
        loggedIn("7", "t7");
        serve("wander/user/detail", OK + "{\"userId\":7,\"token\":\"t7\",\"authStatus\":" + authStatus
                + ",\"userLevel\":3,\"serviceCharge\":0.055}}");
        Intent intent = new Intent(App.getContext(), MyLevelActivity.class).putExtra("type", type);
        // Only the contribution mode gets these two extras, the same pair the task center passes
        // when it opens this screen with type 2.
        if (type == 2) {
            intent.putExtra("contribution", "30.2").putExtra("afterContribution", "1.5");
        }
        MyLevelActivity level = open(MyLevelActivity.class, intent);
        // Waiting for the detail request means every caller gets a screen that has already asked
        // for the user detail.
        request("wander/user/detail");
        return level;
    }

    private static String text(MyLevelActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Rows are built and bound through TaskCenterActivityTest.row, so they can be read without the
     * list being laid out.
     */
    private static String rowText(MyLevelActivity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return ((TextView) TaskCenterActivityTest.row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items, not the child views on screen.
     */
    private static int rows(MyLevelActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void eachTypeShowsItsRecords() {
        // Two contribution records; the second one's afterContribution 30.15 is what row 1 should
        // show as the total.
        serve("wander/user/newMyContRecord", OK + "[{\"notice\":\"观看视频\",\"createTime\":0,\"contribution\":\"+0.05\","
                + "\"afterContribution\":\"30.2\",\"type\":1},{\"notice\":\"阅读资讯\",\"createTime\":0,\"contribution\":\"+0.02\","
                + "\"afterContribution\":\"30.15\",\"type\":1}]}");
        MyLevelActivity level = open(2, 0);
        assertEquals("贡献值明细", text(level, R.id.tv_title_common));
        // tv_left shows the contribution extra 30.2 that open passes for type 2.
        assertEquals("30.2", text(level, R.id.tv_left));
        // The contribution list starts at pageNo=1.
        assertEquals("pageNo=1", request("wander/user/newMyContRecord").query);
        waitFor("records", () -> rows(level) >= 2);
        assertEquals("阅读资讯", rowText(level, 1, R.id.tv_name));
        assertEquals("总贡献值: 30.15", rowText(level, 1, R.id.tv_all_integral));
        click(level.findViewById(R.id.rl_right_icon));
        Intent help = started(level);
        assertEquals(HelpDocInfoActivity.class.getName(), help.getComponent().getClassName());
        // In contribution mode the right icon opens the help page with guidId "3".
        assertEquals("3", help.getStringExtra("guidId"));

        serve("wander/user/newActivityRecord", OK + "{\"basicsActivity\":\"10\",\"additionActivity\":\"2.5\",\"wactivityRecords\":["
                + "{\"notice\":\"兑换加速器\",\"createTime\":0,\"activityCount\":\"+1\",\"afterActivityCount\":\"12.5\",\"type\":1}]}}");
        MyLevelActivity activity = open(3, 0);
        // In activity mode tv_right shows additionActivity 2.5 from the served record.
        waitFor("activity", () -> "2.5".equals(text(activity, R.id.tv_right)));
        assertEquals("兑换加速器", rowText(activity, 0, R.id.tv_name));

        serve("wander/user/myLevel", OK + "[{\"level\":2,\"createTime\":0},{\"level\":3,\"createTime\":0}]}");
        MyLevelActivity user = open(0, 0);
        // the service charge shows as a whole percent, cut not rounded
        waitFor("level", () -> "5%".equals(text(user, R.id.tv_right)));
        // userLevel 3 from the detail shows with the Lv prefix.
        assertEquals("Lv3", text(user, R.id.tv_left));
        waitFor("levels", () -> rows(user) == 2);
        // Row 1 is the second served level entry, level 3.
        assertEquals("Lv3", rowText(user, 1, R.id.tv_level));
    }

    /**
     * Opens points mode (type 4) for a user with authStatus 1, and waits until that status is
     * stored in PreManager, so the gate tests below click only once the stored status reads 1;
     * allCoin 88.5 fills tv_left.
     */
    private MyLevelActivity pointsOfAVerifiedUser() {
        serve("wander/user/newCoinRecord", OK + "{\"allCoin\":\"88.5\",\"todyCoin\":\"1.2\",\"wcoinRecords\":["
                + "{\"notice\":\"加速器产出\",\"createTime\":0,\"actualTradeCount\":\"+1.2\",\"afterTradeCount\":\"88.5\",\"tradeType\":1,\"type\":1}]}}");
        MyLevelActivity points = open(4, 1);
        waitFor("points", () -> "88.5".equals(text(points, R.id.tv_left)));
        waitFor("user detail", () -> PreManager.instance(points).getAuthStatus() == 1);
        assertEquals("积分明细", text(points, R.id.tv_title_common));
        assertEquals("积分转赠", text(points, R.id.tv_title_right));
        assertEquals(View.VISIBLE, points.findViewById(R.id.rl_right_txt).getVisibility());
        return points;
    }

    @Test
    public void pointsListLeadsToTheTransferWhenTheUserMayGive() {
        MyLevelActivity points = pointsOfAVerifiedUser();
        // type 0 with checkStatus 0 is the answer that lets the transfer screen open.
        serve("wander/user/verifyBlackList", OK + "{\"type\":0,\"checkStatus\":0}}");
        click(points.findViewById(R.id.rl_right_txt));
        // The gate request must be seen before the started intent is checked.
        request("wander/user/verifyBlackList");
        assertEquals(RebateActivity.class.getName(), started(points).getComponent().getClassName());
    }

    @Test
    public void transferGateAnswers() {
        MyLevelActivity points = pointsOfAVerifiedUser();
        // closed for maintenance
        serve("wander/user/verifyBlackList", OK + "{\"type\":2}}");
        click(points.findViewById(R.id.rl_right_txt));
        waitFor("closed", () -> "因系统维护，转赠功能暂时关闭!".equals(ShadowToast.getTextOfLatestToast()));
        // a quota to apply for
        serve("wander/user/verifyBlackList", OK + "{\"type\":3,\"checkStatus\":0}}");
        click(points.findViewById(R.id.rl_right_txt));
        Intent quota = started(points);
        assertEquals(TakeQuotaApplyActivity.class.getName(), quota.getComponent().getClassName());
        // This entry passes intentFrom 0; the limit link on the transfer screen passes 1.
        assertEquals(0, quota.getIntExtra("intentFrom", -1));
        // an application under review
        serve("wander/user/verifyBlackList", OK + "{\"type\":3,\"checkStatus\":1,\"message\":\"审核中\"}}");
        click(points.findViewById(R.id.rl_right_txt));
        waitFor("review", () -> ShadowDialog.getLatestDialog() instanceof RebateExamineDialog);
        // Dismissed so the next case's dialog check sees a new dialog, not this one.
        ShadowDialog.getLatestDialog().dismiss();
        // a failed face check: scanning again needs the face SDK, whose licence check fails
        serve("wander/user/verifyBlackList", OK + "{\"type\":1}}");
        click(points.findViewById(R.id.rl_right_txt));
        waitFor("face", () -> ShadowDialog.getLatestDialog() instanceof GoSetPayPasswordDialog);
        // Camera and phone-state permissions are granted first, so the confirm tap gets as far as
        // the toast checked below.
        shadowOf((Application) App.getContext()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitFor("licence", () -> "初始化失败，请检查网络是否连接！".equals(ShadowToast.getTextOfLatestToast()));
        // the server refusing
        serve("wander/user/verifyBlackList", "{\"code\":1,\"msg\":\"账号异常\"}");
        click(points.findViewById(R.id.rl_right_txt));
        waitFor("refused", () -> "账号异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyFirst() {
        serve("wander/user/newCoinRecord", OK + "{\"allCoin\":\"0\",\"todyCoin\":\"0\",\"wcoinRecords\":[]}}");
        MyLevelActivity points = open(4, 0);
        request("wander/user/newCoinRecord");
        serve("wander/user/verifyAuthListWx", OK + "{\"type\":0,\"skip\":1}}");
        click(points.findViewById(R.id.rl_right_txt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_config));
        request("wander/user/verifyAuthListWx");
        Intent verify = started(points);
        assertEquals(VerifiedDataActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(1, verify.getIntExtra("skip", 0));
        // The unverified path never reaches the blacklist gate.
        assertTrue(server.lastRequest("wander/user/verifyBlackList") == null);
    }

    @Test
    public void verificationToPayPaysTheServersOrder() {
        serve("wander/user/newCoinRecord", OK + "{\"allCoin\":\"0\",\"todyCoin\":\"0\",\"wcoinRecords\":[]}}");
        MyLevelActivity points = open(4, 0);
        request("wander/user/newCoinRecord");
        serve("wander/user/verifyAuthListWx", OK + "{\"type\":1,\"skip\":0,\"orderId\":1001,\"money\":9.9}}");
        click(points.findViewById(R.id.rl_right_txt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_config));
        // The voucher list is served before the pay screen opens; an empty list shows as none
        // available.
        serve("wander/card/newTicketList", OK + "[]}");
        VerifiedDataAlipayActivity pay = open(VerifiedDataAlipayActivity.class, started(points));
        waitFor("no voucher", () -> "无可用".equals(((TextView) pay.findViewById(R.id.tv_selected)).getText().toString()));
        click(pay.findViewById(R.id.aliPayRl));
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("orderNo=1001", request("shop/cityUser/api/pay/v1/pay_sign_ali").query);
    }
}
