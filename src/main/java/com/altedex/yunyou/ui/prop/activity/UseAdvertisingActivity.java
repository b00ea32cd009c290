/*
 * Lets the user spend a count of units to publish an advertisement. The screen collects a
 * placement, a jump type, an ad image, an optional opened image or link, and the count, then
 * submits them through UseAdPresent. initData seeds display fields and the upper bound useCount
 * from intent extras, and two dialogs set locationId and typeId. Camera and gallery results are
 * compressed or wrapped as multipart bodies and uploaded, and the uploadImage and uploadPic
 * handlers store the returned URLs in picUrl and imageUrl. Confirm runs checkContent and then
 * useAdConfirm, and the useAd handler's dialog forwards the collected state to
 * UseAdDetailsActivity.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.ui.prop.bean.UseAdBean;
import com.altedex.yunyou.ui.prop.bean.UseAdDescriptionBean;
import com.altedex.yunyou.ui.prop.bean.UseAdTypeBean;
import com.altedex.yunyou.ui.prop.bean.UseAdvertisingBean;
import com.altedex.yunyou.ui.prop.body.UseAdBody;
import com.altedex.yunyou.ui.prop.dialog.UseAdLocationDialog;
import com.altedex.yunyou.ui.prop.dialog.UseAdTypeDialog;
import com.altedex.yunyou.ui.prop.present.UseAdPresent;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.ImageCompreUtil;
import com.altedex.yunyou.util.PhotoUtils;
import com.altedex.yunyou.util.StringUtils;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen driven by UseAdPresent; the public methods that take a success flag are the handlers for
 * the presenter requests made below, and each one updates this activity's fields and views.
 */
