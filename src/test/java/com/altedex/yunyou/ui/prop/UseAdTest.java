/*
 * Exercises what a user can do with an owned prop, using Robolectric and canned server replies:
 * place it as an ad, convert it, and fill in the ad-slot form. Tests reach UseAdvertisingActivity
 * or ResolveAdvertisingActivity from the single prop in PropMineTest.MINE. Other tests start
 * UseAdvertisingActivity directly with useCount 3, advertisingId 41 and a name. Picked images are
 * fed back through receiveResult. The tests then read the multipart or JSON bodies the screens
 * send, and check the dialogs, toasts and follow-up screens they show. Counts above the available
 * amount must be refused on the screen without any request.
 */
package com.altedex.yunyou.ui.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.activity.ResolveAdvertisingActivity;
import com.altedex.yunyou.ui.prop.activity.UseAdDescriptionActivity;
import com.altedex.yunyou.ui.prop.activity.UseAdDetailsActivity;
import com.altedex.yunyou.ui.prop.activity.UseAdvertisingActivity;
import com.altedex.yunyou.ui.prop.fragment.PropMineFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UseAdTest extends JobTestBase {

    /**
     * Reply envelope with the data key left open; each use appends the data value and a closing
     * brace.
     */
    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    @Test
    public void usesAPropAsAnAdSlot() throws Exception {
        loggedIn("7", "t7");
        serve("wander/advertising/exchange/proplist", PropMineTest.MINE);
        serve("wander/public/uploadImage", OK + "[\"http://img.example/ad1.jpg\"]}");
        // The useAdvert reply carries the saved use and ad details, and the details screen later
        // shows its usedCount 2, showCount 10 and jumpUrl.
        serve("wander/advertising/used/useAdvert", OK + "{\"createTime\":1602740091305,\"useBean\":{\"usedCount\":2,\"advertImage\":\"http://img.example/ad1.jpg\","
                + "\"advertPlace\":2,\"jumpType\":2,\"jumpUrl\":\"http://shop.example/a\"},\"advertBean\":{\"showCount\":10,\"activityLevel\":1.5,\"backPic\":\"1\"}}}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_mine));
        RecyclerView mine = PropMineTest.fragmentView(prop, PropMineFragment.class).findViewById(R.id.recyclerView);
        waitFor("my props", () -> mine.getAdapter().getItemCount() == 1);
        click(PropExchangeTest.row(mine, 0).findViewById(R.id.rl_use));
        Intent next = started(prop);
        assertEquals(UseAdvertisingActivity.class.getName(), next.getComponent().getClassName());
        UseAdvertisingActivity use = open(UseAdvertisingActivity.class, next);
        assertEquals("初级道具", ((TextView) use.findViewById(R.id.tv_level)).getText().toString());

        click(use.findViewById(R.id.rl_ad));
        Dialog places = ShadowDialog.getLatestDialog();
        // Row 1 of the place dialog is the place shown as 首页轮播, which the request later sends as
        // advertPlace 2.
        click(PropExchangeTest.row(places.findViewById(R.id.rv_ad), 1).findViewById(R.id.rl_ad_location));
        assertEquals("首页轮播", ((TextView) use.findViewById(R.id.tv_ad)).getText().toString());

        // Both permissions are granted before the picture button is tapped, because the photo
        // picker is expected to open on that tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(use.findViewById(R.id.rl_add_pic));
        PopupWindow photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(photo.getContentView().findViewById(R.id.rl_local));
        Intent gallery = started(use);
        // The gallery result carries the URI of a three-byte temp file. Once its upload is
        // answered, iv_pic becomes visible.
        File picked = File.createTempFile("adimage", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(use).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        request("wander/public/uploadImage");
        waitFor("ad image", () -> use.findViewById(R.id.iv_pic).getVisibility() == View.VISIBLE);

        click(use.findViewById(R.id.rl_ad_type));
        Dialog types = ShadowDialog.getLatestDialog();
        // Row 2 of the jump-type dialog is 跳转链接, sent as jumpType 2, and choosing it reveals the
        // link field.
        click(PropExchangeTest.row(types.findViewById(R.id.rv_ad_type), 2).findViewById(R.id.rl_ad_type));
        assertEquals("跳转链接", ((TextView) use.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.VISIBLE, use.findViewById(R.id.ll_link).getVisibility());
        ((TextView) use.findViewById(R.id.et_link)).setText("http://shop.example/a");
        ((TextView) use.findViewById(R.id.et_use_count)).setText("2");

        click(use.findViewById(R.id.btn_confirm));
        String body = request("wander/advertising/used/useAdvert").body;
        // advertisingId 41 comes from the prop in PropMineTest.MINE, and the other fields echo the
        // choices made above.
        assertTrue(body, body.contains("\"advertisingId\":41") && body.contains("\"usedCount\":2") && body.contains("\"advertPlace\":2")
                && body.contains("\"jumpType\":2") && body.contains("http://img.example/ad1.jpg") && body.contains("http://shop.example/a"));
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        // Confirming the success dialog opens the details screen, which shows values from the
        // useAdvert reply.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        next = started(use);
        assertEquals(UseAdDetailsActivity.class.getName(), next.getComponent().getClassName());
        UseAdDetailsActivity details = open(UseAdDetailsActivity.class, next);
        assertEquals("首页轮播", ((TextView) details.findViewById(R.id.tv_ad_location)).getText().toString());
        assertEquals("投放数量: 2个", ((TextView) details.findViewById(R.id.use_count_tv)).getText().toString());
        assertEquals("展示次数: 10次", ((TextView) details.findViewById(R.id.ad_count_tv)).getText().toString());
        assertEquals("http://shop.example/a", ((TextView) details.findViewById(R.id.tv_link)).getText().toString());
    }

    /** Convert: over the available count is refused on the screen; the server's preview is confirmed, then converted. */
    @Test
    public void convertsAPropAfterConfirmingTheServersPreview() {
        loggedIn("7", "t7");
        serve("wander/advertising/exchange/proplist", PropMineTest.MINE);
        serve("wander/advertising/compound/resolve/advert", OK + "{\"useStr\":\"转换2个可得40积分、4贡献值\"}}");

        PropActivity prop = open(PropActivity.class);
        click(prop.findViewById(R.id.ll_mine));
        RecyclerView mine = PropMineTest.fragmentView(prop, PropMineFragment.class).findViewById(R.id.recyclerView);
        waitFor("my props", () -> mine.getAdapter().getItemCount() == 1);
        click(PropExchangeTest.row(mine, 0).findViewById(R.id.rl_change));
        Intent next = started(prop);
        assertEquals(ResolveAdvertisingActivity.class.getName(), next.getComponent().getClassName());
        ResolveAdvertisingActivity resolve = open(ResolveAdvertisingActivity.class, next);
        assertEquals("每个可转换20积分、2贡献值", ((TextView) resolve.findViewById(R.id.tv_resolve)).getText().toString());

        ((TextView) resolve.findViewById(R.id.et_count)).setText("4");
        // A count of 4 exceeds the 3 available, so a toast refuses it and no resolve request is
        // recorded.
        click(resolve.findViewById(R.id.btn_confirm));
        assertTrue(ShadowToast.showedToast("最大可用数量：3"));
        assertEquals(null, server.lastRequest("wander/advertising/compound/resolve/advert"));

        ((TextView) resolve.findViewById(R.id.et_count)).setText("2");
        click(resolve.findViewById(R.id.btn_confirm));
        // Conversion sends two requests to the same path. isConfirm 0 asks for the preview text;
        // only after the preview dialog is confirmed is the request sent again with isConfirm 1.
        String body = request("wander/advertising/compound/resolve/advert").body;
        assertTrue(body, body.contains("\"advertisingId\":41") && body.contains("\"count\":2") && body.contains("\"isConfirm\":0"));
        waitFor("preview", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("转换2个可得40积分、4贡献值", ((TextView) preview.findViewById(R.id.tv_content)).getText().toString());
        // Cleared so that the request read next is the confirming one, not the preview.
        server.clear();
        click(preview.findViewById(R.id.btn_confirm));
        assertTrue(request("wander/advertising/compound/resolve/advert").body.contains("\"isConfirm\":1"));
        // A successful conversion finishes the screen and shows a toast.
        waitFor("converted", resolve::isFinishing);
        assertTrue(ShadowToast.showedToast("转换成功"));
    }

    /** The ad-slot form refuses a missing place and clears a count over the available one; the help icon opens the description. */
    @Test
    public void adSlotFormChecksItsInputAndOpensItsDescription() {
        loggedIn("7", "t7");
        // UseAdDescriptionBean reads the setting's fields beside code and msg
        serve("wander/sysSet/getSysSet", "{\"code\":0,\"msg\":\"\",\"title\":\"广告位说明\",\"image\":\"http://img.example/help.jpg\"}");
        // Started directly with the extras the form reads, allowing at most 3 uses, so no prop
        // list needs serving.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseAdvertisingActivity.class)
                .putExtra("useCount", 3).putExtra("advertisingId", 41).putExtra("advertisingName", "初级道具");
        UseAdvertisingActivity use = open(UseAdvertisingActivity.class, intent);
        // With no place chosen, confirm is refused by a toast.
        click(use.findViewById(R.id.btn_confirm));
        assertTrue(ShadowToast.showedToast("请选择投放位置！"));
        TextView count = use.findViewById(R.id.et_use_count);
        // The count field is checked as it changes: 5 is over 3, so the field is emptied and a
        // toast shows, while 3 is kept.
        count.setText("5");
        assertEquals("", count.getText().toString());
        assertTrue(ShadowToast.showedToast("最大可用数量：3"));
        count.setText("3");
        assertEquals("3", count.getText().toString());
        assertEquals(null, server.lastRequest("wander/advertising/used/useAdvert"));

        click(use.findViewById(R.id.ad_explain));
        // The help icon fetches a system setting with value=76 and opens the description screen
        // titled from that reply.
        assertTrue(request("wander/sysSet/getSysSet").query.contains("value=76"));
        Intent next = started(use);
        assertEquals(UseAdDescriptionActivity.class.getName(), next.getComponent().getClassName());
        UseAdDescriptionActivity description = open(UseAdDescriptionActivity.class, next);
        assertEquals("广告位说明", ((TextView) description.findViewById(R.id.tv_title_common)).getText().toString());
    }

    /** A photo taken with the camera for the ad image is uploaded as an image and shown. */
    @Test
    public void aCameraPhotoBecomesTheAdImage() throws Exception {
        loggedIn("7", "t7");
        serve("wander/public/uploadImage", OK + "[\"http://img.example/ad2.jpg\"]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseAdvertisingActivity.class)
                .putExtra("useCount", 3).putExtra("advertisingId", 41).putExtra("advertisingName", "初级道具");
        UseAdvertisingActivity use = open(UseAdvertisingActivity.class, intent);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(use.findViewById(R.id.rl_add_pic));
        PopupWindow photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(photo.getContentView().findViewById(R.id.rl_photograph));
        Intent camera = started(use);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names the output URI. The test writes a real 40 by 30 JPEG at quality
        // 90 under external storage with that file name, where the screen is expected to find it,
        // so the result comes back with no data intent.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(use).receiveResult(camera, Activity.RESULT_OK, null);
        String body = request("wander/public/uploadImage").body;
        // The upload is multipart, and the image part must be typed image/jpeg.
        assertTrue(body, body.contains("Content-Type: image/jpeg"));
        waitFor("ad image", () -> use.findViewById(R.id.iv_pic).getVisibility() == View.VISIBLE);
    }
}
