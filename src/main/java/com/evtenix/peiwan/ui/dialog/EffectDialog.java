/*
 * Lists the app's bundled sound effects in a four-column grid at the bottom of the screen and
 * hands a tapped one to the room. Each cell is labeled by its one-based number, and a tap builds
 * an android.resource URI for the raw resource of the same name and passes it with that number to
 * the room callback.
 */
package com.evtenix.peiwan.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.inter.RoomCallBack;

import java.util.Arrays;
import java.util.List;

/**
 * Sound effects the room can play into the channel: the sounds the app ships. A tap plays one.
 */
public class EffectDialog extends BGDialogBase {

    /**
     * Names of raw resources; their order sets each effect's number, so the first entry is effect
     * 1.
     */
    private static final List<String> EFFECTS = Arrays.asList("call", "voice");

    public EffectDialog(Context context) {
        super(context);
        setContentView(R.layout.w_dialog_list);
        getContentView().setBackgroundColor(context.getResources().getColor(R.color.w_dialog_bg));
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.w_tv_title)).setText(R.string.w_effect);
    }

    public void show(final RoomCallBack roomCallBack) {
        RecyclerView list = findViewById(R.id.w_rv_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.w_item_text, EFFECTS) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The label comes from the position, not the name: e.g. the second entry shows the
                // w_effect_item string formatted with 2.
                helper.setText(R.id.w_tv_text, getContext().getString(R.string.w_effect_item, helper.getLayoutPosition() + 1));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                String path = "android.resource://" + getContext().getPackageName() + "/raw/" + EFFECTS.get(position);
                roomCallBack.onRoomCallbackPlayEffect(position + 1, path);
            }
        });
        list.setAdapter(adapter);
        showBottom();
    }
}
