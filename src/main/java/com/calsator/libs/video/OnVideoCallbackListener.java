package com.calsator.libs.video;

public interface OnVideoCallbackListener {
    void onVideoloadSuccess();

    void onStart();

    void onCompletion();

    /**
     * @param progress percent played
     * @param position seconds played
     * @param duration length in seconds
     */
    void onProgress(int progress, int position, int duration);

    void onError(String errorMsg);

    void onPause();

    void onClick();

    void onVideoSize(int videoWidth, int videoHeight);
}
