/*
 * Shows a comma-separated label string as a horizontal list of items. init inflates the layout and
 * gives its RecyclerView a horizontal LinearLayoutManager. setLabels then builds a fresh
 * UserLabelAdapter from the size, color and type arguments, refills the labels list from the split
 * string and notifies the adapter.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.live.adapter.UserLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserLabelView extends LinearLayout {
    List<String> labels = new ArrayList<>();
    private RecyclerView rv;
    private UserLabelAdapter labelAdapter;
    private Context mContext;

    public UserLabelView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UserLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mcontext) {
        View selfView = LayoutInflater.from(getContext()).inflate(R.layout.view_user_label, null, false);
        addView(selfView);
        mContext = mcontext;
        rv = selfView.findViewById(R.id.recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(mLayoutManager);
    }

    public void setLabels(String label, int narmalLabelSize, int nomallableColor, int mallableType) {
        // A null label returns before anything changes, so the labels shown before stay on screen.
        if (label == null) {
            return ;
        }
        labelAdapter = new UserLabelAdapter(labels, narmalLabelSize, nomallableColor, mallableType);
        rv.setAdapter(labelAdapter);
        // The list is cleared and refilled after the adapter is attached, so the
        // notifyDataSetChanged call at the end is what makes the list redraw with the new entries.
        labels.clear();
        // String.split drops trailing empty strings but keeps inner ones: "a,,b," yields a, an
        // empty entry and b, while "" yields a single empty entry.
        String[] labelsStr = label.split(",");
        for(String labelItem : labelsStr){
            labels.add(labelItem);
        }
        labelAdapter.notifyDataSetChanged();
    }
}
