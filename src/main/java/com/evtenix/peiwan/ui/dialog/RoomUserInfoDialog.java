/*
 * Shows a profile card for a user in a voice room and turns its buttons into room actions. show
 * stores the user id and the room callback, then getUserInfo fetches the profile for the current
 * room. On a success code, initInfo fills the name, role badge, price, city, sign and an image
 * banner, and switches between the self and other layouts. The loaded bean is shared state: the
 * click handlers, the more menu, blocking and the 1v1 request read it, and the mute and block
 * results rewrite its flags. Follow, block, mute and report go out through Api or an activity and
 * update the views or the bean in their callbacks.
 */
package com.evtenix.peiwan.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.im.IMHelp;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.inter.MenuDialogClick;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestDoLoveTheUser;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.HintBean;
import com.evtenix.peiwan.modle.UserInfoBean;
import com.evtenix.peiwan.oto.activity.OtoChatRoomActivity;
import com.evtenix.peiwan.oto.dialog.ConfirmDialog;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.ui.BaseDialog;
import com.evtenix.peiwan.ui.ImagePreviewActivity;
import com.evtenix.peiwan.ui.ReportNewActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.utils.GlideImageLoader;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.UserDefaultInfoView;
import com.evtenix.peiwan.widget.UserFollowView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The context field read in the banner click is not declared here, so it comes from the
 * superclass.
 */
public class RoomUserInfoDialog extends BaseDialog {

