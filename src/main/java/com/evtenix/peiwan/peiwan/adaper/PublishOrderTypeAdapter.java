/*
 * Renders order-unit options as chips that show each UnitBean's unit. Selected units get the blue
 * highlighted style and the rest get the gray style. The host flips the flags and refreshes.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.UnitBean;

import java.util.List;

public class PublishOrderTypeAdapter extends BaseQuickAdapter<UnitBean, BaseViewHolder> {

    private Context context;

    public PublishOrderTypeAdapter(Context context, List<UnitBean> data) {
        super(R.layout.adapter_publish_information_child_item, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, UnitBean item) {
        TextView textView = helper.getView(R.id.publish_information_child_title_tv);
        textView.setText(item.getUnit());
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.publish_gold_fifty_corners_bac);
            textView.setTextColor(Color.parseColor("#4998F7"));
        } else {
            // The gray branch restores both background and color, which is needed because chip
            // views are reused between units.
            textView.setBackgroundResource(R.drawable.publish_gray_fifty_corners_bac);
            textView.setTextColor(Color.parseColor("#646464"));
        }
    }
}
