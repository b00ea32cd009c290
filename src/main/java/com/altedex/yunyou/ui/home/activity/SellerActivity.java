/*
 * Runs the merchant sign-up form: the user fills shop, contact, product and after-sales fields,
 * uploads one business licence image and product images, signs on a handwriting pad and ticks the
 * terms before submitting. Images come from the camera or the gallery, are compressed and sent
 * through the presenter, which reports back through uploadSellerImage, uploadGoodsPic,
 * uploadImage, agreeDeal and addBusiness. Submitting is a chain: checkContent, the terms state,
 * storage permission, saving and uploading the signature, then addBusiness with the returned
 * signature URL, closing the screen on success. The uri and cameraSavePath fields carry the camera
 * target from launching the camera to onActivityResult.
 */
package com.altedex.yunyou.ui.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.venusic.handwrite.view.HandWriteView;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.ui.WebLoadSellerActivity;
import com.altedex.yunyou.ui.home.adapter.SellerListAdapter;
import com.altedex.yunyou.ui.home.bean.AddBusinessBean;
import com.altedex.yunyou.ui.home.body.AddBusinessBody;
import com.altedex.yunyou.ui.home.present.SellerPresent;
import com.altedex.yunyou.ui.prop.activity.ViewPagerActivity;
import com.altedex.yunyou.ui.prop.bean.UseAdDescriptionBean;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.ImageCompreUtil;
import com.altedex.yunyou.util.PhotoUtils;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.weight.ContainsEmojiEditText;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen whose presenter comes from newP and whose view fields are bound by ButterKnife from
 * activity_shop_for_seller.
 */
public class SellerActivity extends XActivity<SellerPresent> {


