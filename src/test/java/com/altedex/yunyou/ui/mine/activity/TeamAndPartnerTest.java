/*
 * Checks the team and city-partner screens reached from the task centre, and the ID re-check
 * screen reached from the level screen. Each test first sets canned replies with serve, then walks
 * the app from the Mine tab, then reads each request the screens send with request. Clearing the
 * server between steps makes each request read the one sent by the latest step. Asserts that
 * follow a reply use waitFor, because the reply reaches the views after the request is sent. The
 * last test opens the quota screen directly with a different intentFrom value, which changes its
 * title and tip.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.mine.MineJobTest;
import com.altedex.yunyou.ui.taskcenter.activity.MyLevelActivity;
import com.altedex.yunyou.ui.taskcenter.activity.TaskCenterActivity;
import com.altedex.yunyou.ui.taskcenter.activity.UserShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My team and the city partner dashboard (Mine tab → task centre), and the identity re-check with a
 * hand-held ID photo (Mine tab → my level → 转赠 when the server asks for it).
 */
public class TeamAndPartnerTest extends MineJobTest {

    /**
     * A JSON fragment rather than a whole object, spliced into both the myTeam and the cityPartner
     * replies. Row 0 has invitationCount 3 and authStatusCount 2, which the team list shows
     * together as "3/2".
     */
    private static final String USERS = "\"teamUsers\":["
            + "{\"userId\":21,\"realName\":\"周八\",\"phone\":\"13100000000\",\"city\":\"杭州\",\"userCount\":5,\"teamActivity\":12.5,\"invitationCount\":3,\"authStatusCount\":2},"
            + "{\"userId\":22,\"realName\":\"吴九\",\"phone\":\"13200000000\",\"city\":\"宁波\",\"userCount\":1,\"teamActivity\":2.0,\"invitationCount\":1,\"authStatusCount\":1}]";

