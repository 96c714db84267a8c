/*
 * Lists payment methods, each with a name, an icon and a check box. At most one row is checked,
 * the one whose position equals selectPos.
 */
package com.evtenix.peiwan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.RechangePayWayBean;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

public class PayMenuAdapter extends BaseQuickAdapter<RechangePayWayBean.dataBean, BaseViewHolder> {

    /**
     * -1 means no method is checked. Any position outside the list has the same effect.
     */
    private int selectPos = -1;

    public PayMenuAdapter(@Nullable List<RechangePayWayBean.dataBean> data) {
        super(R.layout.item_pay_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RechangePayWayBean.dataBean dataBean) {
        viewHolder.setText(R.id.tv_name, dataBean.getPay_name());
        Utils.loadHttpImg(dataBean.getIcon(), (ImageView) viewHolder.getView(R.id.iv_pay_icon));
        // Every bind sets the box both ways, so a reused row never keeps a stale check.
        if (selectPos == viewHolder.getPosition()) {
            viewHolder.setChecked(R.id.cb_check, true);
        } else {
            viewHolder.setChecked(R.id.cb_check, false);

        }
    }

    /**
     * This rebinds every row, so the old check clears and only the new position shows as checked.
     */
    public void setSelectPos(int position) {
        selectPos = position;
        notifyDataSetChanged();
    }
}
