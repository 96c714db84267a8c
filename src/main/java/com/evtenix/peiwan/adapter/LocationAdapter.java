/*
 * Binds location rows with the place name as title and the address below; it fills the same ids as
 * MapPoiAdapter but has no selection mark and uses its own layout.
 */
package com.evtenix.peiwan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.LocationInfo;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {
    public LocationAdapter(@Nullable List<LocationInfo> data) {
        super(R.layout.item_location_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        helper.setText(R.id.item_location_name_tv,item.getAddressName());
        helper.setText(R.id.item_location_tv,item.getAddress());
    }
}
