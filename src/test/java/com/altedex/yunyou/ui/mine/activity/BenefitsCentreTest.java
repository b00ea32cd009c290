/*
 * Drives the benefits centre against served responses: each test logs in through the Mine tab with
 * a chosen auth status, opens the centre, checks its list of card kinds, then taps a kind's row to
 * reach that kind's screen. The helpers must run in order: centre serves the kind list before the
 * app opens, and kind serves that kind's cards and clears the recorded requests, so the next
 * request check sees only what the new screen sends. Tests assert request paths, queries, headers
 * and bodies next to the texts, toasts and dialogs the user sees, including giving by phone and
 * revoking a give.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mine.MineJobTest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The benefits centre (Mine tab → 权益中心): its card and coupon lists, each kind's own screen, the
 * global attraction pass, the new-user voucher, and the usage record with revoking a give.
 */
public class BenefitsCentreTest extends MineJobTest {

    /**
     * Five kinds, which the tests reach by adapter position: 0 tour card, 1 black whale, 2
     * voucher, 3 attraction pass, 4 new-user voucher. Each cardCaseId must match what that kind's
     * screen sends; for example, position 3 carries cardCaseId 4.
     */
    private static final String KINDS = OK + ",\"data\":["
            + "{\"cardCaseId\":1,\"cardName\":\"畅游卡\",\"count\":2},"
            + "{\"cardCaseId\":2,\"cardName\":\"黑鲸卡\",\"count\":1},"
            + "{\"cardCaseId\":3,\"cardName\":\"代金券\",\"count\":3},"
            + "{\"cardCaseId\":4,\"cardName\":\"全球景点通\",\"count\":1},"
            + "{\"cardCaseId\":5,\"cardName\":\"新人认证券\",\"count\":1}]}";

    /** Mine tab → benefits centre, its card list in. */
    private InterestsCenterActivity centre(int authStatus) {
        // Served before the Mine tab opens, so the list is answered as soon as the centre loads
        // it.
        serve("wander/card/myCardAndTickets/1", KINDS);
        MainActivity main = mineTab(authStatus);
        click(main.findViewById(R.id.rl_equity));
        // screen(main) skips started intents that have no component, so the first explicit screen
        // after the tap is the centre.
        InterestsCenterActivity centre = open(InterestsCenterActivity.class, screen(main));
        // The centre's request carries the token that mineTab logged in with.
        assertEquals("t7", request("wander/card/myCardAndTickets/1").header("token"));
        return centre;
    }

    /** Taps the row of the given kind and returns the screen it opens, with the kind's cards served. */
    private Intent kind(InterestsCenterActivity centre, int position, String cards) {
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // row scrolls and lays the list out until the holder exists, so rows below the first
        // screen can be tapped too.
        click(row(list, position).findViewById(R.id.rl_item));
        // Served after the tap but before the screen is opened, which is when its cards request is
        // made.
        serve("wander/cardholder/card", cards);
        // Dropping the earlier record of wander/cardholder/card lets the query checks at each kind
        // read only the newly opened screen's request.
        server.clear();
        return screen(centre);
    }

