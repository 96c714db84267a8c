/*
 * Holds the details of one gift: its name, icon, count, two animation fields, sender text and
 * level, the receiver by id and nickname and also as a list of UserModel, and a ticket total. All
 * values pass through plain accessors, and counts stay as Strings.
 */
package com.evtenix.peiwan.json.live;

import com.evtenix.peiwan.modle.UserModel;
import java.util.List;

/**
 * Result of a sent gift; also the payload of a gift chat message.
 */
public class LiveGiftToBean {

    private String prop_name;
    private String prop_icon;
    /**
     * prop_sum is text; a count such as "3" must be parsed before use.
     */
    private String prop_sum;
    /**
     * prop_svga and svga are separate fields with no link between them, so a reader must choose
     * which one to use.
     */
    private String prop_svga;
    private String svga;
    private String from_msg;
    private String from_level;
    /**
     * to_user_id and to_user_nickname name one receiver while to_user holds a list; nothing here
     * keeps them consistent.
     */
    private String to_user_id;
    private String to_user_nickname;
    private List<UserModel> to_user;
    /**
     * total_ticket is text, parsed by the caller when needed.
     */
    private String total_ticket;

    public String getProp_name() {
        return prop_name;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public String getProp_icon() {
        return prop_icon;
    }

    public void setProp_icon(String prop_icon) {
        this.prop_icon = prop_icon;
    }

    public String getProp_sum() {
        return prop_sum;
    }

    public void setProp_sum(String prop_sum) {
        this.prop_sum = prop_sum;
    }

    public String getProp_svga() {
        return prop_svga;
    }

    public void setProp_svga(String prop_svga) {
        this.prop_svga = prop_svga;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getFrom_msg() {
        return from_msg;
    }

    public void setFrom_msg(String from_msg) {
        this.from_msg = from_msg;
    }

    public String getFrom_level() {
        return from_level;
    }

    public void setFrom_level(String from_level) {
        this.from_level = from_level;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public void setTo_user_nickname(String to_user_nickname) {
        this.to_user_nickname = to_user_nickname;
    }

    public List<UserModel> getTo_user() {
        return to_user;
    }

    public void setTo_user(List<UserModel> to_user) {
        this.to_user = to_user;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
    }
}
