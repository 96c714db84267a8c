/*
 * Shows label strings as a row of styled text chips. Each chip is built in code in
 * onCreateViewHolder with one shared style from the constructor, and onBindViewHolder only swaps
 * the text, so recycled views keep the right look.
 */
package com.evtenix.peiwan.live.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.List;

/**
 * User labels in a row, each a text on the given background, in the given colour and size (sp).
 */
public class UserLabelAdapter extends RecyclerView.Adapter<UserLabelAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; changes the caller makes to this list show only after the
     * adapter is notified.
     */
    private final List<String> labels;
    private final int backgroundRes;
    private final int textColor;
    private final int textSize;

    public UserLabelAdapter(List<String> labels, int backgroundRes, int textColor, int textSize) {
        this.labels = labels;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin spaces neighbouring chips; the last chip keeps it too.
        params.rightMargin = BGViewUtil.dp2px(5);
        text.setLayoutParams(params);
        text.setPadding(BGViewUtil.dp2px(6), BGViewUtil.dp2px(2), BGViewUtil.dp2px(6), BGViewUtil.dp2px(2));
        text.setBackgroundResource(backgroundRes);
        text.setTextColor(textColor);
        // With COMPLEX_UNIT_SP the text follows the user's font-scale setting: 12 renders as 12 at
        // normal scale and grows when fonts are enlarged.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
