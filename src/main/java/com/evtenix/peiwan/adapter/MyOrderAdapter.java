/*
 * Binds one order per row of myorderinside_item by means of BaseQuickAdapter's convert callback.
 * Each bind loads the avatar, fills the name, game, price and service time text, and registers the
 * tappable child views. It then passes every button and status view to MyOrderBtnStateUtils, which
 * decides what the order's state shows.
 */
package com.evtenix.peiwan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.MyOrderBean;
import com.evtenix.peiwan.utils.MyOrderBtnStateUtils;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {
    public MyOrderAdapter(@Nullable List<MyOrderBean.DataBean.ListBean> data) {
        super(R.layout.myorderinside_item, data);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, MyOrderBean.DataBean.ListBean bean) {
        Utils.loadHttpImg(mContext, bean.getAvatar(), (ImageView) viewHolder.getView(R.id.userimglist));
        int state =  bean.getStatus();
        TextView state1=viewHolder.getView(R.id.state);
        TextView statenet1=viewHolder.getView(R.id.statenet);
        TextView evaluate1=viewHolder.getView(R.id.evaluate);
        TextView comments1=viewHolder.getView(R.id.comments);
        TextView cancellation1=viewHolder.getView(R.id.cancellation);
        TextView surplus1=viewHolder.getView(R.id.surplus);
        TextView refund_left1=viewHolder.getView(R.id.refund_left);
        TextView confirm1=viewHolder.getView(R.id.confirm);
        TextView refunding1=viewHolder.getView(R.id.refunding);
        TextView chat_accompany_tv=viewHolder.getView(R.id.chat_accompany_tv);

        // Each registered id sends its taps to the adapter's item-child click listener. The
        // BaseQuickAdapter library tells the taps apart by view id. Registration runs on every
        // bind, so reused rows stay wired.
        viewHolder.addOnClickListener(R.id.cancellation);
        viewHolder.addOnClickListener(R.id.evaluate);
        viewHolder.addOnClickListener(R.id.confirm);
        viewHolder.addOnClickListener(R.id.refunding);
        viewHolder.addOnClickListener(R.id.userimglist);
        viewHolder.addOnClickListener(R.id.refund_left);
        viewHolder.addOnClickListener(R.id.comments);




        viewHolder.setText(R.id.username,bean.getUser_nickname());
        viewHolder.setText(R.id.gamename,bean.getGame_name());
        // Both price lines add the currency name from ConfigModel's init data, so that data must
        // be loaded before binding. For example, coin 20 and num 3 give "20", then the currency
        // name, then "/局*3".
        viewHolder.setText(R.id.totalprice,bean.getTotal_coin()+ ConfigModel.getInitData().getCurrency_name());
        viewHolder.setText(R.id.unitprice,bean.getCoin()+ConfigModel.getInitData().getCurrency_name()+"/局*"+bean.getNum());
        viewHolder.setText(R.id.date,"服务时间："+bean.getOrdertime());
        // MyOrderBtnStateUtils decides from the bean which action buttons and status labels are
        // visible. This method only sets text and click wiring.
        MyOrderBtnStateUtils.initViewVisible(bean,cancellation1,comments1,confirm1,chat_accompany_tv,evaluate1,refund_left1,refunding1,surplus1,state1,statenet1);
    }
}
