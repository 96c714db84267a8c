/*
 * Binds one OTOUserModel to a home-list user row through BaseQuickAdapter, which calls convert for
 * each row it shows. Each row gets labels, name colour, name, price, avatar, a voice-clip badge,
 * level/age/sex info and a location line. Child ids are registered so their taps reach the
 * adapter's item-child click listener. isNearby is fixed at construction and decides whether the
 * location line shows distance or city.
 */
package com.evtenix.peiwan.oto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.widget.UserDefaultInfoView;
import com.evtenix.peiwan.widget.UserLabelView;

import java.util.List;

public class OtOUserListAdapter extends BaseQuickAdapter<OTOUserModel, BaseViewHolder> {

    private Context mContext;

    public OtOUserListAdapter(Context context, @Nullable List<OTOUserModel> data, boolean isNearby) {
        super(R.layout.item_1v1_home_user, data);
        this.mContext = context;
        this.isNearby = isNearby;

    }


    private boolean isNearby;

    @Override
    protected void convert(BaseViewHolder helper, OTOUserModel item) {

        // convert sets some properties only on some branches, such as the red name and the
        // INVISIBLE label, and never resets them. Turning off recycling stops a reused row from
        // keeping them from an earlier user.
        helper.setIsRecyclable(false);
        UserLabelView labelView = helper.getView(R.id.flow_layout);
        labelView.setLabels(item.getVisualize_name(), R.drawable.bg_label_home_lost, mContext.getResources().getColor(R.color.color_999999), 10);
        // Labels are set first; an empty name then hides the view but keeps its space (INVISIBLE,
        // not GONE).
        if (TextUtils.isEmpty(item.getVisualize_name())) {
            labelView.setVisibility(View.INVISIBLE);
        }
        // Only is_vip == 1 turns the name red; there is no branch that sets the colour back.
        if (item.getIs_vip()==1) {
            ((TextView) helper.getView(R.id.user_name)).setTextColor(mContext.getResources().getColor(R.color.red));
        }
        helper.setText(R.id.user_name, item.getUser_nickname()).setText(R.id.price, item.getCharging_coin());
        BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.user_head_image));

        if (TextUtils.isEmpty(item.getAudio_file())) {
            helper.getView(R.id.ll_sound).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_sound).setVisibility(View.VISIBLE);
            // Two apostrophes follow the seconds value, so an audio_time of 15 shows as 15''.
            helper.setText(R.id.tv_sound_time, item.getAudio_time() + "\'\'");
        }
        ((UserDefaultInfoView) helper.getView(R.id.user_default_view)).setView(0, item.getLevel(), item.getIncome_level());
        ((UserDefaultInfoView) helper.getView(R.id.user_default_view)).setLlAgeSexView(item.getAge(),item.getSex());
        // True shows getDistance(); false shows getCity().
        if (isNearby)
            helper.setText(R.id.tv_address, item.getDistance());
        else
            helper.setText(R.id.tv_address, item.getCity());

        // The row and the chat icon are clickable on every row.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.im_chat);
        // Both flags must equal 1. Otherwise the icon shows voice_no and im_voice is not
        // registered, so tapping it reports nothing.
        if (item.getIs_online() == 1 && item.getIs_voice_online() == 1) {
            ((ImageView) helper.getView(R.id.im_voice)).setImageResource(R.mipmap.voice);
            helper.addOnClickListener(R.id.im_voice);
        } else {
            ((ImageView) helper.getView(R.id.im_voice)).setImageResource(R.mipmap.voice_no);
        }
        // ll_sound is registered even when it was set to GONE above.
        helper.addOnClickListener(R.id.ll_sound);
    }
}
