/*
 * Holds a guild's name, num and logo as Strings, each only stored and returned by its accessor.
 */
package com.evtenix.peiwan.modle;

/**
 * 公会
 */
public class GuildModel {

    private String name;
    /**
     * Kept as text, so parse it before any numeric use.
     */
    private String num;
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
