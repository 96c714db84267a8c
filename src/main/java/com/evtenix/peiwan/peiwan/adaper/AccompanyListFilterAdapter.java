/*
 * Lays out filter groups, each with a name and a nested four-column grid of feature chips drawn by
 * PublishInfoChildAdapter. Tapping a chip makes it the only selected chip within its group and
 * stores its name as the group's select id. The group beans therefore carry the user's choice for
 * whoever reads them afterwards.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.AccompanyListFilterBean;
import com.evtenix.peiwan.peiwan.json.GameFeaturesBean;

import java.util.List;

/**
 * 陪练首页筛选adapter
 */
public class AccompanyListFilterAdapter extends BaseQuickAdapter<AccompanyListFilterBean.FeaturesBean, BaseViewHolder> {
    private Context context;

    public AccompanyListFilterAdapter(Context context, List<AccompanyListFilterBean.FeaturesBean> data) {
        super(R.layout.adapter_publish_information_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccompanyListFilterBean.FeaturesBean item) {
        RecyclerView rvClassView = helper.getView(R.id.publish_information_class_rv);

        helper.setText(R.id.publish_information_class_name, item.getName());
        // A new layout manager and child adapter are created on every bind, so a recycled row is
        // rebuilt from the current group's data.
        rvClassView.setLayoutManager(new GridLayoutManager(context, 4));
        List<GameFeaturesBean> game_features = item.getGame_features();
        PublishInfoChildAdapter classAdapter = new PublishInfoChildAdapter(context, game_features);
        rvClassView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: for chips A, B and C, a tap on position 1 selects B, clears A and C,
                // and sets the group's selectId to B's name.
                for (int i = 0; i < game_features.size(); i++) {
                    if (i == position) {
                        item.setSelectId(game_features.get(i).getName());
                        game_features.get(i).setSelect(true);
                    } else {
                        game_features.get(i).setSelect(false);
                    }
                }
                classAdapter.notifyDataSetChanged();

            }
        });


    }
}