    @Test
    public void listsTheKindsAndOpensTourBlackWhaleAndVoucherCards() {
        InterestsCenterActivity centre = centre(1);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // "共2张" is built from the first kind's count of 2.
        assertEquals("共2张", ((TextView) row(list, 0).findViewById(R.id.total_count)).getText().toString());
        assertEquals(5, list.getAdapter().getItemCount());

        Intent next = kind(centre, 0, OK + ",\"data\":{\"cardName\":\"畅游卡\",\"intruction\":\"http://h5.example/1\","
                + "\"cards\":[{\"cardNumber\":\"CY1001\",\"cardPassword\":\"pw1\"},{\"cardNumber\":\"CY1002\",\"cardPassword\":\"pw2\"}]}}");
        assertEquals(ChangyouCardActivity.class.getName(), next.getComponent().getClassName());
        ChangyouCardActivity tour = open(ChangyouCardActivity.class, next);
        // The tour card screen asks for 20 per page with case id 1 from its row, while the black
        // whale screen below asks for 10.
        assertEquals("size=20&cardCaseId=1&current=1", request("wander/cardholder/card").query);
        RecyclerView cards = tour.findViewById(R.id.rv_list);
        assertEquals("卡号：CY1002", ((TextView) row(cards, 1).findViewById(R.id.tv_card_num)).getText().toString());
        click(row(cards, 1).findViewById(R.id.iv_copy));
        // Tapping copy on the second row gives this toast.
        assertEquals("卡号、密码已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        next = kind(centre, 1, OK + ",\"data\":{\"cardName\":\"黑鲸卡\",\"cards\":[{\"cardNumber\":\"HJ01\",\"cardPassword\":\"code-01\"}]}}");
        assertEquals(BlackWhaleCardActivity.class.getName(), next.getComponent().getClassName());
        BlackWhaleCardActivity whale = open(BlackWhaleCardActivity.class, next);
        assertEquals("size=10&cardCaseId=2&current=1", request("wander/cardholder/card").query);
        assertEquals("code-01", ((TextView) row(whale.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_card_password)).getText().toString());

        next = kind(centre, 2, OK + ",\"data\":{\"cardName\":\"代金券\",\"cards\":[{\"money\":50.0,\"notice\":\"满200可用\",\"typeName\":\"景区代金券\"}]}}");
        assertEquals(VoucherCardActivity.class.getName(), next.getComponent().getClassName());
        VoucherCardActivity voucher = open(VoucherCardActivity.class, next);
        assertEquals("size=20&cardCaseId=3&current=1", request("wander/cardholder/card").query);
        View voucherRow = row(voucher.findViewById(R.id.rv_list), 0);
        assertEquals("¥50.0", ((TextView) voucherRow.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("满200可用", ((TextView) voucherRow.findViewById(R.id.full_reduction)).getText().toString());

        // The usage record loads page /2 of the same endpoint, so it is served before the tap;
        // only the intent is checked here.
        serve("wander/card/myCardAndTickets/2", OK + ",\"data\":[]}");
        click(centre.findViewById(R.id.user_record));
        assertEquals(CardVoucherUsageRecordActivity.class.getName(), screen(centre).getComponent().getClassName());
    }

    @Test
    public void attractionPassShowsItsCodeUnbindsAndIsGivenByPhone() {
        InterestsCenterActivity centre = centre(1);
        // The bound pass (useGlonalCard) fills the activation code and expiry, and the cards array
        // fills the rows below.
        Intent next = kind(centre, 3, OK + ",\"data\":{\"intruction\":\"\",\"useGlonalCard\":{\"serialNumber\":\"QQ8888\","
                + "\"expireTime\":\"1893499200000\"},\"cards\":[{\"serialNumber\":\"QQ9001\",\"description\":\"全球景点通年卡\"}]}}");
        assertEquals(AllWorldCardActivity.class.getName(), next.getComponent().getClassName());
        // The extra comes from the kind at position 3, whose cardCaseId is 4.
        assertEquals(4, next.getIntExtra("cardCaseId", 0));
        AllWorldCardActivity pass = open(AllWorldCardActivity.class, next);
        TextView code = pass.findViewById(R.id.tv_activation_code);
        waitFor("activation code", () -> "QQ8888".equals(code.getText().toString()));
        // The expiry arrives as a millisecond string and is shown as a date after the "有效期至："
        // prefix.
        assertEquals("有效期至：2030-01-01", ((TextView) pass.findViewById(R.id.tv_expireTime)).getText().toString());
        assertEquals("序列号：QQ9001", ((TextView) row(pass.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_card_code)).getText().toString());

        // the code is copied, and entering opens the partner's page for this user
        click(pass.findViewById(R.id.tv_copy_activation_code));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        click(pass.findViewById(R.id.btn_enter));
        Intent enter = screen(pass);
        assertEquals(WebLoadUrlActivity.class.getName(), enter.getComponent().getClassName());
        // The URL must end with the account from the user detail as uid and share=off; the URL is
        // the failure message.
        assertTrue(enter.getStringExtra("url"), enter.getStringExtra("url").endsWith("?uid=13800000000&share=off"));

        // unbind the bound pass
        serve("wander/card/authcodebind", "{\"code\":0,\"msg\":\"解绑成功\"}");
        click(pass.findViewById(R.id.tv_unbind));
        // Unbinding asks first, and the request goes out only from the dialog's confirm button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        request("wander/card/authcodebind");
        // On success the code text is emptied, the server's msg is toasted and the bound section
        // is hidden.
        waitFor("unbound", () -> "".equals(code.getText().toString()));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pass.findViewById(R.id.ll_have_activation_code).getVisibility());

        // give by share: WeChat friends, and the share dialog closes
        click(row(pass.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_give));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tv_wx));
        // Choosing WeChat in the share dialog closes it.
        assertTrue(!share.isShowing());

