/*
 * Sends GET requests over one shared OkHttp client and reports each result to a
 * JsonResponseListener. getInstance() builds the client lazily with 30-second limits on connect,
 * call, read and write. request() wraps the caller's JsonRequestParams in a CommonJsonCallback and
 * enqueues the call. The callback turns a 200 response body into a JSONObject on the main thread,
 * and turns other outcomes into error values for onError.
 */
package com.zaldevel.agmnexus.ui.device.weather.utils;

import android.os.Handler;
import android.os.Looper;

import com.zaldevel.agmnexus.utils.LogManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOkHttpClient {
    private volatile static MyOkHttpClient instance = null;
    /**
     * Static but assigned only by the constructor, so it is null until getInstance() has run once.
     */
    private static OkHttpClient httpClient;
    /**
     * Overwritten on every request, so it refers to the most recently enqueued callback.
     */
    private static CommonJsonCallback lastCallback;


    private MyOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Delegates to the platform's default HTTPS hostname verifier, so hostname checks match
        // plain HttpsURLConnection behaviour.
        builder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        httpClient = builder.build();
    }

    public static MyOkHttpClient getInstance() {
        // Double-checked locking; the volatile instance field makes the unlocked read see a
        // complete object.
        if (instance == null) {
            synchronized (MyOkHttpClient.class) {
                if (instance == null) {
                    instance = new MyOkHttpClient();
                }
            }
        }
        return instance;
    }


    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * 执行请求并输出指定 body 的格式
     *
     * @param params  参数
     * @param urlPath 请求的url
     */
    void request(JsonRequestParams params, String urlPath) {
        // Always a GET; the request has no body and no headers beyond OkHttp's defaults.
        Request request = new Request.Builder().url(urlPath).get().build();
        lastCallback = new CommonJsonCallback(params);
        // enqueue returns at once, and OkHttp later invokes onFailure or onResponse on its own
        // background thread.
        httpClient.newCall(request).enqueue(lastCallback);
    }


    private static class CommonJsonCallback implements Callback {
        protected final int codeFailed;
        protected final int codeParse;
        protected final int codeEmpty;
        protected final String keyCode;
        protected final String keyErrorMsg;
        protected final String keyEmptyMsg;
        protected final String keySetCookie;
        private JsonResponseListener callback;
        private Class targetClass;
        /**
         * Bound to the main looper, so runnables posted through it run on the UI thread.
         */
        private Handler handler;
        private boolean active;

        public CommonJsonCallback(final JsonRequestParams params) {
            this.keyCode = "code";
            this.keyErrorMsg = "ERROR_MSG";
            this.keyEmptyMsg = "EMPTY_MSG";
            this.keySetCookie = "Set-Cookie";
            this.codeFailed = -1;
            this.codeParse = -2;
            this.codeEmpty = -3;
            this.active = true;
            // The listener and target class are copied when the request is made; later changes to
            // params do not reach this callback.
            this.callback = params.listener;
            this.targetClass = params.targetClass;
            this.handler = new Handler(Looper.getMainLooper());
        }

        private void notifyFailure(final IOException exception) {
            this.callback.onError(exception);
        }

        @Override
        public void onFailure(final Call call, final IOException exception) {
            // Logs on the OkHttp thread, then posts delivery so that the listener runs on the main
            // thread.
            LogManager.debug("Weather onFailure", exception.toString());
            this.handler.post(() -> notifyFailure(exception));

        }

        @Override
        public void onResponse(final Call call, final Response response) {
            try {
                // Any status other than 200, including other 2xx codes, is treated as an error.
                if (response.code() != 200) {
                    // For a 404 the message reads as the request URL followed by ", code != 200 ;
                    // code = 404".
                    final String message = call.request().url() + ", code != 200 ; code = " + response.code();
                    // Closed here because this branch never reads the body.
                    response.close();
                    this.handler.post(() -> callback.onError(message));
                    return;
                }
                if (response.body() == null) {
                    this.callback.onError("onResponse body == null");
                    return;
                }
                // Read on the background thread, since string() does blocking I/O and consumes the
                // body, so it can be read only once.
                final String result = response.body().string();

                // Parse and deliver on the main thread
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success delivers a JSONObject; the response text must be a JSON
                            // object, and a top-level array fails the parse.
                            callback.onSuccess(new JSONObject(result));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The error value includes the raw text so that the failing input can
                            // be seen.
                            callback.onError(e + ", result:" + result);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Catches failures while reading the body and reports them as an "e:"-prefixed
                // message.
                this.callback.onError("e:" + e);
            }
        }
    }
}
