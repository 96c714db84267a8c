// Stand-in (stubs/) for the Tencent IM SDK v4 result callback with a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
