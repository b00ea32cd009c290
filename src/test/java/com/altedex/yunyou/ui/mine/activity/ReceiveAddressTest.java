/*
 * Exercises the receive-address screens: the list reached from personal info, adding an address
 * through the three-level area picker, editing and deleting, the field checks on save, and picking
 * an address for the VIP order. fromPersonalInfo() serves the list and walks from the Mine tab
 * through personal info to the address entry. regions() builds area answers from id, name and
 * initial triples, and pick() taps an area by name on one picker page. The picker is fed one level
 * at a time: each level's answer is served and the log cleared before the tap that asks for the
 * next level, so every query check matches the newest request.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.mine.MineJobTest;
import com.altedex.yunyou.ui.mine.dialog.AreaSelectedDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Receive addresses: the list from personal info, adding one with the area picker (province → city
 * → county), editing and deleting, and picking one for an order (the VIP purchase).
 */
public class ReceiveAddressTest extends MineJobTest {

    private static final String LIST = "shop/cityUser/api/mime/address/v1/list";
    /**
     * Two rows, the first flagged default. The tests rely on row 0 being the default and on row 1
     * having objId 42.
     */
    private static final String ROWS = OK + ",\"data\":{\"data\":["
            + "{\"objId\":41,\"receiveName\":\"王五\",\"phone\":\"13700000000\",\"region\":\"浙江省杭州市西湖区\",\"address\":\"文三路1号\",\"isDefault\":true},"
            + "{\"objId\":42,\"receiveName\":\"赵六\",\"phone\":\"13600000000\",\"region\":\"江苏省南京市玄武区\",\"address\":\"中山路2号\",\"isDefault\":false}]}}";

