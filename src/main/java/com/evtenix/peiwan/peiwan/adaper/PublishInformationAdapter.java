/*
 * Lists order-config feature groups for publishing, each with a name and a four-column grid of
 * value chips from the group's val list. A tap leaves exactly one chip selected per group and
 * records its name as the group's select id. Reading the groups afterwards gives the chosen value
 * for each. The selection logic matches AccompanyListFilterAdapter, applied to a different bean
 * type.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.GameFeaturesBean;
import com.evtenix.peiwan.peiwan.json.OrderCinfigBean;

import java.util.List;

public class PublishInformationAdapter extends BaseQuickAdapter<OrderCinfigBean.FeaturesBean, BaseViewHolder> {
    private Context context;

    public PublishInformationAdapter(Context context, List<OrderCinfigBean.FeaturesBean> data) {
        super(R.layout.adapter_publish_information_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCinfigBean.FeaturesBean item) {
        RecyclerView rvClassView = helper.getView(R.id.publish_information_class_rv);

        helper.setText(R.id.publish_information_class_name, item.getName());
        rvClassView.setLayoutManager(new GridLayoutManager(context, 4));
        List<GameFeaturesBean> game_features = item.getVal();
        PublishInfoChildAdapter classAdapter = new PublishInfoChildAdapter(context, game_features);
        rvClassView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every chip is visited so that the previous selection is cleared; for example,
                // tapping index 2 of four leaves only index 2 selected.
                for (int i = 0; i < game_features.size(); i++) {
                    if (i == position) {
                        item.setSelectId(game_features.get(i).getName());
                        game_features.get(i).setSelect(true);
                    } else {
                        game_features.get(i).setSelect(false);
                    }
                }
                // The full refresh redraws every chip in this group, so the old highlight
                // disappears.
                classAdapter.notifyDataSetChanged();

            }
        });


    }
}
