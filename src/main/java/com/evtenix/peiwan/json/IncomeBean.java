/*
 * Row model that holds both shapes in one class, so a single list can mix headers and records.
 * Which fields matter depends on title. It does not extend JsonRequestBase, so it has no code or
 * msg.
 */
package com.evtenix.peiwan.json;

/**
 * One row of the income list: a month header when title is set, otherwise an income record.
 */
public class IncomeBean {

    /**
     * When true, month is the field to read; the record fields keep their defaults (null strings,
     * buy_type 0) unless they are set.
     */
    private boolean title;
    private String month;
    /**
     * An int, so an absent value reads as 0.
     */
    private int buy_type;
    private String user_nickname;
    private String center;
    /**
     * coin and money are strings as given; convert them before comparing or summing.
     */
    private String coin;
    private String money;
    private String addtime;

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(int buy_type) {
        this.buy_type = buy_type;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
