package com.evtenix.peiwan.widget.flower;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtenix.peiwan.R;

/**
 * Five stars to rate with; tapping the n-th star lights stars 1 to n and reports n.
 */
public class EvaluationView extends LinearLayout {

    private static final int STARS = 5;

    private final TextView[] stars = new TextView[STARS];
    private SelectNumItemListener selectNumItemListener;

    public interface SelectNumItemListener {
        void onSelectNumItemListener(int num);
    }

    public EvaluationView(Context context) {
        this(context, null);
    }

    public EvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            final int num = i + 1;
            TextView star = new TextView(context);
            star.setGravity(Gravity.CENTER);
            star.setTextSize(28);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(num);
                    if (selectNumItemListener != null) {
                        selectNumItemListener.onSelectNumItemListener(num);
                    }
                }
            });
            stars[i] = star;
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    public void setSelectNumItemListener(SelectNumItemListener selectNumItemListener) {
        this.selectNumItemListener = selectNumItemListener;
    }

    private void select(int num) {
        for (int i = 0; i < STARS; i++) {
            stars[i].setText(i < num ? "★" : "☆");
            stars[i].setTextColor(getResources().getColor(i < num ? R.color.w_gift_selected : R.color.w_text_hint));
        }
    }
}
