/*
 * Shows orders with a live remaining-time label by making each row holder an Observer of an
 * ICountDownCenter. When the center notifies with a Center.PostionFL range, every holder whose
 * last bound position is inside that range redraws its remaining time from the bean it stored at
 * bind time. Taps on the buttons, the avatar and the whole row are passed on by position to
 * ChildClickListener and ItemClickListener. Both listeners are set separately after construction.
 */
package com.evtenix.peiwan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.MyOrderBean;
import com.evtenix.peiwan.utils.MyOrderBtnStateUtils;
import com.evtenix.peiwan.utils.TimeUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.time.Center;
import com.evtenix.peiwan.widget.time.ICountDownCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyOrderTimeAdapter extends RecyclerView.Adapter<MyOrderTimeAdapter.TimeViewHolder> {

    private Context mContext;
    /**
     * This is the adapter's own copy of the orders. The positions handed to the click callbacks
     * and compared in update() index into this list.
     */
    private ArrayList<MyOrderBean.DataBean.ListBean> list = new ArrayList<>();
    private ICountDownCenter countDownCenter;

    public MyOrderTimeAdapter(Context context, List<MyOrderBean.DataBean.ListBean> data, ICountDownCenter countDownCenter) {
        this.mContext = context;
        list.addAll(data);
        this.countDownCenter = countDownCenter;

    }

    /**
     * This method replaces the contents in place but does not notify RecyclerView. The caller must
     * call a notify method afterwards for the rows to change.
     */
    public void setData(List<MyOrderBean.DataBean.ListBean> data) {
        this.list.clear();
        this.list.addAll(data);
    }


    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every new holder is registered as an observer before it is returned, so countdown ticks
        // can reach it once it is bound. startCountdown is called each time a holder is created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myorderinside_item, parent, false);
        TimeViewHolder holder = new TimeViewHolder(view);
        countDownCenter.addObserver(holder);
        countDownCenter.startCountdown();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder holder,@SuppressLint("RecyclerView") int lastBindPositon) {
        // The position and bean are stored on the holder so that update() can check the notified
        // range and redraw the time without going through the adapter.
        holder.lastBindPositon = lastBindPositon;
        holder.timeBean = list.get(lastBindPositon);
        // setServiceData only sets the text. The visibility of surplusTv is left to
        // initViewVisible below.
        setServiceData(holder.surplusTv, holder.timeBean);
        MyOrderBean.DataBean.ListBean bean = list.get(lastBindPositon);
        Utils.loadHttpImg(mContext, bean.getAvatar(), holder.userImgIv);
        holder.usernameTv.setText(bean.getUser_nickname());
        holder.gameNameTv.setText(bean.getGame_name());
        holder.totalPriceTv.setText(bean.getTotal_coin() + ConfigModel.getInitData().getCurrency_name());
        holder.unitPriceTv.setText(bean.getCoin() + ConfigModel.getInitData().getCurrency_name() + "/局*" + bean.getNum());
        holder.dateTv.setText("服务时间：" + bean.getOrdertime());

        // The listeners are set again on every bind, so each lambda captures the position bound
        // now. The lint check about keeping the position parameter is suppressed for this reason.
        setChildClick(holder, lastBindPositon);
        MyOrderBtnStateUtils.initViewVisible(list.get(lastBindPositon), holder.cancellationTv, holder.commentsTv, holder.confirmTv,
                holder.chatAccompanyTv, holder.evaluateTv, holder.refundLeftTv, holder.refundingTv, holder.surplusTv, holder.stateTv, holder.statenetTv);
    }

    private void setChildClick(TimeViewHolder viewHolder, int lastBindPositon) {
        // These lambdas call childClickListener and itemClickListener without null checks. Both
        // must be set before the first tap on these views.
        viewHolder.cancellationTv.setOnClickListener(v -> childClickListener.cancellationChildClickListener(lastBindPositon));
        viewHolder.confirmTv.setOnClickListener(v -> childClickListener.confirmChildClickListener(lastBindPositon));
        viewHolder.refundingTv.setOnClickListener(v -> childClickListener.refundingChildClickListener(lastBindPositon));
        viewHolder.userImgIv.setOnClickListener(v -> childClickListener.userimglistChildClickListener(lastBindPositon));
        viewHolder.refundLeftTv.setOnClickListener(v -> childClickListener.refundLeftChildClickListener(lastBindPositon));
        viewHolder.parentLl.setOnClickListener(v -> itemClickListener.onItemClickListener(lastBindPositon));
        viewHolder.chatAccompanyTv.setOnClickListener(v -> childClickListener.chatAccompanyChildClickListener(lastBindPositon));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * There is a single view type, so every row uses myorderinside_item and a TimeViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holds the views of one row together with the bean and position from its latest bind. These
     * give the countdown observer everything it needs to redraw the remaining time by itself.
     */
    static class TimeViewHolder extends RecyclerView.ViewHolder implements Observer {
        TextView stateTv;
        TextView statenetTv;
        TextView cancellationTv;
        TextView evaluateTv;
        TextView commentsTv;
        TextView surplusTv;
        TextView confirmTv;
        TextView refundLeftTv;
        TextView refundingTv;
        TextView dateTv;
        ImageView userImgIv;
        TextView usernameTv;
        TextView gameNameTv;
        TextView totalPriceTv;
        TextView unitPriceTv;
        TextView chatAccompanyTv;
        MyOrderBean.DataBean.ListBean timeBean;
        /**
         * -1 marks a holder that has not been bound yet. Such a holder redraws only if a notified
         * range includes -1.
         */
        int lastBindPositon = -1;
        private final LinearLayout parentLl;

        public TimeViewHolder(View itemView) {
            super(itemView);
            stateTv = itemView.findViewById(R.id.state);
            statenetTv = itemView.findViewById(R.id.statenet);
            cancellationTv = itemView.findViewById(R.id.cancellation);
            evaluateTv = itemView.findViewById(R.id.evaluate);
            commentsTv = itemView.findViewById(R.id.comments);
            surplusTv = itemView.findViewById(R.id.surplus);
            confirmTv = itemView.findViewById(R.id.confirm);
            refundLeftTv = itemView.findViewById(R.id.refund_left);
            refundingTv = itemView.findViewById(R.id.refunding);
            dateTv = itemView.findViewById(R.id.date);
            userImgIv = itemView.findViewById(R.id.userimglist);
            usernameTv = itemView.findViewById(R.id.username);
            gameNameTv = itemView.findViewById(R.id.gamename);
            totalPriceTv = itemView.findViewById(R.id.totalprice);
            unitPriceTv = itemView.findViewById(R.id.unitprice);
            chatAccompanyTv=itemView.findViewById(R.id.chat_accompany_tv);
            parentLl=itemView.findViewById(R.id.parent_ll);
        }

        @Override
        public void update(Observable o, Object position) {
            // For example, with fl.frist 2 and fl.last 5, a holder bound at 3 redraws its
            // remaining time and one bound at 7 does not. Arguments that are null or not a
            // PostionFL are ignored.
            if (position != null && (position instanceof Center.PostionFL)) {
                Center.PostionFL fl = (Center.PostionFL) position;
                if (lastBindPositon >= fl.frist && lastBindPositon <= fl.last) {
                    Log.e("lmtlmtupdate", "update" + lastBindPositon);
                    setServiceData(surplusTv, timeBean);
                }
            }
        }

        /**
         * This only logs the position when the holder is collected. It releases nothing.
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e("lmtlmt", "finalize" + lastBindPositon);
        }
    }

    /**
     * A null bean leaves the text as it was. A time_left_show of 0 or below shows the expired
     * message. Any positive value is formatted by TimeUtils.formatDateTime and placed after the
     * remaining-time prefix.
     */
    private static void setServiceData(TextView surplusTv, MyOrderBean.DataBean.ListBean timeBean) {
        if (timeBean == null) {
            return;
        }
        if (timeBean.getTime_left_show() <= 0) {
            surplusTv.setText("订单已过期");
            return;
        }
        surplusTv.setText("剩余:" + TimeUtils.formatDateTime(timeBean.getTime_left_show()));
    }

    /**
     * This field is package-private, unlike itemClickListener. Both start out null until their
     * setters are called.
     */
    ChildClickListener childClickListener;
    private ItemClickListener itemClickListener;

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Each callback receives the adapter position that was captured when the tapped row was last
     * bound.
     */
    public interface ChildClickListener {
        void cancellationChildClickListener(int lastBindPositon);

        void confirmChildClickListener(int lastBindPositon);

        void refundingChildClickListener(int lastBindPositon);

        void userimglistChildClickListener(int lastBindPositon);

        void refundLeftChildClickListener(int lastBindPositon);

        void chatAccompanyChildClickListener(int lastBindPositon);
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Fired when the row's parent_ll layout is tapped, with the same captured position as the
     * child callbacks.
     */
    public interface ItemClickListener {
        void onItemClickListener(int lastBindPositon);
    }

}
