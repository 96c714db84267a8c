/*
 * Drives the centre area of a voice room: a four-column grid of mic slots built from the room's
 * wheat_type list with its first entry left out, a strip of up to three ranked avatars, a
 * host-leave overlay, and buttons for the notice popup, host income and rank page. All room data
 * is read from the LiveInformation singleton. setView must run after room info is loaded and
 * before any notify method, because it creates the adapter those methods refresh. Gift, headwear
 * and earnings updates change the EvenWheatBean objects returned by the room info, then rebuild
 * centerList in place and notify the adapter.
 */
package com.evtenix.peiwan.ui.live;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.inter.MenuDialogClick;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.json.JsonRoomUserRankThree;
import com.evtenix.peiwan.modle.EvenWheatBean;
import com.evtenix.peiwan.modle.WheatTypeBean;
import com.evtenix.peiwan.ui.CuckooVoiceRankActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.live.service.McUser;
import com.evtenix.peiwan.ui.live.view.VoiceRoomGonggaoView;
import com.evtenix.peiwan.ui.live.view.VolumeWaveView;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.SDViewUtil;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.LiveEmojView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveRoomCenterView extends BaseView {

    @BindView(R.id.rl_host_leave)
    RelativeLayout rl_host_leave;
    @BindView(R.id.vlive_centerlist)
    RecyclerView list;
    private List<McUser> users;
    private BaseQuickAdapter adapter;
    @BindView(R.id.im_user_rank_1)
    CircleImageView imUserRank1;
    @BindView(R.id.rl_rank_1)
    RelativeLayout rlRank1;
    @BindView(R.id.im_user_rank_2)
    CircleImageView imUserRank2;
    @BindView(R.id.rl_rank_2)
    RelativeLayout rlRank2;
    @BindView(R.id.im_user_rank_3)
    CircleImageView imUserRank3;
    @BindView(R.id.rl_rank_3)
    RelativeLayout rlRank3;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.btn_host_income)
    TextView btnHostIncome;
    @BindView(R.id.btn_gonggao)
    LinearLayout btnGonggao;

    /**
     * Requests the top three for the room creator and fills the rank strip from the right. With
     * three or more entries, all three slots show and slot 1 gets the rank_one badge; any entries
     * past the third are ignored. With two, slot 1 is hidden and entries 0 and 1 go to slots 2 and
     * 3, with slot 2 badged. With one, only slot 3 shows, holding entry 0. An empty list or a
     * reply that is not ok leaves the strip as it was.
     */
    public void setUserRank() {
        Api.get_voice_three(LiveInformation.getInstance().getCreaterId(), new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                JsonRoomUserRankThree userRankThree = (JsonRoomUserRankThree) JsonRoomUserRankThree.getJsonObj(response, JsonRoomUserRankThree.class);
                if (userRankThree.isOk()) {
                    if (userRankThree.getData().getList().size() > 2) {
                        rlRank1.setVisibility(View.VISIBLE);
                        rlRank2.setVisibility(View.VISIBLE);
                        rlRank3.setVisibility(View.VISIBLE);
                        // The other backgrounds are cleared because an earlier call with a shorter
                        // list may have left the badge on slot 2 or 3.
                        rlRank1.setBackgroundResource(R.mipmap.rank_one);
                        rlRank2.setBackgroundResource(0);
                        rlRank3.setBackgroundResource(0);
                        BGViewUtil.loadUserIcon(((JsonRoomUserRankThree.DataBean.ListBean) userRankThree.getData().getList().get(0)).getAvatar(), imUserRank1);
                        BGViewUtil.loadUserIcon(((JsonRoomUserRankThree.DataBean.ListBean) userRankThree.getData().getList().get(1)).getAvatar(), imUserRank2);
                        BGViewUtil.loadUserIcon(((JsonRoomUserRankThree.DataBean.ListBean) userRankThree.getData().getList().get(2)).getAvatar(), imUserRank3);
                    } else if (userRankThree.getData().getList().size() == 2) {
                        rlRank1.setVisibility(View.GONE);
                        rlRank2.setVisibility(View.VISIBLE);
                        rlRank3.setVisibility(View.VISIBLE);
                        rlRank1.setBackgroundResource(0);
                        rlRank2.setBackgroundResource(R.mipmap.rank_one);
                        rlRank3.setBackgroundResource(0);
                        BGViewUtil.loadUserIcon(((JsonRoomUserRankThree.DataBean.ListBean) userRankThree.getData().getList().get(0)).getAvatar(), imUserRank2);
                        BGViewUtil.loadUserIcon(((JsonRoomUserRankThree.DataBean.ListBean) userRankThree.getData().getList().get(1)).getAvatar(), imUserRank3);
                    } else if (userRankThree.getData().getList().size() == 1) {
                        rlRank1.setVisibility(View.GONE);
                        rlRank2.setVisibility(View.GONE);
                        rlRank3.setVisibility(View.VISIBLE);
                        rlRank1.setBackgroundResource(0);
                        rlRank2.setBackgroundResource(0);
                        rlRank3.setBackgroundResource(R.mipmap.rank_one);
                        BGViewUtil.loadUserIcon(((JsonRoomUserRankThree.DataBean.ListBean) userRankThree.getData().getList().get(0)).getAvatar(), imUserRank3);
                    }
                }
            }
        });
    }

    /**
     * Plain holder pairing an emoji image url with its id.
     */
    public static class EMOJ {

        String url;
        String id;

        public EMOJ(String url, String id) {
            this.url = url;
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * true shows the host-leave overlay; false removes it from layout.
     */
    public void setHostLeave(boolean host_leave) {
        if (host_leave) {
            rl_host_leave.setVisibility(View.VISIBLE);
        } else {
            rl_host_leave.setVisibility(View.GONE);
        }

    }

    /**
     * Backing list of the grid adapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps reading the same list object.
     */
    private List<WheatTypeBean> centerList = new ArrayList<>();
    private Context mContext;

    /**
     * Only room type 2 shows the mic grid; any other value hides it.
     */
    public void setRomType(int i) {
        if (i == 2) {
            list.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.GONE);
        }

    }


    public LiveRoomCenterView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public LiveRoomCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public LiveRoomCenterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }


    @Override
    protected int setRes() {
        return R.layout.vlive_centerview;
    }

    @Override
    public void initView(View view) {
        // Four columns, so for example eight slots left after dropping the first entry fill two
        // rows.
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        users = new ArrayList<>();
        // Seeds users with nine placeholder McUser entries; setView clears the list again.
        for (int i = 0; i < 9; i++) {
            users.add(new McUser(0, true));
        }
    }

    /**
     * Sets the controls for the viewer's role, copies every wheat_type entry except index 0 into
     * centerList, and builds a fresh adapter and child-click listener over it. Calling it again
     * discards the previous adapter.
     */
    public void setView() {

        users.clear();
        // The creator sees the income button but not the rank strip or notice button; everyone
        // else sees the reverse.
        if (LiveInformation.getInstance().getRoomInfo().isRoomCreater()) {
            llRank.setVisibility(View.GONE);
            btnHostIncome.setVisibility(View.VISIBLE);
            btnGonggao.setVisibility(View.GONE);
        } else {
            llRank.setVisibility(View.VISIBLE);
            btnHostIncome.setVisibility(View.GONE);
            btnGonggao.setVisibility(View.VISIBLE);
        }
        List<WheatTypeBean> temp = LiveInformation.getInstance().getRoomInfo().getVoice().getWheat_type();
        centerList.clear();
        // the first wheat slot belongs to the host and is not shown in this grid
        for (int i = 0; i < temp.size(); i++) {
            if (i > 0) {
                centerList.add(temp.get(i));
            }
        }
        adapter = new BaseQuickAdapter<WheatTypeBean, BaseViewHolder>(R.layout.vlive_user_item, centerList) {
            @Override
            protected void convert(BaseViewHolder holder, WheatTypeBean item) {
                // Opting out of recycling keeps each row's views tied to one position, so its
                // emoji and volume bindings are not reused for another slot.
                holder.setIsRecyclable(false);
                // The adapter position is the grid index, one less than the matching wheat_type
                // index because the first entry is left out. getEvenBean is called with this grid
                // index.
                int pos = holder.getAdapterPosition();
                ImageView imageView = holder.getView(R.id.img);
                TextView name = holder.getView(R.id.name);
                ImageView emo = holder.getView(R.id.im_toushi);
                VolumeWaveView volumeView = holder.getView(R.id.volume_view);
                // The wave animation is reconfigured on every bind; radii go through dp2px so they
                // scale with screen density.
                volumeView.setDuration(6000L);
                //每个扩散圆环每隔多长时间扩散一次
                volumeView.setSpeed(1000);
                //扩散圆的内圈半径
                volumeView.setInitialRadius(SDViewUtil.dp2px(25.0F));
                //扩散圆的最大半径
                volumeView.setMaxRadius(SDViewUtil.dp2px(45.0F));
                volumeView.setStyle(Paint.Style.FILL);
                volumeView.setColor(getResources().getColor(R.color.live_green));
                volumeView.setInterpolator(new LinearOutSlowInInterpolator());
                EvenWheatBean wheatBean = LiveInformation.getInstance().getRoomInfo().getEvenBean(pos);
                // Occupied slot: binds the emoji and volume views to the user id and shows the
                // avatar, headwear, nickname and formatted gift earnings.
                if (null != wheatBean) {
                    LiveEmojView emoj_view = holder.getView(R.id.emoj);
                    emoj_view.bind(wheatBean.getUser_id());
                    BGViewUtil.loadUserIcon(wheatBean.getAvatar(), imageView);
                    // Setting resource 0 clears the headwear image when the user has none, so an
                    // earlier image does not stay.
                    if (!TextUtils.isEmpty(wheatBean.getHeadwear_url())) {
                        BGViewUtil.loadImg(wheatBean.getHeadwear_url(), emo);
                    } else {
                        emo.setImageResource(0);
                    }
                    name.setText(wheatBean.getUser_nickname());
                    volumeView.bind(StringUtils.toInt(wheatBean.getUser_id()));
                    holder.setVisible(R.id.ll_gif, true);
                    holder.setText(R.id.gif_count, Utils.ticketFormat(wheatBean.getGift_earnings()));
                    // A ban flag of "0" means the mic is open: the wave is shown and the mute icon
                    // hidden. Any other value, null included, is treated as closed.
                    if ("0".equals(wheatBean.getIs_ban_voice())) {
                        volumeView.setOpenMic();
                        holder.getView(R.id.im_mute).setVisibility(View.GONE);
                    } else {
                        volumeView.setCloseMic();
                        holder.getView(R.id.im_mute).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Empty slot: the earnings badge and mute icon are hidden, and the slot type
                    // drives both the wave view and the icon.
                    volumeView.setType(item.getType());
                    holder.setVisible(R.id.ll_gif, false);
                    holder.getView(R.id.im_mute).setVisibility(View.GONE);
                    emo.setImageResource(0);
                    if ("2".equals(item.getType())) {
                        holder.getView(R.id.img).setBackgroundResource(R.mipmap.lock);
                    } else {
                        holder.getView(R.id.img).setBackgroundResource(R.mipmap.upper_wheat);
                    }
                    // The label uses the one-based grid position; for example, grid position 0
                    // reads 1 followed by the slot suffix.
                    name.setText((holder.getAdapterPosition() + 1) + "号麦");
                }
                // These registrations route taps on the avatar and earnings badge to the
                // OnItemChildClickListener below.
                holder.addOnClickListener(R.id.img);
                holder.addOnClickListener(R.id.ll_gif);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                // pos arrives as a grid index, the same index used when the row was bound.
                EvenWheatBean wheatBean = LiveInformation.getInstance().getRoomInfo().getEvenBean(pos);
                switch (view.getId()) {
                    case R.id.img:
                        if (null != wheatBean) {
                            // listener is called directly, so setListener must run before an
                            // occupied slot can be tapped.
                            listener.onClickWheat(wheatBean);
                        } else {
                            List<WheatTypeBean> mList = LiveInformation.getInstance().getRoomInfo().getVoice().getWheat_type();
                            // pos is incremented so it indexes the full wheat_type list, which
                            // still holds the first entry. For example, tapping grid position 2
                            // reads mList.get(3) and passes 3 to showChangeWheate.
                            pos++;
                            final WheatTypeBean bean = mList.get(pos);
                            // The creator or an admin always gets the lock menu, whatever the slot
                            // type.
                            if (LiveInformation.getInstance().getRoomInfo().isRoomCreater() || LiveInformation.getInstance().getRoomInfo().getUser().getIs_admin_b()) {
                                showChangeWheate(pos);
                            } else {
                                // Other users get a toast if they already hold a slot. Otherwise a
                                // type "1" slot requests the mic through callback, which must
                                // already be set, and any other type shows the locked toast.
                                if ((LiveInformation.getInstance().getRoomInfo().findMe() != null)) {
                                    ToastUtils.showShort("已经在麦位上了");
                                } else {
                                    if ("1".equals(bean.getType())) {
                                        callback.onRoomCallbackApplyMic();
                                    } else {
                                        ToastUtils.showShort("该麦位已被锁定");
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.ll_gif:
                        if (null != wheatBean) {
                            // The earnings badge only acts on an occupied slot and when a callback
                            // is set.
                            if (null != callback) {
                                callback.onRoomCallbackOpenRankList(wheatBean.getUser_id(), wheatBean.getUser_nickname());
                            }
                        }
                        break;
                }
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * pos is a wheat_type index, not a grid position. The menu has one entry whose label depends
     * on the current type, and choosing it asks the callback to flip the lock. For example, a slot
     * of type "2" shows the unlock label and sends false.
     */
    private void showChangeWheate(final int pos) {
        final boolean isLock = ((WheatTypeBean) LiveInformation.getInstance().getRoomInfo().getVoice().getWheat_type().get(pos)).getType().equals("2");
        String[] listItems = {isLock ? "取消锁定" : "锁定位置"};
        Common.showBottomMenuListDialog(mContext, listItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        callback.onRoomCallbackSetWheatStatus(pos, !isLock);
                        break;
                }
            }
        }).build().show();

    }

    /**
     * Receives taps on occupied mic slots.
     */
    public interface Listener {
        void onClickWheat(EvenWheatBean bean);

    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private RoomCallBack callback;

    public void setRoomCallBack(RoomCallBack callback) {
        this.callback = callback;
    }

    /**
     * When accid and gift_price are present, adds the price to the earnings of the matching bean
     * and then calls notifyRoomDivide with num. The top bean also updates its on-screen counter.
     * Otherwise it only calls notifyRoomDivide.
     */
    public void notifyTotalTicket(String accid, String gift_price, int num) {
        if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(gift_price)) {
            notifyRoomDivide(accid, num);
            return;
        }
        EvenWheatBean rankBean = LiveInformation.getInstance().getRoomInfo().getTopEvenBean();
        if (null != rankBean && accid.equals(rankBean.getUser_id())) {
            // For example, stored earnings "10" plus price "5" give 15.0; the counter shows the
            // formatted value and the bean stores "15.0".
            Double value = Double.valueOf(rankBean.getGift_earnings()) + Double.valueOf(gift_price);
            ((TextView) findViewById(R.id.gif_top_count)).setText(Utils.ticketFormat(String.valueOf(value)));
            rankBean.setGift_earnings("" + value);
            notifyRoomDivide(accid, num);
            return;
        }
        EvenWheatBean wheatBean = LiveInformation.getInstance().getRoomInfo().getEvenBean(accid);
        if (null != wheatBean) {
            wheatBean.setGift_earnings("" + (Double.valueOf(wheatBean.getGift_earnings()) + Double.valueOf(gift_price)));
        }
        notifyRoomDivide(accid, num);
    }

    /**
     * Stores a new headwear url on the bean for accid and redraws the grid. Nothing happens when
     * either value is empty or when accid is the room owner's user_id.
     */
    public void notifyRoomToushi(String accid, String headwear_url) {
        LogUtils.i("uid :" + accid + "  headwear_url :" + headwear_url);
        if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(headwear_url)) {
            return;
        }
        if (LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id().equals(accid)) {
            return;
        }
        EvenWheatBean wheatBean = LiveInformation.getInstance().getRoomInfo().getEvenBean(accid);
        if (null != wheatBean) {
            wheatBean.setHeadwear_url(headwear_url);
        }
        notifyAdapter();
    }

    /**
     * Adds linkid as an amount to room earnings and then refreshes the grid. An empty accid,
     * linkid 0, or accid equal to the room's own user_id only refreshes.
     */
    public void notifyRoomDivide(String accid, int linkid) {
        if (TextUtils.isEmpty(accid) || linkid == 0) {
            notifyAdapter();
            return;
        }

        if (LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id().equals(accid)) {
            notifyAdapter();
            return;
        }

        // If a top bean exists, it receives the amount whatever accid is and updates the on-screen
        // counter. Otherwise the bean found by the room's own user_id receives it.
        EvenWheatBean rankBean = LiveInformation.getInstance().getRoomInfo().getTopEvenBean();
        if (null != rankBean) {
            Double value = Double.valueOf(rankBean.getGift_earnings()) + linkid;
            ((TextView) findViewById(R.id.gif_top_count)).setText(Utils.ticketFormat(String.valueOf(value)));
            rankBean.setGift_earnings("" + value);
            notifyAdapter();
            return;
        }
        EvenWheatBean wheatBean = LiveInformation.getInstance().getRoomInfo().getEvenBean(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id());
        if (null != wheatBean) {
            wheatBean.setGift_earnings("" + (Double.valueOf(wheatBean.getGift_earnings()) + linkid));
        }

        notifyAdapter();
    }

    /**
     * Resets the earnings for accid to "0", including the on-screen counter when accid is the top
     * bean; an empty accid does nothing.
     */
    public void clearTotalTicket(String accid) {
        if (TextUtils.isEmpty(accid)) {
            return;
        }
        EvenWheatBean rankBean = LiveInformation.getInstance().getRoomInfo().getTopEvenBean();
        if (null != rankBean && accid.equals(rankBean.getUser_id())) {
            ((TextView) findViewById(R.id.gif_top_count)).setText("0");
            rankBean.setGift_earnings("0");
            notifyAdapter();
            return;
        }
        EvenWheatBean wheatBean = LiveInformation.getInstance().getRoomInfo().getEvenBean(accid);
        if (null != wheatBean) {
            wheatBean.setGift_earnings("0");
        }
        notifyAdapter();
    }

    /**
     * Rebuilds centerList with the same skip-first rule as setView and redraws all rows. It uses
     * adapter, so setView must have run first.
     */
    private void notifyAdapter() {
        List<WheatTypeBean> temp = LiveInformation.getInstance().getRoomInfo().getVoice().getWheat_type();
        centerList.clear();
        for (int i = 0; i < temp.size(); i++) {
            if (i > 0) {
                centerList.add(temp.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the three bound buttons by view id: notice popup, host income dialog through the
     * callback, or the rank page.
     */
    @OnClick({R.id.btn_gonggao, R.id.btn_host_income, R.id.ll_rank})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_gonggao:
                showGonggao(view);
                break;
            case R.id.btn_host_income:
                if (null != callback) {
                    callback.onRoomShowLiveRankListDialog();
                }
                break;
            case R.id.ll_rank:
                // Opens the rank page for the room creator, passing the room's avatar and
                // nickname.
                CuckooVoiceRankActivity.start(getContext(), LiveInformation.getInstance().getCreaterId(), LiveInformation.getInstance().getRoomInfo().getVoice().getAvatar(), LiveInformation.getInstance().getRoomInfo().getVoice().getUser_nickname(), true);
                break;
        }
    }

    private QMUIPopup mNormalPopup;

    /**
     * Builds a new popup and VoiceRoomGonggaoView on each call, after dropping the old reference.
     * The width is the screen width minus 40dp, used for both the popup and its content; for
     * example, a 1080px screen at 3x density gives 960px.
     */
    private void showGonggao(View v) {
        if (mNormalPopup != null) {
            mNormalPopup = null;
        }
        int width = BGViewUtil.getScreenWidth() - ConvertUtils.dp2px(40.0F);
        mNormalPopup = new QMUIPopup(getContext(), width, ViewGroup.LayoutParams.WRAP_CONTENT);
        VoiceRoomGonggaoView mTextView = new VoiceRoomGonggaoView(getContext());
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mTextView.setLayoutParams(layoutParams);
        mNormalPopup.view(mTextView);
        mNormalPopup.onDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The popup grows from its centre and prefers to open below the tapped view.
        mNormalPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mNormalPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        mNormalPopup.show(v);
    }
}