    @BindView(R.id.tv_shop_name)
    ContainsEmojiEditText shopNameTv;
    @BindView(R.id.tv_people_name)
    ContainsEmojiEditText peopleNameTv;
    @BindView(R.id.tv_people_phone)
    TextInputEditText peoplePhoneTv;
    @BindView(R.id.tv_goods_description)
    ContainsEmojiEditText goodsDescriptionTv;
    @BindView(R.id.goods_pic_list)
    RecyclerView goodsPicList;
    @BindView(R.id.tv_buy_description)
    ContainsEmojiEditText buyDescriptionTv;
    @BindView(R.id.tv_buy_phone)
    TextInputEditText buyPhoneTv;
    @BindView(R.id.btn_submit)
    Button submitBtn;
    @BindView(R.id.tv_title_common)
    TextView titleTv;
    @BindView(R.id.rl_add_pic)
    RelativeLayout rlAddPic;
    @BindView(R.id.iv_add_pic)
    QMUIRadiusImageView2 ivAddPic;
    @BindView(R.id.iv_add_pic_one)
    QMUIRadiusImageView2 ivAddPicOne;
    @BindView(R.id.iv_add_pic_two)
    QMUIRadiusImageView2 ivAddPicTwo;
    @BindView(R.id.iv_add_pic_three)
    QMUIRadiusImageView2 ivAddPicThree;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.sign_again_tv)
    TextView signAgainTv;
    @BindView(R.id.image_btn)
    ImageView imageBtn;
    @BindView(R.id.deal_tv)
    TextView dealTv;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.handWriteView)
    HandWriteView handWriteView;

    private String goodsOneUrl = "";


    /**
     * The recycler setup must run here, before any product upload callback touches sellerAdapter
     * or rlAddPicter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText("商家入驻");
        initGoodsPicRecycler();
    }

    /**
     * One handler for all bound clicks, dispatched on the view id; an id with no matching case
     * does nothing.
     */
    @OnClick({2131297682, 2131296531, 2131296854, 2131297926, 2131296828, 2131297675, 2131297726, 2131296906,
            2131296638})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交申请
                // Validation runs first, so a missing field is reported even when the terms are
                // unticked; only state 2 goes on to the permission request and upload.
                if (checkContent()) {
                    switch (state) {
                        case 2:
                            initSaveFilePermission();
                            break;
                        default:
                            showToast(SellerActivity.this, "请勾选商家入驻条款！", 1);
                            break;
                    }
                }
                break;
            case R.id.rl_add_pic:
                initSellerPermission();
                break;
            case R.id.iv_add_pic://营业执照
                initSellerPermission();
                break;
            case R.id.image_btn://同意入驻条款
                // count starts at 1, so the first tap makes it 2 and sets state 2 with the agreed
                // icon, and the second makes it 3 and sets state 1.
                count++;
                if (count % 2 == 0) {
                    state = 2;
                    imageBtn.setImageResource(R.mipmap.icon_agree_deal);
                } else {
                    state = 1;
                    imageBtn.setImageResource(R.mipmap.icon_agree_deal_iv);
                }
                break;
            case R.id.rl_back://返回图标按钮
                finish();
                break;
            case R.id.sign_again_tv://重新签名
                handWriteView.clear();
                break;
            case R.id.deal_tv://商家入驻条款
                // Type 12 is passed to the presenter; the terms page comes back through the
                // three-argument agreeDeal.
                agreeDeal(12);
                break;
        }
    }

    /**
     * Sends the stored user id and token with the type; the outcome arrives in agreeDeal(boolean,
     * UseAdDescriptionBean, String).
     */
    public void agreeDeal(int type) {
        getP().agreeDeal(PreManager.instance(this.context).getUserId(), PreManager.instance(this.context).getToken(), type);
    }

    private SellerListAdapter sellerAdapter;
    /**
     * Holds the URLs returned by product image uploads and backs the adapter, so each change needs
     * a notify call and an add-tile visibility update.
     */
    private List<String> sellerList = new ArrayList<>();


    /**
     * Lays the product images out horizontally, with the add tile as a footer after them.
     */
    private void initGoodsPicRecycler() {
        goodsPicList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        sellerAdapter = new SellerListAdapter(sellerList);
        goodsPicList.setAdapter(sellerAdapter);
        View footer = getLayoutInflater().inflate(R.layout.item_goods_pic, null);
        rlAddPicter = (RelativeLayout) footer.findViewById(R.id.rl_goods_pic);
        rlAddPicter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGoodsPermission();
            }
        });
        sellerAdapter.addFooterView(footer);

        sellerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // The click position is used directly as the sellerList index; deleting one of
                    // three images drops the size to 2 and shows the add tile again.
                    sellerList.remove(position);
                    sellerAdapter.notifyDataSetChanged();
                    if (sellerList.size() >= 3) {
                        rlAddPicter.setVisibility(View.GONE);
                    } else {
                        rlAddPicter.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rl_item:
                    Bundle bundle = new Bundle();
                    // The ArrayList cast to Serializable passes the whole URL list and the tapped
                    // index to the image pager.
                    bundle.putSerializable("imgList", (Serializable) sellerList);
                    bundle.putInt("currentPosition", position);
                    readyGo(ViewPagerActivity.class, bundle);
                    break;
            }
        });

    }

    /**
     * Footer add tile, assigned in initGoodsPicRecycler and shown only while fewer than three
     * product images are listed.
     */
    private RelativeLayout rlAddPicter;

    /**
     * 检验数据
     */
    private boolean checkContent() {
        // Checks run in form order and stop at the first gap, so each tap shows one toast;
        // sellerPicUrl is set only after a licence upload returns code 0, and sellerList only by
        // product uploads.
        if (TextUtils.isEmpty(shopNameTv.getText().toString())) {
            showToast(this, "请填写营业执照上的公司全称！", 1);
            return false;
        }
        if (StringUtils.isEmpty(sellerPicUrl)) {
            showToast(this, "请添加营业执照！", 1);
            return false;
        }
        if (TextUtils.isEmpty(peopleNameTv.getText().toString())) {
            showToast(this, "请填写负责人姓名！", 1);
            return false;
        }
        if (TextUtils.isEmpty(peoplePhoneTv.getText().toString())) {
            showToast(this, "请填写负责人电话！", 1);
            return false;
        }
        if (TextUtils.isEmpty(goodsDescriptionTv.getText().toString())) {
            showToast(this, "请填写产品说明！", 1);
            return false;
        }

        if (sellerList.size() == 0) {
            showToast(this, "请添加产品图片！", 1);
            return false;
        }

        if (TextUtils.isEmpty(buyDescriptionTv.getText().toString())) {
            showToast(this, "请填写售后说明！", 1);
            return false;
        }
        if (TextUtils.isEmpty(buyPhoneTv.getText().toString())) {
            showToast(this, "请填写售后电话！", 1);
            return false;
        }
        // The signature is checked here and again after storage permission is granted, right
        // before it is saved.
        if (!handWriteView.isSign()) {
            showToast(this, "请先签名！", 1);
            return false;
        }

        return true;
    }

    /**
     * Rebuilt from the form on each addBusiness call.
     */
    AddBusinessBody body;

    Bitmap bitmap;
    File filePath;


    /**
     * The RxPermissions subscription result is not kept; the outcome is handled inside the lambda.
     */
    @SuppressLint("CheckResult")
    private void initSaveFilePermission() {
        // The signature is saved and sent only once this permission is granted. If it is refused,
        // nothing is saved or sent.
        new RxPermissions(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                if (handWriteView.isSign()) {
                    String pictureFile = "ls";
                    try {
                        //把生成的手写签名的帆布转化为file
                        File file = null;
                        File dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
                        // The signature always goes to the same ls.png in the app's own Pictures
                        // folder, so each submit overwrites the previous file.
                        file = new File(dir, pictureFile + ".png");
                        // Creates the Pictures folder before the first save so the write has a
                        // directory to go to.
                        dir.mkdirs();
                        handWriteView.save(file.getPath(), true, 5, false);

                        //进行图片上传
                        Map<String, RequestBody> map = new HashMap<>();
                        // The key closes the part name and appends a filename clause, so if
                        // written into a Content-Disposition name="..." header the part also
                        // carries the file name.
                        map.put("file1\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
                        // The URL of the stored signature comes back in uploadImage, which
                        // continues the submit.
                        getP().uploadImage(map);
                    } catch (IOException e) {
                        // A save error prints the trace and sends nothing, so the submit tap ends
                        // with no message.
                        e.printStackTrace();
                    }
                } else {
                    showToast(context, "您还没有签名", 1);

                }

            } else {    // 不同意授权则提示用户

                showToast(context, "图片上传需开启拍照权限", 1);
            }
        });
    }

    /**
     * Signature URL from the upload response, passed on as the signature field of the request.
     */
    private String signUrl;

    /**
     * Only a successful call with code 0 continues to addBusiness, using the first URL in the data
     * list; any other outcome ends the submit chain silently.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean data, NetError error) {
        if (isSuccess) {
            if (data.getCode() == 0) {
                signUrl = data.getData().get(0);
                addBusiness(signUrl);
            }
        }
    }


    File tempFile;
    private long time;

    /**
     * Reads every form field at call time, so edits made while the signature was uploading are
     * what gets sent.
     */
    public void addBusiness(String fileName) {
        //调用接口，发送信息
        List<String> goodsList = Arrays.asList(sellerList.toArray(new String[sellerList.size()]));


        body = new AddBusinessBody();
        body.setHotelName(shopNameTv.getText().toString());
        body.setLicenseImg(sellerPicUrl);
        body.setDutyName(peopleNameTv.getText().toString());
        body.setDutyPhone(peoplePhoneTv.getText().toString());
        body.setProductDescription(goodsDescriptionTv.getText().toString());
        body.setProductPicture(goodsList);
        body.setAfterSalesDescription(buyDescriptionTv.getText().toString());
        body.setAfterSalesPhone(buyPhoneTv.getText().toString());
        body.setSignature(fileName);
        getP().addBusiness(PreManager.instance(this.context).getUserId(), PreManager.instance(this.context).getToken(), body);
    }


    /**
     * Tap counter for the terms checkbox; its parity picks state.
     */
    private int count = 1;

    /**
     * 2 means the terms are accepted; 0, before any tap, and 1 both block submit.
     */
    private int state = 0;

    /**
     * On success opens the web screen with the response content as url and its title; on failure
     * shows the message.
     */
    public void agreeDeal(boolean isSuccess, UseAdDescriptionBean data, String msg) {
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getContent());
            bundle.putString("title", data.getTitle());
            readyGo(WebLoadSellerActivity.class, bundle);
        } else {
            showToast(context, msg, 1);
        }
    }

    /**
     * On success closes the screen; on failure shows the server message and leaves the form as
     * filled.
     */
    public void addBusiness(boolean isSuccess, AddBusinessBean data, String msg) {
        if (isSuccess) {
            finish();
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Gallery results for the licence and for product images, each replaced when a new result
     * arrives.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> picList = new ArrayList<LocalMedia>();


    /**
     * Hides the progress either way; on success appends every returned URL without checking the
     * code, unlike the licence callback, which checks it and takes only the first URL.
     */
    public void uploadGoodsPic(boolean isSuccess, UploadImgBean data, NetError error) {
        DismissPg();
        if (isSuccess) {
            sellerList.addAll(data.getData());
            sellerAdapter.notifyDataSetChanged();
            // Same rule as on delete: at three or more images the add tile is hidden, so no
            // further pick can start.
            if (sellerList.size() >= 3) {
                rlAddPicter.setVisibility(View.GONE);
            } else {
                rlAddPicter.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(context, "上传失败", 2);
        }
    }

    private String sellerPicUrl;

    /**
     * On code 0 stores the first URL as the licence and shows it; a non-zero code shows the server
     * message, and a failed call shows a generic toast.
     */
    public void uploadSellerImage(boolean isSuccess, UploadImgBean data, NetError error) {
        DismissPg();
        if (isSuccess) {
            if (data.getCode() == 0) {
                // Swaps the add placeholder for the image view, so later taps on that view start a
                // new pick that replaces the licence.
                rlAddPic.setVisibility(View.GONE);
                ivAddPic.setVisibility(View.VISIBLE);
                sellerPicUrl = data.getData().get(0);
                GlideUtils.initImages(context, sellerPicUrl, ivAddPic);
            } else {
                showToast(context, data.getMsg(), 1);
            }

        } else {
            showToast(context, "上传失败", 2);
        }
    }

    private int intentToType = 0;

    /*商家入驻营业执照上传权限*/
    @SuppressLint("CheckResult")
    private void initSellerPermission() {
        // Asks for camera and storage together; RxPermissions emits true only when both are
        // granted.
        new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                showSellerPhotoDialog();
            } else {    // 不同意授权则提示用户

                showToast(context, "图片上传需开启拍照权限", 1);
            }
        });
    }

    /*产品图片上传权限*/
    @SuppressLint("CheckResult")
    private void initGoodsPermission() {
        new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                showGoodsPicDialog();
            } else {    // 不同意授权则提示用户

                showToast(context, "图片上传需开启拍照权限", 1);
            }
        });
    }

    /*产品图片*/
    private void showGoodsPicDialog() {
        // Same dialog as the licence picker; only the camera method and the gallery request code
        // differ, and onActivityResult uses that code to route the result.
        final View layout = LayoutInflater.from(context).inflate(R.layout.dialog_selected_pic, null);
        View ll_pic = layout.findViewById(R.id.ll_pic);
        PopupWindow pop = showPopDialog(layout, ll_pic);
        layout.findViewById(R.id.rl_photograph).setOnClickListener(v -> {
            goGoodsPicCamera();
            pop.dismiss();
        });
        layout.findViewById(R.id.rl_local).setOnClickListener(v -> {
            // With maxSelectNum 1 the returned list holds at most one item even in multiple mode;
            // compress(true) lets each item carry a compressed path.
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
                    .forResult(1009);
            pop.dismiss();
        });
        layout.findViewById(R.id.rl_cancel).setOnClickListener(v -> pop.dismiss());
    }

    /*营业执照*/
    private void showSellerPhotoDialog() {
        final View layout = LayoutInflater.from(context).inflate(R.layout.dialog_selected_pic, null);
        View ll_pic = layout.findViewById(R.id.ll_pic);
        PopupWindow pop = showPopDialog(layout, ll_pic);
        layout.findViewById(R.id.rl_photograph).setOnClickListener(v -> {
            goSellerCamera();
            pop.dismiss();
        });
        layout.findViewById(R.id.rl_local).setOnClickListener(v -> {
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
                    .forResult(1000);
            pop.dismiss();
        });
        layout.findViewById(R.id.rl_cancel).setOnClickListener(v -> pop.dismiss());
    }

    /**
     * Set on each camera launch and read back in onActivityResult, so only the latest launch's
     * file is known.
     */
    private File cameraSavePath;//拍照照片路径

    /**
     * Camera output URI, kept with cameraSavePath so the result branch can resolve the photo.
     */
    private Uri uri;

    //营业执照拍照功能
    private void goSellerCamera() {
        // The photo goes to the root of external storage, named by the current time in
        // milliseconds plus .jpg.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 a file URI handed to another app throws FileUriExposedException, so a
        // FileProvider content URI with a read grant is used; older versions take the plain file
        // URI.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1001 sends the result to the licence compression branch.
        startActivityForResult(intent, 1001);
    }

    //产品说明图片拍照功能
    private void goGoodsPicCamera() {
        // Same as the licence camera but with request code 1008, which routes the photo to the
        // product upload.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1008);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        intentToType = 1;
        // Empties the old licence selection before any branch replaces it.
        selectList.clear();
        if (requestCode == 1000) {//相册
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                uploadSellerImg(selectList);
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//拍照返回
            String compressPath = PhotoUtils.getUriPath(uri, cameraSavePath);
            // Luban passes files under 100 KB through uncompressed, skips empty paths and GIFs,
            // and writes output to the app cache folder.
            Luban.with(this)
                    .load(compressPath)
                    .ignoreBy(100)
                    .setTargetDir(PhotoUtils.getCachePath(context))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Posts to the main thread so the progress display and upload request
                            // start on the UI thread.
                            runOnUiThread(() -> {
                                Map<String, RequestBody> map = new HashMap<>();
                                // Uses the same file0 key form as gallery uploads, so the
                                // presenter sees one shape for both sources.
                                map.put("file" + 0 + "\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
                                tempFile = file;
                                ShowPg();
                                getP().uploadSellerImage(map);

                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure shows a retry toast and uploads nothing.
                            runOnUiThread(() -> showToast(context, "图片压缩失败,请重新上传", 2));
                        }
                    }).launch();
        } else if (requestCode == 1009) {//产品介绍图片相册
            picList = PictureSelector.obtainMultipleResult(data);
            if (picList.size() > 0) {
                uploadGoodsPic(picList);
            }
        } else if (requestCode == 1008 && resultCode == RESULT_OK) {//产品介绍图片拍照
            String compressPath = PhotoUtils.getUriPath(uri, cameraSavePath);
            // Same compression as the licence branch; only the presenter call differs.
            Luban.with(this)
                    .load(compressPath)
                    .ignoreBy(100)
                    .setTargetDir(PhotoUtils.getCachePath(context))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            runOnUiThread(() -> {
                                Map<String, RequestBody> map = new HashMap<>();
                                map.put("file" + 0 + "\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
                                tempFile = file;
                                ShowPg();
                                getP().uploadGoodsPic(map);

                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> showToast(context, "图片压缩失败,请重新上传", 2));
                        }
                    }).launch();
        }
    }

    /*营业执照压缩图片上传*/
    private void uploadSellerImg(List<LocalMedia> list) {
        // For each picked item prefers the compressed path, falling back to the original, and
        // passes it with one target file named by the current time plus user.jpg; every entry uses
        // the file0 key prefix.
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "user.jpg");
        for (int i = 0; i < list.size(); i++) {
            String compressPath = list.get(i).getCompressPath();
            if (compressPath != null) {
                File newFile = ImageCompreUtil.getFile(list.get(i).getCompressPath(), file);
                map.put("file" + 0 + "\"; filename=\"" + newFile.getName(), RequestBody.create(PhotoUtils.imageType(newFile), newFile));
            } else {
                File newFile = ImageCompreUtil.getFile(list.get(i).getPath(), file);
                map.put("file" + 0 + "\"; filename=\"" + newFile.getName(), RequestBody.create(PhotoUtils.imageType(newFile), newFile));
            }
        }
        // Hands the built map to the overload that shows progress and calls the presenter.
        uploadSellerImg(map);
    }

    /*产品说明图片压缩后上传功能*/
    private void uploadGoodsPic(List<LocalMedia> list) {
        // Same steps as the licence version, ending in the product upload.
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "user.jpg");
        for (int i = 0; i < list.size(); i++) {
            String compressPath = list.get(i).getCompressPath();
            if (compressPath != null) {
                File newFile = ImageCompreUtil.getFile(list.get(i).getCompressPath(), file);
                map.put("file" + 0 + "\"; filename=\"" + newFile.getName(), RequestBody.create(PhotoUtils.imageType(newFile), newFile));
            } else {
                File newFile = ImageCompreUtil.getFile(list.get(i).getPath(), file);
                map.put("file" + 0 + "\"; filename=\"" + newFile.getName(), RequestBody.create(PhotoUtils.imageType(newFile), newFile));
            }
        }
        uploadGoodsPic(map);
    }

    //营业执照压缩图片发送后台服务器
    private void uploadSellerImg(Map<String, RequestBody> map) {
        // Progress shown here is hidden in uploadSellerImage for either outcome.
        ShowPg();
        getP().uploadSellerImage(map);
    }

    //产品图片压缩后发送后台服务器
    private void uploadGoodsPic(Map<String, RequestBody> map) {
        // Progress shown here is hidden in uploadGoodsPic for either outcome.
        ShowPg();
        getP().uploadGoodsPic(map);
    }


    @Override
    public SellerPresent newP() {
        return new SellerPresent();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; the bound view ids above must exist in it.
        return R.layout.activity_shop_for_seller;
    }
}
