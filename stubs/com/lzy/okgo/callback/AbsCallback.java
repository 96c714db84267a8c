// Replacement (stubs/) of OkGo 2.x's AbsCallback: the result hooks of a request; OkGo calls all but convertSuccess on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Before the request is sent, on the thread that calls execute. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns a successful response into the result; runs on OkHttp's thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** The request failed, the server answered with an error status, or convertSuccess threw. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** After onSuccess (e is null) or onError (t is null). */
    public void onAfter(T t, Exception e) {
    }
}
