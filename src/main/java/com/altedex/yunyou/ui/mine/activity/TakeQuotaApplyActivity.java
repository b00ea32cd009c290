/*
 * Drives a screen where the user submits a handheld ID-card photo, either as a quota-increase
 * request (intentFrom 1) or as an identity re-verification (intentFrom 0). The upload button asks
 * for camera and storage permission, and goCamera then has the camera write to cameraSavePath
 * through uri. onActivityResult compresses that file with Luban and sends it through the
 * presenter. The presenter's uploadImage callback stores the returned URL in idCardUrl and shows
 * the image. Submit checks the agreement checkbox and idCardUrl before sending integralAudit. The
 * presenter also calls indexSetList with a configured percentage, which rewrites the tip text for
 * the quota case.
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
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.IntegralAuditBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.present.TakeQuotaApplyPresent;
import com.altedex.yunyou.ui.WebActivity;
import com.altedex.yunyou.util.PhotoUtils;
import com.altedex.yunyou.util.SizeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TakeQuotaApplyActivity extends XActivity<TakeQuotaApplyPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_upload)
    Button btnUpload;

    /**
     * Mirrors the checkbox state; submit is refused while this is false.
     */
    private boolean isCheckAgreement = false;
    /**
     * Set by goCamera and read again in onActivityResult, so it must still hold the capture target
     * when the camera returns.
     */
    private File cameraSavePath;
    private Uri uri;
    /**
     * URL from the first entry of the latest successful upload response; while empty, submit is
     * refused and nothing is sent.
     */
    private String idCardUrl;
    /**
     * 1 means quota increase and 0 means identity check; any other value keeps the layout's title
     * and tip and submits with type "0".
     */
    private int intentFrom;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Defaults to 0 (identity check) when the caller passes no extra.
        intentFrom = getIntent().getIntExtra("intentFrom", 0);

        if (intentFrom == 1) {
            tvTitle.setText("提额申请");
        } else if (intentFrom == 0) {
            tvTitle.setText("身份认证");
            tvTip.setText("检测到您的账号有被机刷迹象，为保证您的财产安全，请重新认证。\n注：本申请审核机构为平台风控部，审核周期为1~5工作日。");
        }

        // Asks for setting 30; the answer arrives in indexSetList and only changes the tip when
        // intentFrom is 1.
        getP().indexSetList(30);
        initValue();
        initListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initListener() {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckAgreement = true;
            } else {
                isCheckAgreement = false;
            }
        });
    }

    private void initValue() {

        String agreement = "我已同意并阅读《用户隐私条款》";

        //查询指定字符串中某个字符的角标
        int startIndex = agreement.indexOf("《");

        //1.创建SpannableString对象
        SpannableString spannableString = new SpannableString(agreement);
        //2.设置颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_AF5C00));
        // The span starts at the 《 character and runs to the end, so only 《用户隐私条款》 is coloured and
        // clickable.
        spannableString.setSpan(colorSpan, startIndex, agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Tapping the terms opens WebActivity with type 11.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 11);
                readyGo(WebActivity.class, bundle);
            }

            // Overrides the default link style so the text keeps the same colour and has no
            // underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.color_AF5C00));
                ds.setUnderlineText(false);
            }

        }, startIndex, agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvAgreement.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Presenter callback for submit; it dismisses the progress shown in onViewClicked, then
     * finishes on success with a message that depends on intentFrom, or stays open and shows the
     * server message on failure.
     */
    public void integralAudit(boolean success, BaseHttpModel response, String msg) {
        DismissPg();
        if (success) {
            showToast(context, intentFrom == 1 ? "提额申请提交成功，审核周期1~5工作日，请耐心等待" : "身份认证提交成功，审核周期1~5工作日，请耐心等待", 0);
            finish();
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Shows progress that uploadImage dismisses when the presenter reports back.
     */
    final void uploadImg(Map<String, RequestBody> map) {
        ShowPg();
        getP().uploadImage(map);
    }

    /**
     * Acts only on success, code 0 and a non-empty list; the first item's content is HTML-decoded
     * and then parsed as JSON.
     */
    public void indexSetList(boolean success, IndexSetListBean response, NetError error) {
        if (success && 0 == response.getCode() && CollectionUtils.isNotEmpty(response.getData())) {
            String value = Html.fromHtml(response.getData().get(0).getContent()).toString();

            Log.d("111", "indexSetList: " + value);

            // If parsing fails the value stays 0 and the tip shows "0.0%".
            double indexSetIntegralAudit = 0;
            try {
                JSONObject jsonObject = new JSONObject(value);
                indexSetIntegralAudit = jsonObject.getDouble("integralAudit");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Converts a fraction to a percent with two decimals, e.g. 0.1234 → 1234 → 12.34 →
            // "12.34%", and 0.05 → 500 → 5.0 → "5.0%".
            String doubleValue = Math.round(indexSetIntegralAudit * 10000) / 100.0 + "%";
            if (intentFrom == 1) {

                String tip = "为维护系统稳定，避免您的积分产生不必要的损失，平台提供提额服务，仅限主动提交申请并使用本人真实信息配合二次认证的会员，审核通过后将为您提高" + "#"+doubleValue+"#" + "转赠限额。\n注：本申请审核机构为平台风控部，审核周期为1-5个工作日。";

                // The # marks surround the percentage; with tip = A#P#B, indexFirst is len(A) and
                // indexLast is len(A)+1+len(P).
                int indexFirst = tip.indexOf("#");
                int indexLast = tip.lastIndexOf("#");

                String tip1 = tip.replace("#", "");
                SpannableString spannableString = new SpannableString(tip1);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color._333333));

                // After both # are removed, P sits at [len(A), len(A)+len(P)), which is exactly
                // indexFirst to indexLast-1, so only the percentage is recoloured; this depends on
                // the surrounding text containing no other #.
                spannableString.setSpan(colorSpan, indexFirst, indexLast-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTip.setText(spannableString);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_quota_apply;
    }

    @Override
    public TakeQuotaApplyPresent newP() {
        return new TakeQuotaApplyPresent();
    }

    @OnClick({R.id.rl_back, R.id.btn_submit, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_submit:
                // The agreement is checked before the photo, so an unticked box is reported first.
                if (!isCheckAgreement) {
                    showToast(context, "请勾选隐私协议！", 1);
                    return;
                }

                if (TextUtils.isEmpty(idCardUrl)) {
                    showToast(context, "请上传手持身份证信息！", 1);
                    return;
                }

                // The progress is dismissed in integralAudit.
                ShowPg();

                // The two branches differ only in the type sent: "1" for a quota request and "0"
                // otherwise.
                if (intentFrom == 1) {
                    IntegralAuditBody body = new IntegralAuditBody();
                    body.setImage(idCardUrl);
                    body.setType("1");
                    getP().integralAudit(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                } else {
                    IntegralAuditBody body = new IntegralAuditBody();
                    body.setImage(idCardUrl);
                    body.setType("0");
                    getP().integralAudit(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                }
                break;
            case R.id.btn_upload:

                RxPermissions rxPermissions = new RxPermissions(context);
                // The camera opens only when both permissions are granted; otherwise a toast
                // explains that photo permission is needed.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        goCamera();
                    } else {
                        showToast(context, "图片上传需开启拍照权限", 1);
                    }
                });
                break;
        }
    }

    /**
     * Presenter callback for the photo upload; a transport failure and a non-zero code each show a
     * toast and leave idCardUrl unchanged.
     */
    public void uploadImage(boolean success, UploadImgBean response, NetError error) {
        DismissPg();
        if (success) {
            if (0 == response.getCode()) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = SizeUtils.dp2px(context, 12);
                params.topMargin = SizeUtils.dp2px(context, 12);
                params.leftMargin = SizeUtils.dp2px(context, 12);
                // The height is taken from the image view's current width, giving a box 0.8 times
                // as tall as it is wide.
                params.height = (int) (ivIdCard.getWidth() * 0.8);
                ivIdCard.setLayoutParams(params);

                idCardUrl = response.getData().get(0);

                // A later upload replaces both the stored URL and the shown image.
                Glide.with(context).load(idCardUrl).into(ivIdCard);

            } else {
                showToast(context, response.getMsg(), 1);
            }
        } else {
            showToast(context, "上传失败", 2);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 matches goCamera, and cancelled captures are ignored.
        if (requestCode == 11 && resultCode == RESULT_OK) {

            String realPathFromUri = PhotoUtils.getUriPath(uri, cameraSavePath);
            // Luban leaves images under 100 KB uncompressed, writes output to the cache directory,
            // and skips empty paths and GIFs.
            Luban.with(this).load(realPathFromUri).ignoreBy(100).setTargetDir(PhotoUtils.getCachePath(context)).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    Map<String, RequestBody> bodyMap = new HashMap<>();
                    // The map key embeds a multipart Content-Disposition, so the part is named
                    // "file" with the original path as its filename, while the body is the
                    // compressed file.
                    bodyMap.put("file\"; filename=\"" + realPathFromUri, PhotoUtils.bitmapToRequestBody(context, file.getAbsolutePath()));
                    uploadImg(bodyMap);
                }

                @Override
                public void onError(Throwable e) {
                    showToast(context, "压缩失败" + e.toString(), 1);
                }
            }).launch();
        }
    }

    private void goCamera() {
        // Each capture gets a new file in the external storage root, named by the current time in
        // milliseconds.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //根据版本号不同使用不同的Uri方法
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 11 is what onActivityResult waits for.
        startActivityForResult(intent, 11);
    }
}
