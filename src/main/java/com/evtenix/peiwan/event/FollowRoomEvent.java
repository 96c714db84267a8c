/*
 * Carries one int follow state, which is 0 until set.
 */
package com.evtenix.peiwan.event;

/**
 * 房间关注状态：0 未关注
 */
public class FollowRoomEvent {

    private int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
