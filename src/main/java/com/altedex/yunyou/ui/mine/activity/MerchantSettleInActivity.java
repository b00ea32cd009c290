/*
 * Runs a merchant application form with text inputs, two horizontal picture lists and a
 * hand-written signature pad, and sends all of it to the presenter as a SaveStoreBody. When a
 * storeId extra is present, initData asks the presenter for the saved application, and
 * storeSchedule fills the form from the reply. The adapters post PicOptions events to add or
 * remove pictures. Adding a picture checks permissions, lets the user pick from the camera or the
 * gallery, then uploads the image. The index field records whether the next uploadImage reply
 * belongs to list 1, list 2 or the signature (3).
 */
package com.altedex.yunyou.ui.mine.activity;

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
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.google.common.base.Joiner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.venusic.handwrite.view.HandWriteView;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.SaveStoreBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.PicOptions;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.PicBean;
import com.altedex.yunyou.mobel.StoreScheduleBean;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.present.MerchantSettleInPresent;
import com.altedex.yunyou.ui.WebActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.adapter.Pic2Adapter;
import com.altedex.yunyou.ui.mine.adapter.PicAdapter;
import com.altedex.yunyou.util.PhotoUtils;
import com.altedex.yunyou.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Linked to MerchantSettleInPresent through XActivity's newP and getP. TAKE_PHOTO and
 * EXPERIENCE_IMAGE must stay distinct, because onActivityResult tells camera results from gallery
 * results only by these request codes.
 */
