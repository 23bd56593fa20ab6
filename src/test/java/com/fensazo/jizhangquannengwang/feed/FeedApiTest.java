/*
 * These tests run an in-process HttpServer on a free loopback port and point the SDK's stored base
 * URL at it. FeedApi calls and a direct HttpClient post then reach that server. Each test sets the
 * status and body the handler returns, then blocks in Recorder.await while the main looper is
 * idled, because the callbacks are delivered there. The handler keeps the path and decoded form
 * body of the last request so tests can check what was sent.
 */
package com.fensazo.jizhangquannengwang.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensazo.jizhangquannengwang.bean.BookHttpBean;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK client's success, HTTP error and no-answer paths, reached through FeedApi, and its typed parse. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedApiTest {
    /**
     * Handler state shared with the tests: status and answer are read on each request, and
     * received is written from the server's thread.
     */
    private HttpServer server;
    private int status = 200;
    private String answer;
    private String received;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for any free port; the actual port is read back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request body is form-encoded, so decoding it lets tests search for plain
            // key=value pairs.
            received = ex.getRequestURI().getPath() + "?" + URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, which differs from the character
            // count once answers hold non-ASCII text.
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        });
        server.start();
        // The SDK reads its base URL from SpUtils under this key, and method names are appended
        // after the trailing /api/.
        SpUtils.getInstance().putString("common_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Records the callbacks in order; waits for the last one on the main looper. */
    static class Recorder<T> extends BaseCallback<T> {
        /**
         * Each callback appends its name, so tests check both which callbacks ran and in what
         * order.
         */
        final List<String> calls = new ArrayList<>();
        T bean;
        int code;

        @Override public void onRequestBefore() { calls.add("before"); }
        @Override public void onSuccess(Response response, T t) { bean = t; calls.add("success"); }
        @Override public void onError(Response response, int errorCode, Exception e) { code = errorCode; calls.add("error"); }
        @Override public void onFailure(Request request, Exception e) { calls.add("failure"); }

        /**
         * Waits up to about ten seconds, 1000 rounds of 10 ms, for two calls (before plus one
         * outcome). Each round idles the main looper so posted callbacks can run, and the method
         * returns even if they never arrive.
         */
        Recorder<T> await() throws InterruptedException {
            for (int i = 0; i < 1000 && calls.size() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    @Test
    public void successParsesTheAnswerAfterOnRequestBefore() throws Exception {
        answer = "{\"issucc\":true,\"code\":\"k1\",\"msg\":\"ok\"}";
        // The anonymous subclass keeps ResultBean as the type argument the client parses the
        // answer into.
        Recorder<ResultBean> cb = new Recorder<ResultBean>() {};
        FeedApi.userLogout("13800000000", "123456", "key9", cb);
        cb.await();
        assertEquals(List.of("before", "success"), cb.calls);
        assertTrue(cb.bean.isIssucc());
        assertEquals("k1", cb.bean.getCode());
        // userLogout posts to sms.userlogout under the base path, with its three arguments sent as
        // tel, smscode and smskey form fields.
        assertTrue(received, received.startsWith("/api/sms.userlogout?"));
        assertTrue(received, received.contains("tel=13800000000") && received.contains("smscode=123456") && received.contains("smskey=key9"));
        // The device and ver fields appear even though the test never passed them.
        assertTrue(received, received.contains("device=") && received.contains("ver=1.0"));
    }

    @Test
    public void httpErrorGoesToOnErrorWithTheStatus() throws Exception {
        // A 500 status with a JSON body still ends in onError carrying that status, not in
        // onSuccess.
        status = 500;
        answer = "{\"issucc\":false}";
        Recorder<ResultBean> cb = new Recorder<ResultBean>() {};
        FeedApi.addReply(3, "d", "", cb);
        cb.await();
        assertEquals(List.of("before", "error"), cb.calls);
        assertEquals(500, cb.code);
    }

    @Test
    public void noAnswerGoesToOnFailure() throws Exception {
        int port = server.getAddress().getPort();
        // Stopping the server and pointing the URL at its old port leaves nothing listening there,
        // so the request fails without any response.
        server.stop(0);
        SpUtils.getInstance().putString("common_url", "http://127.0.0.1:" + port + "/api/");
        Recorder<ResultBean> cb = new Recorder<ResultBean>() {};
        FeedApi.addService("t", "d", "其他", "", cb);
        cb.await();
        assertEquals(List.of("before", "failure"), cb.calls);
    }

    @Test
    public void answerIsParsedIntoTheCallbacksTypeArgument() throws Exception {
        // The data holds one book, so the nested type argument must reach BookHttpBean for its id,
        // name and type to be read.
        answer = "{\"issucc\":true,\"code\":\"\",\"msg\":\"\",\"data\":[{\"id\":1700000000,\"book_name\":\"家庭\",\"book_date\":\"2024-01-02 03:04\",\"book_type\":2}]}";
        Recorder<CommonValueBean<List<BookHttpBean>>> cb = new Recorder<CommonValueBean<List<BookHttpBean>>>() {};
        // buildUrl appends the name to the stored base URL, and the empty map adds no parameters
        // from the test.
        HttpClient.getInstance().post(FeedApi.buildUrl("books"), new HashMap<>(), cb);
        cb.await();
        assertTrue(cb.bean.issucc());
        BookHttpBean book = cb.bean.getData().get(0);
        assertEquals(1700000000L, book.getId());
        assertEquals("家庭", book.getBook_name());
        assertEquals(2, book.getBook_type());
    }
}
