/*
 * Server answer with two amount strings, coin and friend_coin, read straight from top-level keys
 * rather than from a data object.
 */
package com.evtenix.peiwan.json;

public class JsonRequestDoGetWealthPage extends JsonRequestBase {

    private String coin;
    private String friend_coin;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getFriend_coin() {
        return friend_coin;
    }

    public void setFriend_coin(String friend_coin) {
        this.friend_coin = friend_coin;
    }
}
