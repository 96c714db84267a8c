/*
 * Shows a full-width drop-down list of StringsBean options, each row marked by its isSelect flag,
 * and reports a tapped position and the closing to one SelectItemListener. setData replaces the
 * rows in place. The listener field is read only when a callback fires, so setSelectItemListener
 * may come before or after showing. A tap reports the position and then dismisses, so the listener
 * hears onSingerSelectItemListener followed by onDissmissListener.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.StringsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of filter options under the filter bar; the selected option is marked. A tap
 * reports the option's position and closes the list; closing is reported too.
 */
public class AccompanyListPopWindow extends PopupWindow {

    /**
     * The adapter holds this same list object, so setData must change it in place rather than
     * assign a new one.
     */
    private final List<StringsBean> data = new ArrayList<>();
    private final BaseQuickAdapter<StringsBean, BaseViewHolder> adapter;
    private SelectItemListener selectItemListener;

    public interface SelectItemListener {
        void onSingerSelectItemListener(int position);

        void onDissmissListener();
    }

    public AccompanyListPopWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.w_dialog_bg)));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<StringsBean, BaseViewHolder>(R.layout.w_item_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, StringsBean item) {
                helper.setText(R.id.w_tv_text, item.getTitle());
                // setSelected lets a selector on the row text show the chosen option; nothing here
                // changes isSelect, so the caller sets it in the data it passes.
                helper.getView(R.id.w_tv_text).setSelected(item.isSelect());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (selectItemListener != null) {
                    selectItemListener.onSingerSelectItemListener(position);
                }
                // Dismissing here also fires the dismiss listener set below, so one tap produces
                // both callbacks, the selection first.
                dismiss();
            }
        });
        list.setAdapter(adapter);
        setContentView(list);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectItemListener != null) {
                    selectItemListener.onDissmissListener();
                }
            }
        });
    }

    /**
     * Shows the popup under the anchor, as AccompanyFilterPopWindow does: on API 24 by screen
     * position, where a plain drop-down is misplaced.
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        // Every version except API 24 uses the normal drop-down; the popup shown is whichever one
        // is passed in, which need not be this one.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The y position is the anchor's screen top plus its height plus yoff; for example an
            // anchor at y 200 that is 120 high, with yoff 0, puts the popup's top at 320, while
            // xoff is used as an absolute x.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        }
    }

    /**
     * Copies the given items, so the caller may reuse its list afterwards; a null list throws.
     */
    public void setData(List<StringsBean> list) {
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }
}
