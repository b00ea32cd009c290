package com.altedex.yunyou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;


/** The steps the Mine area's job tests share. */
public abstract class MineJobTest extends JobTestBase {

    protected static final String OK = "{\"code\":0,\"msg\":\"\"";

    /** The next screen the activity starts (the home tab's permission requests are passed over). */
    protected static Intent screen(Activity activity) {
        Intent next;
        do {
            next = started(activity);
        } while (next.getComponent() == null);
        return next;
    }

    /** The list's row at position, once the server's rows are in (scrolled to, as the user does). */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A logged-in user opens the app and taps the Mine tab; the tab shows the user's name. */
    protected MainActivity mineTab(int authStatus) {
        loggedIn("7", "t7");
        serve("wander/user/detail", OK + ",\"data\":{\"userId\":7,\"token\":\"t7\",\"account\":\"13800000000\","
                + "\"realName\":\"山水旅人\",\"headImage\":\"\",\"authStatus\":" + authStatus
                + ",\"userLevel\":3,\"entryAudit\":2,\"title\":56,\"isPartner\":1,\"userName\":\"张三\",\"gander\":1,"
                + "\"idCardMember\":\"110101199001011234\",\"alipayPhone\":\"13800000000\"}}");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        TextView name = main.findViewById(R.id.tv_userName);
        waitFor("user name", () -> "山水旅人".equals(name.getText().toString()));
        return main;
    }
}
