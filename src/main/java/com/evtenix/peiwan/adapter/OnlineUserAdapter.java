/*
 * Shows online users as square tiles with a nickname, an avatar and a follow button. The follow
 * button is hidden for users already followed, and taps on it are reported as item-child clicks.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.OnlineUserModel;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

public class OnlineUserAdapter extends BaseQuickAdapter<OnlineUserModel, BaseViewHolder> {

    /**
     * Declaring this field here shadows the mContext inherited from BaseQuickAdapter. It is set
     * from the constructor argument and used for image loading.
     */
    private Context mContext;
    /**
     * Computed once per adapter, in pixels. For example, a 1080-pixel-wide screen gives 1080 / 3 -
     * 30 = 330.
     */
    private int width = ScreenUtils.getScreenWidth() / 3 - 30;

    public OnlineUserAdapter(Context context, @Nullable List<OnlineUserModel> data) {
        super(R.layout.item_online_user, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OnlineUserModel userModel) {
        // Every item is forced to a square of that size with 5-pixel side margins. This replaces
        // whatever layout params the inflated row had.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width);
        params.setMargins(5, 0, 5, 0);
        viewHolder.getConvertView().setLayoutParams(params);
        viewHolder.setText(R.id.tv_user_nickname, userModel.getUser_nickname());
        Utils.loadHttpImg(mContext, userModel.getAvatar(), (ImageView) viewHolder.getView(R.id.iv_avatar));
        viewHolder.addOnClickListener(R.id.tv_follow);
        // Only a parsed value of 1 hides the follow button. Any other result leaves it visible.
        int isFollow = StringUtils.toInt(userModel.getIs_follow());
        if (isFollow == 1) {
            viewHolder.setVisible(R.id.tv_follow, false);
        } else {
            viewHolder.setVisible(R.id.tv_follow, true);
        }
    }
}
