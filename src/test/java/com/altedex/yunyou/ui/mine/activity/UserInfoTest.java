/*
 * Checks the personal-info screen reached from the Mine tab: the profile it shows, an avatar
 * picked from storage then uploaded and saved, and a nickname change that is first refused and
 * then accepted. Both tests start from fromMineTab, which logs in, serves one user-detail reply
 * and waits until the screen shows the name from that reply. After an avatar is picked, the screen
 * sends the upload request, then an update request built from the new URL and the current name.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import apiserver.ApiServer;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Personal info, opened from the Mine tab: the profile shown, a new avatar uploaded and saved,
 * and the nickname changed.
 */
public class UserInfoTest extends JobTestBase {

    /**
     * The account 13912345678 is shown masked as "139******78", and authStatus 0 is shown as 未认证.
     */
    private static final String DETAIL = "{\"code\":0,\"msg\":\"\",\"data\":{\"userId\":7,\"token\":\"t7\",\"realName\":\"小云\","
            + "\"account\":\"13912345678\",\"headImage\":\"http://127.0.0.1:1/old.png\",\"authStatus\":0}}";


    /** Opens personal info the way a user does: Mine tab, then the avatar row. */
    private UserInfoActivity fromMineTab() {
        loggedIn("7", "t7");
        // Served before MainActivity opens, so the Mine tab and the info screen both get the same
        // detail reply.
        serve("wander/user/detail", DETAIL);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        // The avatar row is clicked only once it is present and shown after switching tabs.
        waitFor("mine tab", () -> main.findViewById(R.id.rl_userPic) != null && main.findViewById(R.id.rl_userPic).isShown());
        click(main.findViewById(R.id.rl_userPic));
        Intent next = started(main);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity info = open(UserInfoActivity.class, next);
        TextView name = info.findViewById(R.id.name);
        waitFor("profile", () -> "小云".contentEquals(name.getText()));
        return info;
    }

    @Test
    public void uploadsANewAvatarThenSavesIt() throws IOException {
        serve("wander/public/uploadImage", "{\"code\":0,\"msg\":\"\",\"data\":[\"http://127.0.0.1:1/new.png\"]}");
        serve("wander/user/updateUser", "{\"code\":0,\"msg\":\"\"}");
        UserInfoActivity info = fromMineTab();
        // Masking keeps the first three and last two digits and puts six stars between: 139 +
        // ****** + 78.
        assertEquals("139******78", ((TextView) info.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("未认证", ((TextView) info.findViewById(R.id.tv_verifiedTag)).getText().toString());

        // Permissions are granted before the tap, so the avatar row opens its choice popup.
        // rl_local in that popup starts an ACTION_GET_CONTENT picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.rl_userPic));
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(choose.getContentView().findViewById(R.id.rl_local));
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        File picture = new File(App.getContext().getCacheDir(), "avatar.png");
        // The three bytes only need to exist. The upload's multipart body is checked for the file
        // name taken from the returned Uri.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(request("wander/public/uploadImage").body.contains("filename=\"avatar.png\""));
        // Returning the picked file triggers both requests. updateUser carries the new headImage
        // together with the realName already loaded.
        ApiServer.Request update = request("wander/user/updateUser");
        assertTrue(update.body, update.body.contains("\"headImage\":\"http://127.0.0.1:1/new.png\""));
        assertTrue(update.body, update.body.contains("\"realName\":\"小云\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesTheNickname() {
        // The first update is refused with code -1. The screen then shows its own text 更改昵称失败, not
        // the server's msg, and stays open.
        serve("wander/user/updateUser", "{\"code\":-1,\"msg\":\"昵称不可用\"}");
        UserInfoActivity info = fromMineTab();
        click(info.findViewById(R.id.rl_nickName));
        ChangeNameActivity change = open(ChangeNameActivity.class, started(info));
        TextView field = change.findViewById(R.id.name_tv);
        assertEquals("小云", field.getText().toString());
        field.setText("云游达人");
        click(change.findViewById(R.id.submit));
        // The change screen starts with the current name; the body holds only the edited realName.
        assertEquals("{\"realName\":\"云游达人\"}", request("wander/user/updateUser").body);
        waitFor("refusal", () -> "更改昵称失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // Same submit after a code 0 reply: now the change screen finishes.
        serve("wander/user/updateUser", "{\"code\":0,\"msg\":\"\"}");
        click(change.findViewById(R.id.submit));
        waitFor("changed", change::isFinishing);
    }
}
