/*
 * OkHttp interceptor that reads each response body for a JSON "code" field. For 403, -8 or -9 it
 * asks the application to run its login-expiry, notice or version-update hook. Because the body is
 * read in full into a string, the response is rebuilt with a fresh body before it is returned. The
 * hooks are delivered through a Handler, so they run on the Looper of the thread that created this
 * interceptor rather than on the network thread.
 */
package cn.droidlover.xdroidmvp.net;

import android.os.Handler;
import android.os.Message;

import cn.droidlover.xdroidmvp.mvp.BaseApplication;
import cn.droidlover.xdroidmvp.util.CommonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class BusinessInterceptor implements Interceptor {

    /**
     * Handler(Callback) binds to the creating thread's Looper, so the interceptor must be built on
     * a thread that has one. The values 0, 1 and 2 of what select the three hooks.
     */
    Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                //sessionExpire
                if (CommonUtils.getContext() != null) {
                    ((BaseApplication) CommonUtils.getContext()).userLoginExpire();
                }
            } else if (message.what == 1) {
                //notice
                if (CommonUtils.getContext() != null) {
                    ((BaseApplication) CommonUtils.getContext()).notice();
                }
            } else if (message.what == 2) {
                //version update
                if (CommonUtils.getContext() != null) {
                    ((BaseApplication) CommonUtils.getContext()).versionUpdate();
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here.
            return false;
        }
    });

    public Response intercept(Chain chain) throws IOException {

        final Response response = chain.proceed(chain.request());

        Response r = response.newBuilder().build();
        // string() consumes the body stream, so after this the original body cannot be read again.
        String respBody = r.body().string();

        // A body that is not a JSON object, or one without an integer code, throws here. The
        // exception is printed and the response still goes on with the same content.
        try {
            //将 response 转成 json 对象
            JSONObject json = new JSONObject(respBody);
            //判断code 是否和服务器定义的编码相同 作出进一步处理
            int code = json.getInt("code");
            if (code == 403) {
                new Thread() {
                    @Override
                    public void run() {
                        //session过期ui
                        Message m = new Message();
                        m.what = 0;
                        handler.sendMessage(m);
                    }
                }.start();
            }

            if (code == -8) {
                new Thread() {
                    @Override
                    public void run() {
                        //公告ui
                        Message m = new Message();
                        m.what = 1;
                        handler.sendMessage(m);
                    }
                }.start();
            }else if(code == -9 ){
                new Thread() {
                    @Override
                    public void run() {
                        //版本更新ui
                        Message m = new Message();
                        m.what = 2;
                        handler.sendMessage(m);
                    }
                }.start();
            }
        } catch (Exception e) {
            // 打印 抛异常原因到 控制台
            e.printStackTrace();
        }

        // body 已被读取，重新构建后返回
        MediaType contentType = MediaType.parse("application/json;charset=UTF-8");
        // The new body always carries application/json with UTF-8, replacing whatever content type
        // the server sent.
        ResponseBody body = ResponseBody.create(contentType, respBody);
        return response.newBuilder().body(body).build();

    }


}