    /**
     * Shared start for the team and partner tests: the same mineTab(1) entry the other Mine tests
     * use, the contribution row, then the task centre. It waits for that screen's user-detail
     * request before returning, so callers start from a centre whose detail call has already gone
     * out.
     */
    private TaskCenterActivity taskCentre() {
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.rl_contribution));
        TaskCenterActivity centre = open(TaskCenterActivity.class, screen(main));
        request("wander/user/detail");
        return centre;
    }

    @Test
    public void myTeamShowsItsCountsAndMembersSortsAndInvites() {
        // Only the counts 26 and 88.5, invitePhone and the member rows are checked below. The
        // other numbers just complete the reply.
        serve("wander/user/myTeam", OK + ",\"data\":{\"invitePhone\":\"13800001111\",\"userCount\":26,\"teamActivity\":88.5,"
                + "\"authStatusCount\":20,\"invitationCount\":6,\"villageActivity\":3.5," + USERS + "}}");
        TaskCenterActivity centre = taskCentre();
        click(centre.findViewById(R.id.tv_my_team));
        Intent next = screen(centre);
        assertEquals(MineTeamActivity.class.getName(), next.getComponent().getClassName());
        // Cleared after the centre loads and before the team screen opens, so the myTeam request
        // read next is the one sent by MineTeamActivity.
        server.clear();
        MineTeamActivity team = open(MineTeamActivity.class, next);
        ApiServer.Request sent = request("wander/user/myTeam");
        // The first load asks for page 1 with rankType 0 and searchType 0, the order used before
        // any column is tapped.
        assertEquals("pageNo=1", sent.query);
        assertEquals("{\"rankType\":0,\"searchType\":0}", sent.body);
        TextView people = team.findViewById(R.id.people_num_tv);
        waitFor("team counts", () -> "26".equals(people.getText().toString()));
        assertEquals("88.5", ((TextView) team.findViewById(R.id.team_liveness_tv)).getText().toString());
        RecyclerView members = team.findViewById(R.id.recyclerView);
        // Row 1 holds the second member of USERS, so the list keeps the server's order.
        assertEquals("吴九", ((TextView) row(members, 1).findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("3/2", ((TextView) row(members, 0).findViewById(R.id.direct_num_tv)).getText().toString());

        // sort by the third column, then the other way
        server.clear();
        // The first tap on column 3 sends searchType 3 with rankType 0. A second tap on the same
        // column flips rankType to 1. Clearing before each tap keeps the two requests apart.
        click(team.findViewById(R.id.iv_menu3));
        assertEquals("{\"rankType\":0,\"searchType\":3}", request("wander/user/myTeam").body);
        server.clear();
        click(team.findViewById(R.id.iv_menu3));
        assertEquals("{\"rankType\":1,\"searchType\":3}", request("wander/user/myTeam").body);

        // call the referrer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // CALL_PHONE is granted just above, so tapping the referrer starts the call intent
        // directly. The number dialled is invitePhone from the myTeam reply.
        click(team.findViewById(R.id.mine_recommend_people));
        Intent call = shadowOf(team).getNextStartedActivity();
        assertEquals("android.intent.action.CALL", call.getAction());
        assertEquals(Uri.parse("tel:13800001111"), call.getData());

        // The invite row opens the share screen. screen(team) reads the intent it started.
        click(team.findViewById(R.id.rl_invite));
        assertEquals(UserShareActivity.class.getName(), screen(team).getComponent().getClassName());
    }

    @Test
    public void cityPartnerDashboardShowsTheCityAndItsUsers() {
        // Here the counts arrive as strings, and the city name is shown in people_num_tv, the view
        // the team screen uses for its head count.
        serve("wander/user/cityPartner", OK + ",\"data\":{\"city\":\"杭州市\",\"userCount\":\"1200\",\"authStatusCount\":\"800\","
                + "\"teamActivity\":\"356.5\",\"additionActivity\":\"42\"," + USERS + "}}");
        serve("wander/public/cityImage", OK + ",\"data\":{\"image\":\"\"}}");
        TaskCenterActivity centre = taskCentre();
        TextView partner = centre.findViewById(R.id.tv_city_partner);
        // The entry is tapped again on each poll until the next started activity is
        // CityAssociateActivity. peek leaves that intent queued, so screen(centre) can take it
        // afterwards.
        waitFor("partner entry", () -> {
            click(partner);
            return shadowOf(centre).peekNextStartedActivity() != null
                    && CityAssociateActivity.class.getName().equals(shadowOf(centre).peekNextStartedActivity().getComponent().getClassName());
        });
        CityAssociateActivity city = open(CityAssociateActivity.class, screen(centre));
        ApiServer.Request sent = request("wander/user/cityPartner");
        assertEquals("pageNo=1", sent.query);
        TextView name = city.findViewById(R.id.people_num_tv);
        waitFor("city", () -> "杭州市".equals(name.getText().toString()));
        assertEquals("1200", ((TextView) city.findViewById(R.id.real_num_tv)).getText().toString());
        assertEquals("356.5", ((TextView) city.findViewById(R.id.team_liveness_tv)).getText().toString());
        assertEquals("周八", ((TextView) row(city.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_userName)).getText().toString());

        // iv_menu1 sorts by column 1: searchType 1 with rankType 0 on the first tap.
        server.clear();
        click(city.findViewById(R.id.iv_menu1));
        assertEquals("{\"rankType\":0,\"searchType\":1}", request("wander/user/cityPartner").body);
    }

    @Test
    public void cityPartnerScreenClosesItsLoadingWhenThePartnerCheckFails() {
        TaskCenterActivity centre = taskCentre();
        TextView partner = centre.findViewById(R.id.tv_city_partner);
        waitFor("partner entry", () -> {
            click(partner);
            return shadowOf(centre).peekNextStartedActivity() != null
                    && CityAssociateActivity.class.getName().equals(shadowOf(centre).peekNextStartedActivity().getComponent().getClassName());
        });
        // The failing detail reply is set only after the entry has opened, so the task centre's
        // own check succeeded. Only the partner screen's detail call receives code 1.
        serve("wander/user/detail", "{\"code\":1,\"msg\":\"系统繁忙\"}");
        server.clear();
        open(CityAssociateActivity.class, screen(centre));
        request("wander/user/detail");
        // The screen shows a loading dialog while it checks; the test passes only if that dialog
        // is dismissed after the error reply.
        waitFor("loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void identityRecheckUploadsTheHandHeldIdPhoto() throws IOException {
        // This blacklist reply is what the level screen's right-hand action acts on. With it, the
        // action opens TakeQuotaApplyActivity with intentFrom 0.
        serve("wander/user/verifyBlackList", OK + ",\"data\":{\"type\":3,\"checkStatus\":0}}");
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.tv_userLevel));
        MyLevelActivity level = open(MyLevelActivity.class, screen(main));
        TextView levelName = level.findViewById(R.id.tv_left);
        waitFor("the user's level", () -> "Lv3".equals(levelName.getText().toString()));
        click(level.findViewById(R.id.rl_right_txt));
        request("wander/user/verifyBlackList");
        Intent next = screen(level);
        assertEquals(TakeQuotaApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("intentFrom", -1));
        TakeQuotaApplyActivity apply = open(TakeQuotaApplyActivity.class, next);
        assertEquals("身份认证", ((TextView) apply.findViewById(R.id.tv_title_common)).getText().toString());

        // Submitting checks its inputs in order: the privacy checkbox first, then the ID photo.
        // Each failure only shows a toast.
        click(apply.findViewById(R.id.btn_submit));
        assertEquals("请勾选隐私协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) apply.findViewById(R.id.check_box)).setChecked(true);
        click(apply.findViewById(R.id.btn_submit));
        assertEquals("请上传手持身份证信息！", ShadowToast.getTextOfLatestToast());

        // the camera writes the photo it was asked for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        serve("wander/public/uploadImage", OK + ",\"data\":[\"http://img.example/id-7.jpg\"]}");
        // Drains every intent already started by the screen, so that started(apply) after the
        // upload tap returns the camera intent and not an older one.
        while (shadowOf(apply).getNextStartedActivity() != null) {
            continue;
        }
        click(apply.findViewById(R.id.btn_upload));
        Intent camera = started(apply);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The file is written where EXTRA_OUTPUT points, using its last path segment under
        // external storage: a 40×30 JPEG at quality 90. It is written before the result arrives,
        // so the screen finds a real file when it handles RESULT_OK with no data intent.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(apply).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload reply's URL is the one the audit body must carry.
        request("wander/public/uploadImage");
        View idCard = apply.findViewById(R.id.iv_id_card);
        // A positive top margin on the ID-card view is what this test treats as the photo being
        // shown.
        waitFor("the photo shown", () -> ((ViewGroup.MarginLayoutParams) idCard.getLayoutParams()).topMargin > 0);

        serve("wander/integral/audit", OK + "}");
        click(apply.findViewById(R.id.btn_submit));
        String body = request("wander/integral/audit").body;
        // The audit body sends the uploaded URL as image and type as the string "0". Only after
        // that reply does the screen finish and show its toast.
        assertTrue(body, body.contains("\"image\":\"http://img.example/id-7.jpg\"") && body.contains("\"type\":\"0\""));
        waitFor("closed", apply::isFinishing);
        assertEquals("身份认证提交成功，审核周期1~5工作日，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quotaIncreaseShowsTheRaiseFromTheSetting() {
        // Logged in directly, because this screen is opened by intent and not through the Mine
        // tab.
        loggedIn("7", "t7");
        // Setting 30 carries its value as a JSON string inside content. An integralAudit of 0.25
        // appears in the tip as "25.0%", the fraction times 100 printed as a double.
        serve("wander/public/indexSetList/30", OK + ",\"data\":[{\"content\":\"{\\\"integralAudit\\\":0.25}\"}]}");
        // as the rebate screen opens it
        TakeQuotaApplyActivity apply = open(TakeQuotaApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeQuotaApplyActivity.class).putExtra("intentFrom", 1));
        // With intentFrom 1 the title is 提额申请, where intentFrom 0 in the test above gives 身份认证.
        assertEquals("提额申请", ((TextView) apply.findViewById(R.id.tv_title_common)).getText().toString());
        TextView tip = apply.findViewById(R.id.tv_tip);
        waitFor("the raise", () -> tip.getText().toString().contains("审核通过后将为您提高25.0%转赠限额。"));
    }
}
