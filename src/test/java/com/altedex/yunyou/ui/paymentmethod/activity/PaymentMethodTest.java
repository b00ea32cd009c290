/*
 * Tests the receiving-method screens reached from UserInfoActivity. openList stubs both list
 * endpoints (path suffix 0 for Alipay, 1 for bank cards) and follows the click into
 * PaymentMethodListActivity. list picks a tab's RecyclerView and row lays it out by hand. The
 * tests add, edit and delete through AddOrEditBankAndAlipayMethodActivity, checking the
 * saveAccount body and the EventBus events that Events collects between the @Before and @After
 * hooks.
 */
package com.altedex.yunyou.ui.paymentmethod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.activity.UserInfoActivity;
import com.altedex.yunyou.ui.paymentmethod.fragment.AlipayMethodFragment;
import com.altedex.yunyou.ui.paymentmethod.fragment.BankMethodFragment;
import com.altedex.yunyou.ui.prop.event.DeletePaymentEvent;
import com.altedex.yunyou.ui.prop.event.UpdatePaymentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The receiving methods from the user info screen: both tabs list theirs; add from the
 * menu, edit and delete from a row, each telling the prop screens through their events.
 */
public class PaymentMethodTest extends JobTestBase {

    /** Stands where the prop screens subscribe. */
    public static class Events {
        /**
         * Events are appended in the order they are posted; each test reads index 0, the first one
         * after its action.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void onUpdate(UpdatePaymentEvent e) {
            got.add(e);
        }

        @Subscribe
        public void onDelete(DeletePaymentEvent e) {
            got.add(e);
        }
    }

    /**
     * JUnit makes a new instance per test, so each test starts with an empty got list.
     */
    private final Events events = new Events();

    /**
     * Registered before each test so that events posted during the test reach got.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    /**
     * Unregistered after each test so that the default bus does not keep delivering to an earlier
     * test's instance.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * Two Alipay accounts (ids 12 and 13) and one bank card (id 21); the ids appear later in edit
     * and delete paths.
     */
    private static final String ALIPAY_LIST = "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":12,\"name\":\"张三\",\"account\":\"zhangsan@example.com\"},"
            + "{\"id\":13,\"name\":\"李四\",\"account\":\"13900000000\"}]}";
    private static final String BANK_LIST = "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":21,\"name\":\"张三\",\"account\":\"6222 0202 0000 1234\"}]}";

    /** 个人资料 → 收款方式, as the user taps it. */
    private PaymentMethodListActivity openList() {
        loggedIn("7", "t7");
        serve("wander/advertising/getAdvertisingPaymentList/0", ALIPAY_LIST);
        serve("wander/advertising/getAdvertisingPaymentList/1", BANK_LIST);
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info.findViewById(R.id.rl_payment_method));
        Intent next = started(info);
        assertEquals(PaymentMethodListActivity.class.getName(), next.getComponent().getClassName());
        return open(PaymentMethodListActivity.class, next);
    }

    /**
     * Returns the rv_list inside the first attached fragment of the given tab class, or fails
     * naming the tab.
     */
    private static RecyclerView list(PaymentMethodListActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Scrolling and then measuring and laying out at a fixed 1080×4000 makes the holder exist;
     * without a layout pass, findViewHolderForAdapterPosition returns null and itemView throws.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsBothTabsAndAddsAnAlipayAccount() throws Exception {
        PaymentMethodListActivity a = openList();
        assertEquals("收款方式", ((TextView) a.findViewById(R.id.tv_title_common)).getText().toString());
        RecyclerView alipay = list(a, AlipayMethodFragment.class);
        waitFor("alipay rows", () -> alipay.getAdapter().getItemCount() == 2);
        assertEquals("zhangsan@example.com", ((TextView) row(alipay, 0).findViewById(R.id.tv_account)).getText().toString());
        RecyclerView bank = list(a, BankMethodFragment.class);
        waitFor("bank rows", () -> bank.getAdapter().getItemCount() == 1);
        assertEquals("张三", ((TextView) row(bank, 0).findViewById(R.id.tv_name)).getText().toString());

        click(a.findViewById(R.id.btn_add));
        // The add button shows a popup menu, taken here as the latest popup window.
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.tv_alipay));
        Intent add = started(a);
        AddOrEditBankAndAlipayMethodActivity e = open(AddOrEditBankAndAlipayMethodActivity.class, add);
        assertEquals("新增收款方式", ((TextView) e.findViewById(R.id.tv_title_common)).getText().toString());
        // Choosing Alipay hides the bank fields.
        assertEquals(View.GONE, e.findViewById(R.id.ll_bank_layout).getVisibility());
        ((EditText) e.findViewById(R.id.et_alipay_name)).setText("王五");
        // With the account left empty, confirming only shows a toast, and the save stub has not
        // yet been registered.
        click(e.findViewById(R.id.btn_sure));
        assertEquals("请输入支付宝账号！", ShadowToast.getTextOfLatestToast());
        ((EditText) e.findViewById(R.id.et_alipay_account)).setText("wangwu@example.com");

