/*
 * Shows a list of gift counts as rows of a count plus a fixed phrase, and reports taps by
 * position. The adapter copies the given strings into its own list and inflates gift_count_item
 * once per view holder. At bind time it parses each string as an int and picks the phrase from a
 * fixed set of counts. Each row's divider is shown except on the last row. A click goes to the
 * ClickItemListener set through setClickItemListener.
 */
package com.evtenix.peiwan.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;

import java.util.ArrayList;
import java.util.List;

public class GiftCountNetAdaper extends RecyclerView.Adapter {
    private List<String> mGiftCountList = new ArrayList<>();
    private final LayoutInflater mInflater;

    private Context context;


    /**
     * addAll copies the elements, so later changes to the caller's list are not seen here; a null
     * list throws NullPointerException.
     */
    public GiftCountNetAdaper(Context context, List<String> mGiftCountList) {
        this.mGiftCountList.addAll(mGiftCountList);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.gift_count_item, parent, false);
        return new BannerViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        // Each entry must be a decimal integer string, or parseInt throws NumberFormatException;
        // only 1, 10, 33, 66, 188 and 520 get text from the switch below.
        int s = Integer.parseInt("" + mGiftCountList.get(position));

        switch (s){
            case 1:
                bannerViewHolder.giftCountTv.setText("1    " +"一心一意");
                break;
            case 10:
                bannerViewHolder.giftCountTv.setText("10   " +"十全十美");
                break;
            case 33:
                bannerViewHolder.giftCountTv.setText("33   "+"星光闪闪");
                break;
            case 66:
                bannerViewHolder.giftCountTv.setText("66   "+"万事顺利");
                break;
            case 188:
                bannerViewHolder.giftCountTv.setText("188    " +"要抱抱");
                break;
            case 520:
                bannerViewHolder.giftCountTv.setText("520    "+"我爱你");
                break;
        }
        bannerViewHolder.giftCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; setClickItemListener must have
                // been called before any tap, since the listener is read without a null check.
                clickItemListener.onItemClickListener(position);
            }
        });
        // The divider is hidden only on the final row, e.g. with six counts only position 5 hides
        // it. The else branch restores it on a recycled view.
        if (position == mGiftCountList.size()-1){
            bannerViewHolder.giftCountLine.setVisibility(View.GONE);

        }else {
            bannerViewHolder.giftCountLine.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return mGiftCountList.size();
    }


    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private final TextView giftCountTv;
        private final View giftCountLine;

        public BannerViewHolder(View itemView) {
            super(itemView);
            giftCountTv = (TextView) itemView.findViewById(R.id.gift_count_pop_item_tv);
            giftCountLine = itemView.findViewById(R.id.gift_count_pop_item_view);
        }
    }

    private ClickItemListener clickItemListener;

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }
    public interface ClickItemListener {
        void onItemClickListener(int pos);
    }
}
