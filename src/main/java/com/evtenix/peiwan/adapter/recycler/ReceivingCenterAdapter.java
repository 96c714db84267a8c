/*
 * Adapter for the order-receiving list. Each OrderInfoBean fills receiving_center_item with the
 * user's name, game, total and unit price, service time and avatar. It registers the row's action
 * buttons as child clicks, which BaseQuickAdapter reports to its child-click listener.
 * RecOrderBtnStateUtils.initViewVisible then decides which state panels and buttons the row shows.
 */
package com.evtenix.peiwan.adapter.recycler;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.OrderInfoBean;
import com.evtenix.peiwan.utils.RecOrderBtnStateUtils;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

/**
 * 接单中心
 */

public class ReceivingCenterAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    /**
     * These fields hold the views of the most recently bound row only; each convert call
     * overwrites them.
     */
    private TextView comments;
    private TextView complete;

    private RelativeLayout waiting;
    private RelativeLayout servetiem;
    private RelativeLayout whether;

    public ReceivingCenterAdapter(@Nullable List<OrderInfoBean> data) {
        super(R.layout.receiving_center_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        // Prices get the currency name from ConfigModel's init data. Example: coin 10, num 3 and
        // currency name C give "10C/局*3".
        helper
                .setText(R.id.username, item.getUser_nickname())
                .setText(R.id.gamename, item.getGame_name())
                .setText(R.id.totalprice, item.getTotal_coin() + ConfigModel.getInitData().getCurrency_name())
                .setText(R.id.unitprice, item.getCoin() + ConfigModel.getInitData().getCurrency_name()
                        + "/局" + "*" + item.getNum())
                .setText(R.id.date, "服务时间：" + item.getOrdertime());
        // 陪伴状态
        TextView tv = helper.getView(R.id.state);
        Utils.loadHttpImg(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.userimglist));
        waiting = helper.getView(R.id.waiting);
        servetiem = helper.getView(R.id.servetiem);
        whether = helper.getView(R.id.whether);
        comments = helper.getView(R.id.comments);
        complete = helper.getView(R.id.complete);
        // The avatar and the seven buttons are registered as child views, so taps arrive through
        // BaseQuickAdapter's child-click callback with the row position.
        helper.addOnClickListener(R.id.userimglist);
        helper.addOnClickListener(R.id.comments)
                .addOnClickListener(R.id.complete)
                .addOnClickListener(R.id.agree)
                .addOnClickListener(R.id.disagree)
                .addOnClickListener(R.id.serve)
                .addOnClickListener(R.id.refuse)
                .addOnClickListener(R.id.receiving);
        // The row's visible controls depend on the order, and are decided in RecOrderBtnStateUtils
        // from the views fetched above.
        RecOrderBtnStateUtils.initViewVisible(mContext,item,complete, comments, servetiem, waiting,whether,tv);
    }
}
