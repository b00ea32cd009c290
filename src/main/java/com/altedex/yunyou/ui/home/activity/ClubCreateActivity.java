/*
 * Hosts a form for creating a new club or, when launched with the isUpdate extra, editing an
 * existing one passed as a serialized ClubInfo. The club picture comes from either the gallery
 * through PictureSelector or the camera, whose file is first compressed with Luban. Both picture
 * paths build a multipart map and hand it to the presenter, whose reply arrives in uploadImage and
 * stores the returned image URL in headPath. Location arrives through EventBus events from the
 * picker screens and fills latitude, longitude and the city field. On submit the form is validated
 * and sent through the presenter, which reports back via createClub or updateClub.
 */
package com.altedex.yunyou.ui.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.CreateClubBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.POIEvent;
import com.altedex.yunyou.event.SelectedCityEvent;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ClubInfoBean;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.present.ClubCreatePresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.util.PhotoUtils;
import com.altedex.yunyou.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ClubCreateActivity extends XActivity<ClubCreatePresent> {

    /**
     * Request code for the gallery picker; onActivityResult matches on it to read the picked
     * media.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    /**
     * Request code for the system camera intent; onActivityResult tells it apart from
     * EXPERIENCE_IMAGE.
     */
    public static final int TAKE_PHOTO = 6;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_clubPic)
    ImageView ivClubPic;
    @BindView(R.id.edit_clubName)
    TextInputEditText editClubName;
    @BindView(R.id.edit_clubCity)
    TextInputEditText editClubCity;
    @BindView(R.id.edit_clubDesc)
    TextInputEditText editClubDesc;
    @BindView(R.id.btn_create)
    Button btn_create;
    /**
     * Media returned by the gallery picker; it is cleared on every activity result before being
     * refilled.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server URL of the club picture, either after an upload or taken from the club in edit mode;
     * submit is refused while it is empty.
     */
    private String headPath = "";
    /**
     * True when editing an existing club; it makes submit call updateClub instead of createClub.
     */
    private boolean isUpdate;
    /**
     * Club being edited; set only in edit mode, where its id is sent with the update.
     */
    private ClubInfoBean.ClubInfo info;
    /**
     * Coordinates are kept as text because they go straight into CreateClubBody on submit.
     */
    private String latitude;
    private String longitude;
    /**
     * Place label from the POI picker; only the POIEvent handler writes it, and it is shown in the
     * city field.
     */
    private String address;

    @Override
    public void initData(Bundle bundle) {
        // With no extra the screen runs in create mode.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        if (isUpdate) {
            // In edit mode the form is prefilled from the passed club, and headPath takes the
            // club's existing image, so submit passes the picture check without a new upload.
            info = (ClubInfoBean.ClubInfo) getIntent().getSerializableExtra("info");
            tvTitle.setText("修改俱乐部");
            editClubCity.setText(info.getAddress());
            editClubName.setText(info.getClubName());
            headPath = info.getHeadImage();
            ILFactory.getLoader().loadNet(ivClubPic, headPath, null);
            editClubDesc.setText(info.getIntroduce());
            // The existing coordinates are carried over, so an unchanged location is sent again on
            // save.
            latitude = info.getLatitude() + "";
            longitude = info.getLongitude() + "";
            btn_create.setText("保存");
        } else {
            tvTitle.setText("创建俱乐部");
            btn_create.setText("创建");
        }

        // The city field cannot be typed into; tapping it opens PoiActivity, and its text is set
        // only by the location event handlers.
        editClubCity.setFocusable(false);
        editClubCity.setFocusableInTouchMode(false);
    }

    @Override
    public ClubCreatePresent newP() {
        return new ClubCreatePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_club_create;
    }

    /**
     * Receives the place chosen on the POI screen; getLou supplies the longitude stored next to
     * the latitude.
     */
    @Subscribe
    public void onEvent(POIEvent event) {
        latitude = event.getBean().getLat() + "";
        longitude = event.getBean().getLou() + "";
        address = event.getBean().getStr() + "";
        editClubCity.setText(address);
    }

    /**
     * One click handler serves the four views wired in ClubCreateActivity_ViewBinding.
     */
    @OnClick({R.id.edit_clubCity, R.id.rl_clubPic, R.id.btn_create, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_clubCity:
                readyGo(PoiActivity.class);
                break;
            case R.id.rl_clubPic:
                initCameraPermiss();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_create:
                // The checks run in the order picture, name, city, description and stop at the
                // first failure, so only one error shows at a time.
                if (StringUtils.isEmpty(headPath)) {
                    showToast(context, "请上传一张图片", 1);
                    return;
                }
                if (StringUtils.isEmpty(editClubName.getText().toString())) {
                    editClubName.setError("请填写俱乐部名称");
                    return;
                }
                if (StringUtils.isEmpty(editClubCity.getText().toString())) {
                    editClubCity.setError("请填写俱乐部地区");
                    return;
                }
                if (StringUtils.isEmpty(editClubDesc.getText().toString())) {
                    editClubDesc.setError("请简单介绍下俱乐部");
                    return;
                }
                // Both branches send the same body built from the current fields; the update call
                // also sends the club id.
                if (isUpdate) {
                    getP().updateClub(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(), info.getClubId() + "",
                            new CreateClubBody(editClubCity.getText().toString(), editClubName.getText().toString(), headPath,
                                    editClubDesc.getText().toString(), latitude, longitude));
                } else {
                    getP().createClub(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(),
                            new CreateClubBody(editClubCity.getText().toString(), editClubName.getText().toString(), headPath,
                                    editClubDesc.getText().toString(), latitude, longitude));
                }
                break;
        }
    }

    /**
     * Second location source: it takes the coordinates and city name from a city selection and
     * leaves address unchanged.
     */
    @Subscribe  //订阅
    public void onEvent(SelectedCityEvent event) {
        latitude = event.getLat() + "";
        longitude = event.getLou() + "";
        editClubCity.setText(event.getCity());

    }

    /**
     * Presenter callback for create. Code 0 closes the form. Code -2 clears the saved user id and
     * opens LoginActivity in a fresh task, which drops the back stack. Any other code shows the
     * server message, and a network failure shows the NetError message.
     */
    public void createClub(boolean isSuccess, BaseModel mode, NetError error) {
        if (isSuccess) {
            if (mode.getCode() == 0) {
                showToast(context, "创建成功", 0);
                finish();
            } else if (mode != null && mode.getCode() == -2) {
                showToast(context, mode.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                showToast(context, mode.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Handles the update result the same way createClub handles the create result.
     */
    public void updateClub(boolean isSuccess, BaseModel mode, NetError error) {
        if (isSuccess) {
            if (mode.getCode() == 0) {
                showToast(context, "修改成功", 0);
                finish();
            } else if (mode != null && mode.getCode() == -2) {
                showToast(context, mode.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                showToast(context, mode.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }

    }

    /**
     * Asks for camera and storage access together; the picture menu opens only when every
     * requested permission is granted.
     */
    @SuppressLint("CheckResult")
    private void initCameraPermiss() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                showPhotoDialog();
            } else {
                showToast(context, "图片上传需开启拍照权限", 1);
            }
        });
    }

    /**
     * Popup offering camera, gallery or cancel; each choice dismisses it.
     */
    private void showPhotoDialog() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_selected_photo, null);
        // The popup is anchored to the layout's ll view.
        PopupWindow popupWindow = showPopDialog(popupView, findViewById(R.id.ll));
        popupView.findViewById(R.id.rl_photograph).setOnClickListener(v -> {
            goCamera();
            popupWindow.dismiss();
        });
        popupView.findViewById(R.id.rl_local).setOnClickListener(v -> {
            // 进入相册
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
            popupWindow.dismiss();
        });

        popupView.findViewById(R.id.rl_cancle).setOnClickListener(v -> popupWindow.dismiss());
    }

    private Uri uri;
    private File cameraSavePath;

    /**
     * The camera writes to a timestamped JPEG in external storage; uri and cameraSavePath are kept
     * in fields because onActivityResult needs them after the camera returns.
     */
    private void goCamera() {
        File path = Environment.getExternalStorageDirectory();
        cameraSavePath = new File(path.getPath() + "/" + System.currentTimeMillis() + ".jpg");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // selectList is cleared for every result, including results from unrelated requests.
        selectList.clear();
        if (requestCode == EXPERIENCE_IMAGE) {
            // Gallery path: any picked image is uploaded at once.
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                uploadImg(selectList);
            }
        } else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && cameraSavePath != null) {
            String path = PhotoUtils.getUriPath(uri, cameraSavePath);
            // Compresses the photo into the app cache. Images under 100 KB are not compressed, and
            // empty paths or GIFs are filtered out. The resulting file is then uploaded.
            Luban.with(this)
                    .load(path)// 传入要压缩的图片
                    .ignoreBy(100)// 忽略不压缩图片的大小
                    .setTargetDir(PhotoUtils.getCachePath(context))// 设置压缩后文件存储位置
                    .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            Map<String, RequestBody> params = new HashMap<>();
                            // When the key is written into the form-data header as name="…", its
                            // embedded quotes close the name and add a filename attribute, e.g.
                            // name="file1"; filename="a.jpg". PhotoUtils.imageType supplies the
                            // media type.
                            params.put("file1\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
                            getP().uploadImage(params);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast(context, "图片压缩失败", 1);
                        }
                    }).launch();
        }
    }

    private void uploadImg(List<LocalMedia> pictureFile) {
        Map<String, RequestBody> params = new HashMap<>();
        // The part name carries the file name for the multipart upload
        for (int i = 0; i < pictureFile.size(); i++) {
            // Uses the picker's compressed file and falls back to the original path when there is
            // no compressed copy. Each key is file1 plus the file's own name, so different files
            // stay under different keys.
            if (pictureFile.get(i).getCompressPath() != null) {
                File uploadFile = new File(pictureFile.get(i).getCompressPath());
                params.put("file1\"; filename=\"" + uploadFile.getName(), RequestBody.create(PhotoUtils.imageType(uploadFile), uploadFile));
            } else {
                File uploadFile = new File(pictureFile.get(i).getPath());
                params.put("file1\"; filename=\"" + uploadFile.getName(), RequestBody.create(PhotoUtils.imageType(uploadFile), uploadFile));
            }
        }

        getP().uploadImage(params);
    }

    /**
     * Presenter callback for both upload paths. On code 0 the first returned URL becomes headPath
     * and is shown as a circle image. In every case the progress dialog closes with a success or
     * error message.
     */
    public void uploadImage(boolean isSccess, UploadImgBean bean, NetError error) {
        if (isSccess) {
            if (bean.getCode() == 0) {
                headPath = bean.getData().get(0);
                ILFactory.getLoader().loadCircle(headPath, ivClubPic, null);
                hideSweetDialog(0, "上传成功");
            } else {
                hideSweetDialog(1, bean.getMsg());
            }
        } else {
            hideSweetDialog(1, error.getErrorMessage());
        }
    }

    File tempFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the @Subscribe location handlers; the matching unregister is in onDestroy.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }
}
