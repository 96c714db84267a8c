/*
 * Draws one chip with a sex icon and text that switches between a selected and an unselected look.
 * init inflates the chip and caches its background, icon and text views. setDatas restyles all
 * three from the selection flag and the sex code, then sets the text. Calling it again with the
 * same sex and content flips only the selection look.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtenix.peiwan.R;

public class UserSexAgeView extends LinearLayout {

    private RelativeLayout rootBacRl;
    private ImageView sexStateIv;
    private TextView contentTv;

    public UserSexAgeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UserSexAgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserSexAgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext){
        View selfView = LayoutInflater.from(getContext()).inflate(R.layout.view_sex_level_layout, null,false);
        addView(selfView);
        rootBacRl = selfView.findViewById(R.id.sex_level_state_bac);
        sexStateIv = selfView.findViewById(R.id.sex_level_state_iv);
        contentTv = selfView.findViewById(R.id.sex_level_state_tv);
    }

    public void setDatas(boolean isSelect,int sex,String content){
        // Selected chips use a sex-specific background with white text. Unselected chips share one
        // neutral background with light grey text, and only the icon still varies by sex. In both
        // branches sex 1 is treated as male and any other value as female.
        if (isSelect){
            rootBacRl.setBackgroundResource(sex == 1 ? R.mipmap.sex_man_bac_select : R.mipmap.sex_woman_bac_select);
            sexStateIv.setImageResource(sex == 1 ? R.mipmap.sex_man_icon_select : R.mipmap.sex_woman_icon_select);
            contentTv.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            rootBacRl.setBackgroundResource(R.mipmap.sex_bac_unselect);
            sexStateIv.setImageResource(sex == 1 ? R.mipmap.sex_man_icon_unselect : R.mipmap.sex_woman_icon_unselect);
            contentTv.setTextColor(Color.parseColor("#FFCCCCCC"));
        }
        contentTv.setText(content);
    }
}
