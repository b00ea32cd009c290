package com.calsator.libs.report;

import java.io.Serializable;

/**
 * 上报处理回调
 */

public interface ReportEventListener<T> extends Serializable {

    /**
     * 展示上报
     *
     * @param t
     */
    void reportShow(T t);

    /**
     * 点击上报
     *
     * @param t
     */
    void reportClick(T t);

    /**
     * 开始下载上报
     *
     * @param t
     */
    void reportDownStart(T t);

    /**
     * 下载完成上报
     *
     * @param t
     */
    void reportDownComplete(T t);

    /**
     * 开始安装上报
     *
     * @param t
     */
    void reportInstallStart(T t);

    /**
     * 安装完成上报
     *
     * @param t
     */
    void reportInstallComplete(T t);

    /**
     * app打开上报
     *
     * @param t
     */
    void reportAppStart(T t);

    /**
     * DeepLink成功上报
     *
     * @param t
     */

    void reportDeeplinkSuccess(T t);

    /**
     * DeepLink失败上报
     *
     * @param t
     */
    void reportDeeplinkError(T t);


    /**
     * 视频播放开始上报
     * @param t
     */
    void reportVideoPlayStart(T t);


    /**
     * 视频播放结束上报
     * @param t
     */
    void reportVideoPlayEnd(T t);


    /**
     * 视频播放暂停上报
     * @param t
     */
    void reportVideoPause(T t);

    /**
     * 视频播放出错上报
     * @param t
     */
    void reportVideoError(T t);

    /**
     * 视频关闭上报
     * @param t
     */
    void reportVideoClose(T t);


    /**
     * 视频播放进度
     * @param currentProgress
     */
    void reportVideoProgress(T mSplashBean,int currentProgress);

}
