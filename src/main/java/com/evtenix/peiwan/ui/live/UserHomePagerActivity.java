/*
 * Shows one user's profile page, with the user's id taken from the launching intent's "str" extra.
 * requestTargetUserData fetches the profile and keeps it in targetUserData, which stays null until
 * the first successful response. initDisplayData then fills the header, the image banner and the
 * voice clip, while three fragments for the same id fill the tabs. A listener on the collapsing
 * app bar fades the toolbar in and the floating icons out as the header scrolls away. Buttons lead
 * to ordering, chat, following, the share and block menu, and, on the user's own page, a
 * publishing flow: authentication check, optional storage permission, gallery pick, thumbnail,
 * then PushVideoNewActivity.
 */
package com.evtenix.peiwan.ui.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.tim.uikit.component.AudioPlayer;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.FragAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.audiorecord.entity.AudioEntity;
import com.evtenix.peiwan.audiorecord.view.CommonSoundItemView;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.base.GlobalVariable;
import com.evtenix.peiwan.dialog.CuckooShareDialog;
import com.evtenix.peiwan.dialog.PushDynamicOrVideoDialog;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.dynamic.fragment.DynamicMyFragment;
import com.evtenix.peiwan.event.RefreshHomePageInfoEvent;
import com.evtenix.peiwan.fragment.CuckooHomePageUserInfoFragment;
import com.evtenix.peiwan.helper.ImageUtil;
import com.evtenix.peiwan.homevideo.HomeVideoRecyclerFragment;
import com.evtenix.peiwan.im.IMHelp;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.json.HomePageImgBean;
import com.evtenix.peiwan.json.JsonGetIsAuth;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestCetState;
import com.evtenix.peiwan.json.JsonRequestDoLoveTheUser;
import com.evtenix.peiwan.json.JsonRequestTarget;
import com.evtenix.peiwan.json.jsonmodle.TargetUserData;
import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.ui.CertificationActivity;
import com.evtenix.peiwan.ui.EditActivity;
import com.evtenix.peiwan.ui.PushDynamicActivity;
import com.evtenix.peiwan.ui.PushVideoNewActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.dialog.PivateGiftDialogFragment;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.GlideEngine;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.utils.NickNameUtils;
import com.evtenix.peiwan.utils.PathUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.NoScrollViewPager;
import com.evtenix.peiwan.widget.UserFollowView;
import com.evtenix.peiwan.widget.UserInfoLabelView;
import com.evtenix.peiwan.widget.custom_tab_layout.CustomTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//用户主页
public class UserHomePagerActivity extends BaseActivity implements PushDynamicOrVideoDialog.SelectItemListener {

    @BindView(R.id.float_back)
    ImageView backIv;

    @BindView(R.id.float_meun)
    ImageView menuIv;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_home_page;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * Id of the profile being shown, read from the intent in initView. It is compared with the
     * signed-in user's id to switch between own-page and visitor behaviour, and is passed to every
     * request and fragment.
     */
    private String targetUserId;


    @Override
    protected void initView() {

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // This must run before the fragments are built below, because each of them is created for
        // this id.
        targetUserId = getIntent().getStringExtra("str");

        // Tab titles, in the same order as the fragments added below: profile info, short videos,
        // posts.
        titleList.add("资料");
        titleList.add("小视频");
        titleList.add("动态");

        fragments.add(CuckooHomePageUserInfoFragment.getInstance(targetUserId));
        fragments.add(HomeVideoRecyclerFragment.getInstance(targetUserId));
        fragments.add(new DynamicMyFragment("my", targetUserId));
        // The adapter pairs fragments and titles by position, so both lists must keep the same
        // order and length.
        fragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
        fragAdapter.setTitleList(titleList);
        noScrollViewPager.setAdapter(fragAdapter);
        customTabLayout.setupWithViewPager(noScrollViewPager);
        BGViewUtil.homepageTab(customTabLayout, titleList);

        noScrollViewPager.setCurrentItem(0, true);


        initXbanner();
        // Paging is switched off, so the tabs are the only way to change pages.
        noScrollViewPager.setNoScroll(true);
        setAvatorChange();
        // On the user's own page the menu icon becomes an edit icon; onClick makes the same
        // own-page check to choose between EditActivity and the share/block menu.
        if (SaveData.getInstance().id.equals(targetUserId)) {
            menuIv.setBackgroundResource(R.mipmap.edit_mine_icon);
        } else {
            menuIv.setBackgroundResource(R.mipmap.home_page_more);
        }
    }

