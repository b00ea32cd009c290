/*
 * Drives the prop screen from the mine tab of the main screen through its three tabs, and after
 * each switch checks which fragment in the frameLayout container is the one not hidden. The test
 * opens the main activity and follows the intent its prop entry starts. It then clicks trade, mine
 * and exchange in turn, waiting for each tab's list request on its first visit. Going back to
 * exchange must show the same fragment instance, and the container must hold exactly three
 * fragments, so tabs are hidden and shown rather than replaced.
 */
package com.altedex.yunyou.ui.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.prop.fragment.PropExchangeFragment;
import com.altedex.yunyou.ui.prop.fragment.PropMineFragment;
import com.altedex.yunyou.ui.prop.fragment.PropTradeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class PropActivityTest extends JobTestBase {

    @Test
    public void opensFromTheMineTabAndSwitchesItsThreeTabs() {
        loggedIn("7", "t7");
        MainActivity main = open(MainActivity.class);
        BottomNavigationView bar = main.findViewById(R.id.bnve);
        click(bar.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.rl_prop));
        Intent next = started(main);
        assertEquals(PropActivity.class.getName(), next.getComponent().getClassName());

        PropActivity prop = open(PropActivity.class, next);
        request("wander/advertising/exchange/list");
        Fragment exchange = shown(prop);
        assertTrue(exchange instanceof PropExchangeFragment);

        click(prop.findViewById(R.id.ll_trade));
        request("wander/advertising/initTradeContract");
        assertTrue(shown(prop) instanceof PropTradeFragment);
        // The selected trade label takes text_light_dark, while the unselected exchange label
        // drops to _999999.
        assertEquals(ContextCompat.getColor(prop, R.color.text_light_dark), ((TextView) prop.findViewById(R.id.tv_trade)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(prop, R.color._999999), ((TextView) prop.findViewById(R.id.tv_exchange)).getCurrentTextColor());

        click(prop.findViewById(R.id.ll_mine));
        request("wander/advertising/exchange/proplist");
        assertTrue(shown(prop) instanceof PropMineFragment);

        // No request is waited for on this switch; the assertion expects the very fragment
        // captured on the first visit.
        click(prop.findViewById(R.id.ll_exchange));
        assertTrue(shown(prop) == exchange);
        assertEquals(3, prop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.frameLayout).count());
    }

    /** The one fragment of the tab container that is not hidden. */
    private static Fragment shown(PropActivity prop) {
        // The assertion inside the loop fails as soon as a second unhidden fragment of the
        // container turns up, and the result stays null only when every one is hidden.
        Fragment shown = null;
        for (Fragment f : prop.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }
}
