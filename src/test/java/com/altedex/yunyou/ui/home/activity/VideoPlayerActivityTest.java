/*
 * Covers the player opened from the hot-video list. playerFromHotVideos reaches it through the
 * list and an optional tab. The tests stub isWatched and isWatch, ready the media with mediaReady,
 * and follow the claim button from countdown to claim. find locates the VideoView inside the
 * player layout so that its shadow can be driven. The tests show three behaviours: a true watch
 * status starts a countdown that keeps the button disabled, a stopped screen does not count down,
 * and a false status makes claiming impossible.
 */
package com.altedex.yunyou.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.ui.home.fragment.HomeFragmentTest;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Hot videos (from the home tab's "more"), and watching one to the end for contribution.
 */
public class VideoPlayerActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        MainActivityTest.forgetStoredUser();
    }

    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    /** The video (1.5 s long) is ready to play. */
    private static void mediaReady(View player) {
        VideoView video = find(player, VideoView.class);
        // the screen starts playback once the isWatched answer has set the player up
        waitFor("playback", () -> shadowOf(video).getVideoURIString() != null);
        // The duration is set before onPrepared is called, so the screen reads 1500 ms when it
        // prepares.
        shadowOf(video).setDuration(1500);
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
    }

    /**
     * Depth-first search that returns the first view that is an instance of type. It checks v
     * itself before its children, in child order, and returns null when nothing matches.
     */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Opens the hot list, optionally switches tab, clicks a row and returns the started player
     * intent. A tab's first title is 视频 + (tab + 2) + 0, so tab 1 expects 视频30. Tab 1, position 2
     * gives video id 32 in the first test.
     */
    private Intent playerFromHotVideos(int tab, int position) {
        loggedIn("7", "t7");
        serve("wander/home/videoList", HomeFragmentTest.videos());
        serve("wander/home/watchAuthTest", OK + "null}");
        HomeHotActivity hot = open(HomeHotActivity.class);
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        waitFor("videos", () -> list.getAdapter() != null);
        assertEquals("视频20", ((TextView) HomeFragmentTest.row(list, 0).findViewById(R.id.tv_videoTitle)).getText().toString());
        if (tab != 0) {
            CommonTabLayout tabs = hot.findViewById(R.id.tabLayout);
            // Cleared so that the request call below waits for the tab's own videoList fetch.
            server.clear();
            click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tab));
            request("wander/home/videoList");
            waitFor("tab " + tab, () -> list.getAdapter() != null
                    && ("视频" + (tab + 2) + "0").equals(((TextView) HomeFragmentTest.row(list, 0)
                    .findViewById(R.id.tv_videoTitle)).getText().toString()));
        }
        click(HomeFragmentTest.row(list, position));
        // A row click calls watchAuthTest, and the player intent is checked only after that call.
        request("wander/home/watchAuthTest");
        Intent player = started(hot);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        return player;
    }

    @Test
    public void watchedToTheEndTheContributionIsClaimed() {
        Intent intent = playerFromHotVideos(1, 2);
        // The Video bean travels as a serializable extra.
        assertEquals(32, ((VideoBean.Video) intent.getSerializableExtra("video")).getVideoId());
        serve("wander/home/isWatched/32", OK + "{\"watchStatus\":true}}");
        serve("wander/home/isWatch", OK + "null}");
        serve("wander/home/getAllContribution", "{\"code\":0,\"msg\":\"贡献值+0.05\"}");
        VideoPlayerActivity player = open(VideoPlayerActivity.class, intent);
        request("wander/home/isWatched/32");
        request("wander/home/isWatch");
        mediaReady(player.findViewById(R.id.detail_player));
        Button get = player.findViewById(R.id.btn_get);
        waitFor("countdown", () -> get.getText().toString().endsWith("秒..."));
        // While the countdown runs, the button stays disabled.
        assertFalse(get.isEnabled());

        // leaving early asks first; staying keeps the countdown
        click(player.findViewById(R.id.iv_back));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("未观看完本视频无法领取贡献值， 确认离开吗？", ((TextView) leave.findViewById(R.id.txt)).getText().toString());
        click(leave.findViewById(R.id.btn_cancel));
        assertFalse(player.isFinishing());

        // With watchStatus true and no isHis extra, the finished countdown offers 领取贡献值. The next
        // test sets isHis to false and gets 领取积分 instead.
        waitFor("watched", () -> "领取贡献值".equals(get.getText().toString()));
        assertTrue(get.isEnabled());
        click(get);
        // The claim sends type 7 and the video id as strings.
        assertEquals("{\"type\":\"7\",\"id\":\"32\"}", request("wander/home/getAllContribution").body);
        waitFor("claimed", () -> "贡献值+0.05".equals(ShadowToast.getTextOfLatestToast()));
        // A successful claim finishes the screen.
        assertTrue(player.isFinishing());
    }

    @Test
    public void theCountdownWaitsWhileTheScreenIsHidden() {
        Intent intent = playerFromHotVideos(1, 2).putExtra("isHis", false);
        serve("wander/home/isWatched/32", OK + "{\"watchStatus\":true}}");
        serve("wander/home/isWatch", OK + "null}");
        // Built with a controller instead of open, so the lifecycle can be paused, stopped and
        // resumed below.
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity player = screen.get();
        // Polls the private isWatch field until the status answer has set it to true.
        waitFor("watch status", () -> (Boolean) field(player, "isWatch"));
        mediaReady(player.findViewById(R.id.detail_player));
        Button get = player.findViewById(R.id.btn_get);
        waitFor("countdown", () -> get.getText().toString().endsWith("秒..."));

        screen.pause().stop();
        // Three seconds pass while the screen is stopped, which is twice the 1.5 s duration. The
        // button staying disabled shows that the countdown did not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(get.isEnabled());
        screen.restart().start().resume();
        waitFor("watched", () -> "领取积分".equals(get.getText().toString()));
        assertTrue(get.isEnabled());
        // the points are claimed after the captcha, on a request signed for its own path
        serve("wander/home/videoTask", OK + "null}");
        click(get);
        // The videoTask request must carry a signature computed for its own path.
        assertSignedOnItsPath(request("wander/home/videoTask"), "YOUR_API_SECRET");
        waitFor("points", () -> "积分领取成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVideoNotToBeRewardedSaysSoAndCountsNothingDown() {
        Intent intent = playerFromHotVideos(0, 0);
        serve("wander/home/isWatched/20", OK + "{\"watchStatus\":false}}");
        VideoPlayerActivity player = open(VideoPlayerActivity.class, intent);
        request("wander/home/isWatched/20");
        Button get = player.findViewById(R.id.btn_get);
        // watchStatus false shows 不可领取 as soon as the status arrives, before any media is ready.
        waitFor("status", () -> "不可领取".equals(get.getText().toString()));
        mediaReady(player.findViewById(R.id.detail_player));
        // With nothing to claim, back finishes the screen without the confirmation dialog.
        click(player.findViewById(R.id.iv_back));
        assertTrue(player.isFinishing());
    }
}
