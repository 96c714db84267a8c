/*
 * Lists recorded audio entries with a cover, title, formatted date and label, and keeps one
 * selected position whose play button shows the stop icon. Play button and info area are both
 * child click targets, and setSelectPos moves the selection and rebinds every row.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.ApiUtils;
import com.evtenix.peiwan.ui.live.music.LiveRecordAudioModel;
import com.evtenix.peiwan.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的直播录音列表
 */
public class UserAudioListAdapter extends BaseQuickAdapter<LiveRecordAudioModel, BaseViewHolder> {
    private Context mContext;
    /**
     * -1 means nothing is selected; no adapter position equals -1, so every row then shows the
     * play icon.
     */
    private int selectPos=-1;
    public UserAudioListAdapter(Context mContext, @Nullable List<LiveRecordAudioModel> data) {
        super(R.layout.item_user_audio, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRecordAudioModel item) {
        // The cover loads only when isTrueUrl accepts it; otherwise the image is cleared so a
        // recycled row does not keep another entry's cover.
        if (ApiUtils.isTrueUrl(item.getImg())) {
            Utils.loadHttpImg(Utils.getCompleteImgUrl(item.getImg()), (ImageView) helper.getView(R.id.img));
        } else {
            ((ImageView) helper.getView(R.id.img)).setImageDrawable(null);
        }
        helper.setImageResource(R.id.img_play,helper.getAdapterPosition()==selectPos?R.mipmap.audio_stop:R.mipmap.audio_play);
        helper.setText(R.id.title, item.getTitle());
        // addtime is in seconds and is multiplied by 1000L into milliseconds, e.g. 1 becomes 1000;
        // the long factor keeps the product from overflowing int. The date is formatted in the
        // device's default time zone.
        helper.setText(R.id.tv_time,new SimpleDateFormat("yyyy.MM.dd HH:mm").format(item.getAddtime()*1000L));
        helper.setText(R.id.tv_label, item.getLabel());
        helper.addOnClickListener(R.id.img_play);
        helper.addOnClickListener(R.id.ll_info);
    }

    /**
     * Rebinding all rows returns the previously selected row to the play icon; pass -1 to clear
     * the selection.
     */
    public void setSelectPos(int position){
        this.selectPos=position;
        notifyDataSetChanged();
    }
}
