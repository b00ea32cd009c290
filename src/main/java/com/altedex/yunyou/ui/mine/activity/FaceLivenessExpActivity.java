/*
 * Runs the Baidu liveness screen and, once liveness completes, turns the best captured frame into
 * a real-name verification request. saveImage sorts the frames by a score taken from each map key
 * and writes the top frame to a temp JPEG. It then encodes that file to Base64 and picks a route
 * from the "flag" extra. When flag is true, a signed bifaceVerify call opens RebateActivity on
 * success. When it is false, an access token is fetched with the AK/SK pair, then a signed
 * bifaceAuthVerify call carries the name, ID number and code read in onCreate and opens
 * VerifiedDataAlipayActivity. The loading dialog shown at completion is dismissed in these
 * callbacks, and delete() removes the temp file through the shared bestImagePath.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ToastUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.FaceImageBody;
import com.altedex.yunyou.body.VerifiedDataBody;
import com.altedex.yunyou.data.Constants;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.VerifyBlackBean;
import com.altedex.yunyou.net.APIService;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.taskcenter.activity.RebateActivity;
import com.altedex.yunyou.util.ActivityManager;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.altedex.yunyou.util.UUIDUtil;
import com.altedex.yunyou.util.face.OnResultListener;
import com.altedex.yunyou.util.face.exception.FaceException;
import com.altedex.yunyou.util.face.model.AccessToken;
import com.altedex.yunyou.util.face.model.ConsoleConfig;
import com.altedex.yunyou.util.face.model.DynamicParams;
import com.altedex.yunyou.util.face.model.LivenessVsIdcardResult;
import com.altedex.yunyou.util.face.utils.Base64RequestBody;
import com.altedex.yunyou.util.face.utils.ConsoleJsonConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of the SDK's FaceLivenessActivity; it overrides only the completion callback and leaves
 * camera and detection to the base class.
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {
    /**
     * Holds this activity so the anonymous listeners can reach PreManager and UUIDUtil without
     * naming the outer instance.
     */
    private Context context;
    /**
     * Name, ID number and validation code come from intent extras and are copied into
     * VerifiedDataBody for bifaceAuthVerify.
     */
    private String username;
    private String idnumber;
    private String validateCode;
    /**
     * Passed through unchanged to VerifiedDataAlipayActivity.
     */
    private boolean isGoAuth;
    private String serialNumber;
    AuthenticationBean.Authentication bean;
    SweetAlertDialog pDialog;
    protected QMUITipDialog tipDialog;
    /**
     * True selects the bifaceVerify route in saveImage; false, the default, selects the
     * access-token route.
     */
    private boolean flag;
    /**
     * Set by saveImage after the JPEG is written; delete() builds its File from it, so delete()
     * must not run before this is assigned.
     */
    private String bestImagePath;
    /**
     * Starts true and is cleared only when a non-empty access token arrives; policeVerify returns
     * at once while it is still true.
     */
    private boolean waitAccesstoken = true;

    public FaceLivenessExpActivity() {

    }

    /**
     * Decodes the Base64 text with flag 2 and builds a Bitmap from the bytes; decodeByteArray
     * returns null when the bytes are not a decodable image.
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Every extra is read inside one try; if a read throws, for example a ClassCastException
        // on the "bean" cast, the later fields keep their defaults of null or false.
        try {
            flag = getIntent().getBooleanExtra("flag", false);
            username = getIntent().getStringExtra("username");
            idnumber = getIntent().getStringExtra("idnumber");
            validateCode = getIntent().getStringExtra("validateCode");
            isGoAuth = getIntent().getBooleanExtra("isGoAuth", false);
            serialNumber = getIntent().getStringExtra("serialNumber");
            bean = (AuthenticationBean.Authentication) getIntent().getSerializableExtra("bean");
        } catch (Exception e) {
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {
        // The superclass runs first; only the OK status with the inherited mIsCompletion set leads
        // to upload, and every other status except the timeout is ignored here.
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            // The loading dialog is shown before the slow encode and upload, and the network and
            // token callbacks dismiss it.
            ShowPg();
            saveImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // On timeout the background view is shown and a timed-out toast is raised; the
            // activity stays open.
            if (mViewBg != null)
                mViewBg.setVisibility(View.VISIBLE);
            Toast.makeText(this, "检测超时", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Ranks the captured frames, writes the best one to disk and hands its Base64 to one of the
     * two verification routes.
     */
    private void saveImage(HashMap<String, ImageInfo> base64ImageCropMap,
                           HashMap<String, ImageInfo> base64ImageSrcMap) {

        List<Map.Entry<String, ImageInfo>> listCrop = null;
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            listCrop = new ArrayList<>(
                    base64ImageCropMap.entrySet());
            Collections.sort(listCrop,
                    new Comparator<Map.Entry<String, ImageInfo>>() {
                        @Override
                        public int compare(Map.Entry<String, ImageInfo> lhs,
                                           Map.Entry<String, ImageInfo> rhs) {
                            // Keys are split on "_" and the third part is parsed as a float; rhs
                            // is compared to lhs, so the order is descending. For example,
                            // "a_b_0.92" sorts before "a_b_0.75". A key with fewer than three
                            // parts throws ArrayIndexOutOfBoundsException, and a non-numeric third
                            // part throws NumberFormatException.
                            String lKey = lhs.getKey().split("_")[2];
                            String rKey = rhs.getKey().split("_")[2];
                            return Float.valueOf(rKey).compareTo(Float.valueOf(lKey));
                        }
                    });
        }
        String bestImageBase64 = null;
        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(
                    base64ImageSrcMap.entrySet());
            Collections.sort(list,
                    new Comparator<Map.Entry<String, ImageInfo>>() {
                        @Override
                        public int compare(Map.Entry<String, ImageInfo> lhs,
                                           Map.Entry<String, ImageInfo> rhs) {
                            // Same descending score order as above, applied to the source images,
                            // which are the ones actually uploaded.
                            String lKey = lhs.getKey().split("_")[2];
                            String rKey = rhs.getKey().split("_")[2];
                            return Float.valueOf(rKey).compareTo(Float.valueOf(lKey));
                        }
                    });

            // After the descending sort, index 0 is the highest-scoring source frame.
            bestImageBase64 = list.get(0).getValue().getBase64();
        }
        // When the source map is null or empty, bestImageBase64 is still null at this point.
        Bitmap bestImage = base64ToBitmap(bestImageBase64);

        try {
            // createTempFile places the file in the default temp directory with a generated name;
            // JPEG quality is 80 out of 100.
            File jpgFile = File.createTempFile("face", ".jpg");
            FileOutputStream fos = new FileOutputStream(jpgFile);
            bestImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            bestImagePath = jpgFile.getAbsolutePath();
            // Both branches re-read the JPEG just written and Base64-encode it with NO_WRAP, so
            // the text has no line breaks. If the read fails, an empty string is sent instead.
            if (flag) {
                //网络认证
                String image = "";
                try {
                    byte[] imagebyte = Base64RequestBody.readFile(jpgFile);
                    image = new String(Base64.encode(imagebyte, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getBifaceVerify(new FaceImageBody(image));
            } else {
                String image = "";
                try {
                    byte[] imagebyte = Base64RequestBody.readFile(jpgFile);
                    image = new String(Base64.encode(imagebyte, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The token request comes first; the upload happens inside its callback.
                initAccessToken(image);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DismissPg();
        }
    }

    private void getBifaceVerify(FaceImageBody body) {
        // The same millisecond timestamp is sent as a string and fed into SignUtil.sign with the
        // JSON body and endpoint path, so the sent time and the signature agree.
        long time = TimeUtils.getNowTimeMills();
        String str = JSON.toJSONString(body);
        Api.getPublicModelService().bifaceVerify(SignUtil.getUserId(), time + "", SignUtil.sign(str, time, "YOUR_SIGN_SECRET", "wander/user/bifaceVerify"), body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<VerifyBlackBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        DismissPg();
                        delete();
                    }

                    @Override
                    public void onNext(VerifyBlackBean data) {
                        DismissPg();
                        delete();
                        // Code 0 means a match and moves on to RebateActivity; any other code
                        // shows a mismatch toast and closes this screen.
                        if (data.getCode() == 0) {
                            Intent intent = new Intent(FaceLivenessExpActivity.this, RebateActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(getApplicationContext(), "人脸与身份证不符", Toast.LENGTH_LONG);
                            finish();
                        }
                    }
                });
    }

    /**
     * Initialises APIService with the application context before asking it for a token with the
     * key pair from Constants.
     */
    private void initAccessToken(String base64) {
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    // Clearing this flag is what lets policeVerify proceed later.
                    waitAccesstoken = false;
                    // User id and login token are read from PreManager and sent as separate
                    // request arguments, not inside the body.
                    String userId = PreManager.instance(FaceLivenessExpActivity.this.context).getUserId();
                    String token = PreManager.instance(FaceLivenessExpActivity.this.context).getToken();
                    VerifiedDataBody body = new VerifiedDataBody();
                    body.setRealName(username);
                    body.setIdCardMember(idnumber);
                    body.setValidateCode(validateCode);
                    body.setUuid(UUIDUtil.getUUID(FaceLivenessExpActivity.this.context));
                    body.setFaceImage(base64);
                    bifaceAuthVerify(userId, token, body);
                } else if (result != null) {
                    DismissPg();
                    delete();
                    showToast(getApplicationContext(), "Token获取失败", Toast.LENGTH_LONG);
                    finish();
                } else {
                    DismissPg();
                    delete();
                    showToast(getApplicationContext(), "Token获取失败", Toast.LENGTH_LONG);
                    finish();
                }
            }

            @Override
            public void onError(FaceException error) {
                DismissPg();
                delete();
                showToast(getApplicationContext(), "Token获取失败", Toast.LENGTH_LONG);
                finish();
            }
        }, Constants.apiKey, Constants.secretKey);
    }

    /**
     * Reads the saved image, Base64-encodes it and asks APIService.policeVerify to compare it with
     * the name and ID number. It returns silently when the path is empty, the token has not yet
     * arrived or the file no longer exists.
     */
    private void policeVerify(String imgPath) {
        if (TextUtils.isEmpty(imgPath) || waitAccesstoken) {
            return;
        }
        final File bestImage = new File(imgPath);
        if (!bestImage.exists()) {
            return;
        }
        DynamicParams params = new DynamicParams();
        String bestImageBase64 = "";
        try {
            byte[] img = Base64RequestBody.readFile(bestImage);
            // On a read failure the request goes out with an empty image string.
            bestImageBase64 = new String(Base64.encode(img, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setImgType("BASE64");
        //此处设置为BASE64
        params.setBase64Img(bestImageBase64);
        params.putParam("name", username);
        params.putParam("id_card_number", idnumber);

        //调用公安核验接口
        ConsoleConfig consoleConfig = ConsoleJsonConfig.getInstance(this).getConfig();
        // Quality and liveness control levels come from ConsoleJsonConfig; "NONE" and "NORMAL" are
        // passed to its getters.
        params.setQualityControl(consoleConfig.getOnlineImageQuality("NONE"));
        params.setLivenessControl(consoleConfig.getOnlineLivenessQuality("NORMAL"));
        APIService.getInstance().policeVerify(params, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {

                // A score of 80 or more passes; for example, 80 opens the next screen while 79.9
                // or a null result shows the mismatch toast.
                if (result != null && result.getScore() >= 80) {
                    delete();
                    Intent intent = new Intent(FaceLivenessExpActivity.this, VerifiedDataAlipayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    // Type "1" is the marker this route adds; the bifaceAuthVerify route does not
                    // set it.
                    bundle.putString("type", "1");
                    bundle.putBoolean("isGoAuth", isGoAuth);
                    bundle.putString("serialNumber", serialNumber);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    delete();
                    showToast(getApplicationContext(), "人脸与身份证不符", Toast.LENGTH_LONG);
                    finish();
                }
            }

            @Override
            public void onError(FaceException error) {
                delete();
                showToast(getApplicationContext(), "人脸与身份证不符", Toast.LENGTH_LONG);
                finish();
            }
        });
    }

    /**
     * Signs the body with the "wander/user/bifaceAuthVerifyWx" path and the current millisecond
     * time, then posts it with the user id and token.
     */
    private void bifaceAuthVerify(String userId, String token, VerifiedDataBody body) {
        long time = TimeUtils.getNowTimeMills();
        String str = JSON.toJSONString(body);
        Api.getMineModelService().bifaceAuthVerify(time + "", SignUtil.sign(str, time, "YOUR_SIGN_SECRET", "wander/user/bifaceAuthVerifyWx"), userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new BaseSubscriber<AuthenticationBean>() {
                    @Override
                    protected void onFailed(String error) {
                        DismissPg();
                        showToast(FaceLivenessExpActivity.this.context, error, Toast.LENGTH_LONG);
                        delete();
                        finish();
                    }

                    @Override
                    protected void onSuccess(AuthenticationBean data) {
                        DismissPg();
                        delete();
                        Intent intent;
                        intent = new Intent(FaceLivenessExpActivity.this, VerifiedDataAlipayActivity.class);
                        Bundle bundle = new Bundle();
                        // The bean passed on is the server's returned data, not the one received
                        // in the intent; order number and pay price are turned into strings with
                        // String.valueOf.
                        bundle.putSerializable("bean", data.getData());
                        bundle.putBoolean("isGoAuth", isGoAuth);
                        bundle.putString("serialNumber", serialNumber);
                        bundle.putString("orderNo", String.valueOf(data.getData().getOrderNo()));
                        bundle.putString("pricePay", String.valueOf(data.getData().getPricePay()));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        // ActivityManager is asked to finish VerifiedDataActivity after the next
                        // screen starts, so Back does not return to the data form.
                        ActivityManager.finishActivity(VerifiedDataActivity.class);
                    }
                });
    }

    /**
     * Removes the temp JPEG when it still exists; calls made after a failed verification keep the
     * cache from holding face images.
     */
    private void delete() {
        File bestImage = new File(bestImagePath);
        if (bestImage.exists()) {
            bestImage.delete();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void showToast(Context context, String message, int second) {
        ToastUtil.show(context, message);
    }

    /**
     * Shows a progress-type SweetAlertDialog that the user cannot dismiss; hideSweetDialog relies
     * on pDialog created here.
     */
    public void showSweetDialog(Context context) {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText("处理中...");
        pDialog.show();
        pDialog.setCancelable(false);
    }

    /**
     * Changes the same dialog into a result: type 0 becomes alert type 2 (SUCCESS_TYPE), and any
     * other value becomes 1 (ERROR_TYPE). It then makes the dialog cancelable.
     */
    public void hideSweetDialog(int type, String msg) {
        pDialog.setTitleText("提示")
                .setContentText(msg)
                .showCancelButton(false)
                .changeAlertType(type == 0 ? 2 : 1);
        pDialog.setCancelable(true);
        // A 2000 ms timer with 1000 ms ticks does nothing per tick and cancels the dialog when it
        // finishes, so the result stays visible for about two seconds.
        final CountDownTimer timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                pDialog.cancel();
            }
        };
        timer.start();
    }

    /**
     * Each call builds a new loading dialog and overwrites tipDialog, so DismissPg only reaches
     * the most recent one.
     */
    protected void ShowPg() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getResources().getString(R.string.loading_string))
                .create();
        tipDialog.show();
    }

    /**
     * The null check covers error paths reached before ShowPg has ever run.
     */
    protected void DismissPg() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
