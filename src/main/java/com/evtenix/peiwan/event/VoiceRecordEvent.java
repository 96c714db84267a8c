/*
 * Voice recording event built on BusEvent. Each constructor forwards its code, and optionally a
 * message or data object, to the parent.
 */
package com.evtenix.peiwan.event;

public class VoiceRecordEvent extends BusEvent  {

    public VoiceRecordEvent(int code) {
        super(code);
    }

    public VoiceRecordEvent(int code, String msg) {
        super(code, msg);
    }

    public VoiceRecordEvent(int code, Object data) {
        super(code, data);
    }

    /**
     * No constructor sets this value, so it stays zero unless setShowTime is called after the
     * event is built.
     */
    private int showTime;

    /**
     * 获取显示时间
     *
     * @return 显示时间
     */
    public int getShowTime() {
        return showTime;
    }

    /**
     * 设置显示时间
     *
     * @param showTime 显示时间
     */
    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }



}
