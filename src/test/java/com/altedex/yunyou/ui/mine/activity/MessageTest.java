/*
 * Opens messages from the home tab with three notices served and checks the rows and the mstype=0
 * query. It then taps a row to mark it read through noticeOne by relationId and follow its jump,
 * deletes another row by messageId, and switches the title popup to unread only. Each action makes
 * the screen reload the list, so the test clears recorded requests before a step and waits for
 * that step's reload before starting the next.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Messages, opened from the home tab: the list, the all/unread filter, marking one read and
 * following its link, deleting one.
 */
public class MessageTest extends JobTestBase {

    private static final String NOTICES = "wander/message/newNotices";


    /**
     * relationId is 100 + id, so message 1 is marked read with relationId=101.
     */
    private static String message(int id, String title, int status, int jumpType) {
        return "{\"messageId\":" + id + ",\"relationId\":" + (100 + id) + ",\"title\":\"" + title + "\",\"content\":\"内容" + id
                + "\",\"picture\":\"\",\"createTime\":1700000000000,\"status\":" + status + ",\"jumpType\":" + jumpType
                + ",\"jumpUrl\":\"\"}";
    }

    /**
     * Reads an attached child, which matches the position only while all three rows fit
     * unscrolled.
     */
    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listsFiltersReadsAndDeletesMessages() {
        loggedIn("7", "t7");
        serve(NOTICES, "{\"code\":0,\"msg\":\"\",\"data\":[" + message(1, "订单已发货", 0, 3) + ","
                + message(2, "任务奖励到账", 1, 0) + "," + message(3, "系统公告", 1, 0) + "]}");
        serve("wander/message/noticeOne", "{\"code\":0,\"msg\":\"\"}");
        serve("wander/message/noticesDelete/3", "{\"code\":0,\"msg\":\"\"}");

        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.rl_msg));
        Intent next = started(main);
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        MessageActivity messages = open(MessageActivity.class, next);
        assertEquals("mstype=0", request(NOTICES).query);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor("rows", () -> list.getChildCount() == 3);
        assertEquals("订单已发货", row(list, 0));
        assertEquals("系统公告", row(list, 2));

        server.clear();
        click(list.getChildAt(0).findViewById(R.id.ll_item));
        assertEquals("relationId=101", request("wander/message/noticeOne").query);
        Intent mall = started(messages);
        // jumpType 3 opens the main screen with goType "mall".
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("mall", mall.getStringExtra("goType"));
        // reading reloads the list too; that reload is in before the one after the delete is awaited
        request(NOTICES);

        server.clear();
        // Deleting the third row sends its messageId 3 in the path and reloads the list.
        click(list.getChildAt(2).findViewById(R.id.tv_delete));
        request("wander/message/noticesDelete/3");
        request(NOTICES);

        // unread only: none left
        serve(NOTICES, "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        click(messages.findViewById(R.id.rl_title));
        // The filter popup is taken from the application's shadow.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        server.clear();
        click(filter.getContentView().findViewById(R.id.no_read_msg));
        assertEquals("未读消息", ((TextView) messages.findViewById(R.id.tv_title_common)).getText().toString());
        // Choosing unread renames the title and reloads with mstype=1.
        assertEquals("mstype=1", request(NOTICES).query);
        // An empty result hides the list and shows the empty text.
        waitFor("empty list", () -> list.getVisibility() == View.GONE);
        assertEquals("没有消息哦～", ((TextView) messages.findViewById(R.id.tv_empty)).getText().toString());
    }
}
