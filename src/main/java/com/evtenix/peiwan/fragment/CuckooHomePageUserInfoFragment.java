/*
 * Fetches a user's home page data and writes it as four labelled lines into one TextView. The user
 * id comes from the arguments set by getInstance. The request runs when the base fragment calls
 * initDate and again from onRefreshHomePageInfoEvent, each time with the uId and uToken inherited
 * from BaseFragment.
 */
package com.evtenix.peiwan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.event.RefreshHomePageInfoEvent;
import com.evtenix.peiwan.json.JsonRequestTarget;
import com.evtenix.peiwan.json.jsonmodle.TargetUserData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The "资料" tab of a user's page: the user's id, signature, age and place.
 */
public class CuckooHomePageUserInfoFragment extends BaseFragment {

    private static final String KEY_USER_ID = "userId";

    private TextView infoTv;

    public static CuckooHomePageUserInfoFragment getInstance(String userId) {
        CuckooHomePageUserInfoFragment fragment = new CuckooHomePageUserInfoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getRes() {
        return R.layout.s_fragment_user_info;
    }

    @Override
    protected void initView(View view) {
        infoTv = view.findViewById(R.id.s_user_info_tv);
    }

    @Override
    protected void initDate(View view) {
        requestUserInfo();
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initSet(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomePageInfoEvent(RefreshHomePageInfoEvent event) {
        requestUserInfo();
    }

    private void requestUserInfo() {
        // Without arguments, the request is still made, with an empty id.
        String userId = getArguments() == null ? "" : getArguments().getString(KEY_USER_ID);
        Api.getUserHomePageInfo(userId, uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestTarget json = (JsonRequestTarget) JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                // infoTv stays null until initView runs, so it is checked here; a code other than
                // 1 or missing data leaves the old text.
                if (json.getCode() == 1 && json.getData() != null && infoTv != null) {
                    showInfo(json.getData());
                }
            }
        });
    }

    private void showInfo(TargetUserData user) {
        StringBuilder text = new StringBuilder();
        // The id line falls back to uid when id is null or empty; e.g. id "" and uid "1024" prints
        // "ID：1024".
        text.append("ID：").append(TextUtils.isEmpty(user.getId()) ? user.getUid() : user.getId()).append('\n');
        text.append("年龄：").append(user.getAge()).append('\n');
        // A null province or city becomes an empty string, so the two join without "null"; with
        // only a city set, the line shows the city alone.
        String place = (user.getProvince() == null ? "" : user.getProvince()) + (user.getCity() == null ? "" : user.getCity());
        text.append("地区：").append(place).append('\n');
        // A null or empty signature shows the fixed placeholder text instead.
        text.append("签名：").append(TextUtils.isEmpty(user.getSignature()) ? "这个人很懒，什么都没写" : user.getSignature());
        infoTv.setText(text);
    }
}
