/*
 * Shows every tag in a four-column grid and highlights those already in usedTags, matched by id
 * rather than by object identity. A click edits the caller's usedTags list in place and then calls
 * the callback with no arguments, so the caller reads the new order from its own list.
 */
package com.evtenix.peiwan.live.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.live.bean.VoiceLabelBean;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.List;

/**
 * All room tags to pick from. A picked tag moves to the front of the recently used tags, then the
 * callback is told and the dialog closes.
 */
public class LiveTagSelectDialog extends BGDialogBase {

    /**
     * Gets no tag; when this runs, the picked tag is at index 0 of usedTags.
     */
    public interface LiveTagSelectCallback {
        void onSelected();
    }

    public LiveTagSelectDialog(Context context, final List<VoiceLabelBean> usedTags, final List<VoiceLabelBean> allTags,
                               final LiveTagSelectCallback callback) {
        super(context);
        setContentView(R.layout.w_dialog_list);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(10));
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.w_tv_title)).setText(R.string.w_pick_tag);
        RecyclerView list = findViewById(R.id.w_rv_list);
        list.setLayoutManager(new GridLayoutManager(context, 4));
        BaseQuickAdapter<VoiceLabelBean, BaseViewHolder> adapter = new BaseQuickAdapter<VoiceLabelBean, BaseViewHolder>(R.layout.w_item_text, allTags) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceLabelBean item) {
                helper.setText(R.id.w_tv_text, item.getName());
                // The highlight is worked out on each bind by a linear scan of usedTags.
                helper.getView(R.id.w_tv_text).setSelected(indexOf(usedTags, item.getId()) >= 0);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                VoiceLabelBean tag = allTags.get(position);
                // Removing the old entry first keeps one copy per id: with usedTags [A, B, C],
                // picking C gives [A, B] and then [C, A, B]; picking a new D gives [D, A, B, C].
                int used = indexOf(usedTags, tag.getId());
                if (used >= 0) {
                    usedTags.remove(used);
                }
                usedTags.add(0, tag);
                callback.onSelected();
                // The callback runs before dismiss, while the dialog is still showing.
                dismiss();
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * Returns the index of the first tag with this id, or -1 when none matches or the list is
     * empty.
     */
    private static int indexOf(List<VoiceLabelBean> tags, int id) {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }
}
