/*
 * Wraps a single follow label whose text and background reflect whether the user is already
 * followed; init inflates and caches the label so setFollow can update it.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtenix.peiwan.R;

public class UserFollowView extends LinearLayout {

    private TextView tvFollow;

    public UserFollowView(@NonNull Context context) {
        super(context);
        init();
    }

    public UserFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_user_follow, null, false);
        addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvFollow = itemView.findViewById(R.id.tv_follow);
    }

    /**
     * Only isFollow 1 counts as followed: the text is cleared so the already_focused image alone
     * carries the state. Zero or any other value restores the label text and the selector
     * background.
     */
    public void setFollow(int isFollow) {
        if (isFollow == 1) {
            tvFollow.setText("");
            tvFollow.setBackgroundResource(R.mipmap.already_focused);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.self_follow_select_bac);

        }
    }

}
