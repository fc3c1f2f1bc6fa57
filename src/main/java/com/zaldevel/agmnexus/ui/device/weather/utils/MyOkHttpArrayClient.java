/*
 * Turns OkHttp responses whose body is a JSON array into calls on a JsonResponseListener, made on
 * the main thread. CommonJsonCallback takes the listener from JsonRequestParams and posts each
 * outcome through a main-looper Handler. A network failure passes its IOException, while a non-200
 * status, a missing body or a read error passes a text message. A 200 body is read as a string on
 * the OkHttp thread and parsed into a JSONArray on the main thread, and a parse failure reports
 * the exception together with the raw text.
 */
package com.zaldevel.agmnexus.ui.device.weather.utils;

import android.os.Handler;
import android.os.Looper;

import com.zaldevel.agmnexus.utils.LogManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds the callback for requests whose body is a JSON array (the counterpart of
 * MyOkHttpClient's).
 */
public class MyOkHttpArrayClient {
    /**
     * Private and static, so it holds no reference to an outer instance and can only be created
     * inside MyOkHttpArrayClient.
     */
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
         * Bound to the main looper, so every listener call runs on the main thread, where
         * listeners may touch views.
         */
        private Handler handler;
        private boolean active;

        /**
         * requestParams must not be null, because the listener and target class are read from it.
         */
        public CommonJsonCallback(final JsonRequestParams requestParams) {
            this.keyCode = "code";
            this.keyErrorMsg = "ERROR_MSG";
            this.keyEmptyMsg = "EMPTY_MSG";
            this.keySetCookie = "Set-Cookie";
            this.codeFailed = -1;
            this.codeParse = -2;
            this.codeEmpty = -3;
            this.active = true;
            this.callback = requestParams.listener;
            this.targetClass = requestParams.targetClass;
            this.handler = new Handler(Looper.getMainLooper());
        }

        /**
         * Reached only through the handler, so onError(IOException) always runs on the main
         * thread.
         */
        private void notifyFailure(final IOException exception) {
            this.callback.onError(exception);
        }

        @Override
        public void onFailure(final Call call, final IOException exception) {
            // Logged on the OkHttp callback thread, before the switch to the main thread.
            LogManager.debug("Weather onFailure", exception.toString());
            this.handler.post(() -> notifyFailure(exception));
        }

        @Override
        public void onResponse(final Call call, final Response response) {
            try {
                // Any status other than 200 is an error, including other 2xx codes; a 204, for
                // example, reports the URL with "code = 204". The response is closed here because
                // its body is never read.
                if (response.code() != 200) {
                    response.close();
                    this.handler.post(() -> callback.onError(call.request().url() + ", code != 200 ; code = " + response.code()));
                    return;
                }
                if (response.body() == null) {
                    this.handler.post(() -> callback.onError("onResponse body == null"));
                    return;
                }
                // string() reads the whole body and closes it; this happens on the OkHttp thread,
                // so no network I/O runs on the main thread.
                final String result = response.body().string();

                // Parse and deliver on the main thread
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A body that is a JSON object instead of an array throws
                            // JSONException here, because JSONArray requires the text to start
                            // with '['.
                            callback.onSuccess(new JSONArray(result));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError(e + ", result:" + result);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Catches IOException from reading the body as well as any other exception, and
                // reports it as "e:" followed by the exception.
                this.handler.post(() -> callback.onError("e:" + e));
            }
        }
    }
}
