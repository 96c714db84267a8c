/*
 * One order row: id, name, avatar, sum, order unit, day time and status, all strings. Being
 * Serializable lets a whole row be put into a Bundle.
 */
package com.evtenix.peiwan.peiwan.json;

import java.io.Serializable;

public class MyOrderModel implements Serializable {

    private String id;
    private String name;
    private String avatar;
    private String sum;
    private String order_unit;
    private String day_time;
    /**
     * status is a String, so checks against a status value must use equals, not ==.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getOrder_unit() {
        return order_unit;
    }

    public void setOrder_unit(String order_unit) {
        this.order_unit = order_unit;
    }

    public String getDay_time() {
        return day_time;
    }

    public void setDay_time(String day_time) {
        this.day_time = day_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
