/*
 * Renders one card per skill of a user: game name, served count, recommendation count, price with
 * the configured currency name and order unit, and an icon. An action view on each card is hidden
 * when the adapter's accompanyId equals the signed-in user id held by SaveData. Taps on that view
 * are routed to the adapter's child-click listener.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.peiwan.json.AccompanyUserInfoBean;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

/**
 * 陪练中心
 */
public class AccompanyHomeSkillAdaper extends BaseQuickAdapter<AccompanyUserInfoBean.DataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Compared with SaveData's current id in convert; this one value decides the action view's
     * visibility for every row.
     */
    private String accompanyId = "";

    public AccompanyHomeSkillAdaper(Context context, @Nullable List<AccompanyUserInfoBean.DataBean> data) {
        super(R.layout.item_accompany_home_skill_layout, data);
        mContext = context;


    }

    @Override
    protected void convert(final BaseViewHolder helper, AccompanyUserInfoBean.DataBean item) {
        helper.setText(R.id.item_accompany_home_skill_name_iv,item.getGame_name());
        helper.setText(R.id.accompany_order_num_tv,"服务"+item.getSkills_order_num()+"人");
        helper.setText(R.id.accompany_star_num_tv,item.getRecommend_count()+"人推荐");
        // The price reads as price, currency name, a slash, a space and then the unit; for example
        // 20 with order type "hour" gives 20, the currency name and "/ hour".
        helper.setText(R.id.item_accompany_home_price_tv,item.getPrice() +ConfigModel.getInitData().getCurrency_name()+"/"+" "+item.getOrder_type());
        Utils.loadHeadHttpImg(mContext,item.getImg(),helper.getView(R.id.item_accompany_home_skill_icon_iv));

        TextView arrachAccompanyIv=helper.getView(R.id.accompany_home_top_attribute_iv);
        if(accompanyId.equals(SaveData.getInstance().id)){

            arrachAccompanyIv.setVisibility(View.GONE);
        }else{
            arrachAccompanyIv.setVisibility(View.VISIBLE);
        }
        // Registering the id lets the host's item-child-click listener receive taps on the action
        // view together with the row position.
        helper.addOnClickListener(R.id.accompany_home_top_attribute_iv);
    }

}
