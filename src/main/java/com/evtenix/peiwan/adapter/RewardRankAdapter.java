/*
 * Binds one row of a reward ranking per RewardRankBean.DataBean: avatar, noble badge, nickname,
 * reward total, rank number and three label views. The rank shown is the holder's adapter position
 * plus one, so the order of the list passed in is the ranking order; nothing is sorted here. Only
 * the avatar is registered as a child click target, so the hosting screen handles avatar taps
 * through the base adapter's child click listener.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.RewardRankBean;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.UserInfoLabelView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RewardRankAdapter extends BaseQuickAdapter<RewardRankBean.DataBean, BaseViewHolder> {
    /**
     * Context used for the avatar load; declaring it here hides the base adapter's own mContext
     * field inside this class.
     */
    private Context mContext;

    public RewardRankAdapter(Context mContext, @Nullable List<RewardRankBean.DataBean> data) {
        super(R.layout.item_reward_rank_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardRankBean.DataBean item) {
        CircleImageView iv = helper.getView(R.id.reward_rank_civ);
        Utils.loadHeadHttpImg(mContext, item.getAvatar(), iv);
        // The badge view is hidden when the noble image is empty or null, but the load on the next
        // line runs for every row.
        helper.getView(R.id.user_nuble_iv).setVisibility(TextUtils.isEmpty(item.getNoble_img()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(item.getNoble_img(), (ImageView) helper.getView(R.id.user_nuble_iv));
        helper.setText(R.id.reward_rank_name_tv, item.getUser_nickname());
        helper.setText(R.id.reward_gift_num_tv, "打赏" + item.getTotal() + "币");
        // The number comes from the bind-time position, e.g. position 0 shows "1" and position 4
        // shows "5".
        helper.setText(R.id.reward_rank_num_tv, (helper.getAdapterPosition() + 1) + "");
        // Positions 0, 1 and 2 each get their own rank color; every later position falls through
        // to #999999.
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.reward_rank_num_tv, Color.parseColor("#FFC001"));
        } else if (helper.getAdapterPosition() == 1) {
            helper.setTextColor(R.id.reward_rank_num_tv, Color.parseColor("#7D9EEA"));
        } else if (helper.getAdapterPosition() == 2) {
            helper.setTextColor(R.id.reward_rank_num_tv, Color.parseColor("#D7AF7C"));
        } else {
            helper.setTextColor(R.id.reward_rank_num_tv, Color.parseColor("#999999"));
        }

        UserInfoLabelView userAgeUsa = helper.getView(R.id.sex_age_usa);
        UserInfoLabelView userAccompanyLevelLabelView = helper.getView(R.id.accompany_level_label_view);
        UserInfoLabelView userTalkerLevelLabelView = helper.getView(R.id.user_level_label_view);
        // The age is turned into text by concatenation with an empty string before it reaches the
        // label.
        userAgeUsa.setDatas("sex", item.getSex(), item.getAge() + "");
        // Each level label is visible only when its level image is non-empty, yet its data is set
        // either way, so a hidden label still holds the current item's values.
        userAccompanyLevelLabelView.setVisibility(!TextUtils.isEmpty(item.getPlayer_level_img()) ? View.VISIBLE : View.GONE);
        userTalkerLevelLabelView.setVisibility(TextUtils.isEmpty(item.getTalker_level_img()) ? View.GONE : View.VISIBLE);
        userAccompanyLevelLabelView.setDatas("accompany", item.getSex(), item.getPlayer_level_name() + "");
        userTalkerLevelLabelView.setDatas("user", item.getSex(), item.getTalker_level_name() + "");
        helper.addOnClickListener(R.id.reward_rank_civ);
    }
}
