/*
 * Draws feature chips as text that switches between a highlighted background with blue text and a
 * gray background with gray text, following each bean's select flag. The parent adapters change
 * the flags and call notifyDataSetChanged to redraw.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.GameFeaturesBean;

import java.util.List;

public class PublishInfoChildAdapter extends BaseQuickAdapter<GameFeaturesBean, BaseViewHolder> {

    private Context context;

    public PublishInfoChildAdapter(Context context, List<GameFeaturesBean> list) {
        super(R.layout.adapter_publish_information_child_item, list);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GameFeaturesBean item) {
        TextView textView = helper.getView(R.id.publish_information_child_title_tv);
        textView.setText(item.getName());
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.publish_gold_fifty_corners_bac);
            textView.setTextColor(Color.parseColor("#4998F7"));
        } else {
            textView.setBackgroundResource(R.drawable.publish_gray_fifty_corners_bac);
            textView.setTextColor(Color.parseColor("#646464"));
        }
    }
}
