/*
 * Holds its own copy of the gift notice lines and binds each line into a w_item_text row. setData
 * replaces that copy in place.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text per gift notice shown during a call.
 */
public class GiftInfoAdapter extends RecyclerView.Adapter<GiftInfoAdapter.ViewHolder> {

    /**
     * A private copy, so later changes to the caller's list do not appear until setData is called
     * again.
     */
    private final List<String> list = new ArrayList<>();
    private final Context context;

    public GiftInfoAdapter(List<String> list, Context context) {
        this.context = context;
        // The constructor fills the list through setData. A null list throws NullPointerException
        // from addAll.
        setData(list);
    }

    /** Copies the lines; the caller notifies afterwards. */
    public void setData(List<String> data) {
        list.clear();
        list.addAll(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.w_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The text view is looked up once per row, so binding does not search the view tree again.
         */
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.w_tv_text);
        }
    }
}
