/*
 * Tests the trade order flow: confirming an offer, paying with an uploaded voucher, the seller
 * confirming receipt, the buyer cancelling, appealing an order, and selling into a buy request
 * with a chosen receiving account. detail(status) builds the shared trade-detail reply, so each
 * test varies only the status that drives the screen's status text and buttons. Screens are opened
 * either from intents built like the hall's, with string extras tradeType and tradeId, or through
 * order, which puts int tradeId and propType. Each step waits for the served reply to be applied
 * before asserting on views, toasts or the next started intent.
 */
package com.altedex.yunyou.ui.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.activity.AppealActivity;
import com.altedex.yunyou.ui.prop.activity.PropOrderDetailsActivity;
import com.altedex.yunyou.ui.prop.activity.PropSureOrderActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PropOrderTest extends JobTestBase {

    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    /**
     * The tests expect status 1 to read 等待买家付款 in the buy flow, 2 to read 等待确认收款 with propType 0
     * and 等待卖家确认 with propType 1, and 5 to read 冻结中; paymentAccount is a JSON string inside the
     * JSON, hence the double escaping.
     */
    static String detail(int status) {
        return OK + "{\"status\":" + status + ",\"advertisingName\":\"高级道具\",\"sellAmount\":\"1\",\"unitPrice\":\"9\",\"totalMoney\":9,"
                + "\"orderSn\":\"SN0001\",\"tradeType\":0,\"userName\":\"李四\",\"phone\":\"13900000000\",\"toUserName\":\"王五\","
                + "\"toPhone\":\"13700000000\",\"payRemainTime\":600,\"paymentAccount\":\"[{\\\"type\\\":1,\\\"data\\\":{\\\"userName\\\":\\\"李四\\\",\\\"account\\\":\\\"lisi@example.com\\\"}}]\"}}";
    }

    @Test
    public void confirmsAnOrderAndPaysWithAVoucher() throws Exception {
        loggedIn("7", "t7");
        serve("wander/advertising/detailTrade/buy/502", detail(1));
        serve("wander/advertising/orderTrade/buy/502", OK + "null}");
        serve("wander/public/uploadImage", OK + "[\"http://img.example/v1.jpg\"]}");
        serve("wander/advertising/payOrderTrade/buy/502", "{\"code\":0,\"msg\":\"已付款\",\"data\":null}");

        // as the trading hall's buy button sends it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropSureOrderActivity.class)
                .putExtra("tradeType", "buy").putExtra("tradeId", "502");
        // Both extras are strings here, whereas order() below puts ints for the detail screen.
        PropSureOrderActivity sure = open(PropSureOrderActivity.class, intent);
        request("wander/advertising/detailTrade/buy/502");
        TextView num = sure.findViewById(R.id.tv_num);
        // tv_num shows sellAmount "1" followed by 个 once the detail reply has been applied.
        waitFor("detail", () -> "1个".equals(num.getText().toString()));
        assertEquals("高级道具", ((TextView) sure.findViewById(R.id.level_tv)).getText().toString());
        ((TextView) sure.findViewById(R.id.et_name)).setText("张三");
        ((TextView) sure.findViewById(R.id.et_phone)).setText("13800000000");
        click(sure.findViewById(R.id.btn_submit));
        String body = request("wander/advertising/orderTrade/buy/502").body;
        // The typed name and phone must go into the order body as userName and phone.
        assertTrue(body, body.contains("\"userName\":\"张三\"") && body.contains("\"phone\":\"13800000000\""));
        Intent next = started(sure);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertEquals(PropOrderDetailsActivity.class.getName(), next.getComponent().getClassName());

        server.clear();
        PropOrderDetailsActivity details = open(PropOrderDetailsActivity.class, next);
        request("wander/advertising/detailTrade/buy/502");
        TextView status = details.findViewById(R.id.txt_order_status);
        waitFor("detail", () -> "等待买家付款".equals(status.getText().toString()));
        assertEquals("SN0001", ((TextView) details.findViewById(R.id.tv_order_code)).getText().toString());
        // Submitting before any voucher is uploaded must be refused with a toast.
        click(details.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请上传付款凭证"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(details.findViewById(R.id.rl_upload));
        PopupWindow photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(photo.getContentView().findViewById(R.id.rl_local));
        // The intent started by choosing rl_local is captured so that its result can be fed back
        // below.
        Intent gallery = started(details);
        File picked = File.createTempFile("voucher", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // A real temporary file of three bytes is returned as the picked image, and its name must
        // appear in the upload body.
        shadowOf(details).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(request("wander/public/uploadImage").body.contains(picked.getName()));
        // After one upload, the voucher adapter must report 2 items.
        waitFor("voucher shown", () -> ((androidx.recyclerview.widget.RecyclerView) details.findViewById(R.id.rv_payment_voucher))
                .getAdapter().getItemCount() == 2);

        click(details.findViewById(R.id.btn_submit));
        Dialog sureDialog = ShadowDialog.getLatestDialog();
        click(sureDialog.findViewById(R.id.btn_confirm));
        // The pay request body is exactly the JSON array of URLs that uploadImage returned.
        assertEquals("[\"http://img.example/v1.jpg\"]", request("wander/advertising/payOrderTrade/buy/502").body);
        // On success the screen finishes, and the server's msg is toasted as sent.
        waitFor("paid", details::isFinishing);
        assertTrue(ShadowToast.showedToast("已付款"));
    }

    /** The seller sees "waiting for receipt" and confirms it; the buyer cancels with a reason, and a refused cancel keeps the screen. */
    @Test
    public void sellerConfirmsReceiptAndBuyerCancels() {
        loggedIn("7", "t7");
        serve("wander/advertising/detailTrade/sell/77", detail(2));
        serve("wander/advertising/finishOrderTrade/sell/77", "{\"code\":0,\"msg\":\"已确认收款\",\"data\":null}");
        PropOrderDetailsActivity seller = open(PropOrderDetailsActivity.class, order(77, 0));
        TextView status = seller.findViewById(R.id.txt_order_status);
        waitFor("detail", () -> "等待确认收款".equals(status.getText().toString()));
        // The name field shows toUserName from the reply, not userName.
        assertEquals("王五", ((TextView) seller.findViewById(R.id.tv_user_name)).getText().toString());
        click(seller.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        request("wander/advertising/finishOrderTrade/sell/77");
        waitFor("finished", seller::isFinishing);
        assertTrue(ShadowToast.showedToast("已确认收款"));

        serve("wander/advertising/detailTrade/buy/78", detail(1));
        // A non-zero code refuses the cancel, and the test expects the generic 提交失败 toast rather
        // than the server's msg.
        serve("wander/advertising/cancelOrderTrade/buy/78", "{\"code\":1,\"msg\":\"不可取消\",\"data\":null}");
        PropOrderDetailsActivity buyer = open(PropOrderDetailsActivity.class, order(78, 1));
        request("wander/advertising/detailTrade/buy/78");
        click(buyer.findViewById(R.id.btn_cancel));
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((TextView) cancel.findViewById(R.id.et_reason)).setText("不想买了");
        click(cancel.findViewById(R.id.btn_confirm));
        assertTrue(request("wander/advertising/cancelOrderTrade/buy/78").body.contains("\"reason\":\"不想买了\""));
        waitFor("refused", () -> ShadowToast.showedToast("提交失败"));
        // After the refusal, both the reason dialog and the screen stay open.
        assertTrue(cancel.isShowing() && !buyer.isFinishing());

        server.clear();
        serve("wander/advertising/cancelOrderTrade/buy/78", OK + "null}");
        // The same kept dialog is confirmed again after the route is re-served with success, so a
        // retry works without reopening it.
        click(cancel.findViewById(R.id.btn_confirm));
        request("wander/advertising/cancelOrderTrade/buy/78");
        waitFor("cancelled", buyer::isFinishing);
        assertTrue(ShadowToast.showedToast("取消成功"));
    }

    @Test
    public void appealFreezesTheOrderAndRefreshesItsDetails() {
        loggedIn("7", "t7");
        serve("wander/advertising/detailTrade/buy/79", detail(2));
        serve("wander/advertising/freezeOrderTrade/buy/79", OK + "null}");
        PropOrderDetailsActivity details = open(PropOrderDetailsActivity.class, order(79, 1));
        TextView status = details.findViewById(R.id.txt_order_status);
        waitFor("detail", () -> "等待卖家确认".equals(status.getText().toString()));
        click(details.findViewById(R.id.rl_right_txt));
        Intent next = started(details);
        assertEquals(AppealActivity.class.getName(), next.getComponent().getClassName());

        AppealActivity appeal = open(AppealActivity.class, next);
        click(appeal.findViewById(R.id.btn_submit));
        // An empty reason is refused with a toast before any confirm dialog appears.
        assertTrue(ShadowToast.showedToast("请填写申诉原因！"));
        ((TextView) appeal.findViewById(R.id.et_reason)).setText("对方未付款");
        click(appeal.findViewById(R.id.btn_submit));
        // The detail route is re-served with status 5 before confirming, so the refresh that
        // follows the appeal returns the frozen state.
        serve("wander/advertising/detailTrade/buy/79", detail(5));
        server.clear();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        String body = request("wander/advertising/freezeOrderTrade/buy/79").body;
        assertTrue(body, body.contains("\"reason\":\"对方未付款\""));
        waitFor("appealed", appeal::isFinishing);
        assertTrue(ShadowToast.showedToast("已提交申诉"));
        // The detail screen left underneath must load its detail again after the appeal screen
        // finishes.
        request("wander/advertising/detailTrade/buy/79");
        waitFor("frozen", () -> "冻结中".equals(status.getText().toString()));
    }

    /** Selling into a buy request needs a receiving account; the chosen one is sent and the seller's order opens. */
    @Test
    public void sellingIntoABuyRequestNeedsAReceivingAccount() {
        loggedIn("7", "t7");
        serve("wander/advertising/detailTrade/sell/601", detail(1));
        serve("wander/advertising/getAdvertisingPaymentList/1", OK + "[{\"id\":4,\"name\":\"张三\",\"account\":\"6222 0000 1111 2345\"}]}");
        serve("wander/advertising/orderTrade/sell/601", OK + "null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropSureOrderActivity.class)
                .putExtra("tradeType", "sell").putExtra("tradeId", "601");
        PropSureOrderActivity sure = open(PropSureOrderActivity.class, intent);
        TextView num = sure.findViewById(R.id.tv_num);
        waitFor("detail", () -> "1个".equals(num.getText().toString()));
        assertEquals("马上出售", ((TextView) sure.findViewById(R.id.btn_submit)).getText().toString());
        ((TextView) sure.findViewById(R.id.et_name)).setText("张三");
        ((TextView) sure.findViewById(R.id.et_phone)).setText("13800000000");
        click(sure.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("请选择收款方式！"));
        // Without a receiving account, no order request is sent at all.
        assertEquals(null, server.lastRequest("wander/advertising/orderTrade/sell/601"));

        click(sure.findViewById(R.id.ll_bank));
        request("wander/advertising/getAdvertisingPaymentList/1");
        // The wait requires the latest dialog to be showing and to hold rv_list, which marks it as
        // the account list.
        waitFor("accounts", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        Dialog accounts = ShadowDialog.getLatestDialog();
        click(PropExchangeTest.row(accounts.findViewById(R.id.rv_list), 0).findViewById(R.id.ll_item));
        // The chosen account shows as its last four digits in brackets: 6222 0000 1111 2345 gives
        // (2345).
        assertEquals("(2345)", ((TextView) sure.findViewById(R.id.tv_bank_account)).getText().toString());
        click(sure.findViewById(R.id.btn_submit));
        String body = request("wander/advertising/orderTrade/sell/601").body;
        // The full account number goes into the body inside an escaped JSON string with type 2.
        assertTrue(body, body.contains("6222 0000 1111 2345") && body.contains("\\\"type\\\":2"));
        Intent next = started(sure);
        assertEquals(PropOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tradeId arrived as the string "601" but must be passed on as the int 601, together
        // with propType 0.
        assertEquals(601, next.getIntExtra("tradeId", 0));
        assertEquals(0, next.getIntExtra("propType", -1));
    }

    /**
     * Builds the detail screen's intent with int extras; in these tests propType 1 goes with the
     * buy path and 0 with the sell path, as the served routes show.
     */
    private static Intent order(int tradeId, int propType) {
        return new Intent(RuntimeEnvironment.getApplication(), PropOrderDetailsActivity.class)
                .putExtra("tradeId", tradeId).putExtra("propType", propType);
    }
}
