package com.evtenix.peiwan.inter;

import android.content.Context;
import android.widget.Toast;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.ui.common.LoginUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * String callback bound to a screen: a failed request is reported there with a toast, and an answer
 * saying the sign-in is no longer valid (code 10001) signs the user out.
 */
public abstract class JsonCallback extends StringCallback {

    /**
     * Server code for a sign-in that is no longer valid.
     */
    private static final int CODE_LOGIN_INVALID = 10001;

    public abstract Context getContextToJson();

    @Override
    public void onSuccess(String s, Call call, Response response) {
        JsonRequestBase result = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
        Context context = getContextToJson();
        if (result != null && result.getCode() == CODE_LOGIN_INVALID && context != null) {
            LoginUtils.doLoginOut(context);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        Context context = getContextToJson();
        if (context != null) {
            Toast.makeText(context, R.string.request_service_error, Toast.LENGTH_SHORT).show();
        }
    }
}
