// Replacement (stubs/) of OkGo 2.x's BaseRequest: url, tag, params and headers of one request, sent through OkHttp by execute.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    /** Starts with OkGo's common params and headers; the request's own ones replace them by key. */
    public BaseRequest(String url) {
        this.url = url;
        params.put(OkGo.getInstance().getCommonParams());
        headers.put(OkGo.getInstance().getCommonHeaders());
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /** The OkHttp request: method, url, body. Headers and tag are added by execute. */
    protected abstract Request.Builder generateRequest();

    /** Sends the request; the callback hears the outcome on the main thread. A request cancelled by its tag reports nothing. */
    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onBefore(this);
        Request request;
        try {
            Request.Builder builder = generateRequest();
            for (java.util.Map.Entry<String, String> header : headers.headersMap.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (tag != null) {
                builder.tag(tag);
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            okGo.deliverError(callback, null, null, e);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    okGo.deliverError(callback, call, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    // Any status outside 200 to 299 goes to onError here. OkGo 2.x sends only 404
                    // and statuses of 500 or more there, and passes the others, such as 401 or
                    // 403, on to convertSuccess.
                    if (!response.isSuccessful()) {
                        okGo.deliverError(callback, call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    T result = callback.convertSuccess(response);
                    okGo.deliverSuccess(callback, result, call, response);
                } catch (Exception e) {
                    okGo.deliverError(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
