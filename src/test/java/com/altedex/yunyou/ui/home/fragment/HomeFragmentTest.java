/*
 * Drives the home tab of MainActivity under Robolectric against a local test server. serveHome
 * registers canned JSON replies for every endpoint the tab calls, and openHome logs in, grants
 * location permissions, sets the area code and opens the activity, returning only once the user
 * detail is stored and the hot ad dialog is up. Each test then reads views, builds list rows with
 * row, clicks entries and checks either a request the app sent or the Intent it started.
 * Preferences are wiped before and after every test, and the night notice test puts back the
 * default time zone it changes.
 */
package com.altedex.yunyou.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.activity.HomeHotActivity;
import com.altedex.yunyou.ui.home.activity.SearchActivity;
import com.altedex.yunyou.ui.home.activity.TourContinentsActivity;
import com.altedex.yunyou.ui.home.activity.TourInfoDetailsActivity;
import com.altedex.yunyou.ui.home.activity.TourInformationActivity;
import com.altedex.yunyou.ui.home.activity.VideoPlayerActivity;
import com.altedex.yunyou.ui.home.dialog.HotAdvDialog;
import com.altedex.yunyou.ui.home.dialog.NoticeDialog;
import com.altedex.yunyou.ui.mine.activity.AllWorldCardActivity;
import com.altedex.yunyou.ui.mine.activity.MessageActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.prop.PropActivity;
import com.altedex.yunyou.ui.taskcenter.activity.TaskCenterActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab as the main screen opens it: the location banner, the hot ad, the night notice,
 * the video tabs, the news strip, the CMS entries, the message badge and the menu entries.
 */