    /** Mine tab → personal info → 收货地址. */
    private ReceiveAddressListActivity fromPersonalInfo() {
        serve(LIST, ROWS);
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.rl_userPic));
        UserInfoActivity info = open(UserInfoActivity.class, screen(main));
        click(info.findViewById(R.id.rl_address));
        Intent next = screen(info);
        // Entering from personal info passes isUserInfo true. Entering to pick for an order passes
        // addressId instead.
        assertTrue(next.getBooleanExtra("isUserInfo", false));
        return open(ReceiveAddressListActivity.class, next);
    }

    /**
     * Takes id, name and initial in groups of three. For example, regions("33","浙江省","Z") gives OK
     * followed by ,"data":[{"objId":33,"name":"浙江省","firstPinYin":"Z"}]}. The id is written
     * unquoted, so it must be numeric. An argument count that is not a multiple of three throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String regions(String... idNameSpell) {
        StringBuilder sb = new StringBuilder(OK + ",\"data\":[");
        for (int i = 0; i < idNameSpell.length; i += 3) {
            sb.append(i == 0 ? "" : ",").append("{\"objId\":").append(idNameSpell[i]).append(",\"name\":\"")
                    .append(idNameSpell[i + 1]).append("\",\"firstPinYin\":\"").append(idNameSpell[i + 2]).append("\"}");
        }
        return sb.append("]}").toString();
    }

    /** Taps the named area in the picker's page. */
    private void pick(AreaSelectedDialog dialog, int page, String name) {
        // Page index follows the fragment order in the picker's child manager: 0 province, 1 city,
        // 2 county.
        List<Fragment> pages = dialog.getChildFragmentManager().getFragments();
        RecyclerView list = pages.get(page).getView().findViewById(R.id.rv_list);
        // The loop has no bound of its own. It returns only when a row's name matches, so a
        // missing name is left to row() to end.
        for (int i = 0; ; i++) {
            View row = row(list, i);
            TextView area = row.findViewById(R.id.tv_area_name);
            if (name.equals(area.getText().toString())) {
                click(area);
                return;
            }
        }
    }

    @Test
    public void listsAndAddsAnAddressWithTheAreaPicker() {
        ReceiveAddressListActivity list = fromPersonalInfo();
        ApiServer.Request sent = request(LIST);
        // The first page is requested with pageNo 1 and pageSize 20, both sent as strings.
        assertTrue(sent.body, sent.body.contains("\"pageNo\":\"1\"") && sent.body.contains("\"pageSize\":\"20\""));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals("赵六", ((TextView) row(rows, 1).findViewById(R.id.tv_name)).getText().toString());
        // Row 0 has isDefault true, so its default label is visible.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_default_address).getVisibility());

        click(list.findViewById(R.id.btn_new_build_address));
        Intent next = screen(list);
        // intentType 0 opens the form empty, for a new address; editing passes 1 together with the
        // address id.
        assertEquals(0, next.getIntExtra("intentType", -1));
        NewReceiveAddressActivity add = open(NewReceiveAddressActivity.class, next);
        assertEquals("新增收货地址", ((TextView) add.findViewById(R.id.tv_title_common)).getText().toString());
        ((EditText) add.findViewById(R.id.et_name)).setText("孙七");
        ((EditText) add.findViewById(R.id.et_phone)).setText("1350000");
        // A seven-digit phone is refused with the correct-number toast.
        click(add.findViewById(R.id.btn_save_and_use));
        assertEquals("请填写正确的手机号码！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13500000000");

        String region = "shop/cityUser/api/open/v1/region";
        // Provinces are served first; the top level is asked with pid=0.
        serve(region, regions("33", "浙江省", "Z", "11", "北京市", "B"));
        click(add.findViewById(R.id.tv_area));
        // The picker is found among the activity's fragments; if there were several, the last
        // AreaSelectedDialog found would be used.
        AreaSelectedDialog picker = null;
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof AreaSelectedDialog) {
                picker = (AreaSelectedDialog) f;
            }
        }
        // each level's areas are in before the stand-in is given the next level's
        assertEquals("pid=0", request(region).query);
        row(picker.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list), 1);
        serve(region, regions("3301", "杭州市", "H", "3302", "宁波市", "N"));
        // Clearing the log makes the next query check see only the request the tap sends. pid is
        // the chosen area's objId: 33 for the province, then 3301 for the city.
        server.clear();
        pick(picker, 0, "浙江省");
        assertEquals("pid=33", request(region).query);
        row(picker.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list), 1);
        serve(region, regions("330106", "西湖区", "X", "330102", "上城区", "S"));
        server.clear();
        pick(picker, 1, "杭州市");
        assertEquals("pid=3301", request(region).query);
        // Choosing a county ends the picking, and the three names fill tv_area joined by spaces.
        pick(picker, 2, "西湖区");
        assertEquals("浙江省 杭州市 西湖区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());

        ((EditText) add.findViewById(R.id.et_detail_address)).setText("文二路8号");
        ((Switch) add.findViewById(R.id.st_setting_address)).setChecked(true);
        // The same edit path serves both adding and updating. The add body carries the picked ids
        // and names, the street, and isDefault true from the switch, and the answer's data id lets
        // the form finish.
        serve("shop/cityUser/api/mime/address/v1/edit", OK + ",\"data\":\"43\"}");
        click(add.findViewById(R.id.btn_save_and_use));
        sent = request("shop/cityUser/api/mime/address/v1/edit");
        assertTrue(sent.body, sent.body.contains("\"receiveName\":\"孙七\"") && sent.body.contains("\"phone\":\"13500000000\"")
                && sent.body.contains("\"provinceId\":\"33\"") && sent.body.contains("\"cityName\":\"杭州市\"")
                && sent.body.contains("\"areaId\":\"330106\"") && sent.body.contains("\"address\":\"文二路8号\"")
                && sent.body.contains("\"isDefault\":true"));
        waitFor("saved", add::isFinishing);
    }

    @Test
    public void editsAndDeletesAnAddress() {
        ReceiveAddressListActivity list = fromPersonalInfo();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        click(row(rows, 1).findViewById(R.id.iv_edit_address));
        Intent next = screen(list);
        // Editing passes intentType 1 and the row's objId as the string id 42.
        assertEquals(1, next.getIntExtra("intentType", -1));
        assertEquals("42", next.getStringExtra("id"));
        serve("shop/cityUser/api/mime/address/v1/info", OK + ",\"data\":{\"provinceId\":32,\"provinceName\":\"江苏省\","
                + "\"cityId\":3201,\"cityName\":\"南京市\",\"areaId\":320102,\"areaName\":\"玄武区\",\"receiveName\":\"赵六\","
                + "\"phone\":\"13600000000\",\"address\":\"中山路2号\",\"isDefault\":false}}");
        NewReceiveAddressActivity edit = open(NewReceiveAddressActivity.class, next);
        // The form loads the address by addressId. Its tv_area then shows the names run together
        // without spaces, unlike the spaced text the picker writes.
        assertEquals("addressId=42", request("shop/cityUser/api/mime/address/v1/info").query);
        EditText name = edit.findViewById(R.id.et_name);
        waitFor("address loaded", () -> "赵六".equals(name.getText().toString()));
        assertEquals("江苏省南京市玄武区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());

        name.setText("赵小六");
        // The update answer has code 0 and no data. The body adds objId 42 and keeps the loaded
        // areaId.
        serve("shop/cityUser/api/mime/address/v1/edit", "{\"code\":0,\"msg\":\"修改成功\"}");
        click(edit.findViewById(R.id.btn_save_and_use));
        ApiServer.Request sent = request("shop/cityUser/api/mime/address/v1/edit");
        assertTrue(sent.body, sent.body.contains("\"objId\":\"42\"") && sent.body.contains("\"receiveName\":\"赵小六\"")
                && sent.body.contains("\"areaId\":\"320102\""));
        waitFor("updated", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The same Intent reopens the form for deleting. The title's right action asks for
        // confirmation before the del call goes out.
        edit = open(NewReceiveAddressActivity.class, next);
        serve("shop/cityUser/api/mime/address/v1/del", "{\"code\":0,\"msg\":\"删除成功\"}");
        click(edit.findViewById(R.id.tv_title_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("addressId=42", request("shop/cityUser/api/mime/address/v1/del").query);
        waitFor("deleted", edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picksAnAddressForAnOrder() {
        // The VIP screen reads its offer from initialization and its current address from
        // get_default. The list is served for the picking step.
        serve("wander/user/initialization", OK + ",\"data\":{\"list\":[{\"type\":\"26\",\"name\":\"云游合伙人\","
                + "\"price\":\"999\",\"status\":\"1\",\"right\":\"\"}]}}");
        serve("shop/cityUser/api/mime/address/v1/get_default", OK + ",\"data\":{\"objId\":41,\"receiveName\":\"王五\","
                + "\"phone\":\"13700000000\",\"region\":\"浙江省杭州市西湖区\",\"address\":\"文三路1号\",\"isDefault\":true}}");
        serve(LIST, ROWS);
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.btn_look_vip));
        MyVipActivity vip = open(MyVipActivity.class, screen(main));
        TextView receiver = vip.findViewById(R.id.tv_name);
        waitFor("default address", () -> "王五".equals(receiver.getText().toString()));

        click(vip.findViewById(R.id.rl_address));
        Intent next = screen(vip);
        // The current address id goes to the list as addressId, and in this mode the rows show
        // check boxes.
        assertEquals("41", next.getStringExtra("addressId"));
        ReceiveAddressListActivity list = open(ReceiveAddressListActivity.class, next);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.check_box).getVisibility());

        // Tapping a row sets it as default. After the list closes, the VIP screen shows the second
        // get_default answer, which is why that answer is served before the tap.
        serve("shop/cityUser/api/mime/address/v1/set_default", OK + "}");
        serve("shop/cityUser/api/mime/address/v1/get_default", OK + ",\"data\":{\"objId\":42,\"receiveName\":\"赵六\","
                + "\"phone\":\"13600000000\",\"region\":\"江苏省南京市玄武区\",\"address\":\"中山路2号\",\"isDefault\":true}}");
        click(row(rows, 1).findViewById(R.id.rl_item));
        assertEquals("addressId=42", request("shop/cityUser/api/mime/address/v1/set_default").query);
        waitFor("picked", list::isFinishing);
        waitFor("the order's address", () -> "赵六".equals(receiver.getText().toString()));

        serve("wander/card/addCardOrder", OK + ",\"data\":\"VIP20240002\"}");
        click(vip.findViewById(R.id.btn_pay));
        // The order query carries type and price from the offer and areaId 42 from the picked
        // address.
        assertEquals("type=26&money=999&areaId=42", request("wander/card/addCardOrder").query);
    }

    @Test
    public void saveChecksEachFieldInTurn() {
        // Opened directly with intentType 0. Save checks name, phone present, phone format, area
        // and street in that order, and each gets its own toast.
        loggedIn("7", "t7");
        NewReceiveAddressActivity add = open(NewReceiveAddressActivity.class,
                new Intent(App.getContext(), NewReceiveAddressActivity.class).putExtra("intentType", 0));
        View save = add.findViewById(R.id.btn_save_and_use);
        click(save);
        assertEquals("请填写收货人姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("孙七");
        click(save);
        assertEquals("请填写收货人手机号码！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("12500000000");
        click(save);
        assertEquals("请填写正确的手机号码！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13500000000");
        click(save);
        assertEquals("请选择所在地区！", ShadowToast.getTextOfLatestToast());
        // what the area picker writes when a county is chosen
        ((TextView) add.findViewById(R.id.tv_area)).setText("浙江省 杭州市 西湖区");
        click(save);
        assertEquals("请填写具体街道、楼牌号等！", ShadowToast.getTextOfLatestToast());
        // None of the refused saves sent an edit request.
        assertEquals(null, server.lastRequest("shop/cityUser/api/mime/address/v1/edit"));
    }
}