    /**
     * The banner items are HomePageImgBean objects from rollPath, so the cast below holds only
     * while initDisplayData is what feeds setBannerData.
     */
    private void initXbanner() {
        homePageWallpaper.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //加载轮播图片
                ImageView layout = view.findViewById(R.id.custom_imageview_layout);
                HomePageImgBean ht = (HomePageImgBean) model;
                Utils.loadHeadHttpImg(UserHomePagerActivity.this, ht.getUrl(), layout);
            }
        });
    }


    @BindView(R.id.home_page_app_bar)
    AppBarLayout appBarLayout;


    /**
     * Ties the header visuals to how far the app bar has collapsed, recomputed on every offset
     * change.
     */
    private void setAvatorChange() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {


            // verticalOffset is 0 when expanded and negative while collapsing, so percent runs
            // from 0 to 1; for example, offset -300 with a scroll range of 600 gives 0.5.
            float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();

            Log.e("setAvatorChange", percent + "");


            // The white toolbar background and the black title fade in together; at percent 0.5
            // both get alpha 127.
            topBarRl.setBackgroundColor(changeAlpha(Color.WHITE, percent));

            titleName.setTextColor(changeAlpha(Color.BLACK, percent));

            // Once fully collapsed, the floating back and menu icons are hidden outright instead
            // of only being faded.
            if (percent == 1) {
                backIv.setVisibility(View.GONE);
                menuIv.setVisibility(View.GONE);
            } else {
                backIv.setVisibility(View.VISIBLE);
                menuIv.setVisibility(View.VISIBLE);

                // The backgrounds' alpha follows getImageViewAlpha, so the icons grow more
                // transparent as the bar collapses.
                backIv.getBackground().setAlpha(getImageViewAlpha(percent));
                menuIv.getBackground().setAlpha(getImageViewAlpha(percent));
            }


        });
    }


    /**
     * Maps collapse progress to a 0–255 alpha. Only percent*100 is taken off 255, so the result
     * spans 255 down to 155, and 155 itself becomes 0. For example, percent 0.5 gives 255 - 50 =
     * 205, and percent 1.0 gives 155, which returns 0.
     */
    public int getImageViewAlpha(float percent) {

        int alpha = 255 - (int) (percent * 100);
        Log.e("percent", alpha + "");
        if (alpha == 155) {
            return 0;
        } else {
            return alpha;
        }
    }


    /**
     * Keeps the colour's RGB and scales only its alpha by fraction, which is expected in 0..1. For
     * example, Color.WHITE with 0.5 gives alpha (int)(255 * 0.5) = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int newAlpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(newAlpha, red, green, blue);
    }

    private PivateGiftDialogFragment giftDialogFragment;

    @Override
    protected void initSet() {


    }

    /**
     * Only the own page shows the share/publish entry; visitors get the follow button instead. The
     * profile fetch is then started.
     */
    @Override
    protected void initData() {
        if (targetUserId.equals(SaveData.getInstance().getId())) {
            shareWithLl.setVisibility(View.VISIBLE);
            followView.setVisibility(View.GONE);
        } else {
            shareWithLl.setVisibility(View.GONE);
            followView.setVisibility(View.VISIBLE);
        }
        requestTargetUserData();
    }

    //刷新activity中信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCloseRoomThread(RefreshHomePageInfoEvent event) {
        // Reloads the whole profile on the main thread whenever a RefreshHomePageInfoEvent is
        // posted, for example after another screen changes this data.
        requestTargetUserData();
    }


    @Override
    @OnClick({R.id.float_back, R.id.float_meun, R.id.ll_play_with_ll, R.id.ll_share_with_ll,
            R.id.ll_chat_with_ll, R.id.home_page_head_voice_csv, R.id.follow_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.float_back:
                finish();
                break;

            case R.id.float_meun:

                // The menu does nothing until the profile has loaded, because both branches below
                // depend on targetUserData.
                if (targetUserData == null) {
                    return;
                }
                if (SaveData.getInstance().id.equals(targetUserId)) {


                    Intent intent = new Intent(this, EditActivity.class);
                    startActivity(intent);

                } else {
                    showFloatMeun();
                }

                break;
            case R.id.ll_play_with_ll:

                Common.toBuyAccompanyOrder(UserHomePagerActivity.this, targetUserId);


                break;

            case R.id.ll_share_with_ll:

                // Publishing needs real-name authentication, so the server is asked first. Only
                // code 1 with is_auth 1 opens the dynamic/video picker, whose choice returns
                // through onPushDynamicListener or onPushVideoListener.
                Api.doRequestGetIsAuth(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {


                        JsonGetIsAuth json = (JsonGetIsAuth) JsonRequestBase.getJsonObj(s, JsonGetIsAuth.class);
                        if (json.getCode() == 1) {

                            if (json.getIs_auth() == 1) {
                                PushDynamicOrVideoDialog pushDynamicOrVideoDialog = new PushDynamicOrVideoDialog(UserHomePagerActivity.this);
                                pushDynamicOrVideoDialog.showBottom();
                                pushDynamicOrVideoDialog.setSelectItemListener(UserHomePagerActivity.this);
                            } else {

                                // Shows a prompt asking the user to complete real-name
                                // authentication; its confirm button opens CertificationActivity.
                                showDialog("你还未实名认证，请先实名认证!");

                            }

                        } else {
                            ToastUtils.showShort(json.getMsg());
                        }


                    }
                });


                break;

            case R.id.ll_chat_with_ll:

                startChat();
                break;

            case R.id.home_page_head_voice_csv:

                // Plays the profile's voice clip, which initDisplayData sets on this view only
                // when the profile has an audio file.
                headVoiceCsv.playSound();

                break;

            case R.id.follow_view:
                loveThisPlayer();
                break;
        }
    }

    /**
     * A two-button prompt (cancel / go to certification). Confirm opens CertificationActivity and
     * cancel just closes the dialog; it is shared by every authentication check on this page.
     */
    private void showDialog(String content) {
        EvteNixStyleTextDialog dialog = new EvteNixStyleTextDialog(this);
        dialog.setContent(content, "取消", "去认证");
        dialog.show();
        dialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {

                Intent intent = new Intent(UserHomePagerActivity.this, CertificationActivity.class);
                startActivity(intent);

            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    /**
     * Copies the loaded profile into an OTOUserModel field by field, so it needs targetUserData to
     * be non-null. The charge field is filled from video_deduction turned into a string.
     */
    private OTOUserModel request1v1ChatRoom() {


        OTOUserModel model = new OTOUserModel();
        model.setId(targetUserData.getId());
        model.setSex(targetUserData.getSex());
        model.setUser_nickname(targetUserData.getUser_nickname());
        model.setIs_vip(targetUserData.getIs_vip());
        model.setAvatar(targetUserData.getAvatar());
        model.setLevel(targetUserData.getLevel());
        model.setIncome_level(targetUserData.getIncome_level());
        model.setSignature(targetUserData.getSignature());
        model.setIs_online(targetUserData.getIs_online());
        model.setProvince(targetUserData.getProvince());
        model.setCity(targetUserData.getCity());
        model.setIs_auth(targetUserData.getIs_auth());
        model.setCharging_coin(targetUserData.getVideo_deduction() + "");
        model.setAudio_file(targetUserData.getAudio_file());
        model.setAudio_time(targetUserData.getAudio_time());
        model.setAge(targetUserData.getAge());
        model.setVisualize_name(targetUserData.getVisualize_name());


        return model;
    }


    private void startChat() {


        Common.startPrivatePage(this, targetUserId);


    }


    /**
     * Sends the follow request and lets the server's returned follow state, not a local toggle,
     * drive the button. The server message is toasted whether or not code is 1.
     */
    private void loveThisPlayer() {
        Api.doLoveTheUser(targetUserId, uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return UserHomePagerActivity.this.getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);

                JsonRequestDoLoveTheUser json = (JsonRequestDoLoveTheUser) JsonRequestDoLoveTheUser.getJsonObj(s, JsonRequestDoLoveTheUser.class);
                if (json.getCode() == 1) {
                    followView.setFollow(json.getFollow());
                } else {
                    LogUtils.i("关注当前player:" + json.getMsg());
                }
                ToastUtils.showShort(json.getMsg());
            }
        });
    }


    /**
     * Opens the share dialog for a visitor's page with its block button switched on. The flag is
     * set on the shared targetUserData object itself. The share link carries the signed-in user's
     * id, not the viewed user's, as the invite code.
     */
    private void showFloatMeun() {
        targetUserData.setHaveBlackBtn(true);
        CuckooShareDialog dialog = new CuckooShareDialog(this, targetUserData, "");
        dialog.setShareUrl(AppConfig.MAIN_URL + "/mapi/public/index.php/api/download_api/index?invite_code=" + SaveData.getInstance().getId());
        dialog.show();
        dialog.setClickBlackListener(new CuckooShareDialog.ClickBlackListener() {
            @Override
            public void onClickBlackListener() {


                toMoveBlackList();


            }

            @Override
            public void onDeleteVideoListener(String path) {

            }
        });
    }

    /**
     * The server is updated first; only on code 1 is the local is_black flag flipped and the IM
     * blacklist changed to match. The IM callbacks only log, so an IM failure leaves the server
     * and the local flag already changed.
     */
    private void toMoveBlackList() {

        Api.doRequestBlackUser(SaveData.getInstance().id, SaveData.getInstance().token, targetUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode() == 1) {

                    // The current flag decides the direction: 1 means the user is blocked, so this
                    // branch unblocks them and removes them from the IM blacklist.
                    if (targetUserData.getIs_black() == 1) {
                        //解除拉黑
                        targetUserData.setIs_black(0);
                        //im移除黑名单
                        IMHelp.deleteBlackUser(targetUserId, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int i, String s) {
                                LogUtils.i("解除拉黑用户失败:" + s);
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                LogUtils.i("解除拉黑用户成功");
                            }
                        });
                        LogUtils.i("解除拉黑用户成功");
                    } else {
                        //拉黑
                        targetUserData.setIs_black(1);
                        //im加入黑名单
                        IMHelp.addBlackUser(targetUserId, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int i, String s) {
                                LogUtils.i("拉黑用户失败:" + s);

                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                LogUtils.i("拉黑用户成功");

                            }
                        });
                        LogUtils.i("拉黑用户成功");
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network failure leaves is_black and the IM blacklist as they were and only shows
                // a failure toast.
                ToastUtils.showShort("操作失败");
            }
        });
    }

    private FragAdapter fragAdapter;
    private List titleList = new ArrayList();
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.view_pager)
    NoScrollViewPager noScrollViewPager;
    @BindView(R.id.tab)
    CustomTabLayout customTabLayout;

    @BindView(R.id.home_page_title_bar_rl)
    Toolbar topBarRl;
    @BindView(R.id.home_page_title_name)
    TextView titleName;
    @BindView(R.id.sex_age_usa)
    UserInfoLabelView userSexAgeView;
    @BindView(R.id.accompany_level_label_view)
    UserInfoLabelView accompanyLevelView;
    @BindView(R.id.user_level_label_view)
    UserInfoLabelView userLevelView;
    @BindView(R.id.user_medal_iv)
    ImageView userMedalIv;
    @BindView(R.id.official_certification_tv)
    TextView officialCertificationTv;


    @BindView(R.id.user_online_state)
    TextView onLineStateTv;
    @BindView(R.id.follow_view)
    UserFollowView followView;
    @BindView(R.id.user_nuble_iv)
    ImageView nubleIv;
    @BindView(R.id.home_page_head_voice_csv)
    CommonSoundItemView headVoiceCsv;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.ll_chat_with_ll)
    LinearLayout chatWithLl;

    @BindView(R.id.ll_play_with_ll)
    LinearLayout playWithLl;

    @BindView(R.id.ll_share_with_ll)
    LinearLayout shareWithLl;

    @BindView(R.id.home_page_user_head_img_iv)
    CircleImageView headImgIv;

    @BindView(R.id.home_page_user_official_iv)
    ImageView officialIv;

    @BindView(R.id.home_page_wallpaper)
    XBanner homePageWallpaper;

    @BindView(R.id.ll_name_info)
    RelativeLayout llNameInfo;

    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * The last profile loaded from the server. It is null until the first successful request and
     * replaced on each reload.
     */
    private TargetUserData targetUserData;
    /**
     * Banner entries built by initDisplayData; cleared and rebuilt on every reload so images do
     * not pile up.
     */
    private ArrayList<HomePageImgBean> rollPath = new ArrayList<>();

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String residueTime) {

    }

    private void setTextView(TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every header view from targetUserData and must run only after it has been assigned. It
     * runs again on each reload, so each view is set explicitly rather than assumed to be in its
     * default state.
     */
    private void initDisplayData() {

        titleName.setText(targetUserData.getUser_nickname());
        tvUserName.setText(targetUserData.getUser_nickname());
        NickNameUtils.setNickNameColor(titleName, targetUserData.getUser_name_colors());
        NickNameUtils.setNickNameColor(tvUserName, targetUserData.getUser_name_colors());
        GlideUtils.loadHeadImgToView(targetUserData.getAvatar(), headImgIv);
        officialIv.setVisibility("1".equals(targetUserData.getIs_platform_auth()) ? View.VISIBLE : View.GONE);

        // Visitor-only buttons. Order is shown only when the viewed user is a player. Chat is
        // shown if the viewed user is a player, or if the viewer is a talker or player, or else if
        // the viewed user is a talker. On the own page these views keep their layout visibility.
        if (!targetUserId.equals(SaveData.getInstance().getId())) {
            playWithLl.setVisibility("1".equals(targetUserData.getIs_player()) ? View.VISIBLE : View.GONE);
            if ("1".equals(targetUserData.getIs_player())) {


                chatWithLl.setVisibility(View.VISIBLE);

            } else if ("1".equals(GlobalVariable.getInstance().isTalker) || "1".equals(GlobalVariable.getInstance().isPlayer)) {
                chatWithLl.setVisibility(View.VISIBLE);

            } else {
                chatWithLl.setVisibility("1".equals(targetUserData.getIs_talker()) ? View.VISIBLE : View.GONE);

            }
        }


        // is_online 0 means offline in black; any other value means online in green.
        onLineStateTv.setText(targetUserData.getIs_online() == 0 ? "离线" : "在线");
        onLineStateTv.setTextColor(Color.parseColor(targetUserData.getIs_online() == 0 ? "#000000" : "#ff00db98"));
        followView.setFollow(targetUserData.getAttention());

        userSexAgeView.setDatas("sex", targetUserData.getSex(), targetUserData.getAge() + "");

        // The accompany level shows only for players and the user level only for talkers, though
        // both labels are filled with data either way.
        accompanyLevelView.setVisibility("1".equals(targetUserData.getIs_player()) ? View.VISIBLE : View.GONE);

        userLevelView.setVisibility("1".equals(targetUserData.getIs_talker()) ? View.VISIBLE : View.GONE);

        accompanyLevelView.setDatas("accompany", targetUserData.getSex(), targetUserData.getPlayer_level_name() + "");

        userLevelView.setDatas("user", targetUserData.getSex(), targetUserData.getTalker_level_name() + "");


        if (!TextUtils.isEmpty(targetUserData.getCity())) {

            tv_location.setText(targetUserData.getCity());
        }


        // Banner images come from the profile's img list. An empty list falls back to the avatar
        // as the single image, while a null list leaves the banner with no items.
        rollPath.clear();

        if (targetUserData.getImg() != null) {
            for (TargetUserData.ImgBean bean : targetUserData.getImg()) {
                HomePageImgBean homePageImgBean = new HomePageImgBean();
                homePageImgBean.setUrl(Utils.getCompleteImgUrl(bean.getImg()));
                rollPath.add(homePageImgBean);
            }
            if (targetUserData.getImg().size() == 0) {

                HomePageImgBean homePageImgBean = new HomePageImgBean();
                homePageImgBean.setUrl(Utils.getCompleteImgUrl(Utils.getCompleteImgUrl(targetUserData.getAvatar())));
                rollPath.add(homePageImgBean);


            }
        }

        // The voice clip view is made visible only when an audio file exists; otherwise this
        // method does not change its visibility.
        if (!TextUtils.isEmpty(targetUserData.getAudio_file())) {
            AudioEntity audioEntity = new AudioEntity();
            audioEntity.setUrl(targetUserData.getAudio_file());
            audioEntity.setDuration(targetUserData.getAudio_time());
            headVoiceCsv.setSoundData(audioEntity);
            headVoiceCsv.setTimeVisible(true);
            headVoiceCsv.setVisibility(View.VISIBLE);


        }


        homePageWallpaper.setBannerData(R.layout.banner_custom_layout, rollPath);
        homePageWallpaper.startAutoPlay();


        // This second setFollow call, using is_attention, comes after the one using attention, so
        // it decides the state shown.
        followView.setFollow(targetUserData.getIs_attention());


        // Noble badge and medal are hidden when their image value is empty and loaded otherwise.
        nubleIv.setVisibility(TextUtils.isEmpty(targetUserData.getNoble_img()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(targetUserData.getNoble_img(), nubleIv);

        userMedalIv.setVisibility(TextUtils.isEmpty(targetUserData.getUser_medal()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(targetUserData.getUser_medal(), userMedalIv);


        //是否官方认证
        officialCertificationTv.setVisibility(View.GONE);
        // The official-certification line is hidden first and shown again only with a non-empty
        // platform name, as a grey label followed by the name in darker text.
        if (targetUserData.getPlatform_name() != null) {
            if (!TextUtils.isEmpty(targetUserData.getPlatform_name())) {
                String str = "<font color=\"#666666\">官方认证：</font>" + "<font color=\"#333333\">" + targetUserData.getPlatform_name() + "</font>";

                officialCertificationTv.setText(Html.fromHtml(str));

                officialCertificationTv.setVisibility(TextUtils.isEmpty(targetUserData.getPlatform_name()) ? View.GONE : View.VISIBLE);

            }

        }


    }

    /**
     * Shows a loading dialog and fetches the profile for targetUserId. On code 1 it stores the
     * data and renders it; otherwise it toasts the server message. The dialog is hidden on both
     * success and error.
     */
    private void requestTargetUserData() {
        //需要更新网络资料
        showLoadingDialog("加载中...");
        Api.getUserHomePageInfo(targetUserId, uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                hideLoadingDialog();
                JsonRequestTarget json = (JsonRequestTarget) JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                if (json.getCode() == 1) {
                    targetUserData = json.getData();
                    initDisplayData();
                } else {
                    showToastMsg(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Stops both audio players so voice playback does not continue after the page leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlay();
        AudioPlaybackManager.getInstance().stopAudio();
    }

    @Override
    public void onPushDynamicListener() {
        clickPushDynamic();
    }

    @Override
    public void onPushVideoListener() {
        clickPushVideo();
    }

    /**
     * Checks real-name authentication again before opening PushDynamicActivity, using the same
     * prompt when it is missing.
     */
    private void clickPushDynamic() {
        Api.doRequestGetIsAuth(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {


                JsonGetIsAuth json = (JsonGetIsAuth) JsonRequestBase.getJsonObj(s, JsonGetIsAuth.class);
                if (json.getCode() == 1) {

                    if (json.getIs_auth() == 1) {

                        Intent intent = new Intent(UserHomePagerActivity.this, PushDynamicActivity.class);
                        startActivity(intent);
                    } else {

                        showDialog("你还未实名认证，请先实名认证!");

                    }

                } else {
                    ToastUtils.showShort(json.getMsg());
                }


            }
        });


    }

    /**
     * Video upload is allowed only when the certification state marks skills or player auth as
     * "1"; otherwise a prompt asks the user to get certified first.
     */
    private void clickPushVideo() {


        Api.getCertificationState(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCetState base = JSON.parseObject(s, JsonRequestCetState.class);
                if (base.getCode() == 1) {
                    JsonRequestCetState.CertificationBean certificationBean = base.getData();

                    if ("1".equals(certificationBean.getAuth_skills()) || "1".equals(certificationBean.getAuth_player())) {

                        clickSelectVideo();
                    } else {
                        showDialog("只有陪玩跟陪聊主播可以上传小视频，请先进行认证!");
                    }

                } else {
                    ToastUtils.showShort(base.getMsg());
                }
            }
        });


    }

    /**
     * On API 23 and later, checkSelfPermission returns 0 (PERMISSION_GRANTED) when storage write
     * access is granted. If it is not granted, permission is requested with code 1 and
     * onRequestPermissionsResult calls this method again. Otherwise a single-video gallery pick
     * starts, and its result arrives in onActivityResult with CHOOSE_REQUEST.
     */
    private void clickSelectVideo() {


        //验证是否许可权限
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            //申请权限
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        } else {
            //单选视频
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMode(1)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 retries the picker; a denial leaves the page as it was
        // with no message.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            clickSelectVideo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择视频
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {


            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LogUtils.i("选择视频");


                // Only the first selected video is used, since the picker runs in single-selection
                // mode.
                if (selectList.size() > 0) {
                    LocalMedia mediaData = selectList.get(0);


                    String mVideoPath = PathUtils.getLocalMediaPath(mediaData);


                    // A mini thumbnail becomes the cover. If it cannot be made (null), nothing is
                    // opened and the selection is silently dropped.
                    Bitmap coverBit = ThumbnailUtils.createVideoThumbnail(mVideoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                    if (coverBit != null) {

                        // The cover file is named after the current time in milliseconds, so
                        // successive picks do not reuse the same name.
                        File files = ImageUtil.getSaveFile(coverBit, String.valueOf(System.currentTimeMillis()));

                        Intent intent = new Intent(this, PushVideoNewActivity.class);
                        intent.putExtra("VIDEO_PATH", PathUtils.getLocalMediaPath(mediaData));
                        intent.putExtra("VIDEO_COVER_PATH", files.getCanonicalPath());
                        startActivity(intent);
                    }


                }


            } catch (Exception e) {
                // Any failure while reading the selection or saving the cover is only printed, and
                // the publish screen is not opened.
                e.printStackTrace();
            }

        }
    }

}
