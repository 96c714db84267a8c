/*
 * Binds each DynamicListModel to a w_item_dynamic row, turning its string flags into labels and
 * visibility. Most taps are registered as BaseQuickAdapter child clicks, so the screen that owns
 * the adapter handles them in its item child listener. The look-more view has its own click
 * handler instead, which turns the row's layout position into a data index before calling
 * LookMoreClickListener.
 */
package com.evtenix.peiwan.dynamic.adaper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dynamic.bean.DynamicListModel;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.StringUtils;

import java.util.List;

/**
 * Dynamic feed rows: poster, text, time and likes. Taps on the avatar, like, chat, delete (own
 * posts only) and reply go to the item child listener; "look more" goes to LookMoreClickListener.
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicListModel, BaseViewHolder> {

    private LookMoreClickListener lookMoreClickListener;

    public interface LookMoreClickListener {
        void onLookMoreClickListener(int position);
    }

    public DynamicAdapter(Context context, @Nullable List<DynamicListModel> data) {
        super(R.layout.w_item_dynamic, data);
    }

    public void setLookMoreClickListener(LookMoreClickListener lookMoreClickListener) {
        this.lookMoreClickListener = lookMoreClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DynamicListModel item) {
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.item_iv_avatar));
        helper.setText(R.id.w_tv_name, item.getUser_nickname());
        helper.setText(R.id.w_tv_content, item.getMsg_content());
        helper.setText(R.id.w_tv_time, item.getPublish_time());
        // Only a value of 1 after StringUtils.toInt gives the filled heart; e.g. is_like "1" and
        // like_count "12" show "♥ 12", and any other value shows "♡ 12".
        helper.setText(R.id.item_iv_like_count, (StringUtils.toInt(item.getIs_like()) == 1 ? "♥ " : "♡ ") + item.getLike_count());
        // A null or empty player_level_img gives the "撩一撩" label; any other value gives "找Ta玩".
        helper.setText(R.id.item_tv_chat, TextUtils.isEmpty(item.getPlayer_level_img()) ? "撩一撩" : "找Ta玩");
        // The delete view shows only when the row's uid equals the logged-in id from SaveData.
        helper.setVisible(R.id.item_del, SaveData.getInstance().getId().equals(item.getUid()));
        helper.addOnClickListener(R.id.item_iv_avatar, R.id.item_iv_like_count, R.id.item_tv_chat, R.id.item_del, R.id.ll_reply);
        helper.getView(R.id.w_tv_look_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header rows are subtracted so the result indexes the data list; e.g. with one
                // header, layout position 3 is data item 2. A negative result is dropped.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                if (lookMoreClickListener != null && position >= 0) {
                    lookMoreClickListener.onLookMoreClickListener(position);
                }
            }
        });
    }
}
