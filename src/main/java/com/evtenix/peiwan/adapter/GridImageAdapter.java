/*
 * Shows up to selectMax media thumbnails from list, with one add cell after them. The add cell's
 * position equals list.size(). A tap on the add cell reports onAddPicClick. A tap on a thumbnail's
 * delete mark removes that item from list, rebinds the grid and reports the position twice: first
 * alone, then with a copy of the remaining list. Subclasses can read list directly.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtenix.peiwan.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked media thumbnails, each with a delete mark, followed by an add cell while fewer
 * than selectMax items are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private final Context context;
    private final onAddPicClickListener listener;
    /**
     * setList keeps the caller's list itself, not a copy, so deletions made here also shrink the
     * caller's list.
     */
    protected List<LocalMedia> list = new ArrayList<>();
    /**
     * selectMax holds no notify call of its own. Changing it only shows up at the next refresh.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeleteClick(int position);

        /** The list left after the removal, as a copy. */
        void onDeleteClick(int position, List<LocalMedia> list);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9 and 3 items this returns 4, and position 3 is the add cell. With 9
        // items it returns 9 and there is no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position equals list.size() only when getItemCount has added the extra cell, so a full
        // grid never reports TYPE_ADD.
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.w_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Both view types share one layout and holder. The image is cleared because this
            // holder may have shown a thumbnail before.
            holder.image.setImageDrawable(null);
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        // Removes the add click that a reused holder may still carry, so tapping a thumbnail does
        // nothing.
        holder.itemView.setOnClickListener(null);
        LocalMedia media = list.get(position);
        // The compressed file is preferred. Without one, the Android Q copy path is used, and only
        // when both are empty is the original path used.
        String path = media.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
        }
        Glide.with(context).load(path).centerCrop().into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, because earlier deletions
                // shift the positions. The range check covers NO_POSITION (-1) and a list that has
                // already shrunk.
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= list.size()) {
                    return;
                }
                list.remove(index);
                // The whole set is refreshed because removing an item can bring the add cell back
                // and moves every later cell.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDeleteClick(index);
                    // This is sent after the removal, so the copy no longer holds the deleted
                    // item. With 4 items and index 1 it holds 3.
                    listener.onDeleteClick(index, new ArrayList<>(list));
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View add;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.w_iv_image);
            add = itemView.findViewById(R.id.w_tv_add);
            delete = itemView.findViewById(R.id.w_tv_delete);
        }
    }
}
