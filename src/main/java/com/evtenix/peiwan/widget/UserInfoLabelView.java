/*
 * Shows one label chip made of a background picked by a type string plus a line of text. init
 * inflates the chip layout and caches its background container and text view. setDatas then sets
 * both in one call, so it can be called again to restyle the same chip.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtenix.peiwan.R;

public class UserInfoLabelView extends LinearLayout {

    private TextView contentTv;
    private RelativeLayout rootBacRl;

    public UserInfoLabelView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UserInfoLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserInfoLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext){
        // The inflated view has no parent and is added with addView's default params.
        View selfView = LayoutInflater.from(getContext()).inflate(R.layout.view_user_info_sex_age_layout, null,false);
        addView(selfView);
        rootBacRl = selfView.findViewById(R.id.sex_level_state_bac);
        contentTv = selfView.findViewById(R.id.sex_level_state_tv);
    }

    public void setDatas(String type,int sex,String content){
        // type must be non-null, because a String switch throws NullPointerException on null;
        // unknown strings fall to default, which uses the same level_anchor background as "user".
        switch (type) {
            case "accompany":
                rootBacRl.setBackgroundResource(R.mipmap.level_player);
                break;
            case "user" :
                rootBacRl.setBackgroundResource(R.mipmap.level_anchor);
                break;
            case "sex" :
                // sex is read only for the "sex" type, where 1 picks boy_m and anything else
                // girl_m.
                rootBacRl.setBackgroundResource(sex == 1 ? R.mipmap.boy_m : R.mipmap.girl_m);
                break;
            default:
                rootBacRl.setBackgroundResource(R.mipmap.level_anchor);
                break;
        }
        contentTv.setText(content);
    }



}
