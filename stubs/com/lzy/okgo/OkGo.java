// Replacement (stubs/) of OkGo 2.x's OkGo: common params and headers, request builders, cancel by tag; hands the requests to OkHttp 3.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    public static final long DEFAULT_MILLISECONDS = 60000;

    private static Application context;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;
    private HttpParams mCommonParams;
    private HttpHeaders mCommonHeaders;
    private Logger logger;
    private Level logLevel = Level.INFO;
    private boolean logException;

    private static final class Holder {
        private static final OkGo INSTANCE = new OkGo();
    }

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkGo getInstance() {
        return Holder.INSTANCE;
    }

    /** Called once from Application.onCreate. */
    public static void init(Application app) {
        context = app;
    }

    /**
     * This gives null before init in this stub, unlike OkGo, which throws an IllegalStateException
     * asking for init in the Application.
     */
    public static Context getContext() {
        return context;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs each request and its answer under the tag at the level; with isLogException also the errors handed to callbacks. */
    public OkGo debug(String tag, Level level, boolean isLogException) {
        logger = Logger.getLogger(tag);
        logLevel = level;
        logException = isLogException;
        final Logger requestLogger = logger;
        final Level requestLevel = level;
        // The logger writes only the method, the URL, the status code and the time; OkGo's own
        // debug also logs headers and bodies.
        okHttpClient = okHttpClient.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                requestLogger.log(requestLevel, "--> " + request.method() + " " + request.url());
                long start = System.nanoTime();
                Response response = chain.proceed(request);
                long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
                requestLogger.log(requestLevel, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
                return response;
            }
        }).build();
        return this;
    }

    /** Params sent with every later request (a request's own params replace them by key). */
    public OkGo addCommonParams(HttpParams commonParams) {
        if (mCommonParams == null) {
            mCommonParams = new HttpParams();
        }
        mCommonParams.put(commonParams);
        return this;
    }

    public HttpParams getCommonParams() {
        return mCommonParams;
    }

    public OkGo addCommonHeaders(HttpHeaders commonHeaders) {
        if (mCommonHeaders == null) {
            mCommonHeaders = new HttpHeaders();
        }
        mCommonHeaders.put(commonHeaders);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    /** Cancels the queued and running requests that carry this tag; their callbacks hear nothing more. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public <T> void deliverSuccess(final AbsCallback<T> callback, final T result, final Call call, final Response response) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result, call, response);
                callback.onAfter(result, null);
            }
        });
    }

    public <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        if (logException && logger != null) {
            logger.log(logLevel, "request failed", e);
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
