/*
 * Lists one period's room ranking, where type picks the period and also drives the title that
 * prefixes the bottom-bar text. requestGetData fetches a page for type, hands the list to
 * onLoadDataResult, then fills the bottom bar with the current user's avatar, rank and contributed
 * coins. Each row shows the room's avatar and name, its coin total, up to three top contributors,
 * and a medal or a number for its position. Each row also has buttons that open the room's rank
 * screen or a private gift dialog. After a gift is sent, the dialog closes, a custom gift message
 * goes to the target over a Tencent IM C2C conversation, and the list is requested again.
 */
package com.evtenix.peiwan.ui.fragment;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.modules.message.MessageInfoUtil;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseListFragment;
import com.evtenix.peiwan.json.live.LiveGiftToBean;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.LiveAllRankBean;
import com.evtenix.peiwan.ui.CuckooVoiceRankActivity;
import com.evtenix.peiwan.ui.dialog.PivateGiftDialogFragment;
import com.evtenix.peiwan.ui.live.view.GiftFragmentView;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.SendGiftUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class LiveAllRankFragment extends BaseListFragment<LiveAllRankBean.ListBean> {
    /**
     * Set through setType before use; getTitle switches on it, and a switch on a String needs a
     * non-null value.
     */
    private String type;
    /**
     * The three bottom-bar views are bound by LiveAllRankFragment_ViewBinding and are null again
     * after unbind.
     */
    @BindView(R.id.bottom_user_icon)
    ImageView bottom_user_icon;
    @BindView(R.id.tv_user_rank)
    TextView tv_user_rank;
    @BindView(R.id.tv_user_coin)
    TextView tv_user_coin;
    /**
     * Kept in a field so the send callback can dismiss the dialog that started it; each
     * showSendGiftView call replaces it.
     */
    private PivateGiftDialogFragment giftDialogFragment;//私密礼物

    /**
     * Returns this so the call can be chained right after construction, e.g. new
     * LiveAllRankFragment().setType("day").
     */
    public Fragment setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * The period's label, also the header prefix: "hours", "day" and "weeks" each get one. Any other
     * value leaves it empty.
     */
    @Override
    public String getTitle() {
        switch (type) {
            case "hours":
                return "本小时";
            case "day":
                return "本日";
            case "weeks":
                return "本周";
            default:
                return "";
        }
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup group) {
        // The layout must contain bottom_user_icon, tv_user_rank and tv_user_coin, because the
        // binding treats all three as required.
        return inflater.inflate(R.layout.fragment_live_all_rank_list, group, false);
    }

    @Override
    protected void initSet(View view) {
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected void requestGetData(boolean isReaesh) {
        // type and the inherited page go to the server; isReaesh is not read.
        Api.getLiveAllRankList(type, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveAllRankBean bean = new Gson().fromJson(s, LiveAllRankBean.class);
                if (bean.getCode() == 1) {
                    // For type "day" the header is 本日, so the rank text reads 本日排名第5 or 本日未上榜.
                    String header = getTitle();
                    onLoadDataResult(bean.getData().getList());
                    // The list result is handed over first; the bottom-bar views are touched only
                    // while the activity is alive, because the reply can arrive after it finishes.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    BGViewUtil.loadImg(SaveData.getInstance().getUserInfo().getAvatar(), bottom_user_icon);
                    // An empty ranking and "0" both mean the user is unranked.
                    if (TextUtils.isEmpty(bean.getData().getUser().getRanking()) || "0".equals(bean.getData().getUser().getRanking())) {
                        tv_user_rank.setText(header + "未上榜");
                    } else {
                        tv_user_rank.setText(header + "排名第" + bean.getData().getUser().getRanking());

                    }
                    // A total_ticket of 300 under header 本周 shows 本周贡献300金币.
                    tv_user_coin.setText(header + "贡献" + bean.getData().getUser().getTotal_ticket() + "金币");
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), bean.getMsg());
                }
            }
        });
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<LiveAllRankBean.ListBean, BaseViewHolder>(R.layout.item_live_all_rank, dataList) {
            @Override
            protected void convert(final BaseViewHolder helper, final LiveAllRankBean.ListBean item) {
                BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                helper.setText(R.id.name, item.getUser_nickname());
                TextView nameView = helper.getView(R.id.name);
                // The name's original colors are stored once on the view under its own id, so a
                // recycled row that last showed a VIP can be reset to the layout color instead of
                // staying red.
                if (nameView.getTag(R.id.name) == null) {
                    nameView.setTag(R.id.name, nameView.getTextColors());
                }
                if (item.getIs_vip() == 1) {
                    nameView.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    nameView.setTextColor((ColorStateList) nameView.getTag(R.id.name));
                }
                helper.setText(R.id.num, item.getTotal_ticket());
                final CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.icon);
                TextView rank = (TextView) helper.getView(R.id.tv_rank);
                ImageView im_rank = (ImageView) helper.getView(R.id.im_rank);
                // Listeners are set on every bind and replace the previous ones, so a recycled
                // view acts on the item it now shows.
                helper.getView(R.id.send_gift).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSendGiftView(item.getId());
                    }
                });
                helper.getView(R.id.go_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CuckooVoiceRankActivity.start(getContext(), item.getId(), item.getAvatar(), item.getUser_nickname(), false);
                    }
                });
                // Each of the three contributor slots loads only if ranking_three has that many
                // entries; otherwise its image is cleared so it does not keep the last row's
                // avatar. With two entries, slots 1 and 2 load and slot 3 is blanked.
                if (item.getRanking_three().size() > 0) {
                    BGViewUtil.loadImg(item.getRanking_three().get(0).getAvatar(), helper.getView(R.id.im_user_rank_1));
                } else {
                    helper.setImageDrawable(R.id.im_user_rank_1, null);
                }
                if (item.getRanking_three().size() > 1) {
                    BGViewUtil.loadImg(item.getRanking_three().get(1).getAvatar(), helper.getView(R.id.im_user_rank_2));
                } else {
                    helper.setImageDrawable(R.id.im_user_rank_2, null);
                }
                if (item.getRanking_three().size() > 2) {
                    BGViewUtil.loadImg(item.getRanking_three().get(2).getAvatar(), helper.getView(R.id.im_user_rank_3));
                } else {
                    helper.setImageDrawable(R.id.im_user_rank_3, null);
                }
                // The first three adapter positions get a gold border and a medal image picked by
                // position: rank_jin, rank_yin, rank_tong. Later rows get no border and show
                // position plus one, so position 3 shows 4.
                if (helper.getAdapterPosition() < 3) {
                    circleImageView.setBorderColor(getResources().getColor(R.color.gold));
                    circleImageView.setBorderWidth(1);
                    rank.setVisibility(View.GONE);
                    im_rank.setVisibility(View.VISIBLE);
                    if (helper.getAdapterPosition() == 0) {
                        im_rank.setImageResource(R.mipmap.rank_jin);
                    } else if (helper.getAdapterPosition() == 1) {
                        im_rank.setImageResource(R.mipmap.rank_yin);
                    } else if (helper.getAdapterPosition() == 2) {
                        im_rank.setImageResource(R.mipmap.rank_tong);
                    }
                } else {
                    circleImageView.setBorderWidth(0);
                    rank.setVisibility(View.VISIBLE);
                    im_rank.setVisibility(View.GONE);
                    rank.setText(String.valueOf(helper.getAdapterPosition() + 1));
                }
            }
        };
    }

    /**
     * targetUserId is the row's id; it is used both in the gift call and as the peer of the IM
     * conversation.
     */
    protected void showSendGiftView(final String targetUserId) {
        giftDialogFragment = new PivateGiftDialogFragment(targetUserId);
        giftDialogFragment.setType(3);
        giftDialogFragment.setmCallback(new GiftFragmentView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String userId, String id, boolean isBaoshi) {
                // Runs once the dialog reports a choice; the argument order follows toSendGift,
                // which takes the target first, then the callback's id, then its userId.
                SendGiftUtils.toSendGift(targetUserId, id, userId, isBaoshi, new SendGiftUtils.SendGiftListener() {
                    @Override
                    public void onSendGiftListener(LiveGiftToBean bean) {
                        if (giftDialogFragment != null) {
                            giftDialogFragment.dismiss();
                        }
                        // The gift bean, serialized to JSON, becomes the custom message body with
                        // 礼物消息 as its summary; it is marked self and read because it is the
                        // sender's own message.
                        String data = new Gson().toJson(bean);
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(data, "[礼物消息]");
                        messageInfo.setSelf(true);
                        messageInfo.setRead(true);
                        // A failed send is only logged; the refresh below still runs because it
                        // sits outside the IM callback.
                        TIMManager.getInstance()
                                .getConversation(TIMConversationType.C2C, targetUserId)//获取会话扩展实例
                                .sendMessage(messageInfo.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {//发送消息回调
                                    @Override
                                    public void onError(int code, String desc) {//发送消息失败
                                        //错误码code和错误描述desc，可用于定位请求失败原因
                                        LogUtils.i("sendMessage fail:" + code + "=" + desc);
                                    }

                                    @Override
                                    public void onSuccess(TIMMessage msg) {//发送消息成功
                                        LogUtils.i("sendMessage onSuccess");

                                    }
                                });
                        // Requests the current page again so coin totals and ranks reflect the
                        // gift.
                        requestGetData(false);
                    }
                });
            }
        });
        // Shown through the child fragment manager so the dialog belongs to this fragment.
        giftDialogFragment.show(getChildFragmentManager(), "gif");
    }
}
