/*
 * Shows one reward-enabled dynamic post, loaded by the id passed in the launching intent: the
 * author header, text with @-mentions, an image or video-cover banner, like and gift totals, and
 * up to eight gift-giver avatars. initView reads the intent extras and sets up the banner, the
 * avatar row and two gift-animation views. initData then calls getRewardData, whose type argument
 * picks a full render (0) or a refresh of the counters only (1). rewardData holds the latest
 * response and the click handlers read it, so most buttons depend on the first load having
 * succeeded. Gifts go through showSendGiftView and toRewardDynamic, which play the animations and
 * fetch the counters again.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.HeadPicAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.base.GlobalVariable;
import com.evtenix.peiwan.dialog.CuckooShareDialog;
import com.evtenix.peiwan.dynamic.bean.ImageListBean;
import com.evtenix.peiwan.im.IMHelp;
import com.evtenix.peiwan.json.AtUserBean;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestRewardDynamic;
import com.evtenix.peiwan.json.RewardDynamic;
import com.evtenix.peiwan.json.jsonmodle.TargetUserData;
import com.evtenix.peiwan.json.live.LiveSendGiftBackBean;
import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.GiftAnimationModel;
import com.evtenix.peiwan.modle.NormalSendGiftMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgPrivateGift;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.dialog.GiftRewardFragmentDialog;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.utils.NickNameUtils;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.TextColorUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RewardDynamicActivity extends BaseActivity {

    @BindView(R.id.item_tv_chat)
    TextView chatWithTv;
    /**
     * Intent extra key for the post id that getRewardData sends with each fetch.
     */
    public static final String DYNAMIC_ID = "DYNAMIC_ID";
    private String dynamicId;
    /**
     * Intent extra key. When it is true, the gift dialog opens once after the first successful
     * load, unless the viewer is the post's author.
     */
    public static final String IS_SHOWGIFT_DIALOG = "IS_SHOWGIFT_DIALOG";
    private boolean isShowGiftDialog;
    @BindView(R.id.reward_img_banner)
    XBanner rewardBanner;
    @BindView(R.id.reward_video_img_rl)
    RelativeLayout rewardImgRl;
    @BindView(R.id.reward_video_play_img)
    ImageView videoPlayerIv;
    @BindView(R.id.reward_number_tv)
    TextView rewardNumTv;
    @BindView(R.id.front_tv)
    TextView rewardImgIndTv;
    @BindView(R.id.portrait_iv)
    ImageView rewardHeadIv;
    @BindView(R.id.reward_nickname_tv)
    TextView rewardNickNameTv;
    @BindView(R.id.location)
    TextView locationTv;
    @BindView(R.id.item_tv_time)
    TextView timeTv;
    @BindView(R.id.reward_content_tv)
    TextView rewardContentTv;
    @BindView(R.id.reward_num_iv)
    ImageView rewardNumIv;
    @BindView(R.id.reward_num_tv)
    TextView rewardNumBtv;
    @BindView(R.id.reword_prople_rv)
    RecyclerView rewardPropleRv;
    @BindView(R.id.reward_islike_iv)
    ImageView rewardIsLikeIv;
    @BindView(R.id.reward_islike_num_tv)
    TextView rewardIsLikeNumTv;
    private String user_nickname;
    private String uid;
    private int is_black;
    private List<ImageListBean> imgList;
    /**
     * Banner page count as text, used by onPageSelected to build the "current/total" label. For
     * example, three images give "3", and the second page reads "2/3".
     */
    private String imgSize;
    /**
     * Banner models: either the post's images, or one built entry that holds the video cover.
     */
    private ArrayList<ImageListBean> bannerData = new ArrayList<>();
    /**
     * Latest post data. It is replaced on every successful fetch and read by the click handlers
     * and by gift sending.
     */
    private RewardDynamic rewardData;
    /**
     * Backing list shared with headPicAdapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<RewardDynamic.GiftUserListBean> giftUserList = new ArrayList<>();
    private HeadPicAdapter headPicAdapter;
    /**
     * Author id and blacklist flag handed to the share dialog. toMoveBlackList flips is_black here
     * after each successful request, so the next tap goes the other way.
     */
    private TargetUserData targetUserData;
    private GiftRewardFragmentDialog giftDialogFragment;
    /**
     * Looked up with findViewById in initView, not bound like the other views.
     */
    GiftAnimationContentView ll_gift_content;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;
    @Override
    protected void onUserLeaveChatRoom(String groupId) {

    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_reward_dynamic;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The post id must be present before initData runs, because every fetch uses it.
        dynamicId = getIntent().getStringExtra(DYNAMIC_ID);
        isShowGiftDialog=getIntent().getBooleanExtra(IS_SHOWGIFT_DIALOG,false);
        initXbanner();
        initHeadPicRv();
        ll_gift_content=findViewById(R.id.ll_gift_content);
        // Starts the animation handlers of both gift views; onDestroy stops them.
        ll_gift_content.startHandel();
        svga_view.startSvgaHandel();

    }

    private void initHeadPicRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rewardPropleRv.setLayoutManager(layoutManager);
        headPicAdapter = new HeadPicAdapter(this, giftUserList);
        rewardPropleRv.setAdapter(headPicAdapter);

    }

    private void initXbanner() {
        rewardBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is cast to ImageListBean, which matches what bannerData holds in both
                // the image case and the cover case.
                ImageView imageView = view.findViewById(R.id.custom_imageview_layout);
                ImageListBean imageListBean = (ImageListBean) model;
                Utils.loadHttpImg(imageListBean.getImg(), imageView);
            }

        });
        rewardBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index starts at zero, so 1 is added; page 0 of "4" shows "1/4".
                rewardImgIndTv.setText((i + 1) + "/" + imgSize);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        rewardBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // toSetRewardData makes the play icon visible only in the video-cover case, so
                // only a tap there opens the player; taps on image posts do nothing.
                if (videoPlayerIv.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(RewardDynamicActivity.this, CuckooSmallVideoPlayerActivity.class);
                    intent.putExtra("VIDEO_URL", rewardData.getVideo_url());
                    intent.putExtra("COVER_URL", rewardData.getCover_url());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is hidden in both the success and error callbacks of getRewardData.
        showLoadingDialog("加载中...");
        // Type 0 asks for the full first render of the page.
        getRewardData(0);
    }

    /**
     * Fetches the post. Type 0 renders everything through toSetRewardData; any other value updates
     * only the likes, gift totals and giver avatars through toSetFollwData. The like and gift
     * paths pass 1, so the banner and text are not rebuilt.
     */
    private void getRewardData(int type) {
        Api.getDynamicData(dynamicId, new StringCallback() {
            @Override
            public void onSuccess(String responseStr, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestRewardDynamic jsonRequestRewardDynamic = JSON.parseObject(responseStr, JsonRequestRewardDynamic.class);
                // Code 1 means success; any other code shows the server's message as a toast.
                if (jsonRequestRewardDynamic.getCode() == 1) {
                    rewardData = jsonRequestRewardDynamic.getData();
                    if(type == 0){
                        toSetRewardData(rewardData);
                    }else{
                        toSetFollwData(rewardData);
                    }
                    // The flag is cleared on both branches, so later refreshes of type 1 never
                    // reopen the dialog.
                    if (isShowGiftDialog) {
                        // The viewer's own id is compared with the post author's, which blocks
                        // rewarding yourself.
                        if (SaveData.getInstance().id.equals(rewardData.getUid())) {
                            isShowGiftDialog = false;
                            ToastUtils.showShort("无法对自己进行打赏");
                            return;
                        }
                        showSendGiftView();
                        isShowGiftDialog = false;
                    }

                } else {
                    ToastUtils.showShort(jsonRequestRewardDynamic.getMsg());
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
     * Counter-only refresh, used after a like or a gift so the banner and text keep their state.
     */
    private void toSetFollwData(RewardDynamic rewardData) {
        rewardIsLikeNumTv.setText(rewardData.getLike_count() + "");
        rewardNumBtv.setText(rewardData.getGift_total() + "");
        // Shows the size of the returned giver list, which is separate from the gift total on the
        // line above.
        rewardNumTv.setText(rewardData.getGift_user_list().size() + "");
        if (StringUtils.toInt(rewardData.getIs_like())== 1) {
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_s);
        } else {
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_n);
        }
        // Like the first render, this refresh keeps at most eight givers.
        giftUserList.clear();
        // Math.min covers lists shorter than eight; five givers give subList(0, 5). addAll copies
        // the view's elements into giftUserList.
        giftUserList.addAll(rewardData.getGift_user_list().subList(0, Math.min(8, rewardData.getGift_user_list().size())));
        headPicAdapter.notifyDataSetChanged();
    }
    /**
     * Full render: author header, text, media banner, counters, avatars, time, city and like icon.
     * It also builds targetUserData for the share dialog.
     */
    private void toSetRewardData(RewardDynamic rewardData) {
//        博主头像
        Utils.loadHttpIconImg(this, rewardData.getAvatar(), rewardHeadIv, 0);
        user_nickname = rewardData.getUser_nickname();
        uid = rewardData.getUid();
        // uid and is_black are kept in fields for the profile jump and the blacklist toggle.
        is_black = rewardData.getIs_black();
//        昵称
        rewardNickNameTv.setText(user_nickname);
        NickNameUtils.setNickNameColor(rewardNickNameTv, rewardData.getUser_name_colors());
        // A non-empty player level image switches both this label and the click action of
        // item_tv_chat to the order path.
        chatWithTv.setText(!TextUtils.isEmpty(this.rewardData.getPlayer_level_img())?"找Ta玩":"撩一撩");
        if (!TextUtils.isEmpty(rewardData.getMsg_content())) {
            // Mention names and ids come as comma-separated strings; getAtNameBean pairs them
            // before TextColorUtils builds the spans.
            List<AtUserBean> atNameBean = getAtNameBean(rewardData.getAt_user_nickname(), rewardData.getAt_uid());
            SpannableStringBuilder atName = new TextColorUtils().getAtName(atNameBean, rewardData.getMsg_content());
            // LinkMovementMethod lets the clickable spans in the mention text respond to taps.
            rewardContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            rewardContentTv.setText(atName);
        }
        rewardIsLikeNumTv.setText(rewardData.getLike_count() + "");
        rewardNumBtv.setText(rewardData.getGift_total() + "");
        rewardNumTv.setText(rewardData.getGift_user_list().size() + "");
        imgList = rewardData.getImg_list();
        bannerData.clear();
        // There are three media cases: a list of images, a video cover shown as a one-page banner
        // with the play icon, or no media, which hides the whole block.
        if (imgList.size() > 0) {
            rewardImgRl.setVisibility(View.VISIBLE);
            videoPlayerIv.setVisibility(View.GONE);
            bannerData.addAll(imgList);
            rewardImgIndTv.setText("1/" + imgList.size());
            imgSize = imgList.size() + "";
        } else {
            if (!TextUtils.isEmpty(rewardData.getCover_url())) {
                rewardImgRl.setVisibility(View.VISIBLE);
                videoPlayerIv.setVisibility(View.VISIBLE);
                // Wraps the cover URL in an ImageListBean so the same banner adapter can draw it.
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImg(rewardData.getCover_url());
                bannerData.add(imageListBean);
                rewardImgIndTv.setText("1/1");
                imgSize = "1";
            } else {
                rewardImgRl.setVisibility(View.GONE);
            }
        }
        // setBannerData is called even when bannerData is empty, so media from an earlier render
        // does not stay on screen.
        rewardBanner.setBannerData(R.layout.banner_mormal_layout, bannerData);
        rewardBanner.startAutoPlay();

        giftUserList.clear();
        // The loop copies only indices 0 to 7; longer lists are cut to the first eight givers.
        for (int i = 0; i < rewardData.getGift_user_list().size(); i++) {
            if (i < 8) {
                giftUserList.add(rewardData.getGift_user_list().get(i));
            }

        }
        headPicAdapter.notifyDataSetChanged();
//        發佈時間
        timeTv.setText(rewardData.getPublish_time());
        locationTv.setText(rewardData.getPublish_time());
        // The location view is shown only when a city is present; otherwise it is hidden.
        if (!TextUtils.isEmpty(rewardData.getCity())){
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(rewardData.getCity());
        }else{
            locationTv.setVisibility(View.GONE);
            locationTv.setText(rewardData.getCity());
        }
//        是否点赞
        if (StringUtils.toInt(rewardData.getIs_like())== 1) {
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_s);
        } else {
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_n);
        }
        // Rebuilt on each full render from the cached uid and is_black.
        this.targetUserData = new TargetUserData();
        this.targetUserData.setUid(uid + "");
        this.targetUserData.setIs_black(is_black);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * One handler serves all bound clicks. The branches that read rewardData expect a loaded post.
     */
    @OnClick({R.id.spot_iv, R.id.reward_num_ll, R.id.reward_back_iv, R.id.portrait_iv, R.id.reward_islike_iv, R.id.reward_more_rl, R.id.item_tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.spot_iv:
                this.targetUserData.setHaveBlackBtn(false);
                CuckooShareDialog shareDialog = new CuckooShareDialog(this,this.targetUserData,"");
                // The share link carries the viewer's own id as the invite code.
                shareDialog.setShareUrl(AppConfig.MAIN_URL+"/mapi/public/index.php/api/download_api/index?invite_code="+ SaveData.getInstance().getId());
                shareDialog.show();
                // The block callback runs toMoveBlackList; the delete-video callback is ignored on
                // this page.
                shareDialog.setClickBlackListener(new CuckooShareDialog.ClickBlackListener() {
                    @Override
                    public void onClickBlackListener() {
                        toMoveBlackList();
                    }

                    @Override
                    public void onDeleteVideoListener(String videoId) {
                    }
                });
                break;
            case R.id.portrait_iv:
                Common.jumpUserPage(this, uid + "");
                break;
            case R.id.reward_num_ll:
                // Same self-reward check as in getRewardData.
                if (SaveData.getInstance().id.equals(rewardData.getUid())) {
                    ToastUtils.showShort("无法对自己进行打赏");
                    return;
                }
                showSendGiftView();
                break;
            case R.id.reward_islike_iv:
                // On code 1 the post is fetched again with type 1, so the like icon and count come
                // from the server rather than being flipped locally.
                Api.doRequestDynamicLike(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), rewardData.getId() + "", new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestBase jsonObj = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (StringUtils.toInt(Integer.valueOf(jsonObj.getCode())) == 1) {
                            getRewardData(1);
                        }
                    }
                });
                break;
            case R.id.item_tv_chat:
                // Routing: the order page if the author has a player level image. Otherwise a
                // private chat if either the viewer or the author is a talker or a player.
                // Otherwise the author's profile.
                if(!TextUtils.isEmpty(this.rewardData.getPlayer_level_img())){
                    Common.toBuyAccompanyOrder(this, rewardData.getUid());
                }else{
                    if ("1".equals(GlobalVariable.getInstance().isTalker) || "1".equals(GlobalVariable.getInstance().isPlayer)) {
                        Common.startPrivatePage(this, rewardData.getUid());
                    }else{
                        if ("1".equals(rewardData.getIs_talker()) || "1".equals(rewardData.getIs_player())) {
                            Common.startPrivatePage(this, rewardData.getUid());
                        }else{
                            Common.jumpUserPage(this, rewardData.getUid());
                        }
                    }
                }
                break;
            case R.id.reward_more_rl:
                Intent intent = new Intent(this, RewardRankActivity.class);
                // The ranking screen receives the post id as a string under "id".
                intent.putExtra("id", rewardData.getId() + "");
                startActivity(intent);
                break;
            case R.id.reward_back_iv:
                finish();
                break;
        }
    }

    /**
     * The same block request is sent for both directions. The local is_black flag then decides the
     * IM call: with 1, it is set to 0 and deleteBlackUser runs; with 0, it is set to 1 and
     * addBlackUser runs.
     */
    private void toMoveBlackList() {
        Api.doRequestBlackUser(SaveData.getInstance().id,SaveData.getInstance().token,uid+"", new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {

            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase obj = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // The local flag and the IM list change only when the server returns code 1.
                if (obj.getCode() == 1) {
                    if(RewardDynamicActivity.this.targetUserData.getIs_black()==1){
                        RewardDynamicActivity.this.targetUserData.setIs_black(0);
                        IMHelp.deleteBlackUser(uid + "", new TIMValueCallBack<List<TIMFriendResult>>() {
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
                    }else{
                        RewardDynamicActivity.this.targetUserData.setIs_black(1);
                        IMHelp.addBlackUser(uid + "", new TIMValueCallBack<List<TIMFriendResult>>() {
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
        });
    }

    /**
     * Builds a new dialog each time and keeps it in a field, so toRewardDynamic can refresh its
     * bag data after a send. The callback dismisses the dialog before sending.
     */
    protected void showSendGiftView() {
        giftDialogFragment = new GiftRewardFragmentDialog("" + rewardData.getUid(), user_nickname);
        giftDialogFragment.setmCallback((giftNum, giftId,isBag) -> {
                giftDialogFragment.dismiss();
                toRewardDynamic(giftId, giftNum,isBag);
        });
        giftDialogFragment.show(getSupportFragmentManager(), "gif");
    }

    /**
     * isBag chooses between the bag-gift and regular-gift endpoints. Both pass the author id, the
     * fixed "1" argument, the post id, the gift id and the count.
     */
    public void toRewardDynamic(String giftId, String giftNum,boolean isBag) {
        String url = "";
        if (isBag) {
            url = "/gift_api/send_gift_bag_giving";
        } else {
            url = "/gift_api/send_gift_giving";
        }
        Api.toReSendGift(url, rewardData.getUid() + "", "1", rewardData.getId() + "", giftId, giftNum, new StringCallback() {
            @Override
            public void onSuccess(String responseStr, Call call, Response response) {
                LiveSendGiftBackBean liveSendGiftBackBean = new Gson().fromJson(responseStr, LiveSendGiftBackBean.class);
                // On success, the dialog's bag is refreshed, a banner animation is queued, the
                // counters are fetched again with type 1, and an SVGA animation is queued if the
                // gift has one.
                if(liveSendGiftBackBean.getCode()==1){
                    giftDialogFragment.refreshBagData();
                    CustomMsgPrivateGift giftMsg=new CustomMsgPrivateGift();
                    // The response data is turned into a private-gift message, which pushGiftMsg
                    // then maps to an animation model.
                    giftMsg.fillData(liveSendGiftBackBean.getData());
                    if (ll_gift_content != null) {
                        pushGiftMsg(giftMsg);
                    }
                    getRewardData(1);
                    String prop_svga = liveSendGiftBackBean.getData().getProp_svga();
                    if(!TextUtils.isEmpty(prop_svga)){
                        NormalSendGiftMsg normalSendGiftMsg=new NormalSendGiftMsg();
                        normalSendGiftMsg.setSvga(prop_svga);
                        svga_view.addSvgaGiftMsg(normalSendGiftMsg);
                    }
                }else{
                    ToastUtils.showLong(liveSendGiftBackBean.getMsg());
                }
            }


        });
    }


    /**
     * Copies the sender's avatar and nickname, the message and the gift icon into a
     * GiftAnimationModel and queues it on the gift content view.
     */
    private void pushGiftMsg(CustomMsgPrivateGift entity) {
        GiftAnimationModel giftAnimationModel = new GiftAnimationModel();
        giftAnimationModel.setUserAvatar(entity.getSender().getAvatar());
        giftAnimationModel.setUserNickname(entity.getSender().getUser_nickname());
        giftAnimationModel.setMsg(entity.getFrom_msg());
        giftAnimationModel.setGiftIcon(entity.getProp_icon());
        if (ll_gift_content != null) {
            ll_gift_content.addGift(giftAnimationModel);
        }
    }
    public List<AtUserBean> getAtNameBean(String atName, String atUid) {
        String[] name = atName.split(",");
        String[] uid = atUid.split(",");
        List<AtUserBean> atUserList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            atUserList.add(new AtUserBean(uid[i], "@" + name[i]));
        }
        return atUserList;
    }
    /**
     * Stops the two animation handlers started in initView; the null checks cover views that were
     * never set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (svga_view != null) {
            svga_view.stopSvgaHandel();
        }
        if (ll_gift_content != null) {
            ll_gift_content.stopHandel();
        }
    }
}
