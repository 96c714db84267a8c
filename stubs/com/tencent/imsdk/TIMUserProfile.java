// Stand-in (stubs/) for the Tencent IM SDK v4 user profile: the nickname and face a user set on their own account of the in-memory IM.
package com.tencent.imsdk;

import java.util.Map;

public class TIMUserProfile {
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";

    private final String identifier;
    private final String nickName;
    private final String faceUrl;

    /** The profile of identifier from its fields as set by modifySelfProfile (null or empty: none set). */
    TIMUserProfile(String identifier, Map<String, Object> fields) {
        this.identifier = identifier;
        this.nickName = fields == null ? "" : String.valueOf(fields.getOrDefault(TIM_PROFILE_TYPE_KEY_NICK, ""));
        this.faceUrl = fields == null ? "" : String.valueOf(fields.getOrDefault(TIM_PROFILE_TYPE_KEY_FACEURL, ""));
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
