/*
 * Binds system message rows: title, content and time text, plus a link view that is visible only
 * when the message carries a non-empty URL.
 */
package com.evtenix.peiwan.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.SystemMessageModel;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageModel, BaseViewHolder> {

    public SystemMessageAdapter(@Nullable List<SystemMessageModel> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageModel item) {
        helper.setText(R.id.item_tv_title, item.getTitle());
        helper.setText(R.id.item_tv_content, item.getCentent());
        helper.setText(R.id.item_tv_time, item.getAddtime());
        // Both branches set visibility explicitly, so a recycled row that showed a link hides it
        // again for a message without a URL.
        if(TextUtils.isEmpty(item.getUrl())){
            helper.setVisible(R.id.item_tv_url,false);
        }else{
            helper.setVisible(R.id.item_tv_url,true);
        }

        // The link view is registered for child clicks on every row; the hosting screen's child
        // click handler decides what a tap does.
        helper.addOnClickListener(R.id.item_tv_url);
    }

}