    @BindView(R.id.header_follow)
    UserFollowView headerFollow;
    @BindView(R.id.user_default_view)
    UserDefaultInfoView userDefaultView;
    @BindView(R.id.info_name)
    TextView name;
    @BindView(R.id.info_sign)
    TextView infoSign;
    @BindView(R.id.info_self_home)
    TextView infoSelfHome;
    @BindView(R.id.info_set)
    View set;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.info_price)
    LinearLayout info_price;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Hosting activity. onClick casts it to FragmentActivity for the mention button, so that
     * button needs a FragmentActivity host.
     */
    private Activity mActivity;
    private String user_id;
    /**
     * Replaced by every profile response, even one whose code is not 1. All the click actions read
     * it, so they rely on a fetch having returned.
     */
    private UserInfoBean bean;
    private RoomCallBack callback;
    /**
     * True when the shown user is the local user. initInfo sets it, and showMoreMenu uses it to
     * choose the short menu.
     */
    private boolean isM = false;
    /**
     * Banner image URLs: the avatar first, then the user's photos. The list is rebuilt on each
     * initInfo, and the banner click reads it by position.
     */
    private ArrayList<String> rollPath = new ArrayList<>();
    @BindView(R.id.im_city)
    ImageView im_city;

    public RoomUserInfoDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
    }

    /**
     * The dialog is shown and sized first. Then the callback and user id are stored before
     * getUserInfo, because its request and response read user_id.
     */
    public void show(String id, RoomCallBack callback) {
        super.show();
        setWith(0.9f);
        this.callback = callback;
        user_id = id;
        getUserInfo(true);
    }

    @OnClick({R.id.info_at, R.id.info_msg, R.id.info_price, R.id.info_set, R.id.info_home, R.id.info_self_home, R.id.header_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_at:
                // Hides this card and opens the message input prefilled with an @mention of the
                // nickname plus a trailing space, for example "@Tom ".
                hide();
                FragmentActivity container = (FragmentActivity) mActivity;
                MsgInputDialogFragment fragment = new MsgInputDialogFragment(mActivity, callback);
                fragment.setAtMsg("@" + bean.getList().getUser_nickname() + " ");
                fragment.show(container.getSupportFragmentManager(), "input");
                break;
            case R.id.info_set:
                showMoreMenu();
                break;
            case R.id.info_price:
                // Starting a voice chat leaves the current room. On confirm, the RTC channel is
                // left, the 1v1 request is sent from the loaded profile and the hosting activity
                // is finished. Cancel does nothing.
                new ConfirmDialog(mActivity)
                        .setTitle("语音聊天")
                        .setContent("确定退出现在的聊天房间，进行语音聊天？")
                        .setLeftButton("取消")
                        .setRightButton("确定")
                        .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickRight() {
                                RtcManager.leaveChannel();
                                request1v1ChatRoom();
                                mActivity.finish();
                            }

                            @Override
                            public void onClickLeft() {

                            }
                        })
                        .show();
                break;
            case R.id.info_home:
                // falls through: both open the user's page
            case R.id.info_self_home:
                hide();
                Common.jumpUserPage(mActivity, user_id);
                break;
            case R.id.info_msg:
                hide();
                Common.startPrivatePage(mActivity, user_id);
                break;
            // Toggles follow on the server. The follow view changes only from the response.
            case R.id.header_follow:
                doLoveUser(user_id);
                break;
        }
    }

    /**
     * Copies the loaded profile's fields into an OTOUserModel, the form that
     * OtoChatRoomActivity.request1v1ChatRoom takes. The bean must already be loaded.
     */
    private void request1v1ChatRoom() {
        OTOUserModel model = new OTOUserModel();
        UserInfoBean.UserBean list = bean.getList();
        model.setId(list.getId());
        model.setSex(list.getSex());
        model.setUser_nickname(list.getUser_nickname());
        model.setAvatar(list.getAvatar());
        model.setLevel(list.getLevel());
        model.setIncome_level(list.getIncome_level());
        model.setIs_vip(list.getIs_vip());
        model.setSignature(list.getSignature());
        model.setIs_online(list.getIs_online());
        model.setProvince(list.getProvince());
        model.setCity(list.getCity());
        model.setIs_auth(list.getIs_auth());
        model.setCharging_coin(list.getCharging_coin());
        model.setAudio_file(list.getAudio_file());
        model.setAudio_time(list.getAudio_time());
        model.setAge(list.getAge());
        model.setVisualize_name(list.getVisualize_name());
        OtoChatRoomActivity.request1v1ChatRoom(mActivity, model);
    }

    /**
     * Fetches user_id's profile within the current voice room. With isNeedSetView true the whole
     * card is redrawn. With false, used after a block change, only the follow state is reapplied.
     * A response whose code is not 1 still replaces bean but leaves the views untouched.
     */
    private void getUserInfo(boolean isNeedSetView) {
        Api.getUserInfo(
                LiveInformation.getInstance().getRoomInfo().getVoice().getId(),
                user_id,
                this,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        bean = new Gson().fromJson(s, UserInfoBean.class);
                        if (bean.getCode() == 1) {
                            if (isNeedSetView) {
                                initInfo();
                            } else {
                                headerFollow.setFollow(bean.getList().getFocus());
                            }

                        }
                    }
                });
    }

    private void initInfo() {
        name.setText(bean.getList().getUser_nickname());
        // Sex 2 gets the female color and any other value gets the male color. VIP flag 1 then
        // overrides both with red.
        if(bean.getList().getSex() == 2) {
            name.setTextColor(mActivity.getResources().getColor(R.color.color_name_female));
        }else{
            name.setTextColor(mActivity.getResources().getColor(R.color.color_name_male));
        }
        if (bean.getList().getIs_vip() == 1){
            name.setTextColor(mActivity.getResources().getColor(R.color.red));
        }
        // The creator check runs after the admin check, so a room creator whose is_admin is "1"
        // still ends up with role 1.
        int role = 0; //0-普通用户，1-房主，2-管理员
        if (bean.getList().getIs_admin().equals("1")) {
            role = 2;
        }
        if (user_id.equals(LiveInformation.getInstance().getCreaterId())) {
            role = 1;
        }
        userDefaultView.setView(role, bean.getList().getLevel(), bean.getList().getIncome_level());

        // The voice chat button is active only when both is_online and is_voice_online are 1.
        // Otherwise it is grayed and made unclickable.
        if (bean.getList().getIs_online() == 1 && bean.getList().getIs_voice_online() == 1) {
            info_price.setBackgroundResource(R.drawable.bg_zi_br5);
            info_price.setClickable(true);
        } else {
            info_price.setBackgroundResource(R.drawable.bg_gray_br5);
            info_price.setClickable(false);
        }

        // home_price is a format string filled with the user's charging coin value.
        tvPrice.setText(String.format(mActivity.getResources().getString(R.string.home_price),bean.getList().getCharging_coin()));

        // INVISIBLE rather than GONE keeps the icon's space in the layout when the city is empty.
        if(TextUtils.isEmpty(bean.getList().getCity())){
            im_city.setVisibility(View.INVISIBLE);
        }else{
            im_city.setVisibility(View.VISIBLE);
        }

        tvCity.setText(bean.getList().getCity());

        infoSign.setText(bean.getList().getSignature());

        headerFollow.setFollow(bean.getList().getFocus());
        isM = LiveInformation.getInstance().getRoomInfo().isMe(user_id);
        // On your own card the menu, follow button and bottom actions are hidden, and the self
        // home link is shown instead.
        if (isM) {
            set.setVisibility(View.GONE);
            headerFollow.setVisibility(View.GONE);
            infoSelfHome.setVisibility(View.VISIBLE);
            if (!LiveInformation.getInstance().getRoomInfo().isRoomCreater()) {
                LiveInformation.getInstance().getRoomInfo().isOnMic(SaveData.getInstance().getId());
            }
            ll_bottom.setVisibility(View.GONE);
        } else {
            infoSelfHome.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            set.setVisibility(View.VISIBLE);
        }

        {
            rollPath.clear();
            // The avatar always takes banner position 0, so the list is never empty even with no
            // photos. Every path, avatar and photos alike, passes through getCompleteImgUrl.
            rollPath.add(Utils.getCompleteImgUrl(bean.getList().getAvatar()));
            if (bean.getList().getUser_img() != null) {
                // The loop variable shadows the bean field: inside this loop, bean is the image
                // entry, not the profile.
                for (UserInfoBean.UserBean.ImgBean bean : bean.getList().getUser_img()) {
                    rollPath.add(Utils.getCompleteImgUrl(bean.getImg()));
                }
            }

            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(rollPath);
            banner.setBannerStyle(2);
            // Clicking a slide opens a preview of the URL at the same position in rollPath.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    ImagePreviewActivity.start(context, rollPath.get(position));
                }
            });
            banner.start();
        }
    }


    /**
     * Builds the menu from the loaded flags. The block label flips to unblock when is_black is 1,
     * and the mute label flips to unmute when is_kick_out is "1".
     */
    private void showMoreMenu() {
        String black = bean.getList().getIs_black() == 1 ? "解除拉黑" : "拉黑";
        boolean isJinyan = "1".equals(bean.getList().getIs_kick_out());
        String jinyan = isJinyan ? "解除禁言" : "禁言";

        //  操作禁言和拉黑
        if (!LiveInformation.getInstance().isCreater()
                && !LiveInformation.getInstance().getRoomInfo().getUser().getIs_admin_b()
                || isM
                || LiveInformation.getInstance().getCreaterId().equals(user_id)) {
            // Because && binds before ||, this short menu (block, report) appears when the local
            // user is neither creator nor admin, or the shown user is the local user, or the shown
            // user is the room creator.
            Common.showBottomMenuListDialog(mActivity,
                    new String[]{black,  "举报"}, false, 0,
                    new MenuDialogClick() {
                        @Override
                        public void OnMenuItemClick(DialogInterface dialog, int which) {
                            // In the short menu, index 0 is block or unblock, and a confirmation
                            // must be accepted before clickBlack runs.
                            if (which == 0) {
                                new ConfirmDialog(mActivity)
                                        .setTitle(black + "提示")
                                        .setContent(bean.getList().getIs_black() == 1 ? "把该用户从黑名单中删除？" :
                                                "拉黑后,TA不能进入你的房间，也不能 关注、评论和私信你。")
                                        .setLeftButton("取消")
                                        .setLiveRoomType()
                                        .setRightButton(black)
                                        .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                            @Override
                                            public void onClickRight() {
                                                clickBlack(user_id);
                                            }

                                            @Override
                                            public void onClickLeft() {

                                            }
                                        }).show();

                            } else if(which==1) {
                                clickReport();
                            }
                        }
                    }).build().show();
        } else {
            // Long menu for a creator or admin viewing another user who is not the creator. Index
            // 0 is mute, 1 is block and 2 is report, so the indices differ from the short menu.
            Common.showBottomMenuListDialog(mActivity,
                    new String[]{jinyan, black, "举报"}, false, 0,
                    new MenuDialogClick() {
                        @Override
                        public void OnMenuItemClick(DialogInterface dialog, int which) {
                            if (which == 0) {

                                // isJinyan is fixed when the menu opens and tells the server which
                                // way to toggle, so the request matches the label the user tapped.
                                Api.cantSpeak(isJinyan,
                                        LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(),
                                        user_id,
                                        new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                // On success the room callback learns the new state
                                                // and the bean flag is flipped to match, for example
                                                // "1" to "0" after unmuting, so a reopened menu
                                                // shows the right label. The card then closes.
                                                if (HintBean.get(s).isOk()) {
                                                    callback.onRoomCallbackCanSendMessage(isJinyan, bean.getList().getId());
                                                    ToastUtils.showShort(isJinyan ? "以解除禁言" : "已将其禁言");
                                                    bean.getList().setIs_kick_out(isJinyan ? "0" : "1");
                                                    hide();
                                                } else {
                                                    ToastUtils.showShort("请重试");
                                                }
                                            }
                                        });

                            } else if(which==1) {
                                new ConfirmDialog(mActivity)
                                        .setTitle(black + "提示")
                                        .setContent(bean.getList().getIs_black() == 1 ? "把该用户从黑名单中删除？" :
                                                "拉黑后,TA不能进入你的房间，也不能 关注、评论和私信你。")
                                        .setLeftButton("取消")
                                        .setLiveRoomType()
                                        .setRightButton(black)
                                        .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                            @Override
                                            public void onClickRight() {
                                                clickBlack(user_id);
                                            }

                                            @Override
                                            public void onClickLeft() {

                                            }
                                        }).show();
                            }else if(which==2){
                                clickReport();
                            }

                        }
                    }).build().show();
        }
    }








    /**
     * ReportNewActivity reads the reported user's id from the REPORT_USER_ID extra.
     */
    private void clickReport() {
        Intent intent = new Intent(mActivity, ReportNewActivity.class);
        intent.putExtra("REPORT_USER_ID", user_id);
        mActivity.startActivity(intent);
    }







    /**
     * Sends one block request for the user. The local branch below is chosen from the bean's
     * is_black flag, which is then flipped.
     */
    private void clickBlack(String str) {
        String blackUserId = str;
        Api.doRequestBlackUser(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
                blackUserId, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only code 1 counts as success. Any other code toasts the server message
                        // and changes nothing locally.
                        JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (base.getCode() == 1) {
                            ToastUtils.showShort(mActivity.getResources().getString(R.string.action_success));
                            // Mirrors the change in the IM blacklist. IM errors are only logged
                            // and do not undo the bean flag set just before.
                            if (bean.getList().getIs_black() == 1) {
                                bean.getList().setIs_black(0);
                                IMHelp.deleteBlackUser(blackUserId, new TIMValueCallBack<List<TIMFriendResult>>() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        LogUtils.i("解除拉黑用户失败:" + desc);
                                    }

                                    @Override
                                    public void onSuccess(List<TIMFriendResult> results) {
                                        LogUtils.i("解除拉黑用户成功");
                                    }
                                });
                                LogUtils.i("解除拉黑用户成功");
                            } else {
                                bean.getList().setIs_black(1);
                                IMHelp.addBlackUser(blackUserId, new TIMValueCallBack<List<TIMFriendResult>>() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        LogUtils.i("拉黑用户失败:" + desc);
                                    }

                                    @Override
                                    public void onSuccess(List<TIMFriendResult> results) {
                                        LogUtils.i("拉黑用户成功");
                                    }
                                });
                                LogUtils.i("拉黑用户成功");
                            }
                            // Refetches without redrawing the card, so only the server's follow
                            // state is reapplied after the block change.
                            getUserInfo(false);
                        } else {
                            ToastUtils.showShort(base.getMsg());
                        }
                    }
                });
    }


    /**
     * Toggles follow on uid as the local user, with the hosting activity as the context
     * JsonCallback asks for. On code 1 the follow view takes the returned follow state. Otherwise
     * the server message is toasted.
     */
    private void doLoveUser(String uid) {
        Api.doLoveTheUser(uid, SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return mActivity;
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestDoLoveTheUser base = (JsonRequestDoLoveTheUser) JsonRequestDoLoveTheUser.getJsonObj(s, JsonRequestDoLoveTheUser.class);
                        if (base.getCode() == 1) {
                            headerFollow.setFollow(base.getFollow());
                        } else {
                            ToastUtils.showShort("关注当前player:" + base.getMsg());
                        }
                    }
                });
    }

    @Override
    public int setRes() {
        return R.layout.room_user_info;
    }
}
