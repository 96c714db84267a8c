/*
 * A popup list of gift counts that lets the user pick one entry. The constructor copies the given
 * beans into count_data and builds a RecyclerView whose adapter shows that same list. A tap marks
 * only the tapped bean as selected, refreshes the list, reports the position to the
 * SelectItemListener and closes the popup.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtenix.peiwan.GiftCountAdapter;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.GifCountBean;

import java.util.ArrayList;
import java.util.List;

public class GiftCountPopWindow extends PopupWindow {
    private Context context;
    private SelectItemListener selectItemListener;
    RecyclerView count_list;
    List<GifCountBean.DataBean> count_data=new ArrayList<>();
    public GiftCountPopWindow(Context _context, List<GifCountBean.DataBean> gifcouts) {
        super(_context);
        context = _context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup on older Android releases.
        setBackgroundDrawable(new BitmapDrawable());
        View contentView = View.inflate(context, R.layout.gift_count_pop_window_layout, null);
        // The caller's list is copied rather than kept. Selection flags are still written to the
        // same bean objects, but later changes to the caller's list do not reach the popup.
        count_data.clear();
        count_data.addAll(gifcouts);
        initView(contentView);
        setContentView(contentView);
    }

    private void initView(View contentView) {
        count_list=contentView.findViewById(R.id.count_list);
        count_list.setLayoutManager(new LinearLayoutManager(context));

        GiftCountAdapter adapter = new GiftCountAdapter(context, count_data);
        count_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: tapping position 2 of 4 beans leaves only bean 2
                // flagged.
                for (int i = 0; i < count_data.size(); i++) {
                    if (i == position)
                        count_data.get(i).setSelect(true);
                    else
                        count_data.get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
                // setSelectItemListener must have been called before the first tap, because the
                // listener is called directly here.
                selectItemListener.onSingerSelectItemListener(position);
                dismiss();
            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    //设置选择监听事件
    public void setSelectItemListener(SelectItemListener listener) {
        this.selectItemListener = listener;
    }

    public interface SelectItemListener {
        void onSingerSelectItemListener(int position);
    }
}
