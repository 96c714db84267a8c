// Stand-in (stubs/) for the Umeng push message: the fields of a push payload.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String after_open;
    public String url;
    public String activity;
    public String custom;
    public Map<String, String> extra = new HashMap<>();

    /** From a payload {"msg_id", "display_type", "body": {"title", "text", "after_open", "url", "activity", "custom"}, "extra": {...}}. */
    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        url = body.optString("url");
        activity = body.optString("activity");
        custom = body.optString("custom");
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            Iterator<String> keys = ex.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, ex.optString(key));
            }
        }
    }
}
