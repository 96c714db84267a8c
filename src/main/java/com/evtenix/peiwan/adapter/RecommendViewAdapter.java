/*
 * Shows recommended users in a three-column grid of square avatar tiles, with a nickname in custom
 * colors. The type field, set from outside, decides whether each tile shows a top label or a game
 * and price block. Both blocks are filled on every bind, so switching type only needs a rebind.
 */
package com.evtenix.peiwan.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.peiwan.json.RecommendData;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.utils.NickNameUtils;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

public class RecommendViewAdapter extends BaseQuickAdapter<RecommendData.DataBean, BaseViewHolder> {

    /**
     * The screen is split into three columns after 60dp of total spacing. For example, on a
     * 1080-pixel screen where 60dp is 180 pixels, each tile side is (1080 - 180) / 3 = 300 pixels.
     */
    private int imgWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60)) / 3;
    /**
     * Only the value 1 is treated differently. The default 0 and any other value use the top-label
     * layout.
     */
    private int type;

    public RecommendViewAdapter(@Nullable List<RecommendData.DataBean> data) {
        super(R.layout.item_recommend_view_layout, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RecommendData.DataBean dataBean) {
        RelativeLayout relativeLayout = viewHolder.getView(R.id.item_iv_rl);
        // The image container's layout params are replaced on every bind with a square of imgWidth
        // on each side.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(imgWidth, imgWidth));
        Log.i("RecommendViewAdapter",dataBean.getAvatar());
        Utils.loadCropRadius(dataBean.getAvatar(), viewHolder.getView(R.id.item_iv_img), 6);
        viewHolder.setText(R.id.item_nickname_tv, dataBean.getUser_nickname());
        NickNameUtils.setNickNameColor((TextView) viewHolder.getView(R.id.item_nickname_tv), dataBean.getUser_name_colors());
        // Type 1 hides the top label and shows the game info block. Every other type does the
        // reverse.
        viewHolder.getView(R.id.top_label_rl).setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        viewHolder.getView(R.id.item_game_info_ll).setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        viewHolder.setText(R.id.item_game_tv, dataBean.getGame_name());
        // The price text joins the price, the currency name from ConfigModel init data, a slash,
        // and order_type. The currency name requires that init data to be loaded.
        viewHolder.setText(R.id.item_price_tv, dataBean.getPrice() + ConfigModel.getInitData().getCurrency_name() + "/" +dataBean.getOrder_type());
        GlideUtils.loadImgToView(dataBean.getLabel_img(), viewHolder.getView(R.id.top_label_iv));
        viewHolder.setText(R.id.top_label_tv, dataBean.getLabel_name());
    }
}
