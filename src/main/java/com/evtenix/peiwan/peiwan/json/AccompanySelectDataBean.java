/*
 * A game id and name pair. Being Serializable lets it be put into a Bundle or Intent extra as is.
 */
package com.evtenix.peiwan.peiwan.json;

import java.io.Serializable;

public class AccompanySelectDataBean implements Serializable {

    private String gamesId;
    private String gamesName;

    public String getGamesId() {
        return gamesId;
    }

    public void setGamesId(String gamesId) {
        this.gamesId = gamesId;
    }

    public String getGamesName() {
        return gamesName;
    }

    public void setGamesName(String gamesName) {
        this.gamesName = gamesName;
    }
}
