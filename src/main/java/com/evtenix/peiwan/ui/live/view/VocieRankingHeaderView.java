/*
 * Builds three columns once in the constructor, then fills them from a ranking list with the
 * winner in the middle. setData maps each place to a column through a fixed table and blanks any
 * column whose place the list lacks. setMl only chooses the label used by the next setData call,
 * so it must come first to take effect.
 */
package com.evtenix.peiwan.ui.live.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.VocieRankModel;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.List;

/**
 * The first three of a voice room ranking side by side (second, first, third): avatar,
 * nickname and amount, the amount labelled as charm (setMl true) or contribution.
 */
public class VocieRankingHeaderView extends LinearLayout {

    /** Column of the first, second and third place. */
    private static final int[] COLUMN_OF_PLACE = {1, 0, 2};

    /**
     * All three arrays are indexed by column (0 left, 1 middle, 2 right), not by place; setData
     * translates between the two.
     */
    private final ImageView[] avatars = new ImageView[3];
    private final TextView[] names = new TextView[3];
    private final TextView[] values = new TextView[3];
    private boolean isMl;

    public VocieRankingHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        setPadding(0, BGViewUtil.dp2px(16), 0, BGViewUtil.dp2px(16));
        for (int i = 0; i < 3; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            // The middle column, which holds first place, gets a larger avatar: 64 dp against 52
            // dp for the side columns.
            int size = BGViewUtil.dp2px(i == 1 ? 64 : 52);
            avatars[i] = new ImageView(context);
            column.addView(avatars[i], new LayoutParams(size, size));
            names[i] = new TextView(context);
            names[i].setTextColor(getResources().getColor(R.color.w_text));
            column.addView(names[i]);
            values[i] = new TextView(context);
            values[i].setTextColor(getResources().getColor(R.color.w_accent));
            values[i].setTextSize(12);
            column.addView(values[i]);
            // Zero width with weight 1 splits the row into three equal columns, whatever the
            // lengths of the texts.
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setMl(boolean isMl) {
        this.isMl = isMl;
    }

    public void setData(List<VocieRankModel> list) {
        for (int place = 0; place < 3; place++) {
            int column = COLUMN_OF_PLACE[place];
            // With a list of two, first place fills column 1 and second place fills column 0;
            // place 2 maps to column 2, which is cleared so data from an earlier call does not
            // stay. An empty list clears all three columns.
            if (place < list.size()) {
                VocieRankModel item = list.get(place);
                BGViewUtil.loadUserIcon(item.getAvatar(), avatars[column]);
                names[column].setText(item.getUser_nickname());
                values[column].setText(getContext().getString(isMl ? R.string.w_rank_charm : R.string.w_rank_contribution, item.getTotal()));
            } else {
                avatars[column].setImageDrawable(null);
                names[column].setText("");
                values[column].setText("");
            }
        }
    }
}