public class HomeFragmentTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        // Running both before and after each test keeps a stored login from one test out of the
        // next; openHome relies on this and logs in itself.
        MainActivityTest.forgetStoredUser();
    }

    /**
     * Start of a successful reply (code 0, empty msg) with the data field left open; callers
     * append the data value and the closing brace, as in OK + "null}".
     */
    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    /** Four videos of each type 1-4, ids type*10+i. */
    public static String videos() {
        StringBuilder v = new StringBuilder();
        for (int t = 1; t <= 4; t++) {
            for (int i = 0; i < 4; i++) {
                // A comma goes in front of every entry except the first, which is told apart by
                // the builder still being empty; for t = 2 and i = 1 this writes videoId 21, name
                // 视频21, videoType 2.
                v.append(v.length() == 0 ? "" : ",").append("{\"videoId\":").append(t * 10 + i)
                        .append(",\"videoName\":\"视频").append(t * 10 + i)
                        .append("\",\"videoCover\":\"\",\"videoUrl\":\"http://127.0.0.1:1/v.mp4\",\"videoType\":")
                        .append(t).append("}");
            }
        }
        // Wraps the sixteen entries in a JSON array inside the success envelope.
        return OK + "[" + v + "]}";
    }

    /**
     * Registers the replies the home tab needs: two banners (the second with jump type 4 and no
     * URL), CMS entries 41 and 43, the unread count, a hot ad whose content is its target URL,
     * sixteen videos, seven news items and the user detail. authStatus decides how the card entry
     * behaves, and unread feeds the message badge.
     */
    private void serveHome(int authStatus, int unread) {
        serve("wander/public/indexSetList/4", OK + "[{\"title\":\"春游\",\"image\":\"\",\"url\":\"http://a/1\",\"jumpType\":1},"
                + "{\"title\":\"商城\",\"image\":\"\",\"url\":\"\",\"jumpType\":4}]}");
        serve("wander/public/indexSetList/41", OK + "[{\"title\":\"精选之旅\",\"image\":\"\",\"url\":\"http://a/41\"}]}");
        serve("wander/public/indexSetList/43", OK + "[{\"title\":\"千里\",\"url\":\"http://a/43\"}]}");
        serve("wander/message/noticesStatus", OK + "{\"count\":" + unread + "}}");
        serve("wander/home/hotadv/1", OK + "{\"apDisplay\":1,\"advTitle\":\"\",\"advContent\":\"http://a/hot\"}}");
        serve("wander/home/videoList", videos());
        StringBuilder news = new StringBuilder();
        // Seven news items, two more than the strip keeps, so the cut to five can be seen.
        for (int i = 1; i <= 7; i++) {
            news.append(i == 1 ? "" : ",").append("{\"fileId\":").append(i).append(",\"fileName\":\"资讯").append(i)
                    .append("\",\"fileType\":0,\"content\":\"<p>正文").append(i).append("</p>\"}");
        }
        serve("wander/home/studyList", OK + "[" + news + "]}");
        // The account in this reply is what openHome waits to find stored.
        serve("wander/user/detail", OK + "{\"userId\":7,\"token\":\"t7\",\"account\":\"13800000000\",\"authStatus\":" + authStatus + "}}");
    }

    /**
     * serveHome must run first, because both waits below only end once the user detail and the hot
     * ad replies have been taken in.
     */
    private MainActivity openHome() {
        loggedIn("7", "t7");
        // Location permissions are granted so that the banner request is made with an area code.
        shadowOf((Application) App.getContext()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The area code the location fix yields here; the first test checks it comes back in the
        // banner request body.
        System.setProperty("amap.adcode", "330106");
        MainActivity main = open(MainActivity.class);
        // the user detail has been taken in (it stores the account)
        waitFor("user detail", () -> "13800000000".equals(PreManager.instance(main).getPhone()));
        // Waiting for the hot ad dialog as well lets tests click it at once; it also means that
        // the hot ad is the latest dialog when this returns.
        waitFor("hot ad", () -> ShadowDialog.getLatestDialog() instanceof HotAdvDialog);
        return main;
    }

    /** The row a list shows at position, as its adapter builds and binds it. */
    public static View row(RecyclerView rv, int position) {
        // Creates a fresh holder of the view type for that position and binds it, instead of
        // reading a laid-out child, so any position can be checked; the returned view is detached,
        // but its click listeners are the ones the adapter sets.
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static TextView text(View v, int id) {
        return v.findViewById(id);
    }

    @Test
    public void firstScreenShowsTheServersFeed() {
        // 150 unread messages, above what the badge shows, so it reads 99+.
        serveHome(0, 150);
        MainActivity main = openHome();

        // the banner asks for the area the location fix gives
        assertEquals("{\"adCode\":\"330106\"}", request("wander/public/indexSetList/4").body);
        waitFor("badge", () -> "99+".equals(((TextView) main.findViewById(R.id.tv_msg)).getText().toString()));
        waitFor("choiceness", () -> "精选之旅".equals(((TextView) main.findViewById(R.id.tv_choiceness)).getText().toString()));

        // the news strip keeps the first five of seven
        RecyclerView news = main.findViewById(R.id.rv_tour_college);
        // Waits on the count rather than the adapter, since the list may exist before the reply
        // fills it.
        waitFor("news", () -> news.getAdapter().getItemCount() == 5);
        assertEquals("资讯1", text(row(news, 0), R.id.tv_title).getText().toString());
        assertEquals("{\"fileType\":0,\"type\":\"1\"}", request("wander/home/studyList").body);

        // the first video tab shows the type 2 videos
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        waitFor("videos", () -> grid.getAdapter() != null);
        // Type 2 with i = 0 gives videoId 20, so the first row reads 视频20.
        assertEquals("视频20", text(row(grid, 0), R.id.tv_content).getText().toString());

        // a news row opens the article
        click(row(news, 1));
        Intent article = started(main);
        assertEquals(TourInfoDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("资讯2", article.getStringExtra("title"));
        assertEquals("<p>正文2</p>", article.getStringExtra("content"));
        assertEquals("2", article.getStringExtra("id"));
    }

    @Test
    public void videoTabOpensThePlayerForTheTappedVideo() {
        serveHome(0, 0);
        // A success reply with null data; the tap below waits on this request before the player
        // intent is read.
        serve("wander/home/watchAuthTest", OK + "null}");
        MainActivity main = openHome();
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        // Forgets the recorded requests, so the videoList request awaited next is the one sent by
        // the tab switch and not by the first screen.
        server.clear();
        // Child 2 of the tab strip is the third tab, which lists type 4 videos; row 1 there is
        // videoId 41.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        request("wander/home/videoList");
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Checks both the count and row 1, because the first tab's adapter (type 2) already has
        // four rows and would pass the count alone.
        waitFor("type 4 videos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4
                && "视频41".equals(text(row(grid, 1), R.id.tv_content).getText().toString()));
        click(row(grid, 1));
        request("wander/home/watchAuthTest");
        Intent player = started(main);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(41, ((VideoBean.Video) player.getSerializableExtra("video")).getVideoId());
        // A video opened from the home grid reaches the player with isHis set to true.
        assertTrue(player.getBooleanExtra("isHis", false));
    }

    @Test
    public void aVideoTabShowsAtMostFour() {
        serveHome(0, 0);
        StringBuilder v = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // six hot videos (type 2), two selected ones (type 3)
            v.append(i == 0 ? "" : ",").append("{\"videoId\":").append(i).append(",\"videoName\":\"视频").append(i)
                    .append("\",\"videoCover\":\"\",\"videoUrl\":\"\",\"videoType\":").append(i < 6 ? 2 : 3).append("}");
        }
        serve("wander/home/videoList", OK + "[" + v + "]}");
        MainActivity main = openHome();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        waitFor("videos", () -> grid.getAdapter() != null);
        // Six type 2 videos arrive, but the first tab keeps four.
        assertEquals(4, grid.getAdapter().getItemCount());
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        // Child 1 is the second tab, the type 3 list holding ids 6 and 7, so row 1 is 视频7.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitFor("two", () -> grid.getAdapter().getItemCount() == 2);
        assertEquals("视频7", text(row(grid, 1), R.id.tv_content).getText().toString());
    }

    @Test
    public void bannerAndHotAdOpenTheirTargets() {
        serveHome(0, 7);
        MainActivity main = openHome();
        // Seven unread shows as plain 7, below the 99+ cap.
        waitFor("badge", () -> "7".equals(((TextView) main.findViewById(R.id.tv_msg)).getText().toString()));
        Dialog hot = ShadowDialog.getLatestDialog();
        // Tapping the ad image opens its content as a web URL and closes the dialog.
        click(hot.findViewById(R.id.iv_hot_adv));
        Intent web = started(main);
        assertEquals(WebLoadUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://a/hot", web.getStringExtra("url"));
        assertFalse(hot.isShowing());

        // Waits for the banner request before the banner's pages are looked for.
        request("wander/public/indexSetList/4");
        // The banner widget holds its pages in a nested RecyclerView, found by walking its
        // children.
        RecyclerView pages = findRecycler(main.findViewById(R.id.banner));
        // Asks for more than one page, not only a non-null adapter, so that both banners have
        // arrived.
        waitFor("banner pages", () -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 1);
        // the second banner (jump type 4) opens the mall tab
        click(row(pages, 2));
        Intent mall = started(main);
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        // A jump type 4 banner reopens MainActivity with goType "mall" instead of opening a web
        // page.
        assertEquals("mall", mall.getStringExtra("goType"));
    }

    /**
     * Depth-first search returning the first RecyclerView at or under v in child order, or null
     * when there is none.
     */
    static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void nightNoticeOnlyBetweenMidnightAndFour() {
        serveHome(0, 0);
        // The default zone is saved and put back in finally, because atLocalTime changes it for
        // the whole JVM.
        TimeZone zone = TimeZone.getDefault();
        try {
            // 90 minutes past midnight is 01:30, inside the notice window.
            atLocalTime(90);
            openHome();
            assertTrue(shownNotice());

            // Forgets the dialogs shown so far, so the second check sees only the second opening.
            ShadowDialog.reset();
            // 4 * 60 + 1 = 241 minutes, 04:01, one minute past the window.
            atLocalTime(4 * 60 + 1);
            openHome();
            assertFalse(shownNotice());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A time zone in which it is now that many minutes past midnight. */
    private static void atLocalTime(int minutes) {
        // Minutes since UTC midnight right now; at 10:00 UTC this is 600.
        long utcMinutes = System.currentTimeMillis() / 60_000L % (24 * 60);
        // The offset is wanted minus current minutes, in milliseconds: wanting 90 at 600 gives
        // -510 minutes, so local time reads 01:30.
        TimeZone.setDefault(new SimpleTimeZone((int) ((minutes - utcMinutes) * 60_000L), "test"));
    }

    /**
     * Searches every dialog shown since the last reset and not only the latest, because openHome
     * returns only once the hot ad dialog is the latest one.
     */
    private static boolean shownNotice() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof NoticeDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cardEntryOfAVerifiedUser() {
        // authStatus 1 makes the card entry check the card instead of asking for verification.
        serveHome(1, 0);
        serve("wander/card/isActive", OK + "{\"status\":\"1\",\"cardCaseId\":\"5\"}}");
        serve("wander/home/globalView", OK + "{\"authorCode\":\"AC-889\",\"isHave\":1}}");
        MainActivity main = openHome();
        click(main.findViewById(R.id.tv_menu4));
        assertEquals("GET", request("wander/card/isActive").method);
        // With an active card (status "1") the app fetches the global view next.
        request("wander/home/globalView");
        Intent web = started(main);
        assertEquals(WebLoadUrlActivity.class.getName(), web.getComponent().getClassName());
        // The web URL carries the stored account as uid, and authorCode is copied to the
        // clipboard.
        assertTrue(web.getStringExtra("url").contains("uid=13800000000"));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AC-889", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // without an active card: the card offer, leading to the card purchase
        serve("wander/card/isActive", OK + "{\"status\":\"0\",\"cardCaseId\":\"5\"}}");
        // Forgets the recorded requests so the wait below sees the second tap's card check.
        server.clear();
        click(main.findViewById(R.id.tv_menu4));
        request("wander/card/isActive");
        // Waits for a showing dialog that has the confirm button, so the hot ad dialog shown
        // earlier does not count.
        waitFor("card dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_config) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_config));
        Intent card = started(main);
        assertEquals(AllWorldCardActivity.class.getName(), card.getComponent().getClassName());
        // cardCaseId arrives as the string "5" and is passed on as the int 5.
        assertEquals(5, card.getIntExtra("cardCaseId", 0));

        // refused: the server's message
        serve("wander/card/isActive", "{\"code\":1,\"msg\":\"卡片服务维护中\"}");
        // No clear is needed here: the toast, not a request, shows the third tap was handled.
        click(main.findViewById(R.id.tv_menu4));
        waitFor("refused", () -> "卡片服务维护中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardEntryOfAnUnverifiedUserLeadsToVerification() {
        serveHome(0, 0);
        // type 0 leads to the verification screen, and skip 2 is passed on to it.
        serve("wander/user/verifyAuthListWx", OK + "{\"type\":0,\"skip\":2}}");
        MainActivity main = openHome();
        // With authStatus 0 the tap opens the verification dialog with no request first.
        click(main.findViewById(R.id.tv_menu4));
        Dialog verify = ShadowDialog.getLatestDialog();
        click(verify.findViewById(R.id.btn_config));
        request("wander/user/verifyAuthListWx");
        Intent next = started(main);
        assertEquals(VerifiedDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("skip", 0));
        assertFalse(verify.isShowing());

        // a verification still to be paid opens the payment
        serve("wander/user/verifyAuthListWx", OK + "{\"type\":1,\"orderId\":9001,\"money\":1.5}}");
        click(main.findViewById(R.id.tv_menu4));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_config));
        next = started(main);
        assertEquals(VerifiedDataAlipayActivity.class.getName(), next.getComponent().getClassName());
        // orderId 9001 and money 1.5 are passed on as the strings "9001" and "1.5".
        assertEquals("9001", next.getStringExtra("orderNo"));
        assertEquals("1.5", next.getStringExtra("pricePay"));
    }

    @Test
    public void userDetailIsReloadedWhenTheTabIsShownAgain() {
        serveHome(0, 0);
        // status "2" only needs some reply; the test checks that the card request is sent, not
        // what follows it.
        serve("wander/card/isActive", OK + "{\"status\":\"2\",\"cardCaseId\":\"5\"}}");
        MainActivity main = openHome();
        BottomNavigationView bar = main.findViewById(R.id.bnve);
        server.clear();
        // Switching to the mine tab fetches the user detail again, still with authStatus 0.
        click(bar.findViewById(R.id.tab_mine));
        request("wander/user/detail");
        // the mine tab shows the unverified user without a level
        waitFor("mine tab's detail", () -> main.findViewById(R.id.tv_userLevel).getVisibility() == View.GONE);
        // verified meanwhile: back on the home tab, the card entry checks the card
        serve("wander/user/detail", OK + "{\"userId\":7,\"token\":\"t7\",\"authStatus\":1}}");
        server.clear();
        // Coming back to home fetches the detail again and saves the new status; the card check
        // below only happens once it is 1.
        click(bar.findViewById(R.id.tab_home));
        request("wander/user/detail");
        waitFor("saved status", () -> PreManager.instance(main).getAuthStatus() == 1);
        click(main.findViewById(R.id.tv_menu4));
        request("wander/card/isActive");
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        serveHome(0, 0);
        MainActivity main = openHome();
        // Waits for the CMS 43 request so that tv_menu2 has its URL when it is tapped later.
        waitFor("cms 43", () -> server.lastRequest("wander/public/indexSetList/43") != null);
        // ids and screens are paired by index; both "more" links lead to TourContinentsActivity.
        int[] ids = {R.id.tv_menu1, R.id.tv_menu5, R.id.iv_menu3, R.id.tv_more, R.id.tv_hot_more, R.id.search_tv,
                R.id.rl_msg, R.id.tv_tour_more};
        Class<?>[] screens = {TaskCenterActivity.class, PropActivity.class, TourContinentsActivity.class,
                TourContinentsActivity.class, HomeHotActivity.class, SearchActivity.class, MessageActivity.class,
                TourInformationActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }
        waitFor("cms urls", () -> server.getRequests().size() > 0);
        click(main.findViewById(R.id.tv_menu2));
        // tv_menu2 opens CMS entry 43's URL, and the choiceness image opens entry 41's.
        assertEquals("http://a/43", started(main).getStringExtra("url"));
        click(main.findViewById(R.id.image_choiceness));
        assertEquals("http://a/41", started(main).getStringExtra("url"));
    }
}
