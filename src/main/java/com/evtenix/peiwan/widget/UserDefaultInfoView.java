/*
 * Inflates one child layout into this LinearLayout and caches its badge rows and text views so
 * callers can fill them later. setView drives the role badge, level and star-level rows from three
 * integers. setLlAgeSexView fills the age/sex row on its own, and since the two setters touch
 * different views they can be called in either order. Each constructor runs init, so the cached
 * views exist before any setter is called.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.utils.BGViewUtil;

public class UserDefaultInfoView extends LinearLayout {
    private TextView tvAge;
    private TextView tvLevel;
    private TextView tvStarLevel;
    private ImageView imUserStep;

    private LinearLayout llAgeSex;
    private LinearLayout llLevel;
    private LinearLayout llStarLevel;
    private LinearLayout llUserStep;


    public UserDefaultInfoView(@NonNull Context context) {
        super(context);
        init();
    }

    public UserDefaultInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserDefaultInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with a null parent and attachToRoot false returns the inflated root itself,
        // which is then added explicitly with full-width, content-height params.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_user_defult_info, null, false);
        addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvAge = itemView.findViewById(R.id.tv_age);
        tvLevel = itemView.findViewById(R.id.tv_level);
        imUserStep = itemView.findViewById(R.id.im_user_step);

        llAgeSex = itemView.findViewById(R.id.ll_age_sex);
        llLevel = itemView.findViewById(R.id.ll_level);
        llUserStep = itemView.findViewById(R.id.ll_user_step);
        llStarLevel = itemView.findViewById(R.id.ll_star_level);
        tvStarLevel = itemView.findViewById(R.id.tv_star_level);
    }

    /**
     * Only a positive step touches the badge row; zero or negative leaves its visibility as it
     * was. Level and star level are each drawn through BGViewUtil when positive and set to GONE
     * otherwise. For example, setView(0, 5, 0) leaves the badge row alone, shows level "5" and
     * hides the star row.
     */
    public void setView(int step, int level, int starLevel) {
        //主播身份 大于0 则显示 1为主播图标 其余为官方图标
        if (step > 0) {
            llUserStep.setVisibility(VISIBLE);
            imUserStep.setImageResource(step == 1 ? R.mipmap.zhubo : R.mipmap.guan);
        }

        //用户等级 大于0 则显示 否则隐藏
        if (level <= 0) {
            llLevel.setVisibility(GONE);
        } else {
            llLevel.setVisibility(VISIBLE);
            BGViewUtil.setLevelView(getContext(), llLevel, tvLevel, String.valueOf(level));
        }

        //星级等级 大于0 则显示 否则隐藏
        if (starLevel <= 0) {
            llStarLevel.setVisibility(GONE);
        } else {
            llStarLevel.setVisibility(VISIBLE);
            BGViewUtil.setStarLevelView(getContext(), llStarLevel, tvStarLevel, String.valueOf(starLevel));
        }
    }

    public void setLlAgeSexView(int age, int sex) {
        llAgeSex.setVisibility(VISIBLE);
        if (age > 0) {
            tvAge.setText(String.valueOf(age));
        } else {
            // Zero or negative age shows the fixed placeholder text instead of a number.
            tvAge.setText("保密");
        }
        // Only sex 1 gets the boy background; 0, 2 or any other value falls to the girl
        // background.
        if (1 == sex) {
            llAgeSex.setBackground(getResources().getDrawable(R.mipmap.boy_icon));
        } else {
            llAgeSex.setBackground(getResources().getDrawable(R.mipmap.girl_icon));
        }
    }


}
