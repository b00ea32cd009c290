/*
 * Checks the VIP screen reached through the Mine tab's 查看会员 button. It loads levels and rights
 * from the initialization reply and the default address from the shop service. It switches the
 * shown privileges and price when a level row is tapped, and places an order whose number goes to
 * the cashier. The selected level decides whether the address section shows and whether its objId
 * is sent as areaId. A level the user already holds hides the pay section.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.mall.activity.CashierActivity;
import com.altedex.yunyou.ui.mine.MineJobTest;

import org.junit.Test;

/** VIP membership (Mine tab → 查看会员): levels and their privileges, then buying one at the cashier. */
public class VipTest extends MineJobTest {

    @Test
    public void showsPrivilegesAndBuysALevelWithTheDefaultAddress() {
        // Each level's right field is itself a JSON array encoded as a string. With identityStatus
        // empty and map null, the header reads 暂无权益值.
        serve("wander/user/initialization", OK + ",\"data\":{\"identityStatus\":\"\",\"map\":null,\"list\":["
                + "{\"type\":\"86\",\"name\":\"VIP会员\",\"price\":\"99\",\"status\":\"1\",\"effective\":\"一年\","
                + "\"right\":\"[{\\\"content\\\":\\\"专属客服\\\"},{\\\"content\\\":\\\"生日礼包\\\"}]\"},"
                + "{\"type\":\"26\",\"name\":\"云游合伙人\",\"price\":\"999\",\"status\":\"1\",\"effective\":\"一年\","
                + "\"right\":\"[{\\\"content\\\":\\\"城市分红\\\"}]\"}]}}");
        // objId 41 is the value later sent as areaId.
        serve("shop/cityUser/api/mime/address/v1/get_default", OK + ",\"data\":{\"objId\":41,\"receiveName\":\"王五\","
                + "\"phone\":\"13700000000\",\"region\":\"浙江省杭州市西湖区\",\"address\":\"文三路1号\",\"isDefault\":true}}");
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.btn_look_vip));
        MyVipActivity vip = open(MyVipActivity.class, screen(main));

        TextView privilegeName = vip.findViewById(R.id.tv_privilege_name);
        // On load the first level is selected, and the privilege title is its name followed by 特权.
        waitFor("levels", () -> "VIP会员特权".equals(privilegeName.getText().toString()));
        assertEquals("暂无权益值", ((TextView) vip.findViewById(R.id.tv_user_name)).getText().toString());
        RecyclerView privileges = vip.findViewById(R.id.rv_privilege);
        // Privilege rows come from the selected level's right array, so row 1 is the second entry.
        assertEquals("生日礼包", ((TextView) row(privileges, 1).findViewById(R.id.tv_name)).getText().toString());
        request("shop/cityUser/api/mime/address/v1/get_default");

        RecyclerView levels = vip.findViewById(R.id.rv_vip_list);
        // Tapping the second level swaps the title, the privilege rows and the price to those of
        // level type 26.
        click(row(levels, 1).findViewById(R.id.rl_item));
        assertEquals("云游合伙人特权", privilegeName.getText().toString());
        assertEquals("城市分红", ((TextView) row(privileges, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("999", ((TextView) vip.findViewById(R.id.tv_money)).getText().toString());
        // The address name uses the same tv_name id as the privilege rows. Here it is found on the
        // screen, not inside a row.
        waitFor("address", () -> "王五".equals(((TextView) vip.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.rl_address).getVisibility());

        serve("wander/card/addCardOrder", OK + ",\"data\":\"VIP20240001\"}");
        click(vip.findViewById(R.id.btn_pay));
        // The order query carries the level type, the price and the address objId.
        assertEquals("type=26&money=999&areaId=41", request("wander/card/addCardOrder").query);
        Intent next = screen(vip);
        assertEquals(CashierActivity.class.getName(), next.getComponent().getClassName());
        // The order number is the data string from addCardOrder. isVip and the price, as a double,
        // go along with it.
        assertEquals("VIP20240001", next.getStringExtra("orderNo"));
        assertEquals(true, next.getBooleanExtra("isVip", false));
        assertEquals(999.0, next.getDoubleExtra("price", 0), 0);
    }

    @Test
    public void aHeldLevelCannotBeBoughtAndTheVipCardNeedsNoAddress() {
        // identityStatus "26" with a map of expireTime and equity entries gives the held-level
        // header. Level 26 has status "2" and an empty right, level 86 an empty array.
        serve("wander/user/initialization", OK + ",\"data\":{\"identityStatus\":\"26\",\"map\":{\"expireTime\":\"2030-01-01\","
                + "\"list\":[{\"name\":\"云游合伙人\",\"equity\":\"12.5\"}]},\"list\":["
                + "{\"type\":\"86\",\"name\":\"VIP会员\",\"price\":\"99\",\"status\":\"1\",\"right\":\"[]\"},"
                + "{\"type\":\"26\",\"name\":\"云游合伙人\",\"price\":\"999\",\"status\":\"2\",\"right\":\"\"}]}}");
        serve("shop/cityUser/api/mime/address/v1/get_default", OK + ",\"data\":{\"objId\":41,\"receiveName\":\"王五\","
                + "\"phone\":\"13700000000\",\"region\":\"浙江省\",\"address\":\"文三路1号\",\"isDefault\":true}}");
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.btn_look_vip));
        MyVipActivity vip = open(MyVipActivity.class, screen(main));
        TextView level = vip.findViewById(R.id.tv_user_name);
        waitFor("levels", () -> "云游合伙人".equals(level.getText().toString()));
        // The equity is shown after the prefix 昨日权益值：.
        assertEquals("昨日权益值：12.5", ((TextView) vip.findViewById(R.id.tv_equity_value)).getText().toString());
        assertEquals("2030-01-01", ((TextView) vip.findViewById(R.id.tv_expire_time)).getText().toString());
        request("shop/cityUser/api/mime/address/v1/get_default");
        waitFor("address", () -> "王五".equals(((TextView) vip.findViewById(R.id.tv_name)).getText().toString()));
        // The address still loads, but its section stays hidden while level 86 is selected.
        assertEquals(View.GONE, vip.findViewById(R.id.rl_address).getVisibility());

        RecyclerView levels = vip.findViewById(R.id.rv_vip_list);
        click(row(levels, 1).findViewById(R.id.rl_item));
        // Selecting the held level hides the pay section and shows 您已经是 followed by the level
        // name.
        assertEquals(View.GONE, vip.findViewById(R.id.rl_pay_layout).getVisibility());
        assertEquals("您已经是云游合伙人", ((TextView) vip.findViewById(R.id.tv_paid)).getText().toString());

        click(row(levels, 0).findViewById(R.id.rl_item));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.rl_pay_layout).getVisibility());
        serve("wander/card/addCardOrder", OK + ",\"data\":\"VIP20240003\"}");
        click(vip.findViewById(R.id.btn_pay));
        // With level 86 selected, areaId is sent empty even though a default address loaded.
        assertEquals("type=86&money=99&areaId=", request("wander/card/addCardOrder").query);
    }

    @Test
    public void aBaseCardWithoutRightsStillShowsTheLevels() {
        // Level 86 has an empty right string. Its title still shows, and the next level's
        // privileges still load when tapped.
        serve("wander/user/initialization", OK + ",\"data\":{\"identityStatus\":\"\",\"map\":null,\"list\":["
                + "{\"type\":\"86\",\"name\":\"VIP会员\",\"price\":\"99\",\"status\":\"1\",\"right\":\"\"},"
                + "{\"type\":\"26\",\"name\":\"云游合伙人\",\"price\":\"999\",\"status\":\"1\","
                + "\"right\":\"[{\\\"content\\\":\\\"城市分红\\\"}]\"}]}}");
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.btn_look_vip));
        MyVipActivity vip = open(MyVipActivity.class, screen(main));
        TextView privilegeName = vip.findViewById(R.id.tv_privilege_name);
        waitFor("levels", () -> "VIP会员特权".equals(privilegeName.getText().toString()));

        click(row(vip.findViewById(R.id.rv_vip_list), 1).findViewById(R.id.rl_item));
        assertEquals("云游合伙人特权", privilegeName.getText().toString());
        RecyclerView privileges = vip.findViewById(R.id.rv_privilege);
        assertEquals("城市分红", ((TextView) row(privileges, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