        serve("wander/advertising/saveAccount", "{\"code\":0,\"msg\":\"\"}");
        click(e.findViewById(R.id.btn_sure));
        // A new record is saved with type 0 and no objId; the edit test shows objId present.
        JSONObject body = new JSONObject(request("wander/advertising/saveAccount").body);
        assertEquals("王五", body.getString("name"));
        assertEquals("wangwu@example.com", body.getString("account"));
        assertEquals("0", body.getString("type"));
        assertFalse(body.has("objId"));
        waitFor("saved", e::isFinishing);
        // The save posts an UpdatePaymentEvent carrying the type and the account.
        UpdatePaymentEvent sent = (UpdatePaymentEvent) events.got.get(0);
        assertEquals("0", sent.getPaymentType());
        assertEquals("wangwu@example.com", sent.getAccount());
    }

    @Test
    public void editsABankCardFromItsRow() throws Exception {
        PaymentMethodListActivity a = openList();
        RecyclerView bank = list(a, BankMethodFragment.class);
        waitFor("bank rows", () -> bank.getAdapter().getItemCount() == 1);
        click(row(bank, 0).findViewById(R.id.iv_edit));
        Intent edit = started(a);
        assertTrue(edit.getBooleanExtra("isUpdate", false));
        // The row passes the record id as the string extra objId together with isUpdate true.
        assertEquals("21", edit.getStringExtra("objId"));

        // Stubbed before the form opens, since an edit form fetches the record to prefill it.
        serve("wander/advertising/getAdvertisingPayment/21", "{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"张三\",\"account\":\"6222 0202 0000 1234\"}}");
        AddOrEditBankAndAlipayMethodActivity e = open(AddOrEditBankAndAlipayMethodActivity.class, edit);
        assertEquals("修改收款方式", ((TextView) e.findViewById(R.id.tv_title_common)).getText().toString());
        EditText account = e.findViewById(R.id.et_bank_account);
        waitFor("prefilled", () -> account.getText().length() > 0);
        assertEquals("张三", ((EditText) e.findViewById(R.id.et_bank_name)).getText().toString());
        account.setText("");
        // Inserting 16 digits into the cleared field is regrouped by the form into blocks of four:
        // 6217000000005678 becomes 6217 0000 0000 5678.
        account.getText().insert(0, "6217000000005678");
        assertEquals("6217 0000 0000 5678", account.getText().toString());

        serve("wander/advertising/saveAccount", "{\"code\":0,\"msg\":\"\"}");
        click(e.findViewById(R.id.btn_sure));
        JSONObject body = new JSONObject(request("wander/advertising/saveAccount").body);
        assertEquals("21", body.getString("objId"));
        assertEquals("1", body.getString("type"));
        // The account is saved with its grouping spaces.
        assertEquals("6217 0000 0000 5678", body.getString("account"));
        waitFor("saved", e::isFinishing);
        UpdatePaymentEvent sent = (UpdatePaymentEvent) events.got.get(0);
        assertEquals("21", sent.getId());
        assertEquals("1", sent.getPaymentType());
    }

    @Test
    public void deletesAnAccountAfterConfirming() {
        PaymentMethodListActivity a = openList();
        RecyclerView alipay = list(a, AlipayMethodFragment.class);
        waitFor("alipay rows", () -> alipay.getAdapter().getItemCount() == 2);
        // Row 1 of the Alipay tab is the record with id 13.
        click(row(alipay, 1).findViewById(R.id.iv_edit));
        Intent edit = started(a);
        serve("wander/advertising/getAdvertisingPayment/13", "{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"李四\",\"account\":\"13900000000\"}}");
        AddOrEditBankAndAlipayMethodActivity e = open(AddOrEditBankAndAlipayMethodActivity.class, edit);

        serve("wander/advertising/delate/13", "{\"code\":0,\"msg\":\"\"}");
        // The right title icon asks for confirmation, and the delete call goes out only after the
        // dialog's confirm button.
        click(e.findViewById(R.id.rl_right_icon));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // Delete is a GET with the id in the path.
        assertEquals("GET", request("wander/advertising/delate/13").method);
        waitFor("deleted", e::isFinishing);
        DeletePaymentEvent sent = (DeletePaymentEvent) events.got.get(0);
        // The delete event carries type 0 because the record came from the Alipay tab.
        assertEquals("0", sent.getPaymentType());
        assertEquals("13", sent.getId());
    }
}
