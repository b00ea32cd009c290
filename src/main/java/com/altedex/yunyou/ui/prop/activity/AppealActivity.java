/*
 * Collects an appeal for one trade: a required written reason plus up to nine voucher images.
 * Images come from the camera or the gallery after a permission request. They are uploaded at once
 * through the presenter, and the strings the server returns gather in appealImgList, which feeds
 * the grid adapter and later the request body. Deleting and adding images both recompute whether
 * the grid, the first-upload box and the footer upload cell are visible. Submitting asks for
 * confirmation, sends the reason and image list to freeze the order, and on success posts a
 * refresh event and closes.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.mine.bean.NewUploadImgBean;
import com.altedex.yunyou.ui.prop.adapter.UploadAppealVoucherAdapter;
import com.altedex.yunyou.ui.prop.body.FreezeOrderTradeBody;
import com.altedex.yunyou.ui.prop.event.FreshAllOrderDetailEvent;
import com.altedex.yunyou.ui.prop.present.AppealPresent;
import com.altedex.yunyou.util.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AppealActivity extends XActivity<AppealPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rv_appeal_voucher)
    RecyclerView rvAppealVoucher;
    @BindView(R.id.rl_upload_first)
    RelativeLayout rlUploadFirst;

    private int propType;
    private String tradeType;
    private int tradeId;
    private CurrencyDialog currencyDialog;
    /**
     * Strings returned by the upload call. The same list backs the grid adapter and is sent as the
     * body's reasonImgList. The footer upload cell and the gallery limit together keep it at nine
     * entries or fewer.
     */
    private List<String> appealImgList = new ArrayList<>();


    /**
     * Footer cell of the grid that opens the picker; it is hidden once nine images are held.
     */
    private RelativeLayout rlUpload;

    private UploadAppealVoucherAdapter uploadAppealVoucherAdapter;



    /**
     * Set in goCamera and read in onActivityResult, because the camera writes the photo to this
     * file instead of returning it in the result intent.
     */
    private File cameraSavePath;
    private Uri uri;
    File tempFile;
    /**
     * Request codes that let onActivityResult tell a gallery result from a camera result.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    private List<LocalMedia> selectList = new ArrayList<>();
    //拍照
    public static final int TAKE_PHOTO = 6;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    public AppealPresent newP() {
        return new AppealPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras leave propType and tradeId at 0 and tradeType null.
        propType = getIntent().getIntExtra("propType", 0);
        tradeId = getIntent().getIntExtra("tradeId", 0);
        tradeType = getIntent().getStringExtra("tradeType");
        tvTitle.setText("申诉");
        viewTitleLine.setVisibility(View.GONE);
        initRecycler();
    }

    private void freezeOrderTrade(FreezeOrderTradeBody body) {
        ShowPg();
        // tradeId is turned into a string by concatenation. The progress shown here is dismissed
        // in the result handler of the same name.
        getP().freezeOrderTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken() ,tradeType,tradeId+"",body);
    }

    private void initRecycler() {
        // Three columns, so nine images fill three rows.
        rvAppealVoucher.setLayoutManager(new GridLayoutManager(context, 3));

        uploadAppealVoucherAdapter = new UploadAppealVoucherAdapter(appealImgList);
        rvAppealVoucher.setAdapter(uploadAppealVoucherAdapter);
        View headerView = getLayoutInflater().inflate(R.layout.foot_upload_appeal_voucher, null);
        rlUpload = headerView.findViewById(R.id.rl_upload);
        rlUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCameraPermission();
            }
        });


        // Lets the footer take a grid cell like an image, not a whole row, so the upload cell sits
        // after the last image.
        uploadAppealVoucherAdapter.setFooterViewAsFlow(true);
        uploadAppealVoucherAdapter.addFooterView(headerView);
        uploadAppealVoucherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Example: with nine images, deleting one leaves eight, so the upload cell returns.
            // Deleting the last image leaves zero, so the grid is hidden and the large
            // first-upload box appears again.
            if (view.getId() == R.id.iv_delete) {
                appealImgList.remove(position);
                if (appealImgList.size()== 0){
                    rvAppealVoucher.setVisibility(View.GONE);
                    rlUploadFirst.setVisibility(View.VISIBLE);
                }

                if (appealImgList.size() < 9) {
                    rlUpload.setVisibility(View.VISIBLE);
                } else {
                    rlUpload.setVisibility(View.GONE);
                }
                uploadAppealVoucherAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.rl_upload_first,R.id.btn_submit, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_upload_first:
                initCameraPermission();
                break;

            case R.id.btn_submit:
                // The reason is required once trimmed; whitespace alone shows a toast and no
                // dialog. Images are optional, so the body may carry an empty list.
                if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                    showToast(context, "请填写申诉原因！", 1);
                } else {
                    currencyDialog = new CurrencyDialog(context, "申诉后本订单将进入冻结状态，\n是否立即申诉？", "取消", "确定");
                    currencyDialog.show();
                    // Only on confirmation is the body built and the freeze request sent.
                    currencyDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(View view) {
                            currencyDialog.dismiss();
                            FreezeOrderTradeBody body = new FreezeOrderTradeBody();
                            body.setReason(etReason.getText().toString().trim());
                            body.setReasonImgList(appealImgList);
                            freezeOrderTrade(body);
                        }
                    });
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Handles the freeze outcome and always dismisses the progress first. On success it posts
     * FreshAllOrderDetailEvent so subscribers can reload the order, then closes the screen. On
     * failure it shows the message and stays open so the user can submit again.
     */
    public void freezeOrderTrade(boolean isSuccess, BaseHttpModel baseHttpModel, String msg) {
        DismissPg();
        if (isSuccess) {
            currencyDialog.dismiss();
            EventBus.getDefault().post(new FreshAllOrderDetailEvent());
            finish();
            showToast(context, "已提交申诉", 1);
        } else {
            showToast(context, msg, 2);
        }
    }


    /**
     * Counts as success only when isSuccess is true and the body code is 0; the returned strings
     * are then appended. Example: seven images held and two uploaded gives nine, so the grid shows
     * and the upload cell is hidden.
     */
    public void newUploadImage(boolean isSuccess, NewUploadImgBean newUploadImgBean, String msg) {
        DismissPg();
        if (isSuccess && newUploadImgBean.getCode() == 0) {
            appealImgList.addAll(newUploadImgBean.getData());
            uploadAppealVoucherAdapter.notifyDataSetChanged();
            if (appealImgList.size() > 0) {
                rvAppealVoucher.setVisibility(View.VISIBLE);
                rlUploadFirst.setVisibility(View.GONE);
            }
            if (appealImgList.size() >= 9) {
                rlUpload.setVisibility(View.GONE);
            } else {
                rlUpload.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(context, "提交失败", 1);
        }
    }


    @SuppressLint("CheckResult")
    private void initCameraPermission() {
        // Asks for camera and storage together. The single emitted value is true only when both
        // are granted; otherwise a toast is shown and no picker opens.
        new RxPermissions(context)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        showPhotoDialog();
                    } else {
                        showToast(context, "图片上传需开启拍照权限", 1);
                    }
                });
    }

    /**
     * 拍照  相册  取消
     */
    private void showPhotoDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selected_photo, null);
        // The popup is anchored on the R.id.ll view, and each of its three options dismisses it.
        PopupWindow window = showPopDialog(view, context.findViewById(R.id.ll));

        view.findViewById(R.id.rl_photograph).setOnClickListener(view1 -> {
            goCamera();
            window.dismiss();
        });

        view.findViewById(R.id.rl_local).setOnClickListener(view1 -> {
            // Caps the pick at the remaining room. Example: four images held allows five more.
            // Compression is on, so picked items normally carry a compressed path for uploadImg.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9 - appealImgList.size())
                    .imageSpanCount(4)
                    .previewImage(true)
                    .previewEggs(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .compress(true)
                    .isGif(false)//是否显示gif
                    .openClickSound(false)
                    .forResult(EXPERIENCE_IMAGE);
            window.dismiss();
        });

        view.findViewById(R.id.rl_cancle).setOnClickListener(view1 -> {
            window.dismiss();
        });
    }

    /**
     * 去拍照
     */
    private void goCamera() {
        // The file goes in the external storage root, named by the current time in milliseconds.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
        // For the gallery, upload starts only when at least one item comes back. The camera branch
        // also needs RESULT_OK.
        selectList.clear();
        if (requestCode == EXPERIENCE_IMAGE) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                uploadImg(selectList);
            }
        } else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            // The captured photo is compressed by Luban before upload. Files under 100 KB are kept
            // as they are, and empty paths and gifs are filtered out. A compression error is only
            // logged, so nothing is uploaded.
            String realFilePath = PhotoUtils.getUriPath(uri, cameraSavePath);
            Luban.with(this)
                    .load(realFilePath)
                    .ignoreBy(100)
                    .setTargetDir(PhotoUtils.getCachePath(context))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            MediaType mediaType = PhotoUtils.imageType(file);

                            Map<String, RequestBody> params = new HashMap<>();

                            // The key closes the quoted part name and adds a filename attribute,
                            // so that when it is written into a quoted multipart part name, the
                            // part also carries the file's name. The camera sends a single part
                            // named "file".
                            params.put("file\"; filename=\"" + file.getName(),RequestBody.create(mediaType, file));

                            ShowPg();
                            getP().newUploadImage(params);

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("压缩", "onError: "+e.getMessage() );
                        }

                    }).launch();
        }

    }

    /**
     * Builds one part per picked item, preferring the compressed path and falling back to the
     * original. Example: two items give keys starting "file0" and "file1", each carrying its own
     * file name. All parts go up in one newUploadImage call, whose result handler appends the
     * returned strings.
     */
    private void uploadImg(List<LocalMedia> selectList) {
        Map<String, RequestBody> params = new HashMap<>();

        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getCompressPath() != null) {
                File file = new File(selectList.get(i).getCompressPath());
                params.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
            } else {
                File file = new File(selectList.get(i).getPath());
                params.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file), file));
            }
        }
        ShowPg();
        getP().newUploadImage(params);
    }

}
