/*
 * Binds contribution ranking rows into the adapter_newpeople_list layout: avatar, online-state
 * background, nickname, masking overlay, count, total, address and level badge. Online and user
 * status arrive as values that StringUtils.toInt converts before they choose a resource or
 * visibility. The money icon, its text color, the location icon and the level badge background are
 * the same for every row.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.ApiUtils;
import com.evtenix.peiwan.helper.SelectResHelper;
import com.evtenix.peiwan.modle.RankModel;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

public class UserContributionRankAdapter extends BaseQuickAdapter<RankModel, BaseViewHolder> {

    private Context context;

    public UserContributionRankAdapter(Context context, @Nullable List<RankModel> data) {
        super(R.layout.adapter_newpeople_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankModel item) {
        // The avatar loads only when isTrueUrl accepts it. Otherwise the image view is cleared,
        // so a recycled row does not keep its earlier picture.
        if (ApiUtils.isTrueUrl(item.getAvatar()))
            Utils.loadHttpImg(context, Utils.getCompleteImgUrl(item.getAvatar()), (ImageView) helper.getView(R.id.people_img));
        else
            ((ImageView) helper.getView(R.id.people_img)).setImageDrawable(null);
        // The converted online flag picks the background through SelectResHelper.getOnLineRes.
        helper.setBackgroundRes(R.id.newpeople_bar_isonLine, SelectResHelper.getOnLineRes(StringUtils.toInt(item.getIs_online())));
        helper.setText(R.id.newpeople_bar_title, item.getUser_nickname());
        // The mask shows only when user_status converts to 1; any other value hides it.
        helper.setVisible(R.id.people_img_masking, StringUtils.toInt(item.getUser_status())==1);
        helper.setText(R.id.text_number,item.getSum());
        helper.setText(R.id.money_new_text,item.getTotal());
        helper.setText(R.id.newpeople_bar_location_text, item.getAddress());
        helper.setVisible(R.id.money_new_img,true);
        helper.setBackgroundRes(R.id.tv_level, R.drawable.bg_org_num);
        // The level is shown after a fixed "V " prefix, e.g. level 3 shows "V 3".
        helper.setText(R.id.tv_level, "V " + item.getLevel());

        // These fixed resources are set on every bind, whatever the item holds.
        helper.setImageResource(R.id.money_new_img,R.drawable.chat_coins);
        helper.setTextColor(R.id.money_new_text, context.getResources().getColor(R.color.orange));
        helper.setImageResource(R.id.newpeople_bar_location, R.drawable.location_hint_male);
    }
}
