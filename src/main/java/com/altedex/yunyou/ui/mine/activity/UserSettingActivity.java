/*
 * Settings screen with the version label, logout, cache clearing, update check and links to in-app
 * web pages. On start and on each return it loads settings through the presenter into userSetting,
 * which caches them and copies avatar and name into an UpdateUserBody. The update check goes
 * through the presenter to version, which either offers the update dialog or shows a toast.
 * Logging out clears the stored user id and restarts at the login screen in a fresh task.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.UpdateUserBody;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.VersionBean;
import com.altedex.yunyou.ui.WebActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.bean.UserSettingBean;
import com.altedex.yunyou.ui.mine.data.UserSetData;
import com.altedex.yunyou.ui.mine.present.MineSetInfoPresent;
import com.altedex.yunyou.ui.versionupdate.VersionUpdateFragmentDialog;
import com.altedex.yunyou.util.DataCleanManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class UserSettingActivity extends XActivity<MineSetInfoPresent> {
    @BindView(R.id.tv_title_common)
    TextView tv_title_common;
    @BindView(R.id.tv_versionCode)
    TextView tv_versionCode;
    Bundle bundle;
    UpdateUserBody body;

    private DownloadBuilder builder;
    private List<LocalMedia> selectList = new ArrayList<>();
    @Override
    public void initData(Bundle bundle) {
        tv_title_common.setText("设置");
        // MessageFormat with "{0}" puts the installed version name into the label.
        tv_versionCode.setText(MessageFormat.format("{0}",Kits.Package.getVersionName(context)));
        body =new UpdateUserBody();
        // Loads settings with the stored user id and token; the result comes back through
        // userSetting.
        getP().userSettingDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

    }

    //检测版本更新
    private void checkVersion() {
        // Sends the version name, 0 and the version code as a string; the answer arrives in
        // version.
        getP().version(Kits.Package.getVersionName(context),0,""+Kits.Package.getVersionCode(context));
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads settings on return from another screen.
        getP().userSettingDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

    }

    @Override
    public MineSetInfoPresent newP() {
        return new MineSetInfoPresent();
    }

    //获取用户信息
    public void userSetting(boolean isSuccess, UserSettingBean bean, String msg){
        // Only a successful call with code 0 caches the data and fills the body.
        if (isSuccess && bean.getCode()==0){
            UserSetData.saveUserData(context,bean.getData());
            body.setHeadImage(bean.getData().getHeadImage());
            body.setRealName(bean.getData().getRealName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_setting;
    }

    @OnClick({R.id.rl_back, R.id.btn_quit, R.id.rl_private, R.id.rl_disclaimer, R.id.rl_about, R.id.check_layout,R.id.rl_clear,R.id.rl_user})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_quit:
                loginOutDialog();
            break;
            case R.id.rl_clear:
                // The toast is shown before the cache clear runs.
                showToast(context,"清除成功",0);
                DataCleanManager.clearAllCache(context);
                break;
            case R.id.check_layout:
                checkVersion();
                break;
            case R.id.rl_user:
                bundle = new Bundle();
                // WebActivity picks its page by the type number; each of the four link rows passes
                // its own value.
                bundle.putInt("type",3);
                readyGo(WebActivity.class,bundle);
                break;
            case R.id.rl_private:
                bundle = new Bundle();
                bundle.putInt("type",11);
                readyGo(WebActivity.class,bundle);
                break;
            case R.id.rl_disclaimer:
                bundle = new Bundle();
                bundle.putInt("type",34);
                readyGo(WebActivity.class,bundle);
                break;
            case R.id.rl_about:
                bundle = new Bundle();
                bundle.putInt("type",5);
                readyGo(WebActivity.class,bundle);
                break;

        }
    }
    public void version(boolean isSuccess, VersionBean bean, NetError error){
        // The update dialog needs code 0, non-null data and a non-null URL. Code 0 without them
        // shows the "already latest" toast; a failed request or other code shows a failure toast.
        if (isSuccess && bean.getCode()==0 && bean.getData()!=null &&bean.getData().getVersionUrl()!=null){
            // Asks for confirmation before starting the update.
            CurrencyDialog dialog = new CurrencyDialog(context, "检测到新版本，是否立即升级？");
            dialog.show();
            dialog.setOnSureClickListener(v -> {
                dialog.dismiss();

                // The update dialog gets the version type, name and download URL from the
                // response.
                new VersionUpdateFragmentDialog(context, bean.getData().getVersionType(), bean.getData().getVersionName(), bean.getData().getVersionUrl())
                        .show(getSupportFragmentManager(), "");
            });
        }else if (isSuccess && bean.getCode()==0){
            showToast(context,"已经是最新版本",1);
        }else {
            showToast(context,"检测更新失败，请稍后重试",1);
        }
    }
    /**
     * 中间提示弹窗
     */
    private void loginOutDialog() {
        // Confirm dialog for logging out; it can't be dismissed by tapping outside or pressing
        // back.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button botton = view.findViewById(R.id.btn_apply);
        botton.setOnClickListener(v -> {
            // An empty stored user id marks the user as logged out.
            PreManager.instance(context).saveUserId("");
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back can't
            // return to signed-in screens.
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
    }
    /**
     * Same confirmation flow as loginOutDialog but with the dialog_cancel_user layout; confirming
     * clears the stored user id and restarts at login.
     */
    private void cancelUserDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_user, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button botton = view.findViewById(R.id.btn_apply);
        botton.setOnClickListener(v -> {
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

}
