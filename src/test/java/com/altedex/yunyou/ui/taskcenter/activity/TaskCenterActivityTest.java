/*
 * Tests TaskCenterActivity: its dashboard, the mini-program task through TaskPicActivity, and the
 * reward-video ad. openTaskCenter serves the mission data built by mission(), the mini-program
 * list, the user detail and two URL lists, opens the screen with keep and waits for the totals.
 * keep records each controller so closeScreens can destroy the screen after the test;
 * returnFromMiniProgram builds the intent WeChat sends to WXEntryActivity. row and recyclerIn are
 * shared helpers that other test classes also use to bind rows and find lists.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.event.MinProgressEvent;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.activity.SchoolVideoActivity;
import com.altedex.yunyou.ui.home.activity.TourInfoDetailsActivity;
import com.altedex.yunyou.ui.home.activity.VideoPlayerActivity;
import com.altedex.yunyou.wxapi.WXEntryActivity;
import com.callarex.ad.util.AdManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The task center, opened from the home tab's first menu entry: its dashboard, the mini-program
 * task (a WeChat round trip, then the picture task screen) and the reward-video ad task.
 */
public class TaskCenterActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        // Clears the stored user before and after each test, so saved login state does not carry
        // between tests.
        MainActivityTest.forgetStoredUser();
    }

    /**
     * Controllers built by keep in this test; JUnit makes a new instance for each test, so the
     * list starts empty.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T keep(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start and resume, so it is showing before the
        // test reads it.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Screens left registered on EventBus would answer the next test's WeChat returns. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Each kept screen is paused, stopped and destroyed, in the order the lifecycle needs.
            c.pause().stop().destroy();
        }
    }

    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    /**
     * Builds the missionCente answer with six videos and six news items, ids 1 to 6; news fileType
     * is i % 2, so odd ids get 1 and even ids 0. smallApp and miniProgram fill today's two status
     * flags.
     */
    static String mission(int smallApp, int miniProgram) {
        StringBuilder videos = new StringBuilder();
        StringBuilder news = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            videos.append(i == 1 ? "" : ",").append("{\"videoId\":").append(i).append(",\"videoName\":\"视频").append(i)
                    .append("\",\"videoCover\":\"\",\"videoUrl\":\"http://127.0.0.1:1/").append(i).append(".mp4\",\"videoType\":2}");
            news.append(i == 1 ? "" : ",").append("{\"fileId\":").append(i).append(",\"fileName\":\"资讯").append(i)
                    .append("\",\"fileType\":").append(i % 2).append(",\"content\":\"<p>").append(i)
                    .append("</p>\",\"videoUrl\":\"http://127.0.0.1:1/s").append(i).append(".mp4\"}");
        }
        // Today's counts: video 7, article 3, invite 2, and advertisement 1.
        return OK + "{\"userIntegral\":\"88.5\",\"userActivity\":\"12\",\"wcontributionBO\":{\"contribution\":\"30.2\","
                + "\"afterContribution\":\"1.5\"},\"wvideos\":[" + videos + "],\"wstudyVos\":[" + news + "],"
                + "\"obtainedTodayVos\":[{\"smallApp\":" + smallApp + ",\"miniProgram\":" + miniProgram
                + ",\"advertisement\":1,\"videoContribution\":7,\"articleContribution\":3,\"inviteFriends\":2}],"
                + "\"wvideoList\":{\"videoId\":77,\"videoCover\":\"http://img/pic.png\",\"videoUrl\":\"gh_mini77\"},"
                + "\"wshopAdvVos\":[{\"advTitle\":\"\"}]}}";
    }

    private TaskCenterActivity openTaskCenter() {
        loggedIn("7", "t7");
        serve("wander/home/missionCente", mission(0, 0));
        // Two mini programs: setId 31 with status "0" and setId 32 with status "1".
        serve("wander/home/getMiniProgram", OK + "[{\"setId\":31,\"image\":\"\",\"appUrl\":\"gh_a31\",\"status\":\"0\"},"
                + "{\"setId\":32,\"image\":\"\",\"appUrl\":\"gh_a32\",\"status\":\"1\"}]}");
        serve("wander/user/detail", OK + "{\"userId\":7,\"token\":\"t7\",\"isPartner\":0}}");
        serve("wander/public/indexSetList/55", OK + "[{\"url\":\"http://a/help\"}]}");
        serve("wander/public/indexSetList/23", OK + "[{\"url\":\"http://a/partner\"}]}");
        TaskCenterActivity center = keep(TaskCenterActivity.class, new Intent(App.getContext(), TaskCenterActivity.class));
        // The contribution total 30.2 showing means the mission data has been applied.
        waitFor("totals", () -> "30.2".equals(text(center, R.id.tv_all_contribution)));
        return center;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row a list shows at position, as its adapter builds and binds it. */
    public static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static RecyclerView recyclerIn(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recyclerIn(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsTotalsTodaysTasksAndItsEntries() {
        TaskCenterActivity center = openTaskCenter();
        assertEquals("88.5", text(center, R.id.tv_all_integral));
        assertEquals("12", text(center, R.id.tv_activity_record));
        // smallApp 0 shows as not yet earned today, and advertisement 1 as earned.
        assertEquals("今日未获得", text(center, R.id.tv_contribution_min_progress));
        assertEquals("今日已获得", text(center, R.id.tv_contribution_adv));
        // counts above five show as 5/5
        assertEquals("今日获得 5/5", text(center, R.id.tv_contribution_video));
        // Article 3 shows as 3/5, and invites 2 show against no cap.
        assertEquals("今日获得 3/5", text(center, R.id.tv_contribution_news));
        assertEquals("今日获得 2/不限", text(center, R.id.tv_contribution_invitation));

        // the video and news rows keep five of six
        RecyclerView videos = center.findViewById(R.id.rv_video);
        RecyclerView news = center.findViewById(R.id.rv_consult);
        // Each count is the five kept entries plus one further adapter item.
        assertEquals(5 + 1, videos.getAdapter().getItemCount());
        assertEquals(5 + 1, news.getAdapter().getItemCount());

        // Row 2 is the third video, videoId 3.
        click(row(videos, 2).findViewById(R.id.rl_item));
        Intent player = started(center);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(3, ((VideoBean.Video) player.getSerializableExtra("video")).getVideoId());
        assertTrue(player.getBooleanExtra("isHis", false));

        // News row 0 is fileId 1, an odd id with fileType 1, so it opens the video screen with its
        // videoUrl; row 1, fileType 0, opens the article with its content.
        click(row(news, 0).findViewById(R.id.ll_item));
        Intent video = started(center);
        assertEquals(SchoolVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/s1.mp4", video.getStringExtra("url"));
        assertEquals("1", video.getStringExtra("id"));
        click(row(news, 1).findViewById(R.id.ll_item));
        Intent article = started(center);
        assertEquals(TourInfoDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("<p>2</p>", article.getStringExtra("content"));

        click(center.findViewById(R.id.ll_contribution));
        Intent level = started(center);
        assertEquals(MyLevelActivity.class.getName(), level.getComponent().getClassName());
        // The contribution entry passes type 2 with both values; the activity and points entries
        // pass 3 and 4.
        assertEquals(2, level.getIntExtra("type", 0));
        assertEquals("30.2", level.getStringExtra("contribution"));
        assertEquals("1.5", level.getStringExtra("afterContribution"));
        click(center.findViewById(R.id.ll_activity_record));
        assertEquals(3, started(center).getIntExtra("type", 0));
        click(center.findViewById(R.id.ll_integral));
        assertEquals(4, started(center).getIntExtra("type", 0));

        int[] ids = {R.id.rl_invitation, R.id.tv_equip_center, R.id.tv_star_teacher};
        Class<?>[] screens = {UserShareActivity.class, TaskScrollActivity.class, StarTeacherActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(center.findViewById(ids[i]));
            assertEquals(screens[i].getName(), started(center).getComponent().getClassName());
        }
        // The partner URL request must be seen before the screen's fields are read.
        request("wander/public/indexSetList/23");
        // The screen's partnerUrl and desUrl fields are read by name, filled from lists 23 and 55.
        waitFor("partner and help urls", () -> "http://a/partner".equals(field(center, "partnerUrl"))
                && "http://a/help".equals(field(center, "desUrl")));
        click(center.findViewById(R.id.tv_city_partner));
        Intent partner = started(center);
        assertEquals(WebLoadUrlActivity.class.getName(), partner.getComponent().getClassName());
        assertEquals("http://a/partner", partner.getStringExtra("url"));
        click(center.findViewById(R.id.rl_right_icon));
        // The help icon opens the URL served for list 55.
        assertEquals("http://a/help", started(center).getStringExtra("url"));
    }

    /** WeChat hands the mini program's return to WXEntryActivity, as its SDK builds that intent. */
    static void returnFromMiniProgram() {
        // errCode 0 with a timestamp in extMsg, written into a Bundle as the SDK writes its own
        // responses.
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = 0;
        resp.extMsg = "{\"timeStamp\":\"1\"}";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 0x27000d00;
        Intent intent = new Intent(App.getContext(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // WXEntryActivity finishes once it has handled the return.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void miniProgramVisitLeadsToThePictureTaskAndItsPoints() {
        TaskCenterActivity center = openTaskCenter();
        // The banner's pages live in a RecyclerView nested inside it.
        RecyclerView pages = recyclerIn(center.findViewById(R.id.banner_min_progress));
        waitFor("mini programs", () -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 1);
        // the second mini program (banner positions loop: 2 is the second page)
        click(row(pages, 2));

        // back from WeChat: the visit is recorded and the task center refreshed; the reward is
        // now to be taken, so the picture task opens
        serve("wander/home/saveOperation", OK + "null}");
        // miniProgram 1 on the refresh means the reward is now to be taken.
        serve("wander/home/missionCente", mission(0, 1));
        // Clearing the log lets the waits below match only what this return sends.
        server.clear();
        returnFromMiniProgram();
        // (screens of earlier tests, still registered, answer WeChat's return with their own visit)
        waitFor("visit recorded", () -> server.getRequests().stream().anyMatch(r -> r.path.equals("wander/home/saveOperation")
                && r.body.equals("{\"miniProgramId\":\"32\"}")));
        request("wander/home/missionCente");
        Intent pic = started(center);
        assertEquals(TaskPicActivity.class.getName(), pic.getComponent().getClassName());
        // videoId 77 and the mini-program id come from the wvideoList entry.
        assertEquals(77, pic.getIntExtra("videoId", 0));
        assertEquals("gh_mini77", pic.getStringExtra("minProgressId"));
        // miniProgram 1 shows as ready to claim.
        assertEquals("可领取", text(center, R.id.tv_contribution_min_progress));

        // the picture task sends the user to the mini program again; back within 30 s is too soon
        TaskPicActivity task = keep(TaskPicActivity.class, pic);
        Button get = task.findViewById(R.id.btn_get);
        returnFromMiniProgram();
        // An immediate return counts as under 30 seconds: a toast, and the claim button stays
        // disabled.
        assertEquals("您的浏览时长不足30秒，要多看一会儿才有积分哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(get.isEnabled());
        // back after 31 s (the time WeChat's return carries)
        EventBus.getDefault().post(new MinProgressEvent(String.valueOf(System.currentTimeMillis() + 31_000)));
        // A return time 31 seconds ahead enables the claim.
        assertTrue(get.isEnabled());

        serve("wander/home/videoTask", OK + "null}");
        click(get);
        String query = request("wander/home/videoTask").query;
        // validateCode is a 36-character string of hex digits and dashes, followed by a uuid.
        assertTrue(query, query.matches("validateCode=[0-9a-f-]{36}&uuid=.+"));
        waitFor("points", () -> "积分领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful claim finishes the task screen.
        assertTrue(task.isFinishing());
    }

    @Test
    public void pictureTaskClaimCodes() {
        loggedIn("7", "t7");
        Intent pic = new Intent(App.getContext(), TaskPicActivity.class).putExtra("videoId", 77)
                .putExtra("minProgressPic", "").putExtra("minProgressId", "gh_mini77");
        TaskPicActivity task = keep(TaskPicActivity.class, pic);
        serve("wander/home/videoTask", "{\"code\":24101,\"msg\":\"今日已领取\"}");
        click(task.findViewById(R.id.btn_get));
        waitFor("24101", () -> "今日已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(task.isFinishing());

        // A new screen is needed, since the first one finished.
        task = keep(TaskPicActivity.class, pic);
        serve("wander/home/videoTask", "{\"code\":1,\"msg\":\"验证码错误\"}");
        click(task.findViewById(R.id.btn_get));
        waitFor("other code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(task.isFinishing());
    }

    @Test
    public void rewardVideoAdEarnsContribution() {
        // the ad library keeps its config for the process; the app starts without one
        AdManager.getInstance().config.clear();
        // The ad config lists one source, "fm", an image ad lasting one second.
        serve("ad/config", "{\"code\":0,\"data\":{\"ad_load_list\":\"fm\",\"fm\":{\"image\":\"http://img/ad.png\",\"duration\":1}}}");
        // The reward answer's msg is what the toast shows.
        serve("wander/home/getAllContribution", "{\"code\":0,\"msg\":\"贡献值+0.1\"}");
        TaskCenterActivity center = openTaskCenter();

        // installing unknown apps not yet allowed: its settings page opens first
        click(center.findViewById(R.id.rl_play_video));
        // The first tap, without install permission, opens that settings page instead of the ad.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started(center).getAction());

        // Allowing installs and granting both permissions lets the second tap load the ad config.
        shadowOf(center.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf((Application) App.getContext()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(center.findViewById(R.id.rl_play_video));
        request("ad/config");
        // the house ad (a full-screen picture, not the loading dialog) plays to the end
        waitFor("ad shown", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && !(d instanceof SweetAlertDialog)));
        // a tap on the counter in its last second does not close the ad before its time is up
        Dialog ad = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && !(d instanceof SweetAlertDialog)).findFirst().get();
        // The counter is the second child of the root view in the ad dialog's content.
        TextView counter = (TextView) ((ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // A one-second duration shows as "1秒".
        assertEquals("1秒", counter.getText().toString());
        click(counter);
        assertTrue(ad.isShowing());
        // The reward request carries type "9" and an empty id.
        assertEquals("{\"type\":\"9\",\"id\":\"\"}", request("wander/home/getAllContribution").body);
        waitFor("reward", () -> "贡献值+0.1".equals(ShadowToast.getTextOfLatestToast()));
    }
}
