/*
 * Shows the signed-in user's profile (avatar, display name, masked account and verification badge)
 * and sends each row tap to its own screen. Profile data comes back from the presenter into
 * userInfoDetail, which caches it and copies the avatar and name into the shared UpdateUserBody.
 * Changing the avatar runs in this order: permission request, popup choice, camera or gallery,
 * onActivityResult, optional compression, uploadImg, then newUploadImage. newUploadImage stores
 * the returned URL in that body and sends it back through updateUserName. The verification row
 * checks userTag, set from the last loaded auth status, to choose between a server lookup and the
 * verified-data screen.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.UpdateUserBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.ui.mine.bean.NewUploadImgBean;
import com.altedex.yunyou.ui.mine.bean.UserInfoBean;
import com.altedex.yunyou.ui.mine.data.UserInfoData;
import com.altedex.yunyou.ui.mine.present.MineUserInfoPresent;
import com.altedex.yunyou.ui.paymentmethod.activity.PaymentMethodListActivity;
import com.altedex.yunyou.util.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserInfoActivity extends XActivity<MineUserInfoPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;

    @BindView(R.id.iv_userPic)
    ImageView ivUserPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_verifiedTag)
    TextView tv_verifiedTag;
    Bundle bundle;
    File tempFile;
    UserInfoBean bean;
    /**
     * Reused for every profile update; userInfoDetail fills in avatar and name, so an avatar-only
     * change still resends the current name.
     */
    UpdateUserBody body;

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("个人信息");
        // Created before the first load so userInfoDetail has a body to fill when the answer
        // arrives.
        body =new UpdateUserBody();
        // Loads the profile with the stored user id and token; the result comes back through
        // userInfoDetail.
        getP().userInfoDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from a child screen, so a name or verification change made there shows
        // up here.
        getP().userInfoDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public MineUserInfoPresent newP() {
        return new MineUserInfoPresent();
    }

    //获取用户信息
    public void userInfoDetail(boolean isSuccess,UserInfoBean bean,String msg){
        // Only a successful call with code 0 changes anything; any other result leaves the screen
        // as it was.
        if (isSuccess && bean.getCode()==0){
            // Caches the profile data locally before the fields below are read from it.
            UserInfoData.saveUserData(context,bean.getData());
            body.setHeadImage(bean.getData().getHeadImage());
            body.setRealName(bean.getData().getRealName());
            ILFactory.getLoader().loadCircle(bean.getData().getHeadImage(),ivUserPic,null);
            name.setText(bean.getData().getRealName());
            // userTag later drives the verification row; 1 means verified, matching the green
            // label below.
            userTag = bean.getData().getAuthStatus();
            String accout = bean.getData().getAccount();
            // Each run of eleven digits keeps its first three and last two, so "13812345678"
            // becomes "138******78"; an account without such a run is shown unchanged.
            tvUserName.setText(accout.replaceAll("(\\d{3})\\d{6}(\\d{2})","$1******$2"));
            if (bean.getData().getAuthStatus() == 1){
                tv_verifiedTag.setBackground(getResources().getDrawable(R.drawable.shape_green13));
                Drawable drawabe=getResources().getDrawable(R.mipmap.icon_verified);
                // Bounds must be set by hand because setCompoundDrawables, unlike its
                // WithIntrinsicBounds variant, draws nothing without them.
                drawabe.setBounds(0,0,drawabe.getMinimumWidth(),drawabe.getMinimumHeight());
                tv_verifiedTag.setCompoundDrawables(drawabe,null,null,null);
                tv_verifiedTag.setText("已认证");
            }else {
                tv_verifiedTag.setBackground(getResources().getDrawable(R.drawable.shape_gray13));
                Drawable drawabe=getResources().getDrawable(R.mipmap.icon_no_verified);
                drawabe.setBounds(0,0,drawabe.getMinimumWidth(),drawabe.getMinimumHeight());
                tv_verifiedTag.setCompoundDrawables(drawabe,null,null,null);
                tv_verifiedTag.setText("未认证");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_info;
    }

    @OnClick({R.id.rl_back, R.id.rl_userPic, R.id.rl_nickName, R.id.rl_verified, R.id.tv_minePwd,R.id.rl_address,R.id.rl_payment_method})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_userPic:
                // The avatar change starts with the permission check; the photo popup opens only
                // after permission is granted.
                initCameraPermission();
                break;
            case R.id.rl_payment_method:
                readyGo(PaymentMethodListActivity.class,new Bundle());
                break;
            case R.id.rl_address: {
                Bundle bundle = new Bundle();
                // Tells the address list that it was opened from the profile screen.
                bundle.putBoolean("isUserInfo",true);
                readyGo(ReceiveAddressListActivity.class,bundle);
                break;
            }

            case R.id.rl_nickName: {
                Bundle bundle = new Bundle();
                // Passes the name currently shown, so the edit screen starts from it.
                bundle.putString("nickname",name.getText().toString());
                readyGo(ChangeNameActivity.class,bundle);
                break;
            }
            case R.id.rl_verified:
                // userTag starts at 0, so a tap before the profile loads takes the not-verified
                // path. The progress shown here is dismissed in verifyAuthList.
                if (userTag != 1){
                    ShowPg();
                    getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                }else {
                    readyGo(VerifiedUserDataActivity.class);
                }
                break;
            case R.id.tv_minePwd:
                readyGo(MinePwdMenuActivity.class);
                break;

        }
    }
    /**
     * Callback for the profile update. On success nothing more is needed because the avatar was
     * already shown. On failure it shows a toast and reloads the profile, so the screen goes back
     * to what the server holds.
     */
    public void updateUserName(boolean isSuccess,BaseHttpModel bean,String msg){
        if (isSuccess){
            if (bean.getCode()==0){

            }
        } else {
            showToast(context,"提交失败",1);
            getP().userInfoDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        }
    }
    @SuppressLint("CheckResult")
    private  void  initCameraPermission(){
        // RxPermissions emits a single true only when both camera and storage permissions are
        // granted.
        new RxPermissions(context)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        showPhotoDialog();
                    } else {
                        showToast(context,"图片上传需开启拍照权限",1);
                    }
                });
    }

    /**
     * 显示修改头像的PopupWindow
     */
    private void showPhotoDialog() {
        // The popup is anchored on the view with id ll in this activity's layout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_selected_photo, null);
        PopupWindow window=showPopDialog(rootView, context.findViewById(R.id.ll));
        //拍照
        rootView.findViewById(R.id.rl_photograph).setOnClickListener(v -> {
            goCamera();
            window.dismiss();
        });
        //相册
        rootView.findViewById(R.id.rl_local).setOnClickListener(v -> {
            // Gallery picker set to at most one image, with compression on and GIFs excluded; the
            // result returns under EXPERIENCE_IMAGE.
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
            window.dismiss();
        });
        //取消按钮
        rootView.findViewById(R.id.rl_cancle).setOnClickListener(v -> window.dismiss());

    }

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    public static final int TAKE_PHOTO = 6;  //拍照
    /**
     * Set by goCamera and read back in onActivityResult, because the photo is written to this
     * location rather than returned in the result intent.
     */
    private Uri uri;
    public static final int EXPERIENCE_IMAGE = 5;    //相册选图
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds the last uploaded avatar URL from newUploadImage.
     */
    private String headPath = "";
    private File cameraSavePath;//拍照照片路径
    /**
     * Auth status from the last profile load; 1 means verified.
     */
    private int userTag =0;
    /**
     * 调用照相机
     */
    private void goCamera() {
        // A millisecond timestamp gives each capture its own file name in the external storage
        // root.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){   //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else{
            uri = Uri.fromFile(cameraSavePath);
        }
        //将拍照结果保存至cameraSavePath对应的Uri中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so a result with no selection leaves nothing from an earlier pick.
        selectList.clear();
        if (requestCode == EXPERIENCE_IMAGE) {
            // 图片选择
            selectList = PictureSelector.obtainMultipleResult(data);
            // Only a non-empty selection is uploaded.
            if (selectList.size() > 0) {
                uploadImg(selectList);
            }
        }
        else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && cameraSavePath != null) {
            // Resolves the file path of the captured photo from the stored URI and file.
            String realPath = PhotoUtils.getUriPath(uri, cameraSavePath);
            Luban.with(this)
                    .load(realPath)
                    .ignoreBy(100)
                    .setTargetDir(PhotoUtils.getCachePath(context))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Wraps the compressed file as a LocalMedia, so camera and gallery
                            // results share uploadImg.
                            LocalMedia media = new LocalMedia();
                            media.setPath(realPath);
                            media.setCompressPath(file.getAbsolutePath());
                            List<LocalMedia> list = new ArrayList<>();
                            list.add(media);
                            uploadImg(list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, nothing is uploaded.
                            showToast(context, "图片压缩失败", 1);
                        }
                    }).launch();
        }
    }

    /**
     * 上传图片
     *
     * @param localMedia 选中的图片
     */
    private void uploadImg(List<LocalMedia> localMedia) {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < localMedia.size(); i++) {
            // Prefers the compressed file and falls back to the original path when there is none.
            if (localMedia.get(i).getCompressPath() != null) {
                File file = new File(localMedia.get(i).getCompressPath());
                // The key holds a closing quote and a filename attribute, so a form-data header
                // written as name="key" names the part file1 and carries the file's own name.
                // Files with the same name share a key, and the later one replaces the earlier.
                map.put("file1" + "\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
            } else {
                File file = new File(localMedia.get(i).getPath());
                map.put("file1" + "\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
            }
        }
        // Progress stays up until newUploadImage dismisses it.
        ShowPg();
        getP().newUploadImage(map);
    }
    public void newUploadImage(boolean isSuccess,NewUploadImgBean bean,String msg){
       // Dismisses progress first, whatever the outcome.
       DismissPg();
        if (isSuccess && bean.getCode()==0){
            // The first URL in the returned list becomes the new avatar.
            headPath =bean.getData().get(0);
            body.setHeadImage(headPath);
            // Sends the body with the new avatar and the cached name; the reply arrives in
            // updateUserName.
            getP().updateUserName(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),body);
            // Shows the new avatar right away, before the update is confirmed; a failed update
            // reloads the profile.
            ILFactory.getLoader().loadCircle(headPath,ivUserPic,null);
            showToast(context,"提交成功",0);
        }else {
            showToast(context,"提交失败",1);
        }
    }

    /**
     *
     * 用户认证
     * */
    public void verifyAuthList(boolean isSuccess, verifyAuthListBean  bean, String msg){
        DismissPg();
        if (isSuccess){
           Bundle bundle = new Bundle();
            // Type 0 opens data entry with the skip value. Any other type opens the payment screen
            // with order id and amount, passed both as an object and as strings.
            if (bean.getData().getType()==0){
                bundle.putInt("skip",bean.getData().getSkip());
                bundle.putBoolean("isGoAuth",true);
                readyGo(VerifiedDataActivity.class,bundle);
            }else {
                AuthenticationBean.Authentication authentication = new AuthenticationBean.Authentication();
                authentication.setPricePay(bean.getData().getMoney());
                authentication.setOrderNo(bean.getData().getOrderId());
                bundle.putSerializable("bean", authentication);
                bundle.putString("orderNo", String.valueOf(bean.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(bean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }

        }else {
            showToast(context,msg,2);
        }
    }
    /**
     * Opens the same payment screen from an AuthenticationBean, then closes this screen.
     */
    public void bifaceAuthVerify(boolean isSuccess, AuthenticationBean  bean, String msg){
        if (isSuccess){
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean.getData());
            bundle.putString("orderNo", String.valueOf(bean.getData().getOrderNo()));
            bundle.putString("pricePay", String.valueOf(bean.getData().getPricePay()));
            readyGo(VerifiedDataAlipayActivity.class, bundle);
            finish();
        }else {
            showToast(context,msg,2);
        }
    }

    private void hideWindowSoftInput(){
        // Waits 50 ms so the window is ready before the keyboard is hidden; cancelling the timer
        // after its one run ends its thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getWindow().peekDecorView();
                // peekDecorView returns null if the window has no decor yet, and then nothing is
                // hidden.
                if (view!=null){
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
                timer.cancel();
            }
        }, 50);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Hides the keyboard on every resume, for example after coming back from a text edit
        // screen.
        hideWindowSoftInput();
    }
}