public class MerchantSettleInActivity extends XActivity<MerchantSettleInPresent> {
    public static final int TAKE_PHOTO = 6;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_merchantName)
    TextInputEditText editMerchantName;
    @BindView(R.id.recyclerViewBusinessLicense)
    RecyclerView recyclerViewBusinessLicense;
    @BindView(R.id.edit_userName)
    TextInputEditText editUserName;
    @BindView(R.id.edit_userPhone)
    TextInputEditText editUserPhone;
    @BindView(R.id.edit_goodsDesc)
    TextInputEditText editGoodsDesc;
    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.edit_afterSaleDesc)
    TextInputEditText editAfterSaleDesc;
    @BindView(R.id.edit_afterSalePhone)
    TextInputEditText editAfterSalePhone;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_userProtocol)
    TextView tvUserProtocol;
    @BindView(R.id.sign)
    HandWriteView sign;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Output URI handed to the camera by goCamera. onActivityResult reads it back together with
     * cameraSavePath, so both must come from the same goCamera call.
     */
    private Uri uri;
    public static final int EXPERIENCE_IMAGE = 5;
    /**
     * These comma-joined path strings are rebuilt from the lists at commit time.
     */
    String businessLicense = "";
    String productImage = "";
    /**
     * signPath stays empty until a signature upload succeeds.
     */
    String signPath = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_merchant_settle_in;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("商家入驻");
        storeId = getIntent().getStringExtra("storeId");
        // Commit is enabled only while the agreement box is checked.
        cb.setOnCheckedChangeListener((compoundButton, b) -> {
            btnCommit.setEnabled(b);
        });
        tv_code.setText(PreManager.instance(context).getCode());
        // setAdapter runs before the request, so bAdapter and pAdapter exist by the time
        // storeSchedule notifies them.
        setAdapter();
        if (!StringUtils.isEmpty(storeId)){
            getP().storeSchedule(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),storeId);
        }
    }
    /**
     * Fills the form from a saved application. Image fields come as comma-separated paths; "p1,p2"
     * becomes two kind-1 PicBean entries appended after the list's current entries. Code -2 clears
     * the stored user id and restarts at LoginActivity with the task cleared. Any other failure is
     * ignored.
     */
    public void storeSchedule(boolean isSuccess, StoreScheduleBean osBean, NetError error) {
        if (isSuccess && osBean.getCode() == 0) {
                if (osBean.getData() != null) {
                    editAfterSaleDesc.setText(osBean.getData().getAfterDesc());
                    editAfterSalePhone.setText(osBean.getData().getAfterPhone());
                    editGoodsDesc.setText(osBean.getData().getProductDesc());
                    editMerchantName.setText(osBean.getData().getStoreName());
                    editUserName.setText(osBean.getData().getUserName());
                    editUserPhone.setText(osBean.getData().getUserPhone());
                    String[] busi = osBean.getData().getBusinessLicense().split(",");
                    for (int i = 0; i < busi.length; i++) {
                        businessLicenseList.add(new PicBean(1,busi[i]));
                    }
                    String[] goodsImage = osBean.getData().getProductImage().split(",");
                    for (int i = 0; i < goodsImage.length; i++) {
                        productImageList.add(new PicBean(1,goodsImage[i]));
                    }
                    bAdapter.notifyDataSetChanged();
                    pAdapter.notifyDataSetChanged();
                }
        } else {
            if (osBean!=null&&osBean.getCode() == -2) {
                showToast(context, osBean.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        }
    }
    /**
     * Handles picture actions posted by the adapters. Status 0 targets the business-license list
     * and any other status targets the product list. Type 0 asks to add a picture; any other type
     * removes the entry at getIndex().
     */
    @Subscribe
    public void onEvent(PicOptions picOptions) {
        if (picOptions.getStatus() == 0) {
            if (picOptions.getType() == 0) {
                // The list also holds the add-picture entry, so a size of 4 means three pictures.
                // Adding stops there and the limit toast is shown.
                if (businessLicenseList.size() >= 4) {
                    showToast(context, "最多上传三张", 1);
                } else {
                    // index tells uploadImage which list receives the uploaded path.
                    index = 1;
                    initCameraPermiss();
                }
            } else {
                businessLicenseList.remove(picOptions.getIndex());
                bAdapter.notifyDataSetChanged();
            }
        } else {
            if (picOptions.getType() == 0) {
                if (productImageList.size() >= 4) {
                    showToast(context, "最多上传三张", 1);
                } else {
                    index = 2;
                    initCameraPermiss();
                }
            } else {
                productImageList.remove(picOptions.getIndex());
                pAdapter.notifyDataSetChanged();
            }
        }
    }

    PicAdapter bAdapter;
    Pic2Adapter pAdapter;
    /**
     * Each RecyclerView needs its own LinearLayoutManager, because a LayoutManager can be attached
     * to only one RecyclerView at a time.
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBusinessLicense.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewGoods.setLayoutManager(linearLayoutManager1);
        // Each list starts with the "add picture" entry
        businessLicenseList.add(new PicBean(0, ""));
        productImageList.add(new PicBean(0, ""));
        bAdapter = new PicAdapter(businessLicenseList);
        recyclerViewBusinessLicense.setAdapter(bAdapter);
        pAdapter = new Pic2Adapter(productImageList);
        recyclerViewGoods.setAdapter(pAdapter);

    }
    /**
     * These lists back the two adapters. Uploads are inserted at position 0, so an add-picture
     * entry appended by setAdapter stays after them.
     */
    List<PicBean> businessLicenseList=new ArrayList<>();
    List<PicBean> productImageList=new ArrayList<>();
    String storeId="";

    @Override
    public MerchantSettleInPresent newP() {
        return new MerchantSettleInPresent();
    }

    /**
     * Clear wipes the pad and confirm uploads the signature. Commit builds the request from the
     * current lists and fields. The protocol text opens WebActivity with type 12.
     */
    @OnClick({R.id.btn_clearSign,R.id.iv_title_back,R.id.btn_commit,R.id.tv_userProtocol,R.id.btn_configSign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clearSign:
                sign.clear();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                // Paths are joined with commas in list order, mirroring the split in
                // storeSchedule; entries with paths p1 and p2 give "p1,p2".
                if (CollectionUtils.isNotEmpty(businessLicenseList)){
                    List<String> strings=new ArrayList<>();
                    for (int i = 0; i < businessLicenseList.size(); i++) {
                        strings.add(businessLicenseList.get(i).getPath());
                    }
                    businessLicense  = Joiner.on(",").join(strings);
                }
                if (CollectionUtils.isNotEmpty(productImageList)){
                    List<String> strings=new ArrayList<>();
                    for (int i = 0; i < productImageList.size(); i++) {
                        strings.add(productImageList.get(i).getPath());
                    }
                    productImage  = Joiner.on(",").join(strings);
                }
                SaveStoreBody saveStoreBody=new SaveStoreBody();
                saveStoreBody.setAfterDesc(editAfterSaleDesc.getText().toString());
                saveStoreBody.setAfterPhone(editAfterSalePhone.getText().toString());
                saveStoreBody.setBusinessLicense(businessLicense);
                saveStoreBody.setProductDesc(editGoodsDesc.getText().toString());
                saveStoreBody.setProductImage(productImage);
                // signPath is set only by uploadImage with index 3, so it is sent empty unless a
                // confirm upload has succeeded.
                saveStoreBody.setSign(signPath);
                saveStoreBody.setStoreName(editMerchantName.getText().toString());
                saveStoreBody.setUserName(editUserName.getText().toString());
                saveStoreBody.setUserPhone(editUserPhone.getText().toString());
                getP().saveStore(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),saveStoreBody);
                break;
            case R.id.tv_userProtocol:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 12);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.btn_configSign:
                initSaveFilePermiss();
                break;

        }
    }

    /**
     * Code 0 shows a toast and closes the screen. Code -2 logs the user out, as storeSchedule
     * does, and other codes show the server message. A failed request shows nothing.
     */
    public void saveStore(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess  ) {
            if (baseModel.getCode()==0){
                showToast(context, "分享给好友推荐你入驻吧", 0);
                finish();
            }else{
                if (baseModel!=null&&baseModel.getCode() == -2) {
                    showToast(context, baseModel.getMsg(), 2);
                    PreManager.instance(context).saveUserId("");
                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }else{
                    showToast(context, baseModel.getMsg(), 1);
                }
            }

        }
    }
    /**
     * Set to 1 for a business-license picture, 2 for a product picture and 3 for the signature,
     * then read when the uploadImage reply arrives. A newer selection overwrites it.
     */
    private int index;
    @SuppressLint("CheckResult")
    private void initSaveFilePermiss() {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // isSign is checked first, so an empty pad is never saved or uploaded.
                        if (sign.isSign()) {
                            try {
                                showToast(context, "保存成功",0);
                                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                File file = new File(dir, "ls.png");
                                // The Pictures folder is created before save writes ls.png into
                                // it.
                                dir.mkdirs();
                                sign.save(file.getPath(), true, 5, false);
                                index = 3;
                                Map<String, RequestBody> params = new HashMap<>();
                                // The key closes the part name's quote and appends a filename
                                // attribute. Written into a form-data header, it carries file1 as
                                // the name and the file's own name as the filename.
                                params.put("file1\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
                                getP().uploadImage(params);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast(context, "您还没有签名", 1);
                        }
                    } else {
                        showToast(context, "图片上传需开启拍照权限", 1);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void initCameraPermiss() {
        RxPermissions rxPermissions = new RxPermissions(context);
        // RxPermissions.request emits a single value, which is true only when both permissions are
        // granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        showPhotoDialog();
                    } else {
                        showToast(context, "图片上传需开启拍照权限", 1);
                    }
                });
    }

    private void showPhotoDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selected_photo, null);
        // The popup is anchored to the view with id ll, and each option dismisses it after
        // starting its action.
        PopupWindow pop = showPopDialog(view, context.findViewById(R.id.ll));
        view.findViewById(R.id.rl_photograph).setOnClickListener(v -> {
            goCamera();
            pop.dismiss();
        });
        view.findViewById(R.id.rl_local).setOnClickListener(v -> {
            // A gallery pick returns at most one image under EXPERIENCE_IMAGE.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .previewEggs(true)
                    .selectionMode(2)
                    .isCamera(false)
                    .compress(true)
                    .isGif(false)
                    .openClickSound(false)
                    .forResult(EXPERIENCE_IMAGE);
            pop.dismiss();
        });
        view.findViewById(R.id.rl_cancle).setOnClickListener(v -> pop.dismiss());
    }

    private File cameraSavePath;
    private void goCamera() {
        // The file name comes from the current time in milliseconds, so successive captures get
        // different files.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePhotoIntent, TAKE_PHOTO);
    }
    File tempFile;
    private List<LocalMedia> selectList = new ArrayList<>();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is cleared first so each result uploads only its own pictures. The gallery
        // branch then replaces the list object entirely.
        selectList.clear();
        if (requestCode == EXPERIENCE_IMAGE ) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                uploadImg(selectList);
            }

        } else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && cameraSavePath != null) {
            String cameraPath = PhotoUtils.getUriPath(uri, cameraSavePath);
            // Luban leaves files of 100 KB or less uncompressed, and the filter keeps GIFs out of
            // compression. On success the compressed file is wrapped as a LocalMedia and uploaded.
            Luban.with(this).load(cameraPath).ignoreBy(100).setTargetDir(PhotoUtils.getCachePath(context)).filter(path -> !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    tempFile = file;
                    selectList.add(new LocalMedia(tempFile.getPath(), 1L, PictureMimeType.ofImage(), tempFile.getPath()));
                    uploadImg(selectList);
                }

                @Override
                public void onError(Throwable e) {
                    tempFile = new File(cameraPath);
                    uploadImg(selectList);
                }
            }).launch();
        }

    }

    /**
     * Each picture becomes one part, using the compressed path when the picker set one. Two files
     * with the same name produce the same key, so the later one replaces the earlier one in the
     * HashMap.
     */
    private void uploadImg(List<LocalMedia> selectList) {
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getCompressPath() != null) {
                File file = new File(selectList.get(i).getCompressPath());
                params.put("file1\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
            } else {
                File file = new File(selectList.get(i).getPath());
                params.put("file1\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));

            }
        }
        getP().uploadImage(params);
    }
    /**
     * Each returned path is inserted at position 0 of the list chosen by index, in reply order.
     * Any other index stores the path as signPath and leaves both lists unchanged. A failed
     * request or a non-zero code changes nothing.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean strings, NetError error) {
        if (isSuccess ) {
            if (strings.getCode() == 0) {
                for (int i = 0; i < strings.getData().size(); i++) {
                    if (index == 1) {
                        businessLicenseList.add(0, new PicBean(1,strings.getData().get(i)));
                    } else if (index == 2) {
                        productImageList.add(0, new PicBean(1,strings.getData().get(i)));
                    }else{
                        signPath=strings.getData().get(i);
                    }
                }
                if (index == 1) {
                    bAdapter.notifyDataSetChanged();
                } else if (index == 2) {
                    pAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for PicOptions events; onDestroy unregisters before the screen goes away.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }
}
