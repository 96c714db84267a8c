/*
 * Renders home-list entries for companions: avatar frame, colored nickname, order and
 * recommendation counts, city, price per order unit, an optional medal, online status and an
 * optional voice clip. Voice taps are not played here. Each tap passes the sound view and the
 * adapter position to a VoiceClickListener, so the host decides playback. Every visible state is
 * set from the bound DataBean on each convert, in both branches, so recycled rows carry nothing
 * over.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.audiorecord.entity.AudioEntity;
import com.evtenix.peiwan.audiorecord.view.SmallSoundItemView;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.utils.NickNameUtils;

import java.util.List;

public class HomeTypeListAdapter extends BaseQuickAdapter<HomeTypeListBean.DataBean, BaseViewHolder> {
    private Context context;
    private VoiceClickListener voiceClickListener;

    public HomeTypeListAdapter(Context context, @Nullable List<HomeTypeListBean.DataBean> data) {
        super(R.layout.home_type_list_adaper, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeTypeListBean.DataBean item) {
        GlideUtils.loadAvatarFramToView(item.getAvatar(), helper.getView(R.id.pagemsg_background));
        helper.setText(R.id.pagemsg_view_name, item.getUser_nickname());
        NickNameUtils.setNickNameColor(helper.getView(R.id.pagemsg_view_name), item.getUser_name_colors());
        // Both counts share one text view, separated by a run of spaces; for example, 3 orders and
        // 5 recommendations render as "服务:3人      5人推荐".
        helper.setText(R.id.home_type_order_count_tv, "服务:" + item.getSkills_order_num() + "人" + "      " + item.getRecommend_count() + "人推荐");
        helper.setText(R.id.home_type_accompany_location_tv, item.getCity());
        helper.setText(R.id.home_type_price_tv, item.getPrice() + ConfigModel.getInitData().getCurrency_name() + "/" + " " + item.getOrder_type());
        final ImageView medalIv = helper.getView(R.id.user_medal_iv);
        final RelativeLayout voiceRl = helper.getView(R.id.edit_sound_civ_rl);
        final SmallSoundItemView voiceCsv = helper.getView(R.id.edit_sound_civ);
        // Visibility is set on every bind, so a recycled row from an entry with a medal does not
        // keep showing it.
        medalIv.setVisibility(TextUtils.isEmpty(item.getUser_medal()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(item.getUser_medal(), medalIv);
        if (!TextUtils.isEmpty(item.getAudio_file())) {
            AudioEntity entity = new AudioEntity();
            entity.setUrl(item.getAudio_file());
            entity.setDuration(item.getAudio_time());
            // The duration style is a two-wide integer pattern followed by a closing quote mark.
            entity.setDurationStyle("%2d”");
            voiceCsv.setSoundData(entity);
            voiceCsv.setTimeVisible(true);
            voiceRl.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the voice area's space, so rows without audio keep
            // the same layout.
            voiceRl.setVisibility(View.INVISIBLE);
        }
        ImageView imageView = helper.getView(R.id.pagemsg_view_dian);
        TextView isOnline = helper.getView(R.id.pagemsg_view_isonline);
        // Only is_online == 1 counts as online; any other value shows the offline text and the
        // gray dot.
        isOnline.setText(item.getIs_online() == 1 ? "在线" : "离线");
        imageView.setImageResource(item.getIs_online() == 1 ? R.drawable.bg_green_num : R.drawable.bg_gray_num);
        voiceCsv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the position matches the row's
                // current place even after the list changes. A listener must be set before the
                // first tap.
                voiceClickListener.onVoiceClickListener(voiceCsv,helper.getAdapterPosition());
            }
        });

    }

    public void setVoiceClickListener(VoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    public interface VoiceClickListener {
        void onVoiceClickListener(SmallSoundItemView voiceCsv,int position);
    }
}
