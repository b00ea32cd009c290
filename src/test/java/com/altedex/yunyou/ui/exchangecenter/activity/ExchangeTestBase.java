/*
 * Supplies the steps each exchange-center case repeats: logging in, loading a verified user's Mine
 * tab and opening the center from it, binding a RecyclerView row so it can be tapped, filling the
 * password dialog, and taking the next started screen while skipping intents without a component.
 * openCenter has to run before exchange, which needs the center's list bound.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;

/** The steps the exchange-center tests share: the way in from the Mine tab, rows, the password. */
abstract class ExchangeTestBase extends JobTestBase {

    /**
     * Three options: the first two are open with status 0. The third has status 1, so it is listed
     * but opens nothing, though it shares the first one's str.
     */
    static final String CENTER = "{\"code\":0,\"msg\":\"\",\"data\":["
            + "{\"name\":\"滴滴打车券\",\"describe\":\"500积分兑换10元券\",\"url\":\"http://127.0.0.1/didi.png\",\"status\":\"0\",\"str\":\"DIDI\"},"
            + "{\"name\":\"OT兑换\",\"describe\":\"积分兑换OT\",\"url\":\"http://127.0.0.1/ot.png\",\"status\":\"0\",\"str\":\"OT\"},"
            + "{\"name\":\"话费券\",\"describe\":\"暂未开放\",\"url\":\"http://127.0.0.1/tel.png\",\"status\":\"1\",\"str\":\"DIDI\"}]}";

    static View row(RecyclerView rv, int position) {
        // Scrolling, then measuring and laying out at a fixed 1080 by 4000, makes the RecyclerView
        // bind the holder; without a layout pass findViewHolderForAdapterPosition has nothing to
        // return.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the six digits into the password dialog. */
    static void typePassword(Dialog dialog, String pwd) {
        ViewGroup box = dialog.findViewById(R.id.pay_pwd_view);
        for (int i = 0; i < box.getChildCount(); i++) {
            // The whole string is set on every EditText child of the box, not one digit per cell.
            if (box.getChildAt(i) instanceof EditText) {
                ((EditText) box.getChildAt(i)).setText(pwd);
            }
        }
    }

    /** Mine tab of a verified user → 兑换中心, its list loaded. */
    ExchangeCenterListActivity openCenter() {
        loggedIn("7", "t7");
        // authStatus 1 and userLevel 3 make a verified user. The tab shows LV3 once this detail is
        // loaded, which is what the wait below checks before tapping.
        serve("wander/user/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"userId\":7,\"token\":\"t7\",\"account\":\"13800000000\","
                + "\"realName\":\"张三\",\"authStatus\":1,\"userLevel\":3}}");
        serve("wander/Ott/getInitialize", CENTER);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        waitFor("mine tab", () -> main.findViewById(R.id.rl_exchange_center) != null);
        TextView level = main.findViewById(R.id.tv_userLevel);
        waitFor("verified user", () -> "LV3".equals(level.getText().toString()));
        click(main.findViewById(R.id.rl_exchange_center));
        Intent next = screen(main);
        assertEquals(ExchangeCenterListActivity.class.getName(), next.getComponent().getClassName());
        ExchangeCenterListActivity center = open(ExchangeCenterListActivity.class, next);
        RecyclerView rv = center.findViewById(R.id.rv_list);
        // Three rows match the three items of CENTER.
        waitFor("rows", () -> rv.getAdapter().getItemCount() == 3);
        return center;
    }

    /** The next screen the activity starts (a permission request the tab may make is not one). */
    static Intent screen(android.app.Activity activity) {
        Intent next;
        do {
            // Intents without a component, such as a permission request from the tab, are skipped
            // until one names a screen.
            next = started(activity);
        } while (next.getComponent() == null);
        return next;
    }

    /** Taps the exchange button of the center's row and returns the intent it starts. */
    static Intent exchange(ExchangeCenterListActivity center, int position) {
        click(row(center.findViewById(R.id.rv_list), position).findViewById(R.id.btn_exchange));
        return screen(center);
    }
}
