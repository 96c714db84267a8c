package com.tencent.tim.uikit.base;

/**
 * Result of an asynchronous kit call: the loaded data, or the module, code and message of the
 * failure.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
