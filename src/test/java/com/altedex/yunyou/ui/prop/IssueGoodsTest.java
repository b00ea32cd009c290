/*
 * Covers publishing trade orders through IssueGoodsActivity. INIT_TRADE provides one level
 * (exchangeId 31, holdAmount 5, prices 1.0 to 5.0), and the three tests use it for a sell order,
 * for an account that changes while the order is open, and for the buy-side checks. The sell test
 * enters from PropActivity's release popup, picks a level and an account from dialogs, and checks
 * the generateTrade body. The second test edits and then deletes the chosen account on the
 * payment-method screens and checks the label that the open order screen shows. Row lookups reuse
 * PropExchangeTest's row helper.
 */
package com.altedex.yunyou.ui.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.paymentmethod.activity.AddOrEditBankAndAlipayMethodActivity;
import com.altedex.yunyou.ui.paymentmethod.activity.PaymentMethodListActivity;
import com.altedex.yunyou.ui.prop.activity.IssueGoodsActivity;
import com.altedex.yunyou.ui.prop.fragment.BuyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IssueGoodsTest extends JobTestBase {

    /**
     * Reply prefix that leaves data open; each use supplies the data and the closing brace, e.g.
     * OK + "null}".
     */
    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";
    /**
     * One level: holdAmount 5 caps the sell count, the buy price range 1.0 to 5.0 drives the range
     * toast, and buyAveragePrice 2.00 is shown once the level is picked.
     */
    static final String INIT_TRADE = OK + "{\"serviceCharge\":0.05,\"explainStr\":\"说明\",\"userName\":\"张三\",\"phone\":\"13800000000\","
            + "\"sellContent\":\"\",\"payment\":[],\"adDict\":[{\"exchangeId\":\"31\",\"advertisingName\":\"初级道具\",\"advertisingLevel\":1,"
            + "\"holdAmount\":5,\"sellStartPrice\":1.0,\"sellEndPrice\":5.0,\"buyStartPrice\":1.0,\"buyEndPrice\":5.0,\"integral\":10,"
            + "\"buyAveragePrice\":\"2.00\",\"sellAveragePrice\":\"2.50\"}]}}";

    @Test
    public void publishesASellOrderWithAnAlipayAccount() {
        loggedIn("7", "t7");
        // Static app state set before PropActivity opens.
        App.tradeStatus = 1;
        serve("wander/advertising/initTradeContract", OK + "{\"status\":1,\"contract\":\"\"}}");
        serve("wander/advertising/isCanSell", OK + "{\"authStatus\":1,\"isCanSell\":1,\"sellCountStr\":\"(5)\"}}");
        serve("wander/advertising/trade/buy", OK + "[]}");
        serve("wander/advertising/trade/sell", OK + "[]}");
        serve("wander/advertising/initTrade/sell", INIT_TRADE);
        serve("wander/advertising/getAdvertisingPaymentList/0", OK + "[{\"id\":9,\"name\":\"张三\",\"account\":\"zhangsan@example.com\",\"phone\":\"13800000000\"}]}");
        serve("wander/advertising/generateTrade/sell", OK + "null}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_trade));
        request("wander/advertising/isCanSell");
        // Waits until BuyFragment holds the sellCountStr from isCanSell, because the popup's sell
        // label appends it, as in 我要转出(5).
        waitFor("sell count", () -> "(5)".equals(field(PropExchangeTest.page(prop, BuyFragment.class), "sellCountStr")));
        click(prop.findViewById(R.id.ll_release));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView sell = pop.getContentView().findViewById(R.id.tv_my_sell);
        assertEquals("我要转出(5)", sell.getText().toString());
        click(sell);
        Intent next = started(prop);
        assertEquals(IssueGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sell", next.getStringExtra("tradeType"));

        IssueGoodsActivity issue = open(IssueGoodsActivity.class, next);
        request("wander/advertising/initTrade/sell");
        TextView name = issue.findViewById(R.id.edit_name);
        waitFor("initTrade", () -> "张三".equals(name.getText().toString()));
        click(issue.findViewById(R.id.rl_level));
        Dialog levels = ShadowDialog.getLatestDialog();
        RecyclerView levelList = levels.findViewById(R.id.rv_ad);
        // Picking row 0 in the level dialog fills tv_level with that level's name.
        click(PropExchangeTest.row(levelList, 0).findViewById(R.id.rl_level));
        assertEquals("初级道具", ((TextView) issue.findViewById(R.id.tv_level)).getText().toString());

        ((TextView) issue.findViewById(R.id.et_num_sell)).setText("9");
        // Typing 9 is cut back to the level's holdAmount of 5.
        assertEquals("5", ((TextView) issue.findViewById(R.id.et_num_sell)).getText().toString());
        ((TextView) issue.findViewById(R.id.et_unit_price_sell)).setText("2.5");
        // The total is count × unit price: 5 × 2.5 = 12.50.
        assertEquals("￥12.50", ((TextView) issue.findViewById(R.id.tv_all_price_sell)).getText().toString());
        assertEquals("手续费: 2.50积分", ((TextView) issue.findViewById(R.id.tv_service_charge)).getText().toString());

        click(issue.findViewById(R.id.ll_alipay));
        request("wander/advertising/getAdvertisingPaymentList/0");
        // The account dialog is a new dialog, so the wait ends once the latest dialog is no longer
        // the level dialog.
        waitFor("accounts", () -> ShadowDialog.getLatestDialog() != levels);
        Dialog accounts = ShadowDialog.getLatestDialog();
        RecyclerView accountList = accounts.findViewById(R.id.rv_list);
        waitFor("account rows", () -> accountList.getAdapter().getItemCount() == 1);
        click(PropExchangeTest.row(accountList, 0).findViewById(R.id.ll_item));
        // The chosen account is shown as its last four characters before any @, in brackets; the
        // phone account set later shows (1234).
        assertEquals("(gsan)", ((TextView) issue.findViewById(R.id.tv_alipay_account)).getText().toString());

        click(issue.findViewById(R.id.btn_confirm));
        String body = request("wander/advertising/generateTrade/sell").body;
        // The body carries the level's exchangeId as adType, the capped count 5, and the price as
        // typed.
        assertTrue(body, body.contains("\"adType\":\"31\"") && body.contains("\"count\":\"5\"") && body.contains("\"price\":\"2.5\""));
        assertTrue(body, body.contains("zhangsan@example.com"));
        assertSignedOnItsPath(request("wander/advertising/generateTrade/sell"), "AUTH_SIGN_KEY_PLACEHOLDER");
        waitFor("published", () -> ShadowToast.showedToast("商品发布成功"));
        assertTrue(issue.isFinishing());
    }

    /** The account chosen for an order follows its edit and its deletion on the payment-method screens. */
    @Test
    public void accountEditedOrDeletedOnThePaymentScreensReachesTheOrder() {
        // Only the endpoints reached by the account flow are stubbed for record id 9.
        loggedIn("7", "t7");
        serve("wander/advertising/initTrade/sell", INIT_TRADE);
        serve("wander/advertising/getAdvertisingPaymentList/0", OK + "[{\"id\":9,\"name\":\"张三\",\"account\":\"zhangsan@example.com\",\"phone\":\"13800000000\"}]}");
        serve("wander/advertising/getAdvertisingPayment/9", OK + "{\"id\":9,\"name\":\"张三\",\"account\":\"zhangsan@example.com\"}}");
        serve("wander/advertising/saveAccount", OK + "null}");
        serve("wander/advertising/delate/9", OK + "null}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueGoodsActivity.class).putExtra("tradeType", "sell");
        IssueGoodsActivity issue = open(IssueGoodsActivity.class, intent);
        click(issue.findViewById(R.id.ll_alipay));
        request("wander/advertising/getAdvertisingPaymentList/0");
        // Waits until a showing dialog holds the account list, since the list call returns
        // asynchronously.
        waitFor("accounts", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        Dialog accounts = ShadowDialog.getLatestDialog();
        RecyclerView accountList = accounts.findViewById(R.id.rv_list);
        click(PropExchangeTest.row(accountList, 0).findViewById(R.id.ll_item));
        // After a pick, the dialog's sure button opens the payment-method list.
        click(accounts.findViewById(R.id.btn_sure));
        Intent next = started(issue);
        assertEquals(PaymentMethodListActivity.class.getName(), next.getComponent().getClassName());

        PaymentMethodListActivity methods = open(PaymentMethodListActivity.class, next);
        // findViewById returns the first rv_list in the layout, which holds the single Alipay row.
        RecyclerView alipays = methods.findViewById(R.id.rv_list);
        waitFor("alipay rows", () -> alipays.getAdapter().getItemCount() == 1);
        click(PropExchangeTest.row(alipays, 0).findViewById(R.id.iv_edit));
        next = started(methods);
        AddOrEditBankAndAlipayMethodActivity edit = open(AddOrEditBankAndAlipayMethodActivity.class, next);
        TextView account = edit.findViewById(R.id.et_alipay_account);
        waitFor("account filled", () -> "zhangsan@example.com".equals(account.getText().toString()));
        account.setText("13900001234");
        click(edit.findViewById(R.id.btn_sure));
        assertTrue(request("wander/advertising/saveAccount").body.contains("13900001234"));
        waitFor("saved", edit::isFinishing);
        // The edit reaches the order screen that is still open, and its label now ends in 1234.
        assertEquals("(1234)", ((TextView) issue.findViewById(R.id.tv_alipay_account)).getText().toString());

        // Reopens the edit form with the same intent, this time to delete the record.
        edit = open(AddOrEditBankAndAlipayMethodActivity.class, next);
        click(edit.findViewById(R.id.rl_right_icon));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        request("wander/advertising/delate/9");
        waitFor("deleted", edit::isFinishing);
        // After the delete the label returns to 请选择, the text shown when no account is chosen.
        assertEquals("请选择", ((TextView) issue.findViewById(R.id.tv_alipay_account)).getText().toString());
    }

    /** A buy order is refused until a level, a pay way and a price inside the level's range are given. */
    @Test
    public void buyOrderNeedsLevelPayWayAndAPriceInRange() {
        loggedIn("7", "t7");
        serve("wander/advertising/initTrade/buy", INIT_TRADE);
        serve("wander/advertising/generateTrade/buy", OK + "null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueGoodsActivity.class).putExtra("tradeType", "buy");
        IssueGoodsActivity issue = open(IssueGoodsActivity.class, intent);
        TextView name = issue.findViewById(R.id.edit_name);
        waitFor("initTrade", () -> "张三".equals(name.getText().toString()));
        // With nothing chosen, the first refusal is for the level.
        click(issue.findViewById(R.id.btn_confirm));
        assertTrue(ShadowToast.showedToast("请选择云游宝类型！"));

        click(issue.findViewById(R.id.rl_level));
        click(PropExchangeTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_ad), 0).findViewById(R.id.rl_level));
        assertEquals("昨日均价：2.00", ((TextView) issue.findViewById(R.id.tv_average_price)).getText().toString());
        click(issue.findViewById(R.id.btn_confirm));
        // With the level set, the next refusal is for the pay way.
        assertTrue(ShadowToast.showedToast("请选择收款方式！"));

        click(issue.findViewById(R.id.rl_pay_way));
        // tv_all picks every pay way; the body below carries both type 1 and type 2.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_all));
        ((TextView) issue.findViewById(R.id.et_num_buy)).setText("2");
        ((TextView) issue.findViewById(R.id.et_unit_price_buy)).setText("6");
        // The total is computed even for an out-of-range price: 2 × 6 = 12.00.
        assertEquals("￥12.00", ((TextView) issue.findViewById(R.id.tv_all_price_buy)).getText().toString());
        click(issue.findViewById(R.id.btn_confirm));
        // A price of 6 is above buyEndPrice 5.0, so a toast shows the range and nothing is posted.
        assertTrue(ShadowToast.showedToast("请输入¥1.0～¥5.0之间的价格"));
        assertEquals(null, server.lastRequest("wander/advertising/generateTrade/buy"));

        ((TextView) issue.findViewById(R.id.et_unit_price_buy)).setText("5");
        click(issue.findViewById(R.id.btn_confirm));
        String body = request("wander/advertising/generateTrade/buy").body;
        // The pay ways travel as a JSON string nested inside the body, hence the escaped quotes
        // around type.
        assertTrue(body, body.contains("\"count\":\"2\"") && body.contains("\"price\":\"5\"")
                && body.contains("\\\"type\\\":1") && body.contains("\\\"type\\\":2"));
        waitFor("published", () -> ShadowToast.showedToast("求购发布成功"));
    }
}
