package com.altedex.yunyou.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.altedex.yunyou.util.face.OnResultListener;
import com.altedex.yunyou.util.face.exception.FaceException;
import com.altedex.yunyou.util.face.model.AccessToken;
import com.altedex.yunyou.util.face.model.DynamicParams;
import com.altedex.yunyou.util.face.model.LivenessVsIdcardResult;

/**
 * Plain stand-in for the face vendor's online identity check (face against the ID card's photo),
 * a service that can't be had: no key for it exists, so the token request fails, and the check
 * itself reports an error. Both answers arrive on the main thread, as a network answer would.
 */
public class APIService {

    private static APIService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /** Nothing to set up: the stand-in sends no request. */
    public void init(Context context) {
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String ak, String sk) {
        handler.post(() -> listener.onError(new FaceException("人脸核验服务不可用，无法获取Token")));
    }

    public void policeVerify(DynamicParams params, OnResultListener<LivenessVsIdcardResult> listener) {
        handler.post(() -> listener.onError(new FaceException("人脸核验服务不可用")));
    }
}
