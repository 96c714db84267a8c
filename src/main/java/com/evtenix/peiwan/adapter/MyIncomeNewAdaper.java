/*
 * Shows an income list in which month header rows and income record rows share one RecyclerView.
 * Each item's isTitle flag picks the view type, and that type picks both the layout that is
 * inflated and how the item is bound. Header rows show only the month. Record rows show a built
 * sentence, a time made from the add time, and the money amount.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.IncomeBean;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeNewAdaper extends RecyclerView.Adapter {

    /**
     * These view type codes are returned by getItemViewType. onCreateViewHolder treats any code
     * other than TYPE_NORMAL as a title row, so it builds a TitleViewHolder.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_NORMAL = 2;

    private Context context;

    private LayoutInflater mInflater;
    private List<IncomeBean> dataShowList = new ArrayList<>();


    public MyIncomeNewAdaper(Context context, List<IncomeBean> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // The caller's items are copied into this adapter's own list, so later changes to the
        // caller's list do not show up here. A null list throws from addAll.
        dataShowList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = mInflater.inflate(R.layout.item_income_month_data_layout, parent, false);
            return new NormalViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_income_data_layout, parent, false);
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IncomeBean incomeBean = dataShowList.get(position);
        // The cast below holds because RecyclerView made or reused this holder by calling
        // getItemViewType for the same position.
        if (getItemViewType(position) == TYPE_TITLE) {
            ((TitleViewHolder) holder).monthTv.setText(incomeBean.getMonth());
        } else {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            String title = "";
            // When the buy type is 4, the nickname goes straight before the center text. Every
            // other type wraps the nickname in quotation marks and puts 与 in front of it.
            if (incomeBean.getBuy_type() == 4) {
                title = incomeBean.getUser_nickname() + incomeBean.getCenter() + "获得" + incomeBean.getCoin() + "心币";
            } else {
                title = "与“" + incomeBean.getUser_nickname() + "”" + incomeBean.getCenter() + "获得" + incomeBean.getCoin() + "心币";
            }
            normalViewHolder.monthTitleTv.setText(title);
            // Adding three zeros as text turns the add time from seconds into milliseconds before
            // parsing. For example, 1700 becomes 1700000.
            String addTime = TimeUtils.millis2String(StringUtils.toLong(incomeBean.getAddtime() + "000"));
            normalViewHolder.monthTimeTv.setText(addTime);
            // The money value is shown unformatted, after a currency sign.
            normalViewHolder.monthPriceTv.setText("￥" + incomeBean.getMoney());
        }
    }

    @Override
    public int getItemCount() {
        return dataShowList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataShowList.get(position).isTitle()) {//月份项
            return TYPE_TITLE;
        } else {
            return TYPE_NORMAL;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        private final TextView monthTv;

        public TitleViewHolder(View view) {
            super(view);
            monthTv = view.findViewById(R.id.income_month_tv);
        }


    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {

        private final TextView monthTitleTv;
        private final TextView monthTimeTv;
        private final TextView monthPriceTv;

        public NormalViewHolder(View view) {
            super(view);
            monthTitleTv = view.findViewById(R.id.income_month_title_tv);
            monthTimeTv = view.findViewById(R.id.income_month_time_tv);
            monthPriceTv = view.findViewById(R.id.income_month_price_tv);
        }
    }

}
