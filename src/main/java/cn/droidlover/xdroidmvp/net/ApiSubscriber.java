/*
 * Turns any stream failure into a NetError and passes it to onFail. onComplete does nothing, and
 * subclasses supply onNext and onFail.
 */
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * Hands every parsed model to onNext (the view reads its code) and every failure to onFail as a
 * NetError.
 */
public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        // An existing NetError is kept. An unknown host or refused connection becomes
        // NoConnectError, an org.json or Gson parse failure becomes ParseError, and anything else,
        // such as a timeout, becomes OtherError.
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            error = new NetError(e, NetError.NoConnectError);
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            error = new NetError(e, NetError.ParseError);
        } else {
            error = new NetError(e, NetError.OtherError);
        }
        // A common provider may consume the error first. With XApi.getCommonProvider returning
        // null, onFail runs every time. A subclass can also return false from
        // useCommonErrorHandler to skip the provider.
        if (useCommonErrorHandler() && XApi.getCommonProvider() != null
                && XApi.getCommonProvider().handleError(error)) {
            return;
        }
        onFail(error);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onFail(NetError error);

    protected boolean useCommonErrorHandler() {
        return true;
    }
}
