/*
 * Shows queued room-entry notices one at a time: each queued user's nickname slides in from the
 * right screen edge and is removed three seconds later. A BGTimedTaskManage ticker, set with
 * setTime(1000), calls onRunTask, which tries startAnim. The isComple flag stops a second item
 * from starting while one is on screen. The queue head is dropped only when its view is removed,
 * so users added meanwhile wait in order.
 */
package com.evtenix.peiwan.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.utils.BGTimedTaskManage;

import java.util.ArrayList;
import java.util.List;

public class JoinRoomAnimView extends LinearLayout implements BGTimedTaskManage.BGTimeTaskRunnable {
    /**
     * False while a notice is on screen; it gates startAnim.
     */
    private boolean isComple = true;
    private List<UserModel> list = new ArrayList<>();
    private BGTimedTaskManage bgTimedTaskManage;

    public JoinRoomAnimView(Context context) {
        super(context);
        init(context);
    }

    public JoinRoomAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JoinRoomAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        setOrientation(VERTICAL);
        // Creates the ticker only once, even if init is called again.
        if(bgTimedTaskManage == null) {
            bgTimedTaskManage = new BGTimedTaskManage();
            bgTimedTaskManage.setTime(1000);
        }
    }

    /**
     * Only enqueues; the notice appears on a later tick after start has been called.
     */
    public void addItem(UserModel model){
        list.add(model);
    }

    public void startAnim(){
        if(list.size() == 0){
            return;
        }
        if(!isComple){
            return;
        }

        isComple = false;

        // Reads the head without removing it; removal waits until the view leaves.
        UserModel model = list.get(0);
        View item = LayoutInflater.from(getContext()).inflate(R.layout.join_room_anim,null,false);
        TextView tv_name = (TextView) item.findViewById(R.id.name);
        tv_name.setText(model.getUser_nickname());

        // Moves along x from a full screen width to 0, so the row slides in from the right over
        // one second.
        TranslateAnimation translateAnimation = new TranslateAnimation(ScreenUtils.getScreenWidth(),0,0,0);
        translateAnimation.setDuration(1 * 1000);

        // After three seconds the slot is freed, the shown user is dequeued and the row is
        // removed.
        item.postDelayed(new Runnable() {
            @Override
            public void run() {
                isComple = true;
                list.remove(0);
                removeView(item);
            }
        },3 * 1000);
        item.startAnimation(translateAnimation);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        addView(item,layoutParams);
    }

    @Override
    public void onRunTask() {
        startAnim();
    }

    /**
     * Begins the repeating ticks that drive startAnim; stop ends them.
     */
    public void start(){
        if(bgTimedTaskManage != null){
            bgTimedTaskManage.startRunnable(this,true);
        }
    }

    public void stop(){
        if(bgTimedTaskManage != null){
            bgTimedTaskManage.stopRunnable();
        }
    }
}
