package com.altedex.yunyou.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altedex.yunyou.JobTestBase;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowToast;

/**
 * Steps the mall and order job tests share: the server's envelope, list rows as the user sees
 * them, pull-to-refresh, and the next screen opened from an Intent the app built.
 */
public abstract class MallJobTest extends JobTestBase {

    /** The server's success envelope around data (JSON). */
    protected static String ok(String data) {
        return "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** A failure envelope with its code and message. */
    protected static String fail(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** The row at pos of a list, scrolled to as the user does. */
    protected static View row(RecyclerView rv, int pos) {
        scrollTo(rv, pos);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos + " of " + rv.getAdapter().getItemCount(), holder);
        return holder.itemView;
    }

    /** Scrolls a list to its end (where a load-more row asks for the next page). */
    protected static void scrollToEnd(RecyclerView rv) {
        scrollTo(rv, rv.getAdapter().getItemCount() - 1);
    }

    private static void scrollTo(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
    }

    /** The view of a row with that id, outside the lists nested in the row. */
    protected static View own(View row, int id) {
        if (row.getId() == id) {
            return row;
        }
        if (row instanceof ViewGroup && !(row instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View v = own(((ViewGroup) row).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Pulls to refresh, as the user's swipe ends in the listener. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The screen started by from: asserts its class and opens it with the Intent the app built. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }
}
