/*
 * Shows a vertically paged feed of videos fetched page by page from the server, playing one item
 * at a time in a single shared VideoView that is moved into whichever page is selected.
 * getVideoData fills mVideoList. The first page builds the pager through initViewPager and starts
 * playback through toPlayVideo, while later pages only notify the adapter. Selecting a page calls
 * startPlay, requests the next page five items before the end, and pauses or resumes the
 * PreloadManager as scrolling starts and stops. Playback is also gated by the visibility hint, the
 * bottom tab (selectTab must be 2) and lifecycle callbacks, and item buttons open profile, like,
 * gift, chat, order and share actions.
 */
package com.evtenix.peiwan.video.meetvideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.dialog.CuckooShareDialog;
import com.evtenix.peiwan.event.VideoBottomTabClickEvent;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestsVideo;
import com.evtenix.peiwan.json.jsonmodle.TargetUserData;
import com.evtenix.peiwan.json.live.LiveSendGiftBackBean;
import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.GiftAnimationModel;
import com.evtenix.peiwan.modle.NormalSendGiftMsg;
import com.evtenix.peiwan.modle.VideoNetBean;
import com.evtenix.peiwan.modle.custommsg.CustomMsgPrivateGift;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.dialog.GiftFragmentDialog;
import com.evtenix.peiwan.ui.live.view.GiftFragmentView;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.video.meetvideo.adaper.TiktokPageAdapter;
import com.evtenix.peiwan.video.meetvideo.cache.PreloadManager;
import com.evtenix.peiwan.video.meetvideo.cache.ProxyVideoCacheManager;
import com.evtenix.peiwan.video.meetvideo.contro.TikTokController;
import com.evtenix.peiwan.video.meetvideo.utils.Utils;
import com.evtenix.peiwan.video.meetvideo.view.VerticalViewPager;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TikTokVideoFragment extends BaseFragment {


    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;
    @BindView(R.id.ll_gift_content)
    GiftAnimationContentView ll_gift_content;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.layout_empty_rl)
    LinearLayout layoutEmptyLl;

    /**
     * Backing list handed to the adapter. Page 1 clears it and refills it in place, so any adapter
     * built from it keeps seeing the current items.
     */
    private List<VideoNetBean.ListBean> mVideoList = new ArrayList<>();

    /**
     * 1-based page index sent to getVideoList. Page 1 replaces the list, and any higher page
     * appends to it.
     */
    private int videoPage = 1;

    /**
     * One player instance reused for every page. startPlay releases it, detaches it and reattaches
     * it to the selected page.
     */
    private VideoView mVideoView;
    private TikTokController mController;
    private GiftFragmentDialog giftDialogFragment;
    private TiktokPageAdapter mTiktok2Adapter;
    /**
     * Index of the item now playing, initially 0. toPlayVideo uses it to choose between
     * startPlay(0) and resume, and the preload calls use it as their anchor.
     */
    private int mCurPos;
    private PreloadManager mPreloadManager;
    /**
     * Bottom tab last reported by VideoBottomTabClickEvent. Playback is allowed only while it
     * equals 2, which is also its starting value.
     */
    private int selectTab = 2;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_tiktok2, container, false);
    }

    @Override
    protected void initView(View view) {
        // Obtained before loading data because the refresh handler and the page listener both call
        // into it.
        mPreloadManager = PreloadManager.getInstance(getContext());
        initVideoView();
        getVideoData();
        // Starts the gift banner and SVGA animation loops; onDestroy stops both.
        ll_gift_content.startHandel();
        svga_view.startSvgaHandel();

        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops pending preloads and cached video files. It nulls the adapter so
                // initViewPager builds a new one when page 1 returns, then reloads from page 1.
                mPreloadManager.removeAllPreloadTask();
                ProxyVideoCacheManager.clearAllCache(getContext());

                mTiktok2Adapter = null;
                videoPage = 1;
                getVideoData();

                // The spinner is cleared right away, not when the request answers.
                mSwRefresh.setRefreshing(false);

            }
        });
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    private void initVideoView() {
        mVideoView = new VideoView(getContext());
        mVideoView.setLooping(true);
        mVideoView.setPlayerFactory(IjkPlayerFactory.create());
        mVideoView.setScreenScaleType(3);
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }


    /**
     * Runs only while the adapter is null, so later calls after a page-1 load are no-ops until a
     * refresh nulls it again.
     */
    private void initViewPager() {
        if (mTiktok2Adapter == null) {
            mTiktok2Adapter = new TiktokPageAdapter(mVideoList);
            mViewPager.setAdapter(mTiktok2Adapter);
            // Keeps up to five pages on each side attached, so startPlay and notifiLove can
            // usually find the target page among the pager's children.
            mViewPager.setOffscreenPageLimit(5);
            mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mViewPager.setCurrentItem(0);
            mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                // Tracks scroll direction. mCurItem is captured when a drag starts, and a scrolled
                // position below it marks a reverse scroll, e.g. dragging from item 3 back to 2
                // reports position 2 < 3, so the flag becomes true.
                private boolean mIsReverseScroll;
                private int mCurItem;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    if (position == mCurItem) {
                        return;
                    }
                    mIsReverseScroll = position < mCurItem;
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Reselecting the item already playing does nothing.
                    if (position == mCurPos) return;
                    startPlay(position);
                    // Prefetch trigger: with 10 items loaded, selecting index 5 bumps videoPage
                    // and requests the next page.
                    if (position == mVideoList.size() - 5) {
                        videoPage++;
                        getVideoData();
                    }
                    // Pull-to-refresh is enabled only on the first item, so vertical swipes
                    // elsewhere page through the feed.
                    if (position == 0) {
                        Log.e("addOnOffsetChanged", "1");
                        mSwRefresh.setEnabled(true);
                    } else {
                        Log.e("addOnOffsetChanged", "2");
                        mSwRefresh.setEnabled(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        mCurItem = mViewPager.getCurrentItem();
                    }
                    // Preloading runs only while the pager is idle. Dragging or settling pauses it
                    // around mCurPos in the current scroll direction.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                    } else {
                        mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                    }
                }
            });
            // Every callback resolves the adapter position against mVideoList to get the item it
            // acts on.
            mTiktok2Adapter.setItemClickListener(new TiktokPageAdapter.ItemClickListener() {
                @Override
                public void HeadImgClickListener(int position) {
                    toThisPlayer(mVideoList.get(position));
                }

                @Override
                public void LoveClickListener(int position) {
                    clickLoveVideo(mVideoList.get(position), position);
                }

                @Override
                public void GiftClickListener(int position) {
                    showSendGiftView(mVideoList.get(position));
                }

                @Override
                public void ChatClickListener(int position) {
                    Common.startPrivatePage(getContext(), mVideoList.get(position).getUid() + "");
                }

                @Override
                public void PlayClickListener(int position) {
                    Common.toBuyAccompanyOrder(getContext(), mVideoList.get(position).getUid() + "");
                }

                @Override
                public void MoreClickListener(int position) {
                    showFloatMeun(mVideoList.get(position));
                }
            });
        }
    }

    /**
     * Finds the attached page whose ViewHolder tag carries the wanted position. It releases and
     * detaches the player, loads the URL the preload manager returns for that video, and gives the
     * page's overlay to the controller. The player is inserted at child index 0 so it sits beneath
     * the page's other views. If no attached page matches, nothing plays and mCurPos keeps its old
     * value.
     */
    private void startPlay(int position) {
        int count = mViewPager.getChildCount();
        Log.e("startPlay", count + "");
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokPageAdapter.ViewHolder viewHolder = (TiktokPageAdapter.ViewHolder) itemView.getTag();
            int index = viewHolder.mPosition;
            if (index == position) {
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                VideoNetBean.ListBean videoBean = mVideoList.get(position);
                String url = mPreloadManager.getPlayUrl(videoBean.getVideo_url());
                L.i("startPlay: " + "position: " + position + "  url: " + url);
                mVideoView.setUrl(url);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                break;
            }
        }
    }

    /**
     * Uses the same child lookup to redraw only one page's like icon and count instead of
     * rebinding the whole adapter. An is_follow of 1 shows the liked icon.
     */
    private void notifiLove(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokPageAdapter.ViewHolder viewHolder = (TiktokPageAdapter.ViewHolder) itemView.getTag();
            int index = viewHolder.mPosition;
            if (index == position) {
                VideoNetBean.ListBean videoBean = mVideoList.get(position);
                boolean isLove = (StringUtils.toInt(videoBean.getIs_follow()) == 1);
                Log.e("instantiateItem", "" + isLove);
                if (isLove) {
                    viewHolder.mLoveImgIv.setImageResource(R.mipmap.zan_se);
                } else {
                    viewHolder.mLoveImgIv.setImageResource(R.mipmap.zan_un);
                }
                viewHolder.mLoveNumberTv.setText("" + videoBean.getFollow_num());
                break;
            }
        }
    }

    /**
     * Tears down preload tasks, clears the video cache, releases the player and stops both
     * animation loops. The null checks cover bound views that may already be cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this.getContext());
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (ll_gift_content != null) {
            ll_gift_content.stopHandel();
        }
        if (svga_view != null) {
            svga_view.stopSvgaHandel();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("setUserVisibleHint", "==hidden==" + hidden);
    }

    /**
     * Hiding the fragment pauses the player, and showing it goes through toPlayVideo's checks.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint", "==isVisibleToUser==" + isVisibleToUser);
        if (isVisibleToUser) {
            toPlayVideo();
        } else {
            if (mVideoView != null) {
                mVideoView.pause();
            }
        }
    }

    /**
     * Records the tapped bottom tab. Tab 2 tries to play, and any other tab pauses the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTouchTabChange(VideoBottomTabClickEvent e) {
        selectTab = e.getTabPosi();
        if (e.getTabPosi() == 2) {
            toPlayVideo();
        } else {
            mVideoView.pause();
        }
    }

    /**
     * 设置当前播放的视频
     */
    private void toPlayVideo() {
        // Plays only when the fragment is visible, tab 2 is selected and the player exists. With
        // mCurPos at 0 it calls startPlay(0), which also covers the first load before anything has
        // played. Any other position resumes the paused player.
        if (isVisibleToUser && (selectTab == 2) && mVideoView != null) {
            if (mCurPos == 0) {
                startPlay(0);
            } else {
                mVideoView.resume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("setUserVisibleHint", "==onResume");
        toPlayVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("setUserVisibleHint", "==onPause");
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * Requests page videoPage and parses the body with Gson only when the code is 1. Other codes
     * and errors leave the list and views unchanged.
     */
    private void getVideoData() {
        Api.getVideoList(uId, uToken, videoPage, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return TikTokVideoFragment.this.getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getVideoData", s);
                JsonRequestBase rqGetRanking = JsonRequestsVideo.getJsonObj(s);
                if (rqGetRanking.getCode() == 1) {

                    VideoNetBean videoNetBean = new Gson().fromJson(s, VideoNetBean.class);
                    List<VideoNetBean.ListBean> data = videoNetBean.getData();
                    // Page 1 replaces the list, while later pages append and only notify the
                    // adapter, which exists by then from the earlier page-1 load.
                    if (videoPage == 1) {
                        mVideoList.clear();
                    }
                    mVideoList.addAll(data);
                    if (videoPage == 1) {
                        // An empty first page shows the empty layout in place of the feed.
                        // Otherwise the pager is built, and playback starts if toPlayVideo's
                        // conditions hold.
                        if (mVideoList.size() == 0) {
                            layoutEmptyLl.setVisibility(View.VISIBLE);
                            mSwRefresh.setVisibility(View.GONE);
                        } else {
                            layoutEmptyLl.setVisibility(View.GONE);
                            mSwRefresh.setVisibility(View.VISIBLE);
                            initViewPager();
                            toPlayVideo();
                        }
                    } else {
                        mTiktok2Adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    //去指定个人
    private void toThisPlayer(VideoNetBean.ListBean videoInfoData) {
        // The uid is concatenated with an empty string, so the value is never null and only the
        // isEmpty test can return early.
        String auid = videoInfoData.getUid() + "";
        if (auid == null || TextUtils.isEmpty(auid)) {
            return;
        }
        //转入用户详情
        Common.jumpUserPage(getContext(), auid);
    }

    /**
     * 礼物
     */
    protected void showSendGiftView(VideoNetBean.ListBean videoInfoData) {
        // The dialog is kept in a field so a successful send can refresh its bag contents.
        giftDialogFragment = new GiftFragmentDialog(videoInfoData.getUid() + "");
        giftDialogFragment.setmCallback(new GiftFragmentView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String giftNum, String giftId, boolean isPackage) {
                toRewardDynamic(videoInfoData, giftId, giftNum, isPackage);
            }
        });
        giftDialogFragment.show(getFragmentManager(), "gif");
    }


    /**
     * 送礼物
     * gift_api/send_gift_giving  官方礼物
     * /gift_api/send_gift_bag_giving 包裹礼物
     *
     * @param giftNum   礼物数量
     * @param giftId    礼物ID
     * @param isPackage 是否为包裹礼物
     */
    public void toRewardDynamic(VideoNetBean.ListBean videoInfoData, String giftId, String giftNum, boolean isPackage) {
        // Chooses the endpoint by isPackage, then sends it with the target uid, the fixed argument
        // "2", the video id, the gift id and the count.
        String url = "";
        if (!isPackage) {
            url = "/gift_api/send_gift_giving";
        } else {
            url = "/gift_api/send_gift_bag_giving";
        }

        Api.toReSendGift(url, videoInfoData.getUid() + "", "2", videoInfoData.getId() + "", giftId, giftNum, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveSendGiftBackBean sendGiftBack = new Gson().fromJson(s, LiveSendGiftBackBean.class);
                // On code 1 it refreshes the dialog's bag, pushes a banner animation, and queues
                // an SVGA animation only when prop_svga is non-empty. Any other code shows the
                // server's message.
                if (sendGiftBack.getCode() == 1) {
                    giftDialogFragment.refreshBagData();
                    CustomMsgPrivateGift giftMsg = new CustomMsgPrivateGift();
                    giftMsg.fillData(sendGiftBack.getData());
                    if (ll_gift_content != null) {
                        //推送动画
                        pushGiftMsg(giftMsg);
                    }
                    if (!TextUtils.isEmpty(sendGiftBack.getData().getProp_svga())) {
                        NormalSendGiftMsg msg = new NormalSendGiftMsg();
                        msg.setSvga(sendGiftBack.getData().getProp_svga());
                        svga_view.addSvgaGiftMsg(msg);
                    }
                } else {
                    ToastUtils.showLong(sendGiftBack.getMsg());
                }
            }
        });
    }

    /**
     * Copies the sender's avatar and nickname, the message text and the gift icon into the banner
     * model.
     */
    private void pushGiftMsg(CustomMsgPrivateGift giftMsg) {
        GiftAnimationModel giftModel = new GiftAnimationModel();
        giftModel.setUserAvatar(giftMsg.getSender().getAvatar());
        giftModel.setUserNickname(giftMsg.getSender().getUser_nickname());
        giftModel.setMsg(giftMsg.getFrom_msg());
        giftModel.setGiftIcon(giftMsg.getProp_icon());
        if (ll_gift_content != null) {
            ll_gift_content.addGift(giftModel);
        }
    }

    private void showFloatMeun(VideoNetBean.ListBean videoBean) {
        TargetUserData userData = new TargetUserData();
        userData.setUid(videoBean.getUid() + "");
        userData.setHaveBlackBtn(false);
        CuckooShareDialog ds = new CuckooShareDialog(getContext(), userData, "");
        // The share link is AppConfig.MAIN_URL plus the download path, with the current user's id
        // as the invite code.
        ds.setShareUrl(AppConfig.MAIN_URL + "/mapi/public/index.php/api/download_api/index?invite_code=" + SaveData.getInstance().getId());
        ds.show();

    }

    /**
     * 视频点赞
     */
    private void clickLoveVideo(VideoNetBean.ListBean videoBean, int position) {
        // The like state changes locally only after the server returns code 1. Then is_follow
        // flips between 0 and 1, follow_num takes the server's count, and notifiLove redraws the
        // page. For example, is_follow 1 with count 8 becomes 0 and shows whatever count the
        // response carries.
        String aid = videoBean.getId() + "";

        Api.doFollowVideo(uId, uToken, aid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase rq = com.evtenix.peiwan.json.JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (rq.getCode() == 1) {
                    if (mVideoList.get(position).getIs_follow() == 1) {
                        mVideoList.get(position).setIs_follow(0);
                    } else {
                        mVideoList.get(position).setIs_follow(1);
                    }
                    mVideoList.get(position).setFollow_num(rq.getFollow_num());
                    notifiLove(position);
                } else {
                    showToastMsg(getContext(), rq.getMsg());
                }
            }
        });
    }

}
