/*
 * Reactive subscriber base that turns each server response model into a callback chosen by its
 * code, and turns stream errors into NetError categories. onNext sends codes 0 and 3 to onSuccess,
 * and 403, -8 and -9 to the application hooks. Every other code goes to both onFailed and onFail.
 * onError first offers the NetError to XApi's common provider. It calls the failure callbacks only
 * when that provider is absent or declines, or when the subclass turns it off through
 * useCommonErrorHandler.
 */
package cn.droidlover.xdroidmvp.net;

import cn.droidlover.xdroidmvp.mvp.BaseApplication;
import cn.droidlover.xdroidmvp.util.CommonUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class BaseSubscriber<T extends BaseHttpModel> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable ex) {
        // A null throwable produces no callback at all.
        if (ex != null) {
            NetError error;
            // An existing NetError passes through unchanged. An unknown host maps to NoConnectError,
            // JSON parse errors to ParseError, and anything else to OtherError.
            if (ex instanceof NetError) {
                error = (NetError) ex;
            } else if (ex instanceof UnknownHostException) {
                // 无网络连接
                error = new NetError(ex, NetError.NoConnectError);
            } else if (ex instanceof JSONException
                    || ex instanceof JsonParseException
                    || ex instanceof JsonSyntaxException) {
                // 解析错误
                error = new NetError(ex, NetError.ParseError);
            } else {
                // 其他错误
                error = new NetError(ex, NetError.OtherError);
            }
            boolean isHandled = false;
            // A provider that returns true from handleError takes the error, and the subclass
            // callbacks are skipped.
            if (useCommonErrorHandler()) {
                if (XApi.getCommonProvider() != null && XApi.getCommonProvider().handleError(error)) {
                    isHandled = true;
                }
            }
            if (!isHandled) {
                onFailed(error.getErrorMessage());
                // The code -100 marks a transport or parsing failure, which keeps it apart from
                // the server-supplied codes that onNext passes along.
                onFail(error.getErrorMessage(), -100);
            }
        }
    }

    /**
     * 登录过期
     */
    public void onSessionExpire() {
        // The cast requires the app's Application class to extend BaseApplication, as the other
        // hooks below do.
        if (CommonUtils.getContext() != null) {
            ((BaseApplication) CommonUtils.getContext()).userLoginExpire();
        }
    }

    /**
     * 公告
     */
    public void notice() {
        if (CommonUtils.getContext() != null) {
            ((BaseApplication) CommonUtils.getContext()).notice();
        }
    }

    /**
     * 版本更新
     */
    public void versionUpdate() {
        if (CommonUtils.getContext() != null) {
            ((BaseApplication) CommonUtils.getContext()).versionUpdate();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Subclasses return false to skip the common provider, so every error reaches onFailed and
     * onFail.
     */
    protected boolean useCommonErrorHandler() {
        return true;
    }

    @Override
    public void onNext(final T requestModel) {
        // Exceptions thrown by any callback, including a subclass's onSuccess, are caught and
        // printed here, so they never reach the stream's onError.
        try {
            if (requestModel.getCode() == 0) {
                onSuccess(requestModel);
            } else if (requestModel.getCode() == 1) {
                onFailed(requestModel.getMsg());
                // For example, code 1 with msg "x" calls onFailed("x") and then onFail("x", 1).
                onFail(requestModel.getMsg(), requestModel.getCode());
            }else if (requestModel.getCode() == 3) {   //错误码3时依然返回后台数据
                onSuccess(requestModel);
            }else if (requestModel.getCode() == 403) {
                // For codes 403, -8 and -9 only the application hook runs; neither onSuccess nor
                // onFailed is called.
                onSessionExpire();
            } else if (requestModel.getCode() == -8) {
                notice();
            } else if (requestModel.getCode() == -9) {
                versionUpdate();
            } else {
                onFailed(requestModel.getMsg());
                onFail(requestModel.getMsg(), requestModel.getCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onSuccess(final T requestModel);

    protected abstract void onFailed(String msg);

    /**
     * Override this when the failure code matters; the default ignores it.
     */
    protected void onFail(String msg, int code) {

    }
}
