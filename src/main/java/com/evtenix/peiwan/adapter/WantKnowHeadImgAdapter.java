/*
 * Builds the head-image row items for users who want to know the current user. Position 0 is a
 * special entry showing a fixed image, the item's nickname and a want_know_num badge, and a tap on
 * it calls onMoreClickListener. Every other position shows the avatar, nickname, a talker level
 * label and online text, and a tap passes its item to onTopIconClickListener. Each row holds both
 * layouts and hides one, so recycled rows switch between them on every bind.
 * setTopIconClickListener has to be called before any tap, since the click handlers call the
 * listener directly.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.JsonWantKnowUser;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.widget.UserInfoLabelView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WantKnowHeadImgAdapter extends BaseQuickAdapter<JsonWantKnowUser.DataBean, BaseViewHolder> {
    public WantKnowHeadImgAdapter(Context mContext, @Nullable List<JsonWantKnowUser.DataBean> data) {
        super(R.layout.item_want_know_head_img_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonWantKnowUser.DataBean item) {
        LinearLayout want_know_zero_ll = helper.getView(R.id.want_know_zero_ll);
        LinearLayout want_know_ll = helper.getView(R.id.want_know_ll);
        // The choice rests on the bind-time adapter position, not on anything in the item.
        if (helper.getAdapterPosition() == 0) {
            want_know_zero_ll.setVisibility(View.VISIBLE);
            want_know_ll.setVisibility(View.GONE);
            CircleImageView headImg = helper.getView(R.id.top_head_img_zero_iv);
            TextView headTitle = helper.getView(R.id.top_head_img_title_zero_tv);
            TextView titleNum = helper.getView(R.id.tv_un_read_accompany_msg_count);
            headTitle.setText(item.getUser_nickname());
            headImg.setBackgroundResource(R.mipmap.want_know_you);
            // The count is compared as text, so the badge hides only for exactly 0; e.g. 3 shows a
            // badge reading "3".
            titleNum.setVisibility("0".equals(item.getWant_know_num() + "") ? View.GONE : View.VISIBLE);
            titleNum.setText(item.getWant_know_num() + "");
            UserInfoLabelView userLevelView = helper.getView(R.id.user_level_label_zero_view);
            userLevelView.setVisibility(View.GONE);
        } else {
            want_know_zero_ll.setVisibility(View.GONE);
            want_know_ll.setVisibility(View.VISIBLE);
            CircleImageView headImg = helper.getView(R.id.top_head_img_iv);
            GlideUtils.loadImgToView(item.getAvatar(), headImg);
            TextView headTitle = helper.getView(R.id.top_head_img_title_tv);
            headTitle.setText(item.getUser_nickname());
            UserInfoLabelView userLevelView = helper.getView(R.id.user_level_label_view);
            // String.valueOf lets the test work whether is_talker is held as a number or text;
            // only "1" shows the label.
            userLevelView.setVisibility("1".equals(String.valueOf(item.getIs_talker())) ? View.VISIBLE : View.GONE);
            // The sex argument is fixed at 1 here instead of coming from the item.
            userLevelView.setDatas("user", 1, item.getTalker_level_name() + "");
            // Calling equals on the "1" literal makes a null is_online count as offline.
            helper.setText(R.id.user_online_state_tv, "1".equals(item.getIs_online()) ? "在线" : "不在线");
        }
        // Both containers get new listeners on every bind, replacing the old ones; only the
        // visible container can be tapped, so position 0 reaches only onMoreClickListener and
        // other rows only onTopIconClickListener.
        helper.getView(R.id.want_know_zero_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topIconClickListener.onMoreClickListener();
            }
        });
        helper.getView(R.id.want_know_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item captured here belongs to the current bind, so a recycled row reports
                // its new item.
                topIconClickListener.onTopIconClickListener(item);
            }
        });
    }

    /**
     * Shared by every row's click handlers; it stays null until the setter is called.
     */
    TopIconClickListener topIconClickListener;

    public void setTopIconClickListener(TopIconClickListener topIconClickListener) {
        this.topIconClickListener = topIconClickListener;
    }

    public interface TopIconClickListener {
        void onTopIconClickListener(JsonWantKnowUser.DataBean dataBean);

        void onMoreClickListener();
    }
}
