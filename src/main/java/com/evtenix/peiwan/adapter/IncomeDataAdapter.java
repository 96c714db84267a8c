/*
 * Renders an income list that mixes month headers and entries in one RecyclerView. A
 * MultiTypeDelegate reads each bean's title flag to choose a view type, each type has its own
 * layout, and convert switches on the holder's type to fill either the month label or the entry's
 * text, time and amount.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.IncomeBean;

import java.util.List;

/**
 * description  收益详情的适配器
 */
public class IncomeDataAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {
    /**
     * Type ids shared by the delegate, the layout registration and convert; they must stay
     * distinct.
     */
    public static final int TYPE_TITLE = 0x1;
    public static final int TYPE_NORMAL = 0x2;
    private Context context;

    public IncomeDataAdapter(Context context, @Nullable List<IncomeBean> data) {
        super(R.layout.item_income_data_layout, data);
        this.context = context;
        setMultiTypeDelegate(new MultiTypeDelegate<IncomeBean>() {
            @Override
            protected int getItemType(IncomeBean incomeBean) {
                if(incomeBean.isTitle()){
                    return TYPE_TITLE;
                }else {
                    return TYPE_NORMAL;
                }
            }
        });
        // Registration must follow setMultiTypeDelegate, since it configures the delegate just
        // set; title rows get the header layout and normal rows the month entry layout.
        getMultiTypeDelegate()
                .registerItemType(TYPE_TITLE,R.layout.item_income_data_layout)
                .registerItemType(TYPE_NORMAL,R.layout.item_income_month_data_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_TITLE:
                helper.setText(R.id.income_month_tv, item.getMonth());
                break;

            case TYPE_NORMAL:
                // buy_type 4 reads nickname + center + 获得 + coin + 心币; any other type adds 与 and
                // quotes around the name, e.g. 与“name”center获得5心币.
                String title = item.getBuy_type() == 4 ? (item.getUser_nickname() + item.getCenter() + "获得" + item.getCoin() + "心币") : "与“" + item.getUser_nickname() + "”" + item.getCenter() + "获得" + item.getCoin() + "心币";
                helper.setText(R.id.income_month_title_tv, title);
                // The add time is shown as received, without conversion.
                helper.setText(R.id.income_month_time_tv, item.getAddtime());
                // The amount is prefixed with the ￥ sign.
                helper.setText(R.id.income_month_price_tv, "￥"+item.getMoney());
                break;

        }
    }
}
