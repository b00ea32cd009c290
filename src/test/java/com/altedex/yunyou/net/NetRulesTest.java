/*
 * Checks the network layer with no screen involved. Each case queues a JSON body on a
 * MockWebServer, sends indexSetList(3) through Api with XApi's transformer and scheduler, and
 * records in calls which BaseSubscriber callbacks ran, in order. Codes 0 and 3 reach onSuccess.
 * Other codes call onFailed with the message and then onFail with the code. Parse and transport
 * errors arrive as -100, and 403, -8 and -9 reach no callback at all. Results are delivered
 * through the main looper, so await runs that looper until the expected callbacks appear or the
 * wait gives up.
 */
package com.altedex.yunyou.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.App;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.IndexSetListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The framework's rules as the app joins them: a request made through Api/XApi, answered by a local
 * server, routed by BaseSubscriber; the interceptors' headers and code handling.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    private MockWebServer server;
    /**
     * Shared by the anonymous subscriber and the assertions; each callback appends one entry, so
     * one failure adds two.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        // The base URL is set from the started server's root before any request. It is cleared in
        // tearDown so no later case inherits this server's port.
        System.setProperty(Api.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws IOException {
        System.clearProperty(Api.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /** Requests indexSetList(3) and records which BaseSubscriber callbacks ran. */
    @SuppressWarnings("unchecked")
    private void request() {
        Api.getPublicModelService().indexSetList("", "1", "s", 3)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .subscribe(new BaseSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onSuccess(IndexSetListBean model) {
                        calls.add("success " + model.getCode());
                    }

                    @Override
                    protected void onFailed(String msg) {
                        calls.add("failed " + msg);
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        calls.add("fail " + code);
                    }
                });
    }

    private void answer(String body) {
        // Counts taken before enqueueing let await tell this answer's callbacks and request apart
        // from earlier ones.
        int before = calls.size();
        int requests = server.getRequestCount();
        server.enqueue(new MockResponse().setBody(body));
        request();
        await(() -> calls.size() > before, requests);
    }

    /** Runs the main looper until done, or until 300 ms after the server got the request. */
    private void await(java.util.function.BooleanSupplier done, int requestsBefore) {
        long end = System.currentTimeMillis() + 5000;
        // answered stays 0 until the server's request count passes requestsBefore; from then the
        // loop allows 300 ms more, and 5 s is the overall limit. With requestsBefore at
        // Integer.MAX_VALUE the 300 ms window never opens, so only done or the 5 s limit stops the
        // loop.
        long answered = 0;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end
                && (answered == 0 || System.currentTimeMillis() < answered + 300)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (answered == 0 && server.getRequestCount() > requestsBefore) {
                answered = System.currentTimeMillis();
            }
            sleep(10);
        }
        // A last idle delivers anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            TimeUnit.MILLISECONDS.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrowing as unchecked keeps sleep usable inside the polling loop without a throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void codesZeroAndThreeSucceedOthersFail() {
        answer("{\"code\":0,\"msg\":\"\",\"data\":[]}");
        // Code 3 counts as success even with a message, the same as 0.
        answer("{\"code\":3,\"msg\":\"still data\",\"data\":[]}");
        answer("{\"code\":1,\"msg\":\"参数错误\"}");
        answer("{\"code\":-3,\"msg\":\"未设置支付密码\"}");
        // Each failure yields two entries in this order: onFailed with msg first, then onFail with
        // the code.
        List<String> expected = new ArrayList<>();
        expected.add("success 0");
        expected.add("success 3");
        expected.add("failed 参数错误");
        expected.add("fail 1");
        expected.add("failed 未设置支付密码");
        expected.add("fail -3");
        assertEquals(expected, calls);
    }

    @Test
    public void code403EndsTheSessionWithoutCallingTheView() throws Exception {
        PreManager.instance(App.getContext()).saveUserId("42");
        server.enqueue(new MockResponse().setBody("{\"code\":403,\"msg\":\"登录过期\"}"));
        request();
        // No callback runs on a 403, so the wait is on the stored user id being emptied. Passing 0
        // as requestsBefore starts the 300 ms window as soon as the request is seen.
        await(() -> "".equals(PreManager.instance(App.getContext()).getUserId()), 0);
        assertEquals("", PreManager.instance(App.getContext()).getUserId());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void noticeAndVersionCodesNeverReachTheView() {
        answer("{\"code\":-8,\"msg\":\"公告\"}");
        answer("{\"code\":-9,\"msg\":\"请更新\"}");
        // Using calls as the assertion message shows which callbacks ran, if any did.
        assertTrue(calls.toString(), calls.isEmpty());
    }

    @Test
    public void transportAndParseErrorsFailWithMinus100() throws IOException {
        // A string where the numeric code belongs makes parsing fail, which reaches onFailed with
        // the parse message and then onFail with -100.
        answer("{\"code\":\"none\"}");
        assertEquals("failed 数据解析异常", calls.get(0));
        assertEquals("fail -100", calls.get(1));
        calls.clear();
        // With the server shut down the request cannot connect; the transport error also ends in
        // -100, checked at the second entry.
        server.shutdown();
        request();
        await(() -> calls.size() == 2, Integer.MAX_VALUE);
        assertEquals("fail -100", calls.get(1));
    }

    @Test
    public void headerInterceptorAddsTheAppVersion() throws InterruptedException {
        answer("{\"code\":0,\"data\":[]}");
        RecordedRequest recorded = server.takeRequest(1, TimeUnit.SECONDS);
        // The 3 passed to indexSetList becomes the last path segment.
        assertEquals("/wander/public/indexSetList/3", recorded.getPath());
        assertEquals("1.0", recorded.getHeader("versionName"));
        assertEquals("1", recorded.getHeader("versionCode"));
        assertNull(recorded.getHeader("token"));
    }
}
