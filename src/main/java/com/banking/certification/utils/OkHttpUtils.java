/*
 * Builds GET and POST requests for the app server and runs them on one shared OkHttp client. Both
 * request methods funnel into send. It snapshots the current callback, adds the Token header when
 * Const.TOKEN is non-empty, shows the loading view and enqueues the call. The OkHttp callback
 * reads the body on a background thread, and deliver posts the outcome to the main looper, hiding
 * the view before calling back.
 */
package com.banking.certification.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.banking.certification.consts.Const;
import com.banking.certification.interfaces.OnCallBack;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON requests to the app server. Each request uses the callback set last before it is sent,
 * so one instance may carry overlapping requests. Replies arrive on the main thread: the body of a
 * 2xx reply goes to callSuccessBack, anything else to callErrorBack with a message for the user. The loading view, if given, is visible while the request runs.
 */
public class OkHttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves all instances, so they share OkHttp's connection and thread pools.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static OkHttpUtils instance;

    private OnCallBack onCallBack;

    /**
     * The constructor is public, so callers may keep their own instances beside the one from
     * getInstance.
     */
    public OkHttpUtils() {
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * Set this before each request, because send reads the field at that moment. Later changes do
     * not affect a request already sent.
     */
    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * GET url with params appended as a query string; params may be null.
     */
    public void requestDataFromeGet(String url, Map<String, Object> params, View loading) {
        StringBuilder sb = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            // A url that already has a query gets & instead of a second ?. For example, "a?x=1"
            // with {y: 2} gives "a?x=1&y=2".
            sb.append(url.contains("?") ? '&' : '?');
            boolean first = true;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                // Only values are URL-encoded and keys are appended as given. A null value is
                // encoded as the text "null".
                sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
            }
        }
        send(new Request.Builder().url(sb.toString()).get(), loading);
    }

    /**
     * POST url with params as a JSON body; null params send {}.
     */
    public void rquestDataFromePostStr(String url, Map<String, Object> params, View loading) {
        // Serialised with JsonUtils' Gson. Map keys are written as given, because the naming
        // policy applies to bean fields, not map keys.
        String body = JsonUtils.toJson(params != null ? params : new HashMap<String, Object>());
        send(new Request.Builder().url(url).post(RequestBody.create(JSON, body)), loading);
    }

    private static String encode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private void send(Request.Builder builder, final View loading) {
        // Copying the field here binds this request to the callback that was current when it was
        // sent.
        final OnCallBack callBack = onCallBack;
        // A handler on the main looper lets deliver run callbacks on the UI thread even though
        // OkHttp replies on a worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        if (!TextUtils.isEmpty(Const.TOKEN)) {
            builder.header("Token", Const.TOKEN);
        }
        if (loading != null) {
            // send must be called on the main thread, because the view is touched directly here.
            loading.setVisibility(View.VISIBLE);
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, loading, callBack, null, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The body is read fully before the response is closed. string() can be called
                    // only once per response.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliver(handler, loading, callBack, null, "网络连接失败，请检查网络");
                    return;
                } finally {
                    // Closing in finally frees the connection on both the read path and the
                    // IOException path.
                    response.close();
                }
                // isSuccessful covers codes 200 to 299. Any other code goes to callErrorBack with
                // the code appended, for example "(500)", and its body is dropped.
                if (!response.isSuccessful()) {
                    deliver(handler, loading, callBack, null, "服务器异常(" + response.code() + ")");
                } else {
                    // An empty body still counts as success and reaches callSuccessBack as "".
                    deliver(handler, loading, callBack, body, null);
                }
            }
        });
    }

    private static void deliver(Handler handler, final View loading, final OnCallBack callBack,
                                final String json, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The view is hidden before the callback runs, even when there is no callback.
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
                if (callBack == null) {
                    return;
                }
                // json is null only on the error paths, so that null decides which callback is
                // called.
                if (json != null) {
                    callBack.callSuccessBack(json);
                } else {
                    callBack.callErrorBack(error);
                }
            }
        });
    }
}
