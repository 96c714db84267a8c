package com.evtenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.adapter.RecommendViewAdapter;
import com.evtenix.peiwan.peiwan.json.RecommendData;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of recommended companions in three columns; setDate picks the kind of card (1 shows the
 * game block). The app has no request that fills it, so the grid stays empty.
 */
public class RecommendView extends RecyclerView {

    private final List<RecommendData.DataBean> data = new ArrayList<>();
    private final RecommendViewAdapter adapter = new RecommendViewAdapter(data);

    public RecommendView(Context context) {
        this(context, null);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
    }

    public void setDate(int type) {
        adapter.setType(type);
        adapter.notifyDataSetChanged();
    }
}