        // give by phone: the share dialog's give entry, the receiver looked up, then sent
        serve("wander/card/cardfindUser", OK + ",\"data\":{\"userId\":9,\"userName\":\"李四\"}}");
        serve("wander/card/sendglobalcard/13900000000/QQ9001", OK + "}");
        click(row(pass.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_give));
        // In the share dialog, tv_qq opens the give-by-phone dialog that the next line picks up.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq));
        Dialog give = ShadowDialog.getLatestDialog();
        ((EditText) give.findViewById(R.id.et_phone)).setText("13900000000");
        // Typing the phone starts the receiver lookup with no tap, and its body carries the
        // number.
        assertTrue(request("wander/card/cardfindUser").body.contains("13900000000"));
        TextView receiver = give.findViewById(R.id.tv_user_name);
        waitFor("receiver's name", () -> receiver.getText().toString().startsWith("姓名："));
        click(give.findViewById(R.id.btn_confirm));
        // The send path carries the receiver's phone and the given card's serial.
        request("wander/card/sendglobalcard/13900000000/QQ9001");
        waitFor("given", () -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newUserVoucherIsGivenOrUsedForVerification() {
        // Auth status 0 makes the use button start verification instead of asking to confirm a
        // use.
        InterestsCenterActivity centre = centre(0);
        Intent next = kind(centre, 4, OK + ",\"data\":{\"intruction\":\"\",\"cards\":[{\"serialNumber\":\"NV001\",\"type\":0,\"isSend\":\"0\"}]}}");
        assertEquals(NewPeopleVoucherActivity.class.getName(), next.getComponent().getClassName());
        NewPeopleVoucherActivity vouchers = open(NewPeopleVoucherActivity.class, next);
        RecyclerView list = vouchers.findViewById(R.id.recyclerView);
        assertEquals("序列号：NV001", ((TextView) row(list, 0).findViewById(R.id.tv_card_code)).getText().toString());

        // not verified: using it starts verification, paying with this voucher
        serve("wander/user/verifyAuthListWx", OK + ",\"data\":{\"type\":1,\"orderId\":3003,\"money\":9.9}}");
        click(row(list, 0).findViewById(R.id.btn_use));
        next = screen(vouchers);
        assertEquals(VerifiedDataAlipayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NV001", next.getStringExtra("serialNumber"));
        // The order id 3003 from the verify response is passed on as the string extra orderNo.
        assertEquals("3003", next.getStringExtra("orderNo"));

        // verified: given by phone
        PreManager.instance(vouchers).saveAuthStatus(1);
        serve("wander/card/cardfindUser", OK + ",\"data\":{\"userId\":9,\"realName\":\"李四\"}}");
        // New-user vouchers are given through shopsendregister, not the attraction pass's
        // sendglobalcard.
        serve("wander/card/shopsendregister/13900000000/NV001", OK + "}");
        click(row(list, 0).findViewById(R.id.btn_give));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq));
        Dialog give = ShadowDialog.getLatestDialog();
        ((EditText) give.findViewById(R.id.et_phone)).setText("13900000000");
        request("wander/card/cardfindUser");
        click(give.findViewById(R.id.btn_confirm));
        request("wander/card/shopsendregister/13900000000/NV001");
        waitFor("given", () -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** count new-user vouchers numbered from first on. */
    private static String vouchers(int first, int count) {
        // For example, vouchers(21, 3) yields NV21, NV22 and NV23, with a comma before each card
        // but the first.
        StringBuilder sb = new StringBuilder(OK + ",\"data\":{\"intruction\":\"\",\"cards\":[");
        for (int i = first; i < first + count; i++) {
            sb.append(i == first ? "" : ",").append("{\"serialNumber\":\"NV").append(i).append("\",\"type\":0,\"isSend\":\"0\"}");
        }
        return sb.append("]}}").toString();
    }

    @Test
    public void returningToTheVouchersAfterASecondPageShowsTheFirstPageOnce() {
        InterestsCenterActivity centre = centre(1);
        ActivityController<NewPeopleVoucherActivity> screen = Robolectric.buildActivity(NewPeopleVoucherActivity.class,
                kind(centre, 4, vouchers(1, 20))).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // opening asks for page 1 twice (as it is built and as it resumes)
        waitFor("page 1", () -> adapter.getData().size() == 20 && server.getRequests().size() == 2);
        server.clear();
        serve("wander/cardholder/card", vouchers(21, 3));
        // Scrolling to position 20, just past the 20 loaded rows, makes the adapter load page 2:
        // 20 + 3 gives 23 rows.
        row(list, 20);
        assertTrue(request("wander/cardholder/card").query.contains("current=2"));
        waitFor("page 2", () -> adapter.getData().size() == 23);

        server.clear();
        serve("wander/cardholder/card", vouchers(1, 20));
        // Resuming reloads page 1 and replaces the rows, so the count returns to 20 rather than
        // growing to 43.
        screen.pause().resume();
        assertTrue(request("wander/cardholder/card").query.contains("current=1"));
        waitFor("page 1 again", () -> adapter.getData().size() == 20);
    }

    @Test
    public void aVerifiedUserUsesANewUserVoucher() {
        // With auth status 1, the use button asks to confirm instead of starting verification.
        InterestsCenterActivity centre = centre(1);
        NewPeopleVoucherActivity vouchers = open(NewPeopleVoucherActivity.class,
                kind(centre, 4, OK + ",\"data\":{\"intruction\":\"\",\"cards\":[{\"serialNumber\":\"NV001\",\"type\":0,\"isSend\":\"0\"}]}}"));
        RecyclerView list = vouchers.findViewById(R.id.recyclerView);
        serve("wander/card/shopuseticket/NV001", "{\"code\":0,\"msg\":\"使用成功\"}");
        click(row(list, 0).findViewById(R.id.btn_use));
        Dialog use = ShadowDialog.getLatestDialog();
        assertEquals("确定使用？", ((TextView) use.findViewById(R.id.tv_content)).getText().toString());
        click(use.findViewById(R.id.btn_confirm));
        // The use request identifies the user by the uid header from the login.
        assertEquals("7", request("wander/card/shopuseticket/NV001").header("uid"));
        waitFor("used", () -> "使用成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void usageRecordRevokesAGive() {
        InterestsCenterActivity centre = centre(1);
        // A give with isCancel 0, which the record screen offers to revoke.
        serve("wander/card/shopticketrecordlist", OK + ",\"data\":[{\"recordId\":51,\"cardName\":\"新人认证券\","
                + "\"serialNumber\":\"NV002\",\"isCancel\":0,\"type\":0,\"createTime\":1700000000000,"
                + "\"toUserName\":\"李四\",\"toUserPhone\":\"13900000000\"}]}");
        click(centre.findViewById(R.id.user_record));
        CardVoucherUsageRecordActivity record = open(CardVoucherUsageRecordActivity.class, screen(centre));
        RecyclerView list = record.findViewById(R.id.cardVoucher);
        View row = row(list, 0);
        // The phone is masked, keeping the first three and last four digits.
        assertEquals("手机号:139****0000", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());

        serve("wander/card/cancelSend", OK + "}");
        // Cleared after serving, so the list reload checked last is the one after the revoke.
        server.clear();
        click(row.findViewById(R.id.tv_back));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        ApiServer.Request sent = request("wander/card/cancelSend");
        // recordId goes out as the string "51" though it was served as a number.
        assertTrue(sent.body, sent.body.contains("\"recordId\":\"51\"") && sent.body.contains("\"serialNumber\":\"NV002\""));
        // Revoking reloads the record list.
        request("wander/card/shopticketrecordlist");
    }

    @Test
    public void theJoinedAttractionCardScreenOpens() {
        // Opened directly, without the centre; the single cards response carries the bound serial
        // at its top level.
        loggedIn("7", "t7");
        serve("wander/cardholder/card", OK + ",\"data\":{\"gCardNotUseNum\":1,\"registerTicketNum\":2,\"serialNumber\":\"QQ8888\","
                + "\"expireTime\":1893499200000,\"cardList\":[{\"serialNumber\":\"QQ9001\"}],\"newList\":[]}}");
        CertificationForNewActivity screen = open(CertificationForNewActivity.class);
        TextView code = screen.findViewById(R.id.tv_activation_code);
        waitFor("activation code", () -> "QQ8888".equals(code.getText().toString()));
    }
}
