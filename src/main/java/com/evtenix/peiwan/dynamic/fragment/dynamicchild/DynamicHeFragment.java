/*
 * Gives the shared dynamic list the "he" type. When DynamicChildFragment asks for data, this
 * override requests the current page with that filter.
 */
package com.evtenix.peiwan.dynamic.fragment.dynamicchild;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.dynamic.fragment.DynamicChildFragment;
import com.evtenix.peiwan.manage.SaveData;

/**
 * 他
 */

public class DynamicHeFragment extends DynamicChildFragment{

    private String type = "he";

    @Override
    protected void requestGetData(boolean isRefresh) {
        // An empty type only produces a toast here; the call below is made either way.
        if(TextUtils.isEmpty(type)){
            ToastUtils.showShort("type异常,即将返回全部数据-he");
        }
        // The session id, token and location are read from SaveData on each call, so fresh values
        // are used every time a page is loaded.
        Api.getDynamicList(SaveData.getInstance().getId(),SaveData.getInstance().getToken(), page,type,SaveData.getInstance().getLat(),SaveData.getInstance().getLng(),stringCallback);
    }

}
