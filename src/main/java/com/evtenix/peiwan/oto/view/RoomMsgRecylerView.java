/*
 * Vertical list of room messages that follows the newest message unless the user is handling it.
 * init attaches a touch listener, a LinearLayoutManager and a LiveMsgRecyclerAdapter over the
 * view's own msgs list, which is the list both the adapter and addMsg use. addMsg appends a
 * message, notifies the adapter and jumps to the bottom only while auto is true. Any touch clears
 * auto and cancels a pending resume, and lifting or cancelling the touch posts a runnable that
 * sets auto back to true after 3000 ms.
 */
package com.evtenix.peiwan.oto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.oto.adapter.LiveMsgRecyclerAdapter;
import com.evtenix.peiwan.oto.inter.RoomMsgCallBack;

import java.util.ArrayList;
import java.util.List;

public class RoomMsgRecylerView extends RecyclerView {

    /**
     * Holds the pending resume task, so that a new touch can remove it before it fires.
     */
    Runnable runnable;
    LiveMsgRecyclerAdapter adapter;

    int with = 0;
    private RoomMsgCallBack callback;
    private List<CustomMsg> msgs = new ArrayList<>();
    /**
     * Public, so outside code can also pause or resume following the newest message.
     */
    public boolean auto = true;

    public RoomMsgRecylerView(Context context) {
        super(context);
        init();

    }

    public RoomMsgRecylerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public RoomMsgRecylerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // While touched, stop auto-scrolling; resume 3 s after the finger lifts
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                auto = false;
                if (runnable != null)
                    removeCallbacks(runnable);
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    postDelayed(runnable = new Runnable() {
                        @Override
                        public void run() {
                            auto = true;
                        }
                    }, 3000);
                }
                // Returning false leaves the event to the RecyclerView, so manual scrolling still
                // works.
                return false;
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        this.adapter = new LiveMsgRecyclerAdapter(getContext(), msgs);
        this.setLayoutManager(mLayoutManager);

        this.setAdapter(adapter);
    }

    /**
     * Relies on init having created the adapter, which every constructor does.
     */
    public void setCallback(RoomMsgCallBack callback) {
        this.callback = callback;
        adapter.setOnItemClickListener(this.callback);
    }

    public void addMsg(CustomMsg message) {
        msgs.add(message);
        // The new message is at the last index, so after a fifth message this notifies position 4
        // without redrawing the others.
        adapter.notifyItemInserted(msgs.size() - 1);
        if (auto)
            toBottom();
    }


    public void toBottom() {
        // Jumps straight to the last message without a smooth animation.
        scrollToPosition(msgs.size() - 1);

    }

}
