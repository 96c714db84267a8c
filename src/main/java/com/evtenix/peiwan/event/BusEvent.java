/*
 * Carries an int code and an optional payload on the event bus; the one-argument constructor
 * leaves obj null, so receivers must check it before use.
 */
package com.evtenix.peiwan.event;

/**
 * 事件总线消息：what 为事件码，obj 为携带的数据
 */
public class BusEvent {

    private int what;
    private Object obj;

    public BusEvent(int what) {
        this.what = what;
    }

    public BusEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
