/*
 * Main screen that pages between five fragments in a ViewPager tied to a bottom tab bar. Setting
 * up the view either starts the IM login or, if a user is already logged in, joins a global group
 * and fetches the friend list. Each page change posts EventBus events, and the home page at index
 * 2 is the only page that gets a play flag of true. Every resume re-reads the VIP flag and re-runs
 * the update check. Back press sends the user to the launcher instead of finishing, and onDestroy
 * unregisters the tab and stops the heartbeat and audio.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.FragNoDestoryAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.chat.conversation.ConversationFragment;
import com.evtenix.peiwan.dialog.AppUpdateDialog;
import com.evtenix.peiwan.dynamic.fragment.DynamicFragment;
import com.evtenix.peiwan.event.EventStopVoiceTab;
import com.evtenix.peiwan.event.VideoBottomTabClickEvent;
import com.evtenix.peiwan.json.JsonIsVip;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.manage.SaveOldRoomData;
import com.evtenix.peiwan.modle.AuthBean;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.peiwan.fragment.AccompanyFragment;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.common.LoginUtils;
import com.evtenix.peiwan.ui.fragment.MainHomeFragment;
import com.evtenix.peiwan.ui.fragment.MainMineFragment;
import com.evtenix.peiwan.utils.UserOnlineHeartUtils;
import com.evtenix.peiwan.widget.MainBottomTab;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MainActivityNewActivity extends BaseActivity {
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.tab)
    MainBottomTab tab;
    @BindView(R.id.vp)
    ViewPager vp;


    /**
     * Keeps the last update dialog so showUpdateDialog can dismiss it before creating another one
     * on the next resume.
     */
    private AppUpdateDialog appUpdateDialog;
    /**
     * Starting page index, read from the intent and used for both the pager and the tab.
     */
    private int currentItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved room data is cleared here, again in initView, and once more in onDestroy.
        SaveOldRoomData.getInstance().clearData();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {
    }

    @Override
    protected void initView() {
        SaveOldRoomData.getInstance().clearData();

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Defaults to 2, which is MainHomeFragment's slot in the fragment list built below.
        currentItem = getIntent().getIntExtra("currentItem", 2);

        // An empty or null login user from the IM SDK starts a login; the group join and friend
        // fetch only run when a user is already logged in.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            LoginUtils.doTCloudLogin();
        } else {

            // The group ID comes from ConfigModel's init data, and both outcomes are only logged
            // ("join global room failed" / "succeeded").
            TIMGroupManager.getInstance().applyJoinGroup(ConfigModel.getInitData().getGroup_id(), "androidGo", new TIMCallBack() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.i("加入全局房间失败");
                }

                @Override
                public void onSuccess() {
                    LogUtils.i("加入全局房间成功");
                }
            });

            // Only the error path does anything here, logging the code and description.
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onError(int code, String desc) {
                    LogUtils.e("getFriendList err code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(List<TIMFriend> result) {
                }
            });
        }


        // The add order fixes the page indices: 0 Dynamic, 1 Accompany, 2 MainHome, 3
        // Conversation, 4 MainMine. onPageSelected depends on index 2 being MainHome.
        ArrayList<Fragment> arrayList = new ArrayList<>();
        arrayList.add(new DynamicFragment());
        arrayList.add(new AccompanyFragment());
        arrayList.add(new MainHomeFragment());
        arrayList.add(new ConversationFragment());
        arrayList.add(new MainMineFragment());
        FragNoDestoryAdapter noDestoryAdapter = new FragNoDestoryAdapter(getSupportFragmentManager(), arrayList);
        vp.setAdapter(noDestoryAdapter);
        // A limit of 2 keeps two pages on each side attached, so when the pager sits on index 2
        // all five fragments stay alive.
        vp.setOffscreenPageLimit(2);
        vp.setCurrentItem(currentItem);


        // The tab is linked to the pager first and then given the same starting index, so both
        // show the same page at launch.
        tab.setUp(vp);
        tab.register();

        tab.setCurrentItem(currentItem);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // For example, a swipe from 2 to 3 posts EventStopVoiceTab with play=false, and a
                // swipe back to 2 posts play=true.
                if (position == 2) {
                    setVideoState(true);
                    setVoiceState(true);
                } else {
                    setVideoState(false);
                    setVoiceState(false);

                }

                // Posted on every selection, after the voice event, and carries the raw page
                // index.
                EventBus.getDefault().post(new VideoBottomTabClickEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Wraps the flag in an EventStopVoiceTab and broadcasts it; listeners elsewhere decide whether
     * to play or stop.
     */
    private void setVoiceState(boolean isPlay) {
        EventStopVoiceTab event = new EventStopVoiceTab();
        event.setPlay(isPlay);
        EventBus.getDefault().post(event);

    }

    private void setVideoState(boolean isPlay) {

    }
    @Override
    protected void initSet() {
        // The online heartbeat starts here and is stopped in onDestroy.
        UserOnlineHeartUtils.getInstance().startHeartTime();

    }
    @Override
    protected void onRestart() {
        Log.e("onRestart", "end");
        super.onRestart();
        // The inherited doBack runs each time the activity comes back from the stopped state.
        doBack();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mainact;
    }

    @Override
    protected void initData() {
        checkAuthStatus();

        // Only logged-in users send their location: lng, lat, and province followed directly by
        // city. The null callback means the reply is ignored.
        if (SaveData.getInstance().isLogin) {
            Api.doRefreshCity(CuckooApplication.getInstances().getLocation().get("lng"),
                    CuckooApplication.getInstances().getLocation().get("lat"),
                    CuckooApplication.getInstances().getLocation().get("province")
                    + CuckooApplication.getInstances().getLocation().get("city"), null);
        }
    }


    private void showUpdateDialog() {
        if (appUpdateDialog != null) {
            appUpdateDialog.dismiss();
        }
        // Passes false to checkUpdate and keeps the returned dialog for the next dismissal.
        appUpdateDialog = AppUpdateDialog.checkUpdate(false, MainActivityNewActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VIP flag is refreshed on every resume, but only an isOk response updates SaveData.
        Api.get_is_vip(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonIsVip jsonObj = (JsonIsVip) JsonIsVip.getJsonObj(s, JsonIsVip.class);
                if (jsonObj.isOk()) {
                    SaveData.getInstance().updateVip(jsonObj.getData().getIs_vip());
                }
            }
        });

        showUpdateDialog();
    }


    /**
     * A response code of 1 copies is_auth into the cached user model, and refreshUserConfig then
     * stores it. Any other code leaves the cache unchanged.
     */
    public void checkAuthStatus() {
        Api.isAuth(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AuthBean authBean = (AuthBean) AuthBean.getJsonObj(s, AuthBean.class);
                if (authBean.getCode() == 1) {
                    UserModel userInfo = SaveData.getInstance().getUserInfo();
                    userInfo.setUser_auth_status(authBean.getIs_auth());
                    SaveData.refreshUserConfig(userInfo);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Main", "onActivityResult: ");
        switch (requestCode) {
            // When request 601 comes back with RESULT_OK, the app enters the live room keyed by
            // the current user's own ID.
            case 601:
                if (resultCode == RESULT_OK) {
                    Common.enterLiveRoom(this, SaveData.getInstance().getId());
                }
                break;
        }
    }


    /**
     * super is not called, so the activity stays alive; a HOME intent moves the app to the
     * background instead.
     */
    @Override
    public void onBackPressed() {
        setVideoState(false);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tab.unRegister pairs with the register call in initView.
        tab.unRegister();
        SaveOldRoomData.getInstance().clearData();

        UserOnlineHeartUtils.getInstance().stopHeartTime();
        AudioPlaybackManager.getInstance().stopAudio();
    }


    @Override
    protected Context getNowContext() {
        return this;
    }


    @Override
    protected boolean isLockScreen() {
        return true;
    }

}
