/*
 * Covers the merchant entry flow. ApplySellerActivity reads the entry conditions from getBusiness
 * and picks its button text from entryAudit and type, along with whether it may open
 * SellerActivity. SellerActivity checks its fields in a fixed order, uploads pictures and the
 * signature through uploadImage, and posts the application to addMall. Each response is stubbed
 * per path with serve before the click that sends it, and request reads back the call the screen
 * made. Stored user data is wiped before and after each test.
 */
package com.altedex.yunyou.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.ui.WebLoadSellerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The merchant entry (商家入驻, from the mine tab): the entry conditions, then the form with the
 * licence and product pictures, the signature and the terms.
 */
public class SellerActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        MainActivityTest.forgetStoredUser();
    }

    /**
     * Success envelope prefix. Callers append the data value and the closing brace, as in OK +
     * "[...]}".
     */
    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Serves fixed numbers (coin 250, count 5, targetCoin 0, targetCount 15) and varies only
     * entryAudit and type. It returns once the people condition text is non-empty, which shows
     * that the response has been applied to the screen.
     */
    private ApplySellerActivity openEntry(int entryAudit, int type) {
        loggedIn("7", "t7");
        serve("wander/home/getBusiness", OK + "{\"coin\":\"250\",\"count\":\"5\",\"targetCoin\":\"0\",\"targetCount\":\"15\","
                + "\"type\":" + type + ",\"entryAudit\":" + entryAudit + ",\"reason\":\"执照模糊\","
                + "\"interests\":[{\"name\":\"流量扶持\",\"pictureUrl\":\"\"}]}}");
        ApplySellerActivity entry = open(ApplySellerActivity.class, new Intent(App.getContext(), ApplySellerActivity.class));
        assertEquals("GET", request("wander/home/getBusiness").method);
        waitFor("conditions", () -> text(entry, R.id.residue_people_tv).length() > 0);
        return entry;
    }

    @Test
    public void entryStatusesAndTheWayToTheForm() {
        // entryAudit 3 is the rejected state, and it also shows the reason field from the
        // response.
        ApplySellerActivity rejected = openEntry(3, 1);
        assertEquals("审核未通过，重新申请", text(rejected, R.id.tv_apply));
        assertEquals("执照模糊", text(rejected, R.id.failed_reason_tv));
        ApplySellerActivity waiting = openEntry(1, 1);
        assertEquals("审核中，请等待…", text(waiting, R.id.tv_apply));
        // type 0 means no qualification, so clicking the button starts nothing.
        ApplySellerActivity none = openEntry(0, 0);
        assertEquals("暂无入驻资格", text(none, R.id.tv_apply));
        click(none.findViewById(R.id.rl_apply));
        assertEquals(null, shadowOf(none).getNextStartedActivity());

        // entryAudit 0 with type 1 opens the form; the rejected state does too, as the next test
        // shows.
        ApplySellerActivity entry = openEntry(0, 1);
        assertEquals("免费申请入驻", text(entry, R.id.tv_apply));
        assertEquals("积分: 已完成", text(entry, R.id.residue_integral_tv));
        // The served count is 5, yet the text says 还差15名, which matches targetCount itself rather
        // than 15 minus 5. targetCoin 0 gives 已完成.
        assertEquals("直推实名会员: 还差15名", text(entry, R.id.residue_people_tv));
        click(entry.findViewById(R.id.rl_apply));
        assertEquals(SellerActivity.class.getName(), started(entry).getComponent().getClassName());
    }

    @Test
    public void aRejectedApplicationCanBeMadeAgain() {
        ApplySellerActivity rejected = openEntry(3, 1);
        click(rejected.findViewById(R.id.rl_apply));
        assertEquals(SellerActivity.class.getName(), started(rejected).getComponent().getClassName());
    }

    /** A picture the user picks in the gallery the form opens. */
    private static void pickPicture(SellerActivity form, View addButton, String name) throws IOException {
        // The add button shows a popup, and its rl_local option starts the gallery for a result.
        click(addButton);
        PopupWindow pop = shadowOf((Application) App.getContext()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.rl_local));
        // This intent is the key receiveResult needs to route the answer back to the form.
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        File png = new File(form.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The answer carries a file Uri to a real 8 by 8 PNG written in the cache directory, so
        // the form reads an actual image.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /**
     * A down, move and up gesture, 10 ms apart, between two distinct points. Without it, submit
     * stops at 请先签名.
     */
    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    @Test
    public void theFormIsCheckedUploadedAndSubmitted() throws Exception {
        loggedIn("7", "t7");
        // Granted before the form opens, so no permission request interrupts the picture steps.
        shadowOf((Application) App.getContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SellerActivity form = open(SellerActivity.class, new Intent(App.getContext(), SellerActivity.class));
        // The toasts are listed in the order the form checks its fields. Each loop pass clicks
        // submit, expects the next message, then fills only the field that message names. The test
        // therefore fails if the check order changes.
        String[] steps = {"请填写营业执照上的公司全称！", "请添加营业执照！", "请填写负责人姓名！", "请填写负责人电话！",
                "请填写产品说明！", "请添加产品图片！", "请填写售后说明！", "请填写售后电话！", "请先签名！", "请勾选商家入驻条款！"};
        // The first upload answer is the licence URL. Each picture step re-serves uploadImage with
        // the URL for the next upload: licence, then goods1, then sign. The final body checks rely
        // on that order.
        serve("wander/public/uploadImage", OK + "[\"http://img.example/licence.png\"]}");
        for (int i = 0; i < steps.length; i++) {
            click(form.findViewById(R.id.btn_submit));
            assertEquals(steps[i], ShadowToast.getTextOfLatestToast());
            switch (i) {
                case 0: ((TextView) form.findViewById(R.id.tv_shop_name)).setText("云游商贸有限公司"); break;
                case 1:
                    pickPicture(form, form.findViewById(R.id.rl_add_pic), "licence");
                    // Waits for the licence upload call before re-serving, so the new answer
                    // cannot reach that upload.
                    request("wander/public/uploadImage");
                    waitFor("licence", () -> form.findViewById(R.id.iv_add_pic).getVisibility() == View.VISIBLE);
                    serve("wander/public/uploadImage", OK + "[\"http://img.example/goods1.png\"]}");
                    break;
                case 2: ((TextView) form.findViewById(R.id.tv_people_name)).setText("张三"); break;
                case 3: ((TextView) form.findViewById(R.id.tv_people_phone)).setText("13800000000"); break;
                case 4: ((TextView) form.findViewById(R.id.tv_goods_description)).setText("景区门票"); break;
                case 5:
                    androidx.recyclerview.widget.RecyclerView pics = form.findViewById(R.id.goods_pic_list);
                    // While no product picture exists, row 0 of the list is the add footer. After
                    // one pick, the adapter holds two items.
                    View footer = com.altedex.yunyou.ui.home.fragment.HomeFragmentTest.row(pics, 0);
                    // Clearing recorded requests means the request call below can match only the
                    // goods upload, not the earlier licence one.
                    server.clear();
                    pickPicture(form, footer.findViewById(R.id.rl_goods_pic), "goods");
                    request("wander/public/uploadImage");
                    waitFor("goods picture", () -> pics.getAdapter().getItemCount() == 2);
                    serve("wander/public/uploadImage", OK + "[\"http://img.example/sign.png\"]}");
                    break;
                case 6: ((TextView) form.findViewById(R.id.tv_buy_description)).setText("七天无理由"); break;
                case 7: ((TextView) form.findViewById(R.id.tv_buy_phone)).setText("4000000000"); break;
                case 8: sign(form.findViewById(R.id.handWriteView)); break;
                // The tenth pass ticks the terms box, so every check is satisfied when the loop
                // ends.
                default: click(form.findViewById(R.id.image_btn)); break;
            }
        }
        serve("shop/cityUser/api/settled/v1/addMall", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        // Cleared again, so the upload read after the final submit is the signature upload.
        server.clear();
        click(form.findViewById(R.id.btn_submit));
        // the signature goes up first, then the application; it is kept in the app's own files
        request("wander/public/uploadImage");
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ls.png").exists());
        // The addMall body carries the three uploaded URLs as they were served: the licence URL,
        // then the first product picture, then the signature.
        JSONObject body = new JSONObject(request("shop/cityUser/api/settled/v1/addMall").body);
        assertEquals("云游商贸有限公司", body.getString("hotelName"));
        assertEquals("http://img.example/licence.png", body.getString("licenseImg"));
        assertEquals("http://img.example/goods1.png", body.getJSONArray("productPicture").getString(0));
        assertEquals("http://img.example/sign.png", body.getString("signature"));
        assertEquals("4000000000", body.getString("afterSalesPhone"));
        // A successful addMall finishes the form.
        waitFor("sent", form::isFinishing);
    }

    @Test
    public void theTermsOpenInTheirPage() {
        loggedIn("7", "t7");
        // getSysSet answers with title and content at the top level, not under data. content
        // becomes the url extra.
        serve("wander/sysSet/getSysSet", "{\"code\":0,\"msg\":\"\",\"title\":\"商家入驻条款\",\"content\":\"http://a/terms\"}");
        SellerActivity form = open(SellerActivity.class, new Intent(App.getContext(), SellerActivity.class));
        click(form.findViewById(R.id.deal_tv));
        request("wander/sysSet/getSysSet");
        Intent terms = started(form);
        assertEquals(WebLoadSellerActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://a/terms", terms.getStringExtra("url"));
        assertEquals("商家入驻条款", terms.getStringExtra("title"));
        // Only the substring 12 is checked in the query, not a named parameter.
        assertTrue(server.lastRequest("wander/sysSet/getSysSet").query.contains("12"));
    }
}
