/*
 * Server answer with two integer flags, is_free and is_need_charging, and a charging_coin amount
 * kept as a string.
 */
package com.evtenix.peiwan.json;

public class JsonRequestCheckIsCharging extends JsonRequestBase {

    /**
     * Both int flags read 0 when their keys are missing, so an absent flag looks the same as a
     * real 0.
     */
    private int is_free;
    private int is_need_charging;
    private String charging_coin;

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_need_charging() {
        return is_need_charging;
    }

    public void setIs_need_charging(int is_need_charging) {
        this.is_need_charging = is_need_charging;
    }

    public String getCharging_coin() {
        return charging_coin;
    }

    public void setCharging_coin(String charging_coin) {
        this.charging_coin = charging_coin;
    }
}
