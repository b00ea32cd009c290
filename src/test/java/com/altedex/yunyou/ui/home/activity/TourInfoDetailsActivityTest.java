/*
 * Walks from the news list into the article and video screens. fromNewsList stubs studyList with
 * three items and opens the list. It then clicks one row and returns the intent it started, for
 * the caller to open. The article tests check how the HTML is loaded, that the read reward is
 * requested once, and how share reports show their outcome. The video test fires playback
 * completion by hand and checks the study report.
 */
package com.altedex.yunyou.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.ui.home.fragment.HomeFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Reading an article from the news list (文旅资讯): reading to the end earns contribution once,
 * sharing it reports the share; a list item of type video opens the video page instead.
 */
public class TourInfoDetailsActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        MainActivityTest.forgetStoredUser();
    }

    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    /**
     * Items get fileId 41 to 43 and titles 资讯1 to 资讯3; only the third has fileType 1. Position 1
     * therefore yields article id 42, and position 2 yields the video item with id 43.
     */
    private Intent fromNewsList(int position) {
        loggedIn("7", "t7");
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            items.append(i == 1 ? "" : ",").append("{\"fileId\":").append(40 + i).append(",\"fileName\":\"资讯")
                    .append(i).append("\",\"fileType\":").append(i == 3 ? 1 : 0).append(",\"content\":\"<p>第")
                    .append(i).append("篇</p><img src='x.png'>\",\"videoUrl\":\"http://127.0.0.1:1/n.mp4\"}");
        }
        serve("wander/home/studyList", OK + "[" + items + "]}");
        TourInformationActivity news = open(TourInformationActivity.class);
        // The page number travels in the query, while the fileType and type filter goes in the
        // JSON body.
        assertEquals("pageNo=1", request("wander/home/studyList").query);
        assertEquals("{\"fileType\":0,\"type\":\"2\"}", server.lastRequest("wander/home/studyList").body);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor("news", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("资讯2", ((TextView) HomeFragmentTest.row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        click(HomeFragmentTest.row(list, position));
        return started(news);
    }

    @Test
    public void readingToTheEndEarnsContributionOnce() {
        Intent intent = fromNewsList(1);
        assertEquals(TourInfoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        serve("wander/home/getAllContribution", "{\"code\":0,\"msg\":\"阅读奖励+0.02\"}");
        TourInfoDetailsActivity article = open(TourInfoDetailsActivity.class, intent);
        assertEquals("资讯2", ((TextView) article.findViewById(R.id.tv_title_common)).getText().toString());
        WebView web = article.findViewById(R.id.web);
        // The content is loaded with width='100%' inserted into the img tag.
        assertEquals("<p>第2篇</p><img width='100%' src='x.png'>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // (the sandbox's WebView reports no content height: any scroll reaches the end)
        web.scrollTo(0, 490);
        // The reward request sends type 5 and the article's fileId, 42, as a string.
        assertEquals("{\"type\":\"5\",\"id\":\"42\"}", request("wander/home/getAllContribution").body);
        waitFor("reward", () -> "阅读奖励+0.02".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing recorded requests means the null check below sees only calls from the later
        // scrolls. The reward is therefore asked for once, even when the end is reached again.
        server.clear();
        web.scrollTo(0, 300);
        web.scrollTo(0, 500);
        assertNull(server.lastRequest("wander/home/getAllContribution"));
    }

    @Test
    public void sharingReportsTheShare() {
        TourInfoDetailsActivity article = open(TourInfoDetailsActivity.class, fromNewsList(0));
        serve("wander/home/share", "{\"code\":0,\"msg\":\"分享成功\"}");
        click(article.findViewById(R.id.iv_right));
        Dialog share = ShadowDialog.getLatestDialog();
        // Choosing a share target reports the share, and the toast shows the server's msg.
        click(share.findViewById(R.id.tv_wx_circle));
        request("wander/home/share");
        waitFor("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // the report failing: its error shows
        serve("wander/home/share", "{\"code\":1,\"msg\":\"今日已分享\"}");
        click(article.findViewById(R.id.iv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq));
        waitFor("code 1", () -> "今日已分享".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting the stub's file leaves the path unserved. The report then fails with a 404,
        // which the toast text includes.
        new java.io.File(server.getDataDir(), "wander/home/share.json").delete();
        click(article.findViewById(R.id.iv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx));
        waitFor("failed", () -> ShadowToast.getTextOfLatestToast().contains("404"));
    }

    @Test
    public void aVideoItemPlaysAndWatchingItToTheEndCountsAsStudy() {
        Intent intent = fromNewsList(2);
        assertEquals(SchoolVideoActivity.class.getName(), intent.getComponent().getClassName());
        // For a video item, the id extra is the fileId as a string.
        assertEquals("43", intent.getStringExtra("id"));
        // The study endpoint carries the video id in its path. description is the text the toast
        // shows.
        serve("wander/home/study/43", OK + "{\"description\":\"学习奖励+0.03\",\"extend1\":\"0\"}}");
        SchoolVideoActivity video = open(SchoolVideoActivity.class, intent);
        android.widget.VideoView view = VideoPlayerActivityTest.find(video.findViewById(R.id.detail_player), android.widget.VideoView.class);
        assertEquals("http://127.0.0.1:1/n.mp4", shadowOf(view).getVideoURIString());
        // The completion listener is called directly to stand for reaching the end, and it sends
        // the study report.
        shadowOf(view).getOnCompletionListener().onCompletion(new android.media.MediaPlayer());
        request("wander/home/study/43");
        waitFor("study", () -> "学习奖励+0.03".equals(ShadowToast.getTextOfLatestToast()));
    }
}
