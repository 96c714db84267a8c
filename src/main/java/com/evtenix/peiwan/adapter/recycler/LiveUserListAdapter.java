/*
 * Adapter for the users in the current live session. Each LiveUserList.DataBean becomes one
 * item_live_user_list row with an avatar, nickname and ticket count. The avatar URL is checked
 * with ApiUtils.isTrueUrl and completed with Utils.getCompleteImgUrl before loading.
 */
package com.evtenix.peiwan.adapter.recycler;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.ApiUtils;
import com.evtenix.peiwan.json.live.LiveUserList;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

/**
 * describe:本场用户列表
 */
public class LiveUserListAdapter extends BaseQuickAdapter<LiveUserList.DataBean, BaseViewHolder> {
    private Context context;

    /**
     * context is kept for the image loader in convert; the layout is fixed to item_live_user_list.
     */
    public LiveUserListAdapter(Context context, @Nullable List<LiveUserList.DataBean> data) {
        super(R.layout.item_live_user_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserList.DataBean item) {
        //头像
        if (ApiUtils.isTrueUrl(item.getAvatar())) {
            // The avatar is loaded only when isTrueUrl accepts it; otherwise the view is cleared,
            // so a recycled row shows no earlier avatar.
            Utils.loadHttpImg(context, Utils.getCompleteImgUrl(item.getAvatar()), (ImageView) helper.getView(R.id.user_circleimageview));
        } else {
            ((ImageView) helper.getView(R.id.user_circleimageview)).setImageDrawable(null);
        }
        //昵称
        helper.setText(R.id.user_nickname, item.getUser_nickname());
        //送出的钻石
        helper.setText(R.id.coin_num, String.valueOf(item.getTicket()));
    }
}