public class UseAdvertisingActivity extends XActivity<UseAdPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.clean_description)
    ImageView clean_description;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_pic)
    QMUIRadiusImageView2 iv_pic;
    @BindView(R.id.tv_ad)
    TextView tv_ad;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.edit_description)
    TextInputEditText edit_description;
    @BindView(R.id.iv_open_pic)
    QMUIRadiusImageView2 iv_open_pic;
    @BindView(R.id.et_link)
    TextInputEditText et_link;
    @BindView(R.id.rl_add_pic)
    RelativeLayout rl_add_pic;
    @BindView(R.id.rl_open_pic)
    RelativeLayout rl_open_pic;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    @BindView(R.id.rl_ad_type)
    RelativeLayout rl_ad_type;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.et_use_count)
    TextInputEditText et_use_count;
    @BindView(R.id.clean_count)
    ImageView cleanCount;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;
    @BindView(R.id.ll_link)
    LinearLayout ll_link;
    /**
     * weight, advertisingLevel, resolveIntegral, validity, rewardCount and weightName come from
     * intent extras and are only forwarded to the details screen after a successful submit;
     * advertisingName, propLogo and backPic are also shown in the header.
     */
    private int weight;
    private int advertisingLevel;
    private String resolveIntegral;
    private int validity;
    private int rewardCount;
    private String advertisingName;
    private String weightName;
    private String propLogo;
    private String backPic;
    private List<UseAdBean> data = new ArrayList<>();
    private List<UseAdTypeBean> typeData = new ArrayList<>();

    /**
     * -1 means not chosen yet, and checkContent blocks the submit while either one is still -1;
     * the dialog listeners overwrite them on each pick.
     */
    private int locationId = -1;
    private int typeId = -1;
    private String locationName;
    private String typeName;
    /**
     * imageUrl is the server URL of the opened image, set by the uploadPic handler; picUrl is the
     * server URL of the ad image, set by the uploadImage handler.
     */
    private String imageUrl;
    private String picUrl;
    private int advertisingId;
    /**
     * Upper bound for the count field, enforced as the user types by the watcher in initListener.
     */
    private int useCount;
    /**
     * Kept in a field so the confirm and cancel lambdas created in useAd can dismiss the same
     * dialog.
     */
    private Dialog verifiedDialog;

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * cameraSavePath and uri are set just before the camera is launched and read again in
     * onActivityResult to find the photo, so they must not change while the camera is open.
     */
    private File cameraSavePath;//拍照照片路径
    private Uri uri;
    File tempFile;
    /**
     * picList receives gallery picks for the opened image, while selectList receives gallery picks
     * for the ad image.
     */
    private List<LocalMedia> picList = new ArrayList<>();

    private int intentToType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_advertising;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle();
        // Int extras fall back to 0 when absent, but string extras stay null; a missing
        // advertisingName makes tv_level show the text "null" through String.valueOf.
        weight = getIntent().getIntExtra("weight", 0);
        advertisingLevel = getIntent().getIntExtra("advertisingLevel", 0);
        resolveIntegral = getIntent().getStringExtra("resolveIntegral");
        advertisingId = getIntent().getIntExtra("advertisingId", 0);
        useCount = getIntent().getIntExtra("useCount", 0);
        rewardCount = getIntent().getIntExtra("rewardCount", 0);
        validity = getIntent().getIntExtra("validity", 0);
        advertisingName = getIntent().getStringExtra("advertisingName");
        weightName = getIntent().getStringExtra("weightName");
        propLogo = getIntent().getStringExtra("propLogo");
        backPic = getIntent().getStringExtra("backPic");
        // The hint ends with the bound, so a useCount of 50 produces a hint ending in 50.
        et_use_count.setHint("请输入转换云游宝的数量，可用" + String.valueOf(useCount));
        tv_level.setText(String.valueOf(advertisingName));
        GlideUtils.initImages(context, propLogo, image);
        // Picks the header background from the backPic code before any input is possible.
        checkLevel(backPic);
        // Listeners are attached after useCount is read, because the count watcher compares every
        // edit against it.
        initListener();
    }

    @Override
    public UseAdPresent newP() {
        return new UseAdPresent();
    }

    /**
     * Checks run in this order, and only the first failure is toasted. The opened image is
     * required only when typeId is 1 and the link only when typeId is 2. A count of zero is
     * rejected here, while counts above useCount are already cleared by the watcher.
     */
    private boolean checkContent() {
        if (locationId == -1) {
            showToast(this, "请选择投放位置！", 1);
            return false;
        }
        if (StringUtils.isEmpty(picUrl)) {
            showToast(this, "请添加广告位图片！", 1);
            return false;
        }
        if (typeId == -1) {
            showToast(this, "请选择跳转类型！", 1);
            return false;
        }
        if (typeId == 1 && StringUtils.isEmpty(imageUrl)) {
            showToast(this, "请添加打开图片！", 1);
            return false;
        }
        if (typeId == 2 && StringUtils.isEmpty(et_link.getText().toString())) {
            showToast(this, "请添加跳转链接！", 1);
            return false;
        }
        if (TextUtils.isEmpty(et_use_count.getText().toString())) {
            showToast(this, "请输入使用云游宝的数量！", 1);
            return false;
        }
        // Only strings made entirely of zeros match, so "0" and "000" are rejected while "010"
        // passes and is later parsed as 10.
        if (et_use_count.getText().toString().trim().matches("0+")) {
            showToast(this, "请输入使用数量", 1);
            return false;
        }
        return true;
    }

    private void initListener() {
        // Caps the count as it is typed, so useAdConfirm never sees a value above useCount.
        et_use_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(et_use_count.getText().toString().trim())) {
                    // BigInteger compares digit strings of any length without overflow; with
                    // useCount 50, typing 51 or 99999999999 clears the field and the toast reports
                    // 50.
                    if (new BigInteger(et_use_count.getText().toString().trim()).compareTo(BigInteger.valueOf(useCount)) > 0) {
                        // Detaching first keeps setText("") from calling this method again for the
                        // cleared text; re-attaching afterwards keeps later typing checked.
                        et_use_count.removeTextChangedListener(this);
                        et_use_count.setText("");
                        showToast(context, "最大可用数量：" + useCount, 1);
                        et_use_count.addTextChangedListener(this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        edit_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon for the description is visible only while the field holds text.
                if (TextUtils.isEmpty(s)) {
                    clean_description.setVisibility(View.GONE);
                } else {
                    clean_description.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTitle() {
        tvTitle.setText("使用云游宝");
        // Colours the status bar with dark icons and makes the layout fit the system windows.
        ImmersionBar.with(context)
                .statusBarColor(R.color.bg_theme_color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.btn_confirm, R.id.rl_back, R.id.rl_ad, R.id.rl_ad_type, R.id.clean_count, R.id.clean_description, R.id.ad_explain, R.id.open_ad_explain, R.id.rl_add_pic, R.id.rl_open_pic, R.id.iv_open_pic, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Progress is shown before the request, and the useAd handler closes it whatever
                // the outcome.
                if (checkContent()) {
                    ShowPg();
                    useAdConfirm();
                }
                break;
            case R.id.clean_count:
                et_use_count.setText("");
                break;
            case R.id.clean_description:
                edit_description.setText("");
                break;
            case R.id.ad_explain:
                // Fetches the explanation for the given id; the result arrives in the
                // useAdDescription handler.
                useAdDescription(76);
                break;
            case R.id.open_ad_explain:
                useAdDescription(101);
                break;
            // Opened-image picker: its results come back under request codes 1008 and 1009.
            case R.id.iv_open_pic:
            case R.id.rl_open_pic:
                initPermission();
                break;
            // Ad-image picker: its results come back under request codes 1000 and 1001.
            case R.id.iv_pic:
            case R.id.rl_add_pic:
                initCameraPermission();
                break;
            case R.id.rl_ad:
                UseAdLocationDialog locationDialog = new UseAdLocationDialog(this, data);
                locationDialog.show();
                locationDialog.setOnItemClickListener((view1, position, name, id) -> {
                    locationId = id;
                    locationName = name;
                    // Only ids 1 to 3 set a label and enable the type row; any other id is still
                    // stored in locationId but leaves tv_ad and the row unchanged.
                    if (locationId == 1) {
                        tv_ad.setText("首页弹窗");
                        rl_ad_type.setEnabled(true);
                    } else if (locationId == 2) {
                        tv_ad.setText("首页轮播");
                        rl_ad_type.setEnabled(true);
                    } else if (locationId == 3) {
                        tv_ad.setText("商城首页轮播");
                        rl_ad_type.setEnabled(true);
                    }
                });
                break;
            case R.id.rl_ad_type:
                UseAdTypeDialog typeDialog = new UseAdTypeDialog(this, typeData);
                typeDialog.show();
                typeDialog.setOnItemClickListener((view1, position, name, id) -> {
                    typeId = id;
                    typeName = name;
                    tv_type.setText(typeName);
                    // Type 0 hides both extra inputs, 1 shows the opened-image row, and any other
                    // id (2 included) shows the link row; checkContent requires only the input
                    // that matches the chosen id.
                    if (typeId == 0) {
                        rl_pic.setVisibility(View.GONE);
                        ll_link.setVisibility(View.GONE);
                    } else if (typeId == 1) {
                        tv_type.setText(typeName);
                        rl_pic.setVisibility(View.VISIBLE);
                        ll_link.setVisibility(View.GONE);
                    } else {
                        rl_pic.setVisibility(View.GONE);
                        ll_link.setVisibility(View.VISIBLE);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the submit body from the current fields and views; call only after checkContent has
     * returned true.
     */
    private void useAdConfirm() {
        UseAdBody bean = new UseAdBody();
        bean.setAdvertisingId(advertisingId);
        // checkContent has rejected empty and all-zero text, and the watcher keeps the value at or
        // below useCount, so the parsed number fits in an int.
        bean.setUsedCount(Integer.parseInt(et_use_count.getText().toString()));
        bean.setAdvertPlace(locationId);
        bean.setAdvertImage(picUrl);
        // The jump target depends on the type: the uploaded image URL for 1 and the typed link for
        // 2, while type 0 leaves it unset.
        if (typeId == 1) {
            bean.setJumpUrl(imageUrl);
        } else if (typeId == 2) {
            bean.setJumpUrl(et_link.getText().toString());
        }
        bean.setAdvertDescription(edit_description.getText().toString());
        bean.setJumpType(typeId);
        // User id and token come from PreManager; the reply is delivered to the useAd handler.
        getP().useAd(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), bean);
    }

    private void showSuccessDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_use_ad_success, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button confirm = (Button) contentView.findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("useRecordType", 2);
            readyGo(UseRecordDetailsActivity.class, bundle);
            finish();
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            finish();
            dialog.dismiss();
        });
    }

    /**
     * Requests the explanation content for one id; the reply goes to the overload below.
     */
    private void useAdDescription(int id) {
        getP().useAdDescription(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), id);
    }

    /**
     * On success, opens the description screen with the returned title and image; on failure, only
     * a toast is shown. No progress dialog is involved in this request.
     */
    public void useAdDescription(boolean success, UseAdDescriptionBean adDescriptionBean, String message) {
        if (success) {
            Bundle bundle = new Bundle();
            bundle.putString("adTitle", adDescriptionBean.getTitle());
            bundle.putString("adImage", adDescriptionBean.getImage());
            readyGo(UseAdDescriptionActivity.class, bundle);
        } else {
            showToast(context, "上传失败", 2);
        }

    }

    public void useAd(boolean success, UseAdvertisingBean bean, String message) {
        // Closes the progress shown on confirm before any branch, so a failed or null reply does
        // not leave it spinning.
        DismissPg();
        // A successful non-null reply opens the dialog; a non-null failure shows its message; a
        // null reply only closes the progress.
        if (success && bean != null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_use_ad_success, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(contentView);
            verifiedDialog = builder.create();
            // Not cancelable, so the user must choose a button, and both buttons finish this
            // screen.
            verifiedDialog.setCancelable(false);
            verifiedDialog.show();
            // A transparent window background lets the shape drawn by the inflated layout show
            // through.
            verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);
            Button confirm = (Button) contentView.findViewById(R.id.btn_confirm);
            confirm.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("locationTv", tv_ad.getText().toString());
                bundle.putString("tvType", tv_type.getText().toString());
                bundle.putInt("weight", weight);
                bundle.putString("resolveIntegral", resolveIntegral);
                bundle.putInt("advertisingId", advertisingId);
                bundle.putInt("advertisingLevel", advertisingLevel);
                bundle.putInt("rewardCount", rewardCount);
                bundle.putInt("validity", validity);
                // Reads nested reply data, so a successful reply must carry non-null data, advert
                // and use objects.
                bundle.putInt("showCount", bean.getData().getAdvertBean().getShowCount());
                bundle.putDouble("addActivityLevel", bean.getData().getAdvertBean().getActivityLevel());
                bundle.putString("weightName", weightName);
                bundle.putString("propLogo", propLogo);
                bundle.putString("usedCount", et_use_count.getText().toString());
                bundle.putString("advertisingName", advertisingName);
                bundle.putString("backPic", bean.getData().getAdvertBean().getBackPic());
                bundle.putLong("createTime", bean.getData().getCreateTime());
                bundle.putString("picUrl", bean.getData().getUseBean().getAdvertImage());
                // The opened-image URL is passed only after such an image has been uploaded, and
                // the link only when the field holds text.
                if (imageUrl != null) {
                    bundle.putString("imageUrl", imageUrl);
                }
                if (!StringUtils.isEmpty(et_link.getText().toString())) {
                    bundle.putString("linkUrl", et_link.getText().toString());
                }
                bundle.putSerializable("userRecordBean", bean.getData().getAdvertBean());
                bundle.putSerializable("userBean", bean.getData().getUseBean());
                readyGo(UseAdDetailsActivity.class, bundle);
                finish();
                verifiedDialog.dismiss();
            });
            cancel.setOnClickListener(v -> {
                finish();
                verifiedDialog.dismiss();
            });

        } else if (bean != null) {
            showToast(context, bean.getMsg(), 2);
        }
    }

    /**
     * Handler for the opened-image upload; code 0 counts as success, and the first returned URL
     * replaces the placeholder with a preview. A later upload overwrites imageUrl.
     */
    public void uploadPic(boolean success, UploadImgBean imgBean, NetError error) {
        DismissPg();
        if (success) {
            if (imgBean.getCode() == 0) {
                rl_open_pic.setVisibility(View.GONE);
                iv_open_pic.setVisibility(View.VISIBLE);
                imageUrl = imgBean.getData().get(0);
                GlideUtils.initImages(context, imageUrl, iv_open_pic);
            } else {
                showToast(context, imgBean.getMsg(), 1);
            }
        } else {
            showToast(context, "上传失败", 2);
        }
    }

    /**
     * Handler for the ad-image upload, mirroring uploadPic but storing the first returned URL in
     * picUrl and previewing it in iv_pic.
     */
    public void uploadImage(boolean success, UploadImgBean imgBean, NetError error) {
        DismissPg();
        if (success) {
            if (imgBean.getCode() == 0) {
                rl_add_pic.setVisibility(View.GONE);
                iv_pic.setVisibility(View.VISIBLE);
                picUrl = imgBean.getData().get(0);
                GlideUtils.initImages(context, picUrl, iv_pic);
            } else {
                showToast(context, imgBean.getMsg(), 1);
            }
        } else {
            showToast(context, "上传失败", 2);
        }
    }


    @SuppressLint("CheckResult")
    private void initCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this.context);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        showPhotoDialog();
                    } else {
                        showToast(context, "图片上传需开启拍照权限", 1);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(this.context);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        showPicDialog();
                    } else {
                        showToast(context, "图片上传需开启拍照权限", 1);
                    }
                });
    }

    /**
     * Picker for the opened image: the camera goes through goPicCamera (1008) and the gallery
     * through code 1009, with one image, no GIFs and compression done by the picker.
     */
    private void showPicDialog() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_selected_pic, null);
        View viewPlaceCenter = popupView.findViewById(R.id.ll_pic);
        PopupWindow popupWindow = showPopDialog(popupView, viewPlaceCenter);
        popupView.findViewById(R.id.rl_photograph).setOnClickListener((View view) -> {
            goPicCamera();
            popupWindow.dismiss();
        });
        popupView.findViewById(R.id.rl_local).setOnClickListener((View view) -> {
            PictureSelector.create(this.context)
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
                    .forResult(1009);
            popupWindow.dismiss();
        });
        popupView.findViewById(R.id.rl_cancel).setOnClickListener((View view) -> popupWindow.dismiss());

    }

    /**
     * Picker for the ad image: the camera goes through goCamera (1001) and the gallery through
     * code 1000, with the same gallery settings as showPicDialog.
     */
    private void showPhotoDialog() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_selected_pic, null);
        View viewPlaceCenter = popupView.findViewById(R.id.ll_pic);
        PopupWindow popupWindow = showPopDialog(popupView, viewPlaceCenter);
        popupView.findViewById(R.id.rl_photograph).setOnClickListener((View view) -> {
            goCamera();
            popupWindow.dismiss();
        });
        popupView.findViewById(R.id.rl_local).setOnClickListener((View view) -> {
            PictureSelector.create(this.context)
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
                    .forResult(1000);
            popupWindow.dismiss();
        });
        popupView.findViewById(R.id.rl_cancel).setOnClickListener((View view) -> popupWindow.dismiss());

    }


    /**
     * Camera capture for the ad image; the photo file is named by the current time in milliseconds
     * under the external storage root.
     */
    private void goCamera() {
        // 用于保存照片的文件
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // 开启系统相机的Action
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否是 AndroidN 以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePhotoIntent, 1001);//跳转到系统相机
    }

    /**
     * Same as goCamera, but the result returns under 1008 so onActivityResult routes it to the
     * opened-image upload.
     */
    private void goPicCamera() {
        // 用于保存照片的文件
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // 开启系统相机的Action
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否是 AndroidN 以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePhotoIntent, 1008);//跳转到系统相机
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        intentToType = 1;
        selectList.clear();
        if (requestCode == 1000) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                uploadImg(selectList);
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//拍照
            String picPath = PhotoUtils.getUriPath(uri, cameraSavePath);//获取相机图片路径

            // Luban leaves images at or under 100 KB uncompressed, skips empty and .gif paths, and
            // writes its output into the cache directory from PhotoUtils.
            Luban.with(this)
                    .load(picPath)
                    .ignoreBy(100)
                    .setTargetDir(PhotoUtils.getCachePath(context))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            DismissPg();
                            // The compressed file is wrapped as a single-part map and sent to the
                            // ad-image upload, which shows its own progress.
                            uploadImg(cameraImageMap(file));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                        }
                    }).launch();    //启动压缩
        } else if (requestCode == 1009) {
            picList = PictureSelector.obtainMultipleResult(data);
            if (picList.size() > 0) {
                uploadPic(picList);
            }
        } else if (requestCode == 1008 && resultCode == RESULT_OK) {
            String picPath = PhotoUtils.getUriPath(uri, cameraSavePath);//获取相机图片路径
            // Opened-image variant: progress is shown when compression starts and closed on
            // success or error before the upload shows its own.
            Luban.with(this)
                    .load(picPath)
                    .ignoreBy(100)
                    .setTargetDir(PhotoUtils.getCachePath(context))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                            ShowPg();
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            DismissPg();
                            uploadPic(cameraImageMap(file));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            DismissPg();
                        }
                    }).launch();    //启动压缩
        }
    }

    /**
     * Builds the multipart map for the ad image, preferring each item's compressed path over its
     * original path; the target file name is the current time followed by user.jpg.
     */
    private void uploadImg(List<LocalMedia> list) {
        //这里用okhttp包装了下multipart/form-data形式的复杂请求体
        Map<String, RequestBody> imageMap = new HashMap<>();
        // 用于保存照片的文件
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "user.jpg");
        for (int i = 0; i < list.size(); i++) {
            File picFile;
            RequestBody requestBody;
            if (list.get(i).getCompressPath() != null) {
                picFile = ImageCompreUtil.getFile(list.get(i).getCompressPath(), file);
                requestBody = RequestBody.create(PhotoUtils.imageType(picFile), picFile);
            } else {
                picFile = ImageCompreUtil.getFile(list.get(i).getPath(), file);
                requestBody = RequestBody.create(PhotoUtils.imageType(picFile), picFile);
            }
            imageMap.put("file0\"; filename=\"" + picFile.getName(), requestBody);
        }
        // Dispatches to the Map overload, which shows progress and starts the request.
        uploadImg(imageMap);
    }


    /**
     * Same map building as uploadImg(List), but the result feeds the opened-image upload.
     */
    private void uploadPic(List<LocalMedia> list) {
        //这里用okhttp包装了下multipart/form-data形式的复杂请求体
        Map<String, RequestBody> imageMap = new HashMap<>();
        // 用于保存照片的文件
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "user.jpg");
        for (int i = 0; i < list.size(); i++) {
            File picFile;
            RequestBody requestBody;
            if (list.get(i).getCompressPath() != null) {
                picFile = ImageCompreUtil.getFile(list.get(i).getCompressPath(), file);
                requestBody = RequestBody.create(PhotoUtils.imageType(picFile), picFile);
            } else {
                picFile = ImageCompreUtil.getFile(list.get(i).getPath(), file);
                requestBody = RequestBody.create(PhotoUtils.imageType(picFile), picFile);
            }
            imageMap.put("file0\"; filename=\"" + picFile.getName(), requestBody);
        }
        uploadPic(imageMap);
    }

    /**
     * 多图片上传
     */
    private void uploadImg(Map<String, RequestBody> imageMap) {
        // Progress is closed in the uploadImage handler.
        ShowPg();
        getP().uploadImage(imageMap);
    }

    private void uploadPic(Map<String, RequestBody> imageMap) {
        // Progress is closed in the uploadPic handler.
        ShowPg();
        getP().uploadPic(imageMap);
    }

    /**
     * Wraps one file in the same single-entry key format that the list-based builders use.
     */
    private Map<String, RequestBody> cameraImageMap(File file) {
        Map<String, RequestBody> imageMap = new HashMap<>();
        imageMap.put("file0\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
        return imageMap;
    }

    /**
     * Codes "0" to "6" each select a header drawable; the comparison is written as a
     * constant-first equals so a null backPic is safe.
     */
    private void checkLevel(String backPic) {
        if ("0".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round8_fff7f7f7));
        } else if ("1".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff2eb_round8));
        } else if ("2".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_f3f6ff_round8));
        } else if ("3".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff8e4_round8));
        } else if ("4".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff2f7_round8));
        } else if ("5".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffeded_round8));
        } else if ("6".equals(backPic)) {
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffefe5_round8));
        } else
            rl_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffefe5_round8));

    }
}
