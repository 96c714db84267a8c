/*
 * Builds a bottom-anchored menu: a builder collects row texts, an optional checked index and one
 * click listener, then build lays out one centered TextView row per text plus a trailing cancel
 * row in a vertical LinearLayout. Row clicks report the dialog, the row view, its index and its
 * text to the listener, which decides whether to dismiss; only the cancel row dismisses on its
 * own.
 */
package com.evtenix.peiwan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of menu rows at the bottom of the screen, built by BottomListSheetBuilder.
 */
public class BottomMenuDialog extends BGDialogBase {

    public BottomMenuDialog(Context context) {
        super(context);
        // Touching outside closes the menu, and the window sits at the bottom edge.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public static class BottomListSheetBuilder {

        public interface OnSheetItemClickListener {
            void onClick(BottomMenuDialog dialog, View itemView, int position, String tag);
        }

        private final Context context;
        private final boolean needRightMark;
        private final List<String> items = new ArrayList<>();
        /**
         * -1 means no row is checked; the mark shows only when needRightMark is set and an index
         * matches.
         */
        private int checkedIndex = -1;
        /**
         * Read when a row is clicked, not when build runs, so a listener set after build still
         * reaches that dialog's rows.
         */
        private OnSheetItemClickListener listener;

        /**
         * With needRightMark the checked row is marked.
         */
        public BottomListSheetBuilder(Context context, boolean needRightMark) {
            this.context = context;
            this.needRightMark = needRightMark;
        }

        public BottomListSheetBuilder addItem(String text) {
            items.add(text);
            return this;
        }

        public BottomListSheetBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomMenuDialog build() {
            final BottomMenuDialog dialog = new BottomMenuDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(context.getResources().getColor(R.color.w_dialog_bg));
            for (int i = 0; i < items.size(); i++) {
                // Copied to finals so each click handler keeps its own row's index and text.
                final int position = i;
                final String text = items.get(i);
                TextView row = new TextView(context);
                row.setGravity(Gravity.CENTER);
                row.setMinHeight(BGViewUtil.dp2px(50));
                row.setTextSize(16);
                // The checked row gets the accent color and a trailing check mark; e.g. with
                // needRightMark and checkedIndex 1, only row 1 shows both, the rest stay plain.
                row.setTextColor(context.getResources().getColor(needRightMark && i == checkedIndex ? R.color.w_accent : R.color.w_text));
                row.setText(needRightMark && i == checkedIndex ? text + "  ✓" : text);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener a row tap does nothing and the menu stays open.
                        if (listener != null) {
                            listener.onClick(dialog, v, position, text);
                        }
                    }
                });
                root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // The cancel row always comes after every item and only dismisses.
            TextView cancel = new TextView(context);
            cancel.setGravity(Gravity.CENTER);
            cancel.setMinHeight(BGViewUtil.dp2px(50));
            cancel.setTextSize(16);
            cancel.setTextColor(context.getResources().getColor(R.color.w_text_hint));
            cancel.setText(R.string.w_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            return dialog;
        }
    }
}
