/*
 * Carries every field of a single order, mostly as strings: ids, the other user's avatar and
 * nickname, the game, coin amounts, several time stamps, and refund and refusal texts. Two long
 * fields are deadlines on the elapsedRealtime seconds scale. The two *_show methods turn those
 * deadlines into seconds left by reading the clock at call time. Repeated calls therefore give
 * falling values without any timer state in the object.
 */
package com.evtenix.peiwan.modle;

import android.os.SystemClock;

/**
 * 订单信息。last_time、time_left 由接单中心换算为按 SystemClock.elapsedRealtime 秒计的截止时间
 */
public class OrderInfoBean {

    private String id;
    private String uid;
    private String order_id;
    private String avatar;
    private String img;
    private String user_nickname;
    private String game_name;
    private String coin;
    private String num;
    /**
     * Amounts stay as strings; nothing here parses them or adds them up.
     */
    private String total_coin;
    private String ordertime;
    /**
     * These time fields are plain strings with no parsing, unlike last_time and time_left, which
     * are numeric deadlines.
     */
    private String addtime;
    private String edit_time;
    private String refund_addtime;
    private String refund_edit_time;
    /**
     * Refund and refusal texts are independent strings; nothing here ties any of them to a status
     * value.
     */
    private String refund_info;
    private String refuse_reason;
    private String denial_reason;
    private String content;
    /**
     * An int code whose meanings are not defined in this class; it is 0 until set.
     */
    private int status;
    /**
     * Both deadlines default to 0. In that case the matching *_show method returns the negative
     * uptime in seconds, not zero.
     */
    private long last_time;
    private long time_left;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(String total_coin) {
        this.total_coin = total_coin;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }

    public String getRefund_addtime() {
        return refund_addtime;
    }

    public void setRefund_addtime(String refund_addtime) {
        this.refund_addtime = refund_addtime;
    }

    public String getRefund_edit_time() {
        return refund_edit_time;
    }

    public void setRefund_edit_time(String refund_edit_time) {
        this.refund_edit_time = refund_edit_time;
    }

    public String getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(String refund_info) {
        this.refund_info = refund_info;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getDenial_reason() {
        return denial_reason;
    }

    public void setDenial_reason(String denial_reason) {
        this.denial_reason = denial_reason;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public long getTime_left() {
        return time_left;
    }

    public void setTime_left(long time_left) {
        this.time_left = time_left;
    }

    /**
     * 接单剩余秒数
     */
    public long getLast_time_show() {
        // Integer division first cuts the uptime to whole seconds. For example, last_time 3600
        // with elapsedRealtime 3,540,900 ms gives 3600 - 3540 = 60. Past the deadline the result
        // turns negative and keeps falling.
        return last_time - SystemClock.elapsedRealtime() / 1000;
    }

    /**
     * 服务剩余秒数
     */
    public long getTime_left_show() {
        // Same arithmetic as getLast_time_show but on time_left. The two counts run independently
        // and can run out at different moments.
        return time_left - SystemClock.elapsedRealtime() / 1000;
    }
}
