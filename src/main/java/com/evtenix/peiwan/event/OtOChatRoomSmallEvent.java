/*
 * Event bundling a sender OTOUserModel, a title, a channel id, a type code, four int filter values
 * and an isRadom flag, each behind a getter and setter. It is a plain mutable holder: ints default
 * to zero, the flag to false, and references to null. A reader therefore has to handle any field
 * the poster did not set.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.oto.model.OTOUserModel;

public class OtOChatRoomSmallEvent {

    /**
     * setSender stores the reference as given, without copying it.
     */
    private OTOUserModel sender;
    private String title;
    private String channel_id;
    private int type;

    /**
     * The filter values are stored exactly as passed, with no range checks, so sender and receiver
     * must agree on how they are encoded.
     */
    private int filter_sex;
    private int filter_address;
    /**
     * The small and big values are set independently; nothing compares them, so any ordering
     * between the two is up to the callers.
     */
    private int filter_charging_coin_small;
    private int filter_charging_coin_big;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFilter_sex() {
        return filter_sex;
    }

    public void setFilter_sex(int filter_sex) {
        this.filter_sex = filter_sex;
    }

    public int getFilter_address() {
        return filter_address;
    }

    public void setFilter_address(int filter_address) {
        this.filter_address = filter_address;
    }

    public int getFilter_charging_coin_small() {
        return filter_charging_coin_small;
    }

    public void setFilter_charging_coin_small(int filter_charging_coin_small) {
        this.filter_charging_coin_small = filter_charging_coin_small;
    }

    public int getFilter_charging_coin_big() {
        return filter_charging_coin_big;
    }

    public void setFilter_charging_coin_big(int filter_charging_coin_big) {
        this.filter_charging_coin_big = filter_charging_coin_big;
    }

    /**
     * This flag belongs to the same payload even though it is declared below the filter accessors.
     * Its accessors follow boolean bean naming: isRadom and setRadom.
     */
    private boolean isRadom;

    public boolean isRadom() {
        return isRadom;
    }

    public void setRadom(boolean radom) {
        isRadom = radom;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public OTOUserModel getSender() {
        return sender;
    }

    public void setSender(OTOUserModel sender) {
        this.sender = sender;
    }
}
