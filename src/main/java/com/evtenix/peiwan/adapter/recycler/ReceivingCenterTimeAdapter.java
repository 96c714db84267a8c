/*
 * Order-receiving list whose rows show live countdowns, driven by a shared ICountDownCenter. Each
 * TimeViewHolder is a java.util.Observer: it is added to the center when created and again when
 * bound, if the center no longer holds it. On a tick the center passes a Center.PostionFL range,
 * and only holders whose last bound position falls inside it redraw their two countdown texts from
 * their OrderInfoBean. Binding fills the order fields, sets up the click listeners for this
 * position and lets RecOrderBtnStateUtils choose the visible controls. Taps go to an
 * ItemClickListener for the whole row and a ChildClickListener for each button, and both must be
 * set before the user taps.
 */
package com.evtenix.peiwan.adapter.recycler;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.OrderInfoBean;
import com.evtenix.peiwan.utils.RecOrderBtnStateUtils;
import com.evtenix.peiwan.utils.TimeUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.time.Center;
import com.evtenix.peiwan.widget.time.ICountDownCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ReceivingCenterTimeAdapter extends RecyclerView.Adapter<ReceivingCenterTimeAdapter.TimeViewHolder> {
    /**
     * The adapter keeps its own copy of the orders; the constructor and setData only copy elements
     * into it.
     */
    private ArrayList<OrderInfoBean> list = new ArrayList<>();
    private Context context;
    private ICountDownCenter countDownCenter;
    ChildClickListener childClickListener;

    public ReceivingCenterTimeAdapter(Context context, List<OrderInfoBean> data, ICountDownCenter countDownCenter) {
        this.context = context;
        list.addAll(data);
        this.countDownCenter = countDownCenter;
    }

    /**
     * setData replaces the contents but does not notify RecyclerView, so the caller must refresh
     * the adapter afterwards.
     */
    public void setData(List<OrderInfoBean> data) {
        list.clear();
        list.addAll(data);
    }


    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.receiving_center_item, viewGroup, false);
        TimeViewHolder holder = new TimeViewHolder(view);
        // Every new holder is registered with the center, and startCountdown is called on each
        // creation.
        countDownCenter.addObserver(holder);
        countDownCenter.startCountdown();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder timeViewHolder, int i) {
        // lastBindPositon is what update compares against the tick range. timeBean is the list
        // element itself, so each tick reads the order's current values.
        timeViewHolder.lastBindPositon = i;
        timeViewHolder.timeBean = list.get(i);
        setGetOrderData(timeViewHolder.receivingTv, timeViewHolder.timeBean);
        setServiceData(timeViewHolder.timeTv, timeViewHolder.timeBean);
        // The check keeps a rebound holder from being registered twice.
        if (!countDownCenter.containHolder(timeViewHolder)) {
            countDownCenter.addObserver(timeViewHolder);
        }

        timeViewHolder.nickNameTv.setText(list.get(i).getUser_nickname());
        timeViewHolder.gameNameTv.setText(list.get(i).getGame_name());
        timeViewHolder.totalPriceTv.setText(list.get(i).getTotal_coin() + ConfigModel.getInitData().getCurrency_name());
        timeViewHolder.unitPriceTv.setText(list.get(i).getCoin() + ConfigModel.getInitData().getCurrency_name()
                + "/局" + "*" + list.get(i).getNum());
        timeViewHolder.dateTv.setText("服务时间：" + list.get(i).getOrdertime());

        Utils.loadHttpImg(context, list.get(i).getAvatar(), timeViewHolder.userImgIv);
        // Listeners are rebuilt on every bind, so they always capture the current position and
        // order.
        setChildClick(timeViewHolder, i, list.get(i));
        RecOrderBtnStateUtils.initViewVisible(context, list.get(i),
                timeViewHolder.complete, timeViewHolder.comments, timeViewHolder.servetiem,
                timeViewHolder.waiting, timeViewHolder.whether, timeViewHolder.stateTv);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so all rows share one holder layout.
        return 0;
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder implements Observer {
        TextView nickNameTv;
        TextView gameNameTv;
        TextView totalPriceTv;
        TextView unitPriceTv;
        TextView stateTv;
        TextView dateTv;
        TextView timeTv;
        RelativeLayout waiting;
        RelativeLayout servetiem;
        RelativeLayout whether;
        TextView comments;
        TextView complete;
        ImageView userImgIv;
        TextView agreeTv;
        TextView disagreeTv;
        TextView serveTv;
        TextView refuseTv;
        TextView receivingTv;
        LinearLayout parentLl;
        OrderInfoBean timeBean;
        /**
         * -1 marks a holder that has not been bound; it lies below any range whose first index is
         * 0 or more.
         */
        int lastBindPositon = -1;

        public TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            nickNameTv = itemView.findViewById(R.id.username);
            gameNameTv = itemView.findViewById(R.id.gamename);
            totalPriceTv = itemView.findViewById(R.id.totalprice);
            unitPriceTv = itemView.findViewById(R.id.unitprice);
            stateTv = itemView.findViewById(R.id.state);
            dateTv = itemView.findViewById(R.id.date);
            timeTv = itemView.findViewById(R.id.tiem);
            waiting = itemView.findViewById(R.id.waiting);
            servetiem = itemView.findViewById(R.id.servetiem);
            whether = itemView.findViewById(R.id.whether);
            comments = itemView.findViewById(R.id.comments);
            complete = itemView.findViewById(R.id.complete);
            userImgIv = itemView.findViewById(R.id.userimglist);
            agreeTv = itemView.findViewById(R.id.agree);
            disagreeTv = itemView.findViewById(R.id.disagree);
            serveTv = itemView.findViewById(R.id.serve);
            refuseTv = itemView.findViewById(R.id.refuse);
            receivingTv = itemView.findViewById(R.id.receiving);
            parentLl = itemView.findViewById(R.id.parent_ll);
        }

        @Override
        public void update(Observable o, Object arg) {
            // Notifications with a null argument or another type are ignored.
            if (arg != null && arg instanceof Center.PostionFL) {
                Center.PostionFL postionFL = (Center.PostionFL) arg;
                // The range is inclusive at both ends. With a range of 2 to 5, a holder bound at 4
                // redraws and one bound at 7 does not.
                if (lastBindPositon >= postionFL.frist && lastBindPositon <= postionFL.last) {
                    Log.e("lmtlmt" + "update", "update" + lastBindPositon);
                    setGetOrderData(receivingTv, timeBean);
                    setServiceData(timeTv, timeBean);
                }
            }
        }

        /**
         * Logs the position when the holder is garbage-collected.
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e("lmtlmt", "finalize" + lastBindPositon);
        }
    }

    /**
     * The adapter is captured as itself, so the lambdas read itemClickListener and
     * childClickListener when tapped, not when bound.
     */
    private void setChildClick(TimeViewHolder holder, final int i, OrderInfoBean bean){
        ReceivingCenterTimeAdapter itself = this;
        holder.parentLl.setOnClickListener(view -> itself.itemClickListener.onItemClickListener(i));
        holder.userImgIv.setOnClickListener(view -> {
            //用户头像
            itself.childClickListener.userimgChildClickListener(i);
        });
        holder.comments.setOnClickListener(view -> {
            itself.childClickListener.commentsChildClickListener(i);
        });
        holder.complete.setOnClickListener(view -> {
            itself.childClickListener.completeChildClickListener(i);
        });
        holder.agreeTv.setOnClickListener(view -> {
            itself.childClickListener.agreeChildClickListener(i);
        });
        holder.disagreeTv.setOnClickListener(view -> {
            itself.childClickListener.disagreeChildClickListener(i);
        });
        holder.serveTv.setOnClickListener(view -> {
            itself.childClickListener.serveChildClickListener(i);
        });
        holder.refuseTv.setOnClickListener(view -> {
            //订单过期后不能拒绝
            if (bean.getLast_time_show() <= 0) {
                ToastUtils.showShort("订单已过期，无法拒绝接单");
            } else {
                itself.childClickListener.refuseChildClickListener(i);
            }
        });
        holder.receivingTv.setOnClickListener(view -> {
            //点击接单
            if (bean.getLast_time_show() <= 0) {
                ToastUtils.showShort("订单已过期，无法继续接单");
            } else {
                itself.childClickListener.receivingChildClickListener(i);
            }
        });
    }

    /**
     * Draws the accept countdown. A null order leaves the text as it is; last_time_show of 0 or
     * less shows the expired text, and any other value shows "接单 " with the time formatted by
     * TimeUtils.
     */
    private static void setGetOrderData(TextView tiem, OrderInfoBean timeBean) {
        if (timeBean == null) return;
        if (timeBean.getLast_time_show() <= 0) {
            tiem.setText("订单已过期");
        } else {
            tiem.setText("接单 " + TimeUtils.formatDateTime(timeBean.getLast_time_show()));
        }
    }

    /**
     * The same as setGetOrderData, but it draws from time_left_show with a "剩余:" prefix; zero or
     * less shows the same expired text.
     */
    private static void setServiceData(TextView tiem, OrderInfoBean timeBean) {
        if (timeBean == null) return;
        if (timeBean.getTime_left_show() <= 0) {
            tiem.setText("订单已过期");
        } else {
            tiem.setText("剩余" + ":" + TimeUtils.formatDateTime(timeBean.getTime_left_show()));
        }
    }

    /**
     * Must be set before any button in a row is tapped.
     */
    public void setChildClickListener(ReceivingCenterTimeAdapter.ChildClickListener listener) {
        childClickListener = listener;
    }

    public interface ChildClickListener {
        void commentsChildClickListener(int position);

        void completeChildClickListener(int position);

        void userimgChildClickListener(int position);

        void agreeChildClickListener(int position);

        void disagreeChildClickListener(int position);

        void serveChildClickListener(int position);

        void refuseChildClickListener(int position);

        void receivingChildClickListener(int position);
    }

    /**
     * Receives taps on the whole row, via parentLl; it must be set before the first tap.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position);
    }

}
