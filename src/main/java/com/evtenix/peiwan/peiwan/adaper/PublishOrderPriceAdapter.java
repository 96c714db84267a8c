/*
 * Shows consumption options as chips whose highlight follows each bean's select flag. They use the
 * same child-item layout and colors as the feature chips. The host changes the selection and then
 * refreshes the adapter.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.OrderCinfigBean;

import java.util.List;

public class PublishOrderPriceAdapter extends BaseQuickAdapter<OrderCinfigBean.ConsumptionBean, BaseViewHolder> {

    private Context context;


    public PublishOrderPriceAdapter(Context context, List<OrderCinfigBean.ConsumptionBean> data) {
        super(R.layout.adapter_publish_information_child_item, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCinfigBean.ConsumptionBean item) {
        TextView textView = helper.getView(R.id.publish_information_child_title_tv);
        // Appending an empty string converts the name to a String whatever its declared type,
        // since setText needs text.
        textView.setText(item.getName() + "");
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.publish_gold_fifty_corners_bac);
            textView.setTextColor(Color.parseColor("#4998F7"));
        } else {
            textView.setBackgroundResource(R.drawable.publish_gray_fifty_corners_bac);
            textView.setTextColor(Color.parseColor("#646464"));

        }

    }
}
