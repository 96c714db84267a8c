// Replacement (stubs/) of OkGo 2.x's StringCallback: a callback whose result is the response body as text.
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
