/*
 * Lists friend levels with the caption 密友等级 followed by the level name, and shows a check image
 * only on items whose select flag is set. The selection lives in the data beans, so a change shows
 * only after the rows are rebound.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.FriendLevelBean;

import java.util.List;

public class FriendLevelAdapter extends BaseQuickAdapter<FriendLevelBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public FriendLevelAdapter(Context context,@Nullable List<FriendLevelBean.DataBean> data) {
        super(R.layout.item_friend_level_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendLevelBean.DataBean item) {

        helper.setText(R.id.close1,"密友等级"+item.getName());

        View imclose1 = helper.getView(R.id.imclose1);
        // Both branches set visibility so a recycled row does not keep the check of an earlier
        // item; GONE removes its space.
        if (item.isSelect()) {
            imclose1.setVisibility(View.VISIBLE);
        } else {
            imclose1.setVisibility(View.GONE);
        }
    }
}
