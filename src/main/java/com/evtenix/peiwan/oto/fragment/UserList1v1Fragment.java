/*
 * Shows a paged list of 1v1 users, fetched from one of four server endpoints chosen by an action
 * flag in the fragment arguments. getInstance packs the action and the filter values into a
 * Bundle. initView reads them back, maps the action to a URL path and then runs the base list
 * setup. requestGetData sends the current page with every filter and passes the parsed users to
 * onLoadDataResult, and filterData swaps in new filters and reloads from page 1. Child clicks on a
 * row open a private chat, the profile page or a 1v1 room, or toggle that row's voice clip on the
 * shared AudioPlayer singleton, which is stopped on pause and when the fragment is hidden.
 */
package com.evtenix.peiwan.oto.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.tim.uikit.component.AudioPlayer;
import com.tencent.tim.uikit.utils.ToastUtil;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseListFragment;
import com.evtenix.peiwan.oto.activity.OtoChatRoomActivity;
import com.evtenix.peiwan.oto.adapter.OtOUserListAdapter;
import com.evtenix.peiwan.oto.json.JsonGet1v1UserList;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

public class UserList1v1Fragment extends BaseListFragment<OTOUserModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public static final String ACTION = "action";
    public static final String SEX = "sex";
    public static final String AGE_SMALL = "age_small";
    public static final String AGE_BIG = "age_big";
    public static final String ADDRESS_TYPE = "address_type";
    public static final String CHARGING_COIN_SMALL = "charging_coin_small";
    public static final String CHARGING_COIN_BIG = "charging_coin_big";
    public static final String VISUALIZE_NAME = "visualize_name";
    public static final String FLAG_ALL = "all";
    public static final String FLAG_RECOMMEND = "recommend";
    public static final String FLAG_NEWS_USER = "news_user";
    public static final String FLAG_NEARBY = "nearby";
    private boolean isCreate;
    private String action;
    private String url;
    private int sex;
    private int age_small;
    private int age_big;
    private int addressType;
    private int charging_coin_small;
    private int charging_coin_big;

    /**
     * Only the nearby action sets this to true, and the adapter receives it at construction.
     */
    private boolean isNearby = false;
    private String visualize_name;


    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // isNearby is passed by value here, so changing the field after the adapter exists does
        // not reach the adapter.
        return new OtOUserListAdapter(getContext(), dataList, isNearby);
    }

    /**
     * The values travel as fragment arguments rather than constructor fields, so they are kept
     * when Android recreates the fragment.
     */
    public static UserList1v1Fragment getInstance(String action, int sex, int age_small, int age_big, int addressType,
                                                  int charging_coin_small, int charging_coin_big, String visualize_name) {
        UserList1v1Fragment fragment = new UserList1v1Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ACTION, action);
        bundle.putInt(SEX, sex);
        bundle.putInt(AGE_SMALL, age_small);
        bundle.putInt(AGE_BIG, age_big);

        bundle.putInt(ADDRESS_TYPE, addressType);
        bundle.putInt(CHARGING_COIN_SMALL, charging_coin_small);
        bundle.putInt(CHARGING_COIN_BIG, charging_coin_big);

        bundle.putString(VISUALIZE_NAME, visualize_name);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isRegEvent() {
        return true;
    }

    @Override
    protected void initView(View v) {
        // A missing int key falls back to 0, while a missing action or visualize_name comes back
        // as null.
        if (getArguments()!=null) {
            action = getArguments().getString(ACTION);
            sex = getArguments().getInt(SEX,0);
            age_small = getArguments().getInt(AGE_SMALL,0);
            age_big = getArguments().getInt(AGE_BIG,0);
            addressType = getArguments().getInt(ADDRESS_TYPE,0);
            charging_coin_small = getArguments().getInt(CHARGING_COIN_SMALL,0);
            charging_coin_big = getArguments().getInt(CHARGING_COIN_BIG,0);
            visualize_name = getArguments().getString(VISUALIZE_NAME);
        }
        // Each FLAG_ constant picks one endpoint path, and FLAG_NEARBY also turns on nearby mode;
        // for example, "recommend" gives "/page_data_api/recommend_user".
        switch (action) {
            case FLAG_NEARBY :
                url = "/page_data_api/nearby_user";
                isNearby = true;
                break;
            case FLAG_ALL:
                url = "/page_data_api/get_1v1_all_list";
                break;
            case FLAG_RECOMMEND:
                url = "/page_data_api/recommend_user";
                break;
            case FLAG_NEWS_USER : //新用户
                url = "/page_data_api/get_news_user_list";
                break;
        }
        // Runs after url and isNearby are filled in, because the adapter and the requests made
        // later read those fields.
        super.initView(v);
        baseQuickAdapter.setEmptyView(R.layout.layout_empty);
        // Set last, so that setUserVisibleHint calls arriving before the views exist do not touch
        // the player.
        isCreate = true;
    }

    @Override
    protected void initDisplayData(View v) {

    }

    @Override
    protected void initSet(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is hidden, for example by paging to another tab, any clip it started
        // is stopped.
        if (isCreate && !getUserVisibleHint()) {
            AudioPlayer.getInstance().stopPlay();

        }
    }

    /**
     * Keeps the current action and url and replaces only the filters. The list restarts at page 1
     * so that old pages are not mixed with the new filter.
     */
    public void filterData(int sex,int age_small,int age_big,int addressType,
                                                  int charging_coin_small,int charging_coin_big,String visualize_name) {
        this.sex = sex;
        this.age_small = age_small;
        this.age_big = age_big;
        this.addressType = addressType;

        this.charging_coin_small = charging_coin_small;
        this.charging_coin_big = charging_coin_big;
        this.visualize_name = visualize_name;
        page = 1;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // Uses the page field kept by the base list, so the same call serves both the first load
        // and later pages.
        Api.doRequest1v1UserList(url, page, sex, age_small, age_big, addressType, charging_coin_small, charging_coin_big, visualize_name, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonGet1v1UserList jsonGet1v1UserList = (JsonGet1v1UserList) JsonGet1v1UserList.getJsonObj(s, JsonGet1v1UserList.class);
                // On a failed reply the refresh spinner is stopped and the server message is
                // shown, and the list keeps its current rows.
                if (jsonGet1v1UserList.isOk()) {
                    onLoadDataResult(jsonGet1v1UserList.getData());
                } else {
                    mSwRefresh.setRefreshing(false);
                    ToastUtils.showLong(jsonGet1v1UserList.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The spinner is stopped here as well, so it does not keep spinning after a
                // network error.
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Left empty, because taps on a row are handled as child clicks on ll_item.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter position indexes dataList directly, since the adapter was built on that same
        // list.
        OTOUserModel item = dataList.get(i);
        if (view.getId() == R.id.im_chat) {
            Common.startPrivatePage(getContext(), item.getId());
        } else if (view.getId() == R.id.ll_item) {
            Common.jumpUserPage(getContext(), item.getId());
        } else if (view.getId() == R.id.im_voice) {
            OtoChatRoomActivity.request1v1ChatRoom(getActivity(), item);
        } else if (view.getId() == R.id.ll_sound) {

            // Acts as a toggle: tapping the row whose clip is playing stops it and returns, while
            // tapping another row stops the old clip and goes on to play the new one.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
                if (AudioPlayer.getInstance().getPath().equals(item.getAudio_file())) {
                    return;
                }
            }
            // If the row has no audio path, a toast is shown and playback is not attempted.
            if (TextUtils.isEmpty(item.getAudio_file())) {
                ToastUtil.toastLongMessage("语音文件不存在");
                return;
            }

            AudioPlayer.getInstance().startPlay(item.getAudio_file(), new AudioPlayer.Callback() {
                @Override
                public void onCompletion(Boolean success) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is also stopped whenever the fragment pauses, for example when another screen
        // opens.
        AudioPlayer.getInstance().stopPlay();
    }


}
