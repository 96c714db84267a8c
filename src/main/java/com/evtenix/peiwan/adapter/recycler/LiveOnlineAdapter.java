/*
 * Grid adapter for a list of anchors, binding each LiveRoomBean.DataBean into item_livelist. The
 * constructor works out pixel sizes once from the screen width. convert uses them to give every
 * row fixed layout params with equal margins. It then loads the head image, name and title, and
 * sets a state label and viewer count. Rest mode, when is_false_video is 1, overrides the state
 * label and hides the count.
 */
package com.evtenix.peiwan.adapter.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.ApiUtils;
import com.evtenix.peiwan.json.live.LiveRoomBean;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

/**
 * describe:直播中的主播列表
 */
public class LiveOnlineAdapter extends BaseQuickAdapter<LiveRoomBean.DataBean, BaseViewHolder> {
    private Context context;

    private int itemHeight, itemWidth, dp1, margin;

    public LiveOnlineAdapter(Context context, @Nullable List<LiveRoomBean.DataBean> data) {
        super(R.layout.item_livelist, data);
        this.context = context;
        // dp1 is one dp in pixels and margin is two dp. Example: a 1080 px wide screen at dp1 = 3
        // gives itemWidth = 540 - 24 = 516 and itemHeight = 516 + 172 = 688.
        dp1 = ConvertUtils.dp2px(1);
        margin = dp1 * 2;
        itemWidth = ScreenUtils.getScreenWidth() / 2 - dp1 * 8;
        itemHeight = itemWidth + itemWidth / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomBean.DataBean item) {
        // A fresh LayoutParams is set on every bind: full width, itemWidth as the height, and
        // margin on all four sides.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemWidth);
        layoutParams.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(layoutParams);

        // The same head image fills both the background and the avatar, and is loaded only when
        // isTrueUrl accepts it; otherwise both are cleared.
        if (ApiUtils.isTrueUrl(item.getHead_image())) {
            Utils.loadHttpImg(context, Utils.getCompleteImgUrl(item.getHead_image()), (ImageView) helper.getView(R.id.pagemsg_background));
        } else {
            ((ImageView) helper.getView(R.id.pagemsg_background)).setImageDrawable(null);
        }
        if (ApiUtils.isTrueUrl(item.getHead_image())) {
            Utils.loadHeadHttpImg(context, Utils.getCompleteImgUrl(item.getHead_image()), (ImageView) helper.getView(R.id.this_player_img));
        } else {
            ((ImageView) helper.getView(R.id.this_player_img)).setImageDrawable(null);
        }
        helper.setText(R.id.pagemsg_view_name, item.getUser_nickname());
        helper.setVisible(R.id.live_title, !TextUtils.isEmpty(item.getTitle()));
        helper.setText(R.id.live_title, item.getTitle());
        // Only live_in values 1 and 0 set a label; any other value leaves the text the view
        // already held.
        if(item.getLive_in() == 1){
            helper.setText(R.id.live_state, "直播中");
        }else if (item.getLive_in() == 0){
            helper.setText(R.id.live_state, "已停止");
        }

        // Visibility is reset to visible on each bind because the rest-mode branch below may have
        // hidden it on a recycled view.
        helper.setVisible(R.id.live_person_count,true);
        //是否开启休息模式
        if (item.getIs_false_video() == 1){
            // This runs after the live_in branch, so rest mode always wins over "直播中" or "已停止".
            helper.setText(R.id.live_state, "休息中");
            helper.setVisible(R.id.live_person_count,false);
        }
        // The count text is set even when rest mode has hidden it.
        helper.setText(R.id.live_person_count, String.valueOf(item.getMember_count()) + "人观看");
    }
}
