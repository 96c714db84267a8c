/*
 * Binds profile menu entries: a title text and an icon resource loaded with Glide into each row.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.MenuModelBean;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MenuModelBean, BaseViewHolder> {

    public MineMenuAdapter(Context mContext, @Nullable List<MenuModelBean> data) {
        super(R.layout.item_mine_meun_layout, data);
        // No field is declared here, so this sets the inherited mContext from BaseQuickAdapter,
        // which convert then passes to Glide.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuModelBean item) {
        ImageView menu_icon = helper.getView(R.id.main_mine_icon_iv);
        TextView menu_name = helper.getView(R.id.main_mine_title_tv);
        // The empty-string prefix turns the value into a String before setText.
        menu_name.setText(""+item.getMenuNameStr());
        Glide.with(mContext).load(item.getMenuIconRes()).into(menu_icon);

    }
}
