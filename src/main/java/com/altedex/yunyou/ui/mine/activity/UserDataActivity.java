/*
 * Shows the signed-in user's profile and lets the user change the display name, the WeChat number
 * and the avatar, or log out. The presenter loads the details on start and on every restart, and
 * reports back through detail, updateUser, uploadImage and verifyAuthList. The shared body starts
 * with the head image and real name from detail(). Each edit changes one field of body and resends
 * the whole object. The avatar path runs from the permission request to the source popup, then
 * through the camera or gallery, onActivityResult, optional compression, uploadImg and the
 * uploadImage callback, and ends with updateUser. A response code of -2 in any callback clears the
 * stored user id and restarts the app at LoginActivity.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.UpdateUserBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.present.MineDataPresent;
import com.altedex.yunyou.ui.WebActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.util.DataCleanManager;
import com.altedex.yunyou.util.PhotoUtils;
import com.altedex.yunyou.util.StringUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Deprecated
public class UserDataActivity extends XActivity<MineDataPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_userPic)
    ImageView ivUserPic;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_userName)
    TextView tvUserName;

    @BindView(R.id.tv_verifiedTag)
    TextView tv_verifiedTag;

    @BindView(R.id.tv_verified)
    TextView tvVerified;

    @BindView(R.id.tv_versionCode)
    TextView tv_versionCode;

    @BindView(R.id.tv_wxName)
    TextView tv_wxName;

    /**
     * Created in initData before the first detail() reply can arrive, because detail() writes into
     * it. Fields set by earlier edits on this screen are resent with every later update.
     */
    UpdateUserBody body;//修改个人中心

    /**
     * Gallery picker results. Each onActivityResult clears the list and then replaces it with the
     * picker output.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request codes that tell a gallery picker result apart from a camera result in
     * onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    public static final int TAKE_PHOTO = 6;
    /**
     * Set by goCamera and read back when the TAKE_PHOTO result arrives, so it must keep its value
     * while the camera app is in front.
     */
    private Uri uri;
    private File cameraSavePath;
    File tempFile;


    /**
     * Server path of the last uploaded avatar, taken from the upload reply.
     */
    private String headPath = "";
    Bundle bundle;
    /**
     * The authStatus from the last detail() reply, where 1 means verified. It starts at 0, so
     * before any details load, tapping the verification row starts the verification flow.
     */
    private int userTag = 0;


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("用户信息");
        // MessageFormat with "{0}" turns the version name into the label text.
        tv_versionCode.setText(MessageFormat.format("{0}", Kits.Package.getVersionName(context)));
        body = new UpdateUserBody();
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the details each time the user returns from another screen, such as the
        // verification screens, so the auth status and labels are current.
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_data;
    }

    @Override
    public MineDataPresent newP() {
        return new MineDataPresent();
    }

    /**
     * 用户详情回调
     */
    public void detail(boolean result, UserBean model, NetError error) {
        // Only code 0 with a successful result updates the screen; any other code except -2 leaves
        // it as it is.
        if (result && model.getCode() == 0) {
            // Caches the returned user locally before the labels are filled.
            UserData.saveUserData(context, model.getData());
            body.setHeadImage(model.getData().getHeadImage());
            body.setRealName(model.getData().getRealName());
            ILFactory.getLoader().loadCircle(model.getData().getHeadImage(), ivUserPic, null);
            tvName.setText(model.getData().getRealName());
            userTag = model.getData().getAuthStatus();
            tvUserName.setText(model.getData().getAccount());
            tv_wxName.setText(model.getData().getWxNumber());
            // Only authStatus 1 counts as verified; any other value shows the unverified labels
            // and the call to verify.
            if (model.getData().getAuthStatus() == 1) {
                tvVerified.setText("已认证");
                tv_verifiedTag.setText("查看信息");
            } else {
                tvVerified.setText("未认证");
                tv_verifiedTag.setText("立即认证");
            }

        } else if (model != null && model.getCode() == -2) {
            // On -2, only the stored user id is cleared. NEW_TASK with CLEAR_TASK removes this
            // screen's back stack, so Back cannot return here after login.
            showToast(context, model.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }


    /**
     * Every listed id must also be bound in the view binding, or its clicks never reach this
     * method. WebActivity is opened with an int "type" that picks the page to show.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_userPic, R.id.rl_nickName, R.id.rl_verified, R.id.rl_userName,
            R.id.rl_about, R.id.rl_feedback, R.id.rl_private, R.id.rl_userp,
            R.id.rl_clear, R.id.rl_logout, R.id.btn_quit, R.id.rl_wxName, R.id.tv_minePwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_about:
                bundle = new Bundle();
                bundle.putInt("type", 5);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_feedback:
                readyGo(FeedBackActivity.class);
                break;
            case R.id.rl_private:
                bundle = new Bundle();
                bundle.putInt("type", 11);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_clear:
                // The toast is shown before the cache is cleared.
                showToast(context, "清除成功", 0);
                DataCleanManager.clearAllCache(context);
                break;
            case R.id.rl_disclaimer:
                bundle = new Bundle();
                bundle.putInt("type", 34);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_logout:
                cancelUserDialog();
                break;
            case R.id.btn_quit:
                loginOutDialog();
                break;
            case R.id.rl_nickName:
                updateUserDialog();
                break;
            case R.id.rl_wxName:
                updateWxUserDialog();
                break;
            case R.id.rl_userPic:
                initCameraPermiss();
                break;
            case R.id.rl_userp:
                bundle = new Bundle();
                bundle.putInt("type", 3);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_verified:
                if (userTag != 1) {
                    // Shows a progress view and asks the server which verification route applies;
                    // verifyAuthList dismisses the progress view and opens the matching screen.
                    ShowPg();
                    getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                } else {
                    readyGo(VerifiedUserDataActivity.class);
                }
                break;
            case R.id.tv_minePwd:
                readyGo(MinePwdMenuActivity.class);
                break;
        }
    }

    private void updateUserDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_user, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();

        TextInputEditText edit = (TextInputEditText) view.findViewById(R.id.edit);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) view.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            // Empty input leaves body untouched and just closes the dialog. Otherwise the label is
            // updated at once, before the server replies; if updateUser fails, it reloads the
            // details, which puts back the server's value.
            if (!StringUtils.isEmpty(edit.getText().toString())) {
                body.setRealName(edit.getText().toString());
                getP().updateUser(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                tvName.setText(edit.getText().toString());
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });


    }

    private void updateWxUserDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_wxuser, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        TextInputEditText edit = (TextInputEditText) view.findViewById(R.id.edit);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) view.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            // Same flow as the name dialog, but it writes the WeChat number field of body and its
            // label.
            if (!StringUtils.isEmpty(edit.getText().toString())) {
                body.setWxNumber(edit.getText().toString());
                getP().updateUser(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                tv_wxName.setText(edit.getText().toString());
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Success needs no UI work because the label or avatar was already set. -2 is handled as in
     * detail(). Any other failure shows a toast and reloads the details from the server.
     */
    public void updateUser(boolean result, BaseModel model, NetError error) {
        if (result && model.getCode() == 0) {
        } else if (model != null && model.getCode() == -2) {
            showToast(context, model.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            // Reloading the details undoes the label or avatar that was already set for the failed
            // edit.
            showToast(context, "提交失败", 1);
            getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        }
    }

    private void loginOutDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) view.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            // Logout only clears the stored user id locally and makes no server call, then
            // restarts at login with the task cleared.
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    private void cancelUserDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_user, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) view.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            // Has the same effect here as logout: it clears the stored user id locally and makes
            // no request to the server.
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    /**
     * 动态获取摄像机权限
     */
    @SuppressLint("CheckResult")
    private void initCameraPermiss() {
        // RxPermissions request emits a single boolean that is true only when both permissions are
        // granted; any denial shows the toast, and the photo source popup is not shown.
        new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                showPhotoDialog();
            } else {
                showToast(context, "图片上传需开启拍照权限", 1);
            }
        });
    }

    /**
     * 选择图片来源弹窗
     */
    private void showPhotoDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selected_photo, null);
        // The popup is anchored to the activity's view with id ll.
        PopupWindow dialog = showPopDialog(view, context.findViewById(R.id.ll));
        view.findViewById(R.id.rl_photograph).setOnClickListener(v -> {
            goCamera();
            dialog.dismiss();
        });
        view.findViewById(R.id.rl_local).setOnClickListener(v -> {
            // Gallery picker limited to one image, with the picker's own camera button on and GIFs
            // off. It compresses the image and returns it under EXPERIENCE_IMAGE, where
            // onActivityResult uploads it.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .previewEggs(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .compress(true)
                    .isGif(false)
                    .openClickSound(false)
                    .forResult(EXPERIENCE_IMAGE);
            dialog.dismiss();
        });
        view.findViewById(R.id.rl_cancle).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 去拍照
     */
    private void goCamera() {
        // Named by the current time in milliseconds, for example 1700000000000.jpg in the external
        // storage root, so each capture gets a new file.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so results from an earlier pick are never uploaded again.
        selectList.clear();
        if (requestCode == EXPERIENCE_IMAGE) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // Uploads only when the picker returned at least one item.
            if (selectList.size() > 0) {
                uploadImg(selectList);
            }
        } else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            // Luban leaves files under 100 KB as they are (ignoreBy is in KB) and drops GIFs and
            // empty paths. A compression error shows a toast, and the photo is not uploaded.
            String realPath = PhotoUtils.getUriPath(uri, cameraSavePath);
            // Compression runs asynchronously and writes into the app cache directory. onSuccess
            // gets the output file, which is the original file when it is at or under the size
            // limit.
            Luban.with(this).load(realPath).ignoreBy(100).setTargetDir(PhotoUtils.getCachePath(context))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))//过滤图片格式
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            //压缩开启
                        }

                        @Override
                        public void onSuccess(File file) {
                            //压缩成功后调用，返回压缩后的图片文件
                            List<LocalMedia> list = new ArrayList<>();
                            LocalMedia localMedia = new LocalMedia();
                            // Both paths are stored: uploadImg sends compressPath when it is
                            // non-null and falls back to path otherwise.
                            localMedia.setPath(realPath);
                            localMedia.setCompressPath(file.getPath());
                            list.add(localMedia);
                            uploadImg(list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            //当压缩过程出现问题时调用
                            showToast(context, "图片压缩失败", 1);
                        }
                    }).launch();

        }
    }


    private void uploadImg(List<LocalMedia> images) {
        // Each part is keyed by a string that closes the field name and appends a file name, so
        // a.jpg gives the key file1"; filename="a.jpg. Every part shares the field name file1, so
        // two files with the same name land on a single map entry.
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getCompressPath() != null) {
                File file = new File(images.get(i).getCompressPath());
                params.put("file1\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
            } else {
                File file = new File(images.get(i).getPath());
                params.put("file1\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
            }
        }


        // The progress view shown here is dismissed in the uploadImage callback, whatever the
        // outcome.
        ShowPg();
        getP().uploadImage(params);
    }

    public void uploadImage(boolean result, UploadImgBean model, NetError error) {
        DismissPg();
        if (result && model.getCode() == 0) {
            // The first entry of the returned list becomes the new head image. The avatar and the
            // success toast appear before updateUser replies, and if that update fails, updateUser
            // reloads the old details.
            headPath = model.getData().get(0);
            body.setHeadImage(headPath);
            getP().updateUser(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
            ILFactory.getLoader().loadCircle(headPath, ivUserPic, null);
            showToast(context, "提交成功", 0);
        } else {
            showToast(context, "提交失败", 1);
        }
    }


    /**
     * Here the error arrives as a message string, not a NetError, and is shown as is on failure.
     */
    public void verifyAuthList(boolean result, verifyAuthListBean model, String error) {
        DismissPg();
        if (result) {
            Bundle bundle1 = new Bundle();
            // Type 0 opens the data verification screen with the server's skip value and isGoAuth
            // set. Any other type opens the payment verification screen, passing the order id and
            // amount both inside a serializable bean and as separate strings.
            if (model.getData().getType() == 0) {
                bundle1.putInt("skip", model.getData().getSkip());
                bundle1.putBoolean("isGoAuth", true);
                readyGo(VerifiedDataActivity.class, bundle1);
            } else {//进入支付宝认证
                AuthenticationBean.Authentication bean = new AuthenticationBean.Authentication();
                bean.setPricePay(model.getData().getMoney());
                bean.setOrderNo(model.getData().getOrderId());
                bundle1.putSerializable("bean", bean);
                bundle1.putString("orderNo", String.valueOf(model.getData().getOrderId()));
                bundle1.putString("pricePay", String.valueOf(model.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle1);

            }

        } else {
            showToast(context, error, 2);

        }
    }
}
