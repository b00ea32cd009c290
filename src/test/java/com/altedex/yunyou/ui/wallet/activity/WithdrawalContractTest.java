/*
 * Walks the contract step reached from the wallet when signUserInfo returns no data. It shoots
 * both ID card photos through a captured camera intent and waits for each upload. It then fills
 * the form, sends the SMS code, and checks every field of the contract request, including which
 * uploaded URL went to front and back. Once the screen finishes, the wallet must hold the reloaded
 * contract and open the withdrawal instead. A second test checks the form's order of checks: the
 * photos come before anything else, and a short phone is refused without any request.
 */
package com.altedex.yunyou.ui.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * With no contract signed, 提现 leads to the contract step: both ID card photos (camera,
 * upload), name, ID number, phone with its SMS code; once signed the wallet reloads and 提现 opens
 * the withdrawal.
 */
public class WithdrawalContractTest extends JobTestBase {

    /** Takes a photo with the button: the camera writes a small picture where it was asked to. */
    private void shoot(WithdrawalApplyOneActivity a, int button, int uploadsBefore) throws Exception {
        // The camera activity is captured rather than launched. Its EXTRA_OUTPUT uri names the
        // file, and an 8×8 JPEG is written under external storage at that last path segment before
        // RESULT_OK is returned.
        click(a.findViewById(button));
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment());
        try (FileOutputStream os = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // uploadsBefore is the number of uploadImage requests already recorded, 0 for the front
        // and 1 for the back, so the wait ends only on this shot's upload.
        waitFor("upload", () -> server.getRequests().stream()
                .filter(r -> r.path.equals("wander/public/uploadImage")).count() > uploadsBefore);
        // The upload counts as answered once the latest dialog is no longer showing, before the
        // next answer is served.
        waitFor("upload answered", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signsTheContractThenWithdrawalOpens() throws Exception {
        loggedIn("7", "t7");
        // Camera and storage are granted up front so that the first activity started for result
        // after a shoot tap is the camera intent itself.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        serve("wander/wallet/wallet-info", "{\"code\":0,\"msg\":\"\",\"data\":{\"balance\":100}}");
        // signUserInfo with null data means no contract, which is why 提现 below leads to
        // WithdrawalApplyOneActivity.
        serve("wander/wallet/signUserInfo", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        WalletActivity wallet = open(WalletActivity.class);
        request("wander/wallet/signUserInfo");
        click(wallet.findViewById(R.id.btn_withdraw));
        Intent next = started(wallet);
        assertEquals(WithdrawalApplyOneActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalApplyOneActivity a = open(WithdrawalApplyOneActivity.class, next);
        assertEquals(View.GONE, a.findViewById(R.id.tv_again_sign).getVisibility());

        // Each upload answer is served just before its own shot, so the front and back URLs differ
        // and the contract body shows which photo went where.
        serve("wander/public/uploadImage", "{\"code\":0,\"msg\":\"\",\"data\":[\"http://127.0.0.1/front.jpg\"]}");
        shoot(a, R.id.btn_shoot_front, 0);
        serve("wander/public/uploadImage", "{\"code\":0,\"msg\":\"\",\"data\":[\"http://127.0.0.1/back.jpg\"]}");
        shoot(a, R.id.btn_shoot_back, 1);

        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_id_card)).setText("110101199001011234");
        ((EditText) a.findViewById(R.id.et_tell)).setText("13800000000");
        serve("wander/user/sendVerifyCode", "{\"code\":0,\"msg\":\"\"}");
        click(a.findViewById(R.id.tv_sendCode));
        JSONObject code = new JSONObject(request("wander/user/sendVerifyCode").body);
        assertEquals("13800000000", code.getString("phone"));
        waitFor("code sent", () -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the code is sent the send button is disabled.
        assertTrue(!a.findViewById(R.id.tv_sendCode).isEnabled());
        ((EditText) a.findViewById(R.id.et_code)).setText("654321");

        serve("wander/wallet/contract", "{\"code\":0,\"msg\":\"\"}");
        // A holder is served before btn_next, so signUserInfo now answers with the signed contract
        // instead of null.
        serve("wander/wallet/signUserInfo", "{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"张三\",\"idCardNo\":\"110101199001011234\"}}");
        click(a.findViewById(R.id.btn_next));
        JSONObject body = new JSONObject(request("wander/wallet/contract").body);
        assertEquals("张三", body.getString("name"));
        assertEquals("110101199001011234", body.getString("idCardNo"));
        assertEquals("13800000000", body.getString("phone"));
        assertEquals("654321", body.getString("code"));
        assertEquals("http://127.0.0.1/front.jpg", body.getString("idCardFront"));
        assertEquals("http://127.0.0.1/back.jpg", body.getString("idCardBack"));
        // The screen finishing marks a successful sign; the success toast is read only after that.
        waitFor("signed", a::isFinishing);
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());

        // the wallet reloads the contract and now opens the withdrawal
        WalletTest.waitForContract(wallet);
        // Now that the wallet holds the contract, 提现 opens WithdrawalActivity with the holder
        // instead of the contract step.
        click(wallet.findViewById(R.id.btn_withdraw));
        Intent withdraw = started(wallet);
        assertEquals(WithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("张三", withdraw.getStringExtra("name"));
    }

    @Test
    public void checksTheFormInOrderBeforeSending() {
        loggedIn("7", "t7");
        WithdrawalApplyOneActivity a = open(WithdrawalApplyOneActivity.class);
        click(a.findViewById(R.id.btn_next));
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_tell)).setText("1380000");
        click(a.findViewById(R.id.tv_sendCode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastRequest("wander/user/sendVerifyCode"));
        assertEquals(null, server.lastRequest("wander/wallet/contract"));
    }
}
