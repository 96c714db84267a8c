/*
 * Lists map points of interest with name and address, marking the chosen one with an image whose
 * visibility follows the item's select flag. The selection is stored on LocationInfo, so callers
 * update the flags and then refresh.
 */
package com.evtenix.peiwan.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.LocationInfo;

import java.util.List;

public class MapPoiAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {
    public MapPoiAdapter(@Nullable List<LocationInfo> data) {
        super(R.layout.item_map_poi_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        helper.setText(R.id.item_location_name_tv,item.getAddressName());
        helper.setText(R.id.item_location_tv,item.getAddress());
        // Both branches set visibility so a recycled row does not keep the mark of an earlier
        // selected item.
        if(item.isSelect()){
            helper.getView(R.id.map_poi_select_iv).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.map_poi_select_iv).setVisibility(View.GONE);
        }
    }
}
