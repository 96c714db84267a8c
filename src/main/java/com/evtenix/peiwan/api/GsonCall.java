package com.evtenix.peiwan.api;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Callback whose result is the answer parsed with Gson into T, the type argument given by the
 * subclass.
 */
public abstract class GsonCall<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String body = response.body() == null ? "" : response.body().string();
        return new Gson().fromJson(body, type);
    }
}
