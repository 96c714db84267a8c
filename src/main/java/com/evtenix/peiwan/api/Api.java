/*
 * Collects the app's server calls as static methods. Each method names an endpoint path and pairs
 * its arguments with field names. post passes these to postTagged, which turns the values into
 * form fields, adds the saved uid and token where a call did not name them, swaps a null callback
 * for one that ignores the answer, and starts the request. savePlayerData alone sends prepared
 * HttpParams and skips every one of these steps.
 */
package com.evtenix.peiwan.api;

import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.manage.SaveData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Server requests. Each call posts its arguments as form fields to its own path under
 * {@link #getApiUrl()}, which is built on the server address setting {@link AppConfig#MAIN_URL}, and
 * hands the callback to OkGo. The signed-in user's uid and token are added when a call does not
 * pass them itself.
 */
public class Api {

    /**
     * The prefix of every request URL. The path "/voice_api/quit_room" gives MAIN_URL followed by
     * "/mapi/public/index.php/api/voice_api/quit_room". For that reason each path starts with a
     * slash.
     */
    public static String getApiUrl() {
        return AppConfig.MAIN_URL + "/mapi/public/index.php/api";
    }

    /**
     * Posts keyAndValues, given as key, value, key, value..., to path. A null value is sent empty.
     */
    private static void post(String path, AbsCallback<?> callback, Object... keyAndValues) {
        // The path also serves as the OkGo tag, so all pending requests to one endpoint share a
        // tag and OkGo can cancel them together.
        postTagged(path, path, callback, keyAndValues);
    }

    /**
     * Shared by post and getUserInfo. The two differ only in the tag they give the request.
     */
    private static void postTagged(String path, Object tag, AbsCallback<?> callback, Object... keyAndValues) {
        // The request is only built here. It is not sent until execute at the end, so the defaults
        // added below still go out with it.
        PostRequest request = OkGo.post(getApiUrl() + path).tag(tag);
        boolean hasUid = false;
        boolean hasToken = false;
        // The arguments are read in pairs. With an odd count the last key has no value and is
        // skipped: five elements give the pairs (0,1) and (2,3). Each key must be a String, or the
        // cast throws ClassCastException.
        for (int i = 0; i + 1 < keyAndValues.length; i += 2) {
            String key = (String) keyAndValues[i];
            Object value = keyAndValues[i + 1];
            // The flags turn on as soon as the key appears, whatever its value. A caller that
            // passes "uid" with null therefore sends uid as "" and the saved id is not added.
            hasUid |= "uid".equals(key);
            hasToken |= "token".equals(key);
            // Numbers become their decimal text, so page 3 is sent as "3". A null value is sent as
            // "" rather than the text "null".
            request.params(key, value == null ? "" : String.valueOf(value));
        }
        // The saved uid and token are fallbacks only, added after the caller's pairs. A call such
        // as doFollowVideo, which passes both, gets neither fallback.
        if (!hasUid) {
            request.params("uid", SaveData.getInstance().getId());
        }
        if (!hasToken) {
            request.params("token", SaveData.getInstance().getToken());
        }
        if (callback == null) {
            // Callers that pass no callback ignore the answer.
            callback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                }
            };
        }
        // OkGo sends the request in the background and this method returns at once. The answer
        // arrives in the callback later, so nothing from it is known when the method returns.
        request.execute(callback);
    }

    public static void accelerate_matching(StringCallback callback) {
        // Sends no fields of its own, so the request carries only the uid and token filled in from
        // SaveData.
        post("/video_call_api/accelerate_matching", callback);
    }

    public static void agreeMic(String voice_id, String wheat_id, String to_user_id, boolean agree, StringCallback callback) {
        // agree true sends type "1", false sends "0". uid and token come from SaveData.
        post("/voice_api/agree_mic", callback, "voice_id", voice_id, "wheat_id", wheat_id, "to_user_id", to_user_id, "type", agree ? "1" : "0");
    }

    public static void bindAlipayAccountData(String alipay_account, String alipay_name, StringCallback callback) {
        // The account and the name are sent as given. A null value goes out as an empty field.
        post("/wallet_api/bind_alipay_account", callback, "alipay_account", alipay_account, "alipay_name", alipay_name);
    }

    public static void cancelApply(String voice_id, StringCallback callback) {
        post("/voice_api/cancel_apply_mic", callback, "voice_id", voice_id);
    }

    public static void cancelVideoCall(StringCallback callback) {
        post("/video_call_api/cancel_video_call", callback);
    }

    public static void cantSpeak(boolean isBanned, String voice_id, String to_user_id, StringCallback callback) {
        // The type field is the reverse of isBanned: true sends "0", false sends "1".
        post("/voice_api/set_ban_speech", callback, "type", isBanned ? "0" : "1", "voice_id", voice_id, "to_user_id", to_user_id);
    }

    public static void changeLiveType(StringCallback callback) {
        post("/voice_api/change_live_type", callback);
    }

    public static void checkIsCanCall(String to_user_id, String type, StringCallback callback) {
        // type is passed through as the caller's text, unlike the calls here that map a boolean to
        // "0" or "1".
        post("/video_call_api/check_is_can_call", callback, "to_user_id", to_user_id, "type", type);
    }

    public static void checkIsCanVideoOrVoice(String to_user_id, StringCallback callback) {
        post("/video_call_api/check_is_can_video_or_voice", callback, "to_user_id", to_user_id);
    }

    public static void doCheckIsNeedCharging(String uid, String to_user_id, StringCallback callback) {
        // The given uid replaces the saved one. The token still comes from SaveData because this
        // call does not name it.
        post("/video_call_api/check_is_need_charging", callback, "uid", uid, "to_user_id", to_user_id);
    }

    public static void doFollowVideo(String uid, String token, String video_id, StringCallback callback) {
        // uid and token are both given, so neither saved value is added. A null in either is sent
        // as "".
        post("/video_api/follow_video", callback, "uid", uid, "token", token, "video_id", video_id);
    }

    public static void doGetGiftEarningsUser(String voice_id, StringCallback callback) {
        post("/voice_api/get_gift_earnings_user", callback, "voice_id", voice_id);
    }

    public static void doGetReportList(StringCallback callback) {
        post("/user_api/get_report_type_list", callback);
    }

    public static void doLoveTheUser(String to_user_id, String uid, String token, StringCallback callback) {
        // Where a key stands does not matter for the defaults. uid and token are recognised here
        // even though they come after to_user_id.
        post("/user_api/follow_user", callback, "to_user_id", to_user_id, "uid", uid, "token", token);
    }

    public static void doPrivateChat(String to_user_id, StringCallback callback) {
        post("/user_api/private_chat", callback, "to_user_id", to_user_id);
    }

    public static void doRefreshCity(String lng, String lat, String city, StringCallback callback) {
        post("/user_api/refresh_city", callback, "lng", lng, "lat", lat, "city", city);
    }

    public static void doReplyVideoCall(String uid, String token, String to_user_id, String channel_id, String type, StringCallback callback) {
        // Every field, uid and token included, comes from the caller. type is the caller's text
        // and is not mapped here.
        post("/video_call_api/reply_video_call", callback, "uid", uid, "token", token, "to_user_id", to_user_id, "channel_id", channel_id, "type", type);
    }

    public static void doReportUser(String to_user_id, String type, StringCallback callback) {
        post("/user_api/report", callback, "to_user_id", to_user_id, "type", type);
    }

    public static void doRequestBlackUser(String uid, String token, String to_user_id, StringCallback callback) {
        post("/user_api/black_user", callback, "uid", uid, "token", token, "to_user_id", to_user_id);
    }

    public static void doRequestDelDynamic(String uid, String token, String id, StringCallback callback) {
        post("/dynamic_api/del_dynamic", callback, "uid", uid, "token", token, "id", id);
    }

    public static void doRequestDynamicLike(String uid, String token, String id, StringCallback callback) {
        post("/dynamic_api/like_dynamic", callback, "uid", uid, "token", token, "id", id);
    }

    public static void doRequestGetGift(StringCallback callback) {
        post("/gift_api/get_gift_list", callback);
    }

    public static void doRequestGetIsAuth(String uid, String token, StringCallback callback) {
        post("/user_api/get_is_auth", callback, "uid", uid, "token", token);
    }

    public static void doRequestGetMyGift(String uid, String token, StringCallback callback) {
        post("/gift_api/get_bag_gift_list", callback, "uid", uid, "token", token);
    }

    public static void doRequestGetWealthPageInfo(String uid, String token, StringCallback callback) {
        post("/wallet_api/get_wealth_page_info", callback, "uid", uid, "token", token);
    }

    public static void doRequestPushDynamic(String uid, String token, int type, String content, String city, String img_url, String video_thumb_url, String video_url, String at_nickname, String at_uid, StringCallback callback) {
        // type is an int and goes out as decimal text. Media fields that do not apply may be null
        // and are then sent empty: a text-only post with null img_url sends img_url as "".
        post("/dynamic_api/push_dynamic", callback, "uid", uid, "token", token, "type", type, "content", content, "city", city, "img_url", img_url, "video_thumb_url", video_thumb_url, "video_url", video_url, "at_nickname", at_nickname, "at_uid", at_uid);
    }

    public static void doSubscribe(String uid, String token, String to_user_id, StringCallback callback) {
        post("/video_call_api/subscribe", callback, "uid", uid, "token", token, "to_user_id", to_user_id);
    }

    public static void doUploadShortVideo(String uid, String token, int type, String video_id, String title, String label, String video_url, String cover_url, String lat, String lng, StringCallback callback) {
        // type is sent as decimal text, and a null lat or lng is sent as an empty field, not left
        // out.
        post("/video_api/upload_video", callback, "uid", uid, "token", token, "type", type, "video_id", video_id, "title", title, "label", label, "video_url", video_url, "cover_url", cover_url, "lat", lat, "lng", lng);
    }

    public static void getAnchorUnionData(StringCallback callback) {
        post("/user_api/get_anchor_union", callback);
    }

    public static void getAuthState(String uid, String game_id, StringCallback callback) {
        // Only uid is given, so SaveData supplies the token alongside it.
        post("/playwith_api/get_auth_state", callback, "uid", uid, "game_id", game_id);
    }

    public static void getCertificationState(StringCallback callback) {
        post("/user_api/get_certification_state", callback);
    }

    public static void getConfigData(String uid, String token, StringCallback callback) {
        post("/config_api/get_config", callback, "uid", uid, "token", token);
    }

    public static void getDynamicData(String id, StringCallback callback) {
        post("/dynamic_api/get_dynamic_detail", callback, "id", id);
    }

    public static void getDynamicList(String uid, String token, int page, String type, String lat, String lng, StringCallback callback) {
        // page is an int and goes out as text, so the second page is sent as "2". uid and token
        // are the caller's.
        post("/dynamic_api/get_dynamic_list", callback, "uid", uid, "token", token, "page", page, "type", type, "lat", lat, "lng", lng);
    }

    public static void getFliterData(String uid, String token, String game_id, StringCallback callback) {
        post("/playwith_api/get_filter_config", callback, "uid", uid, "token", token, "game_id", game_id);
    }

    public static void getGameList(StringCallback callback) {
        post("/voice_api/get_game_list", callback);
    }

    public static void getGifCountList(StringCallback callback) {
        post("/gift_api/get_gift_count_list", callback);
    }

    public static void getHomeBannerData(StringCallback callback) {
        post("/playwith_api/get_banner", callback);
    }

    public static void getIncomeTypeData(StringCallback callback) {
        post("/wallet_api/get_income_type", callback);
    }

    public static void getLabelDataList(StringCallback callback) {
        post("/voice_api/get_label_list", callback);
    }

    public static void getLiveAllRankList(String type, int page, StringCallback callback) {
        // page goes out as decimal text. The saved uid and token are added because this call names
        // neither.
        post("/voice_api/get_all_rank_list", callback, "type", type, "page", page);
    }

    public static void getliveGifts(String uid, String token, StringCallback callback) {
        post("/gift_api/get_live_gift_list", callback, "uid", uid, "token", token);
    }

    public static void getLiveRankList(String voice_id, String uid, int page, StringCallback callback) {
        // uid is given next to voice_id, and the token is filled from SaveData. page is sent as
        // decimal text.
        post("/voice_api/get_contribution_rank", callback, "voice_id", voice_id, "uid", uid, "page", page);
    }

    public static void getLiveRoomInfo(String voice_id, int is_return, StringCallback callback) {
        // is_return is an int and is sent as its decimal text.
        post("/voice_api/get_voice_room_info", callback, "voice_id", voice_id, "is_return", is_return);
    }

    public static void getLiveUserList(String voice_id, int page, StringCallback callback) {
        post("/voice_api/get_online_user_list", callback, "voice_id", voice_id, "page", page);
    }

    public static void getMakeFriendVoiceList(int page, StringCallback callback) {
        post("/voice_api/get_voice_list", callback, "page", page);
    }

    public static void getMyDynamicList(String uid, String token, int page, String to_user_id, StringCallback callback) {
        post("/dynamic_api/get_my_dynamic_list", callback, "uid", uid, "token", token, "page", page, "to_user_id", to_user_id);
    }

    public static void getOfficialCertificationState(StringCallback callback) {
        post("/official_api/get_certification_state", callback);
    }

    public static void getOfficialCertificationType(StringCallback callback) {
        post("/official_api/get_certification_type", callback);
    }

    public static void getOrderConfigData(String uid, String token, String game_id, StringCallback callback) {
        post("/playwith_api/get_order_config", callback, "uid", uid, "token", token, "game_id", game_id);
    }

    public static void getOrderData(String uid, String id, StringCallback callback) {
        // The given uid replaces the saved one, while the token still comes from SaveData.
        post("/playwith_api/get_order_data", callback, "uid", uid, "id", id);
    }

    public static void getPayListRules(StringCallback callback) {
        post("/wallet_api/get_pay_list", callback);
    }

    public static void getPlayerOrder(String uid, String token, StringCallback callback) {
        post("/playwith_api/get_player_order", callback, "uid", uid, "token", token);
    }

    public static void getRealNameCerInfo(StringCallback callback) {
        post("/user_api/get_real_name_info", callback);
    }

    public static void getReceivingCenterDetails(String uid, String token, String order_id, StringCallback callback) {
        // All three identifying fields come from the caller. order_id is sent unchanged.
        post("/playwith_api/get_receiving_order_detail", callback, "uid", uid, "token", token, "order_id", order_id);
    }

    public static void getRechangeRules(StringCallback callback) {
        post("/wallet_api/get_recharge_rules", callback);
    }

    public static void getUpMicApplyList(String voice_id, StringCallback callback) {
        post("/voice_api/get_up_mic_apply_list", callback, "voice_id", voice_id);
    }

    public static void getUserConsumptionListData(String uid, String token, String voice_id, String to_user_id, StringCallback callback) {
        // uid and token are given, so SaveData is not read for this call.
        post("/voice_api/get_user_consumption_list", callback, "uid", uid, "token", token, "voice_id", voice_id, "to_user_id", to_user_id);
    }

    public static void getUserData(String ids, StringCallback callback) {
        // ids is one string built by the caller and is posted as a single field.
        post("/user_api/get_user_list_data", callback, "ids", ids);
    }

    public static void getUserDataByMe(String uid, String token, StringCallback callback) {
        post("/user_api/get_user_center", callback, "uid", uid, "token", token);
    }

    public static void getUserHomePageInfo(String to_user_id, String uid, String token, StringCallback callback) {
        post("/user_api/get_user_page_info", callback, "to_user_id", to_user_id, "uid", uid, "token", token);
    }

    public static void getVideoList(String uid, String token, int page, StringCallback callback) {
        post("/video_api/get_video_list", callback, "uid", uid, "token", token, "page", page);
    }

    public static void getWallertData(StringCallback callback) {
        post("/wallet_api/get_wallet", callback);
    }

    public static void get_is_vip(StringCallback callback) {
        post("/user_api/get_is_vip", callback);
    }

    public static void get_voice_three(String voice_id, StringCallback callback) {
        post("/voice_api/get_voice_three", callback, "voice_id", voice_id);
    }

    public static void isAuth(StringCallback callback) {
        post("/user_api/is_auth", callback);
    }

    public static void judge_music(String md5, StringCallback callback) {
        // The md5 text is sent as given. No check of its form is made here.
        post("/voice_api/judge_music", callback, "md5", md5);
    }

    public static void kickOutUser(String voice_id, String to_user_id, StringCallback callback) {
        post("/voice_api/kick_out", callback, "voice_id", voice_id, "to_user_id", to_user_id);
    }

    public static void leaveMic(String voice_id, String wheat_id, String to_user_id, StringCallback callback) {
        post("/voice_api/leave_mic", callback, "voice_id", voice_id, "wheat_id", wheat_id, "to_user_id", to_user_id);
    }

    public static void quitRoom(String voice_id, StringCallback callback) {
        post("/voice_api/quit_room", callback, "voice_id", voice_id);
    }

    public static void randomEmoj(String type, StringCallback callback) {
        post("/voice_api/random_emoji", callback, "type", type);
    }

    public static void rechangeMoney(String rid, String pay_type, StringCallback callback) {
        // rid names the recharge rule. rid and pay_type go out as given, with null sent as "".
        post("/wallet_api/recharge", callback, "rid", rid, "pay_type", pay_type);
    }

    public static void requestRandomMatch(int sex, int address, int charging_coin_small, int charging_coin_big, String old_user_id, StringCallback callback) {
        // All four int filters go out as decimal text. old_user_id may be null and is then sent as
        // "".
        post("/video_call_api/random_match", callback, "sex", sex, "address", address, "charging_coin_small", charging_coin_small, "charging_coin_big", charging_coin_big, "old_user_id", old_user_id);
    }

    public static void requestVideoCall(String to_user_id, String call_type, String is_subscribe, StringCallback callback) {
        // call_type and is_subscribe are the caller's texts. uid and token come from SaveData.
        post("/video_call_api/video_call", callback, "to_user_id", to_user_id, "call_type", call_type, "is_subscribe", is_subscribe);
    }

    public static void sendBagGift(String uid, String token, String voice_id, String gift_id, String to_user_id, String count, StringCallback callback) {
        post("/gift_api/send_bag_gift", callback, "uid", uid, "token", token, "voice_id", voice_id, "gift_id", gift_id, "to_user_id", to_user_id, "count", count);
    }

    public static void sendGift(String uid, String token, String voice_id, String channel_id, String gift_id, String to_user_id, String count, StringCallback callback) {
        // Both uid and token are given. count stays a string, sent exactly as passed.
        post("/gift_api/send_gift", callback, "uid", uid, "token", token, "voice_id", voice_id, "channel_id", channel_id, "gift_id", gift_id, "to_user_id", to_user_id, "count", count);
    }

    public static void setAdmin(boolean isAdmin, String voice_id, String to_user_id, StringCallback callback) {
        // isAdmin true sends type "1", false sends "0".
        post("/voice_api/set_admin", callback, "type", isAdmin ? "1" : "0", "voice_id", voice_id, "to_user_id", to_user_id);
    }

    public static void setEvaluationData(String uid, String order_id, int star, String content, StringCallback callback) {
        // star is an int and goes out as its decimal text. The given uid replaces the saved one.
        post("/playwith_api/evaluate_order", callback, "uid", uid, "order_id", order_id, "star", star, "content", content);
    }

    public static void setMicMute(boolean isMuted, String voice_id, String to_user_id, StringCallback callback) {
        // is_ban_voice is the reverse of isMuted: true sends "0", false sends "1".
        post("/voice_api/set_mic_status", callback, "is_ban_voice", isMuted ? "0" : "1", "voice_id", voice_id, "to_user_id", to_user_id);
    }

    public static void setShareInfo(String type, StringCallback callback) {
        post("/user_api/share", callback, "type", type);
    }

    public static void setWheatStatus(String voice_id, String wheat_id, boolean showIntroduce, StringCallback callback) {
        // status is "2" when showIntroduce is true and "1" otherwise.
        post("/voice_api/set_wheat_status", callback, "voice_id", voice_id, "wheat_id", wheat_id, "status", showIntroduce ? "2" : "1");
    }

    public static void start_voice(String label_ids, String title, int voice_type, String avatar, int is_notice, StringCallback callback) {
        // voice_type and is_notice are ints sent as decimal text. label_ids is a single string
        // built by the caller.
        post("/voice_api/start_voice", callback, "label_ids", label_ids, "title", title, "voice_type", voice_type, "avatar", avatar, "is_notice", is_notice);
    }

    public static void submitOrder(String to_user_id, String id, String time, String num, String message, StringCallback callback) {
        // The order fields are passed through as strings. A null message is sent as "".
        post("/playwith_api/submit_order", callback, "to_user_id", to_user_id, "id", id, "time", time, "num", num, "message", message);
    }

    public static void toUploadOfficialData(String class_name, String images, StringCallback callback) {
        post("/official_api/submit_certification", callback, "class_name", class_name, "images", images);
    }

    public static void toUploadAuthData(String game_id, String img, StringCallback callback) {
        post("/playwith_api/submit_auth", callback, "game_id", game_id, "img", img);
    }

    public static void toUploadRealNameData(String name, String phone, String id_number, String img_front, String img_back, StringCallback callback) {
        // The image fields carry whatever strings the caller passes. uid and token come from
        // SaveData.
        post("/user_api/submit_real_name", callback, "name", name, "phone", phone, "id_number", id_number, "img_front", img_front, "img_back", img_back);
    }

    public static void upMic(String voice_id, String wheat_id, StringCallback callback) {
        post("/voice_api/up_mic", callback, "voice_id", voice_id, "wheat_id", wheat_id);
    }

    public static void uploadPublishInformationData(String uid, String token, String game_id, String order_type, String price, String day, String start_time, String end_time, String sign, String voice_url, String features, String duration, StringCallback callback) {
        // uid and token are given explicitly, so none of the thirteen fields comes from SaveData.
        post("/playwith_api/publish_skill", callback, "uid", uid, "token", token, "game_id", game_id, "order_type", order_type, "price", price, "day", day, "start_time", start_time, "end_time", end_time, "sign", sign, "voice_url", voice_url, "features", features, "duration", duration);
    }

    public static void voice_reset(String voice_id, String to_user_id, StringCallback callback) {
        post("/voice_api/voice_reset", callback, "voice_id", voice_id, "to_user_id", to_user_id);
    }

    /**
     * Asks the server to confirm the PayPal payment payment_id for the recharge rule rid.
     */
    public static void doPayPalConfirm(String rid, String payment_id, StringCallback callback) {
        post("/wallet_api/paypal_confirm", callback, "rid", rid, "payment_id", payment_id);
    }

    /**
     * Charges the running video call with to_user_id for one more minute.
     */
    public static void doVideoCallCharging(String to_user_id, StringCallback callback) {
        post("/video_call_api/video_call_charging", callback, "to_user_id", to_user_id);
    }

    /**
     * Gets the gift total of the video call on channel_id and the balance of to_user_id.
     */
    public static void doGetVideoCallTimeInfo(String to_user_id, String channel_id, StringCallback callback) {
        post("/video_call_api/get_video_call_time_info", callback, "to_user_id", to_user_id, "channel_id", channel_id);
    }

    /**
     * Ends the video call with to_user_id.
     */
    public static void doHangUpVideoCall(String to_user_id, StringCallback callback) {
        post("/video_call_api/hang_up_video_call", callback, "to_user_id", to_user_id);
    }

    // Calls whose path is chosen by the caller.

    public static void doRequest1v1UserList(String path, int page, int sex, int age_small, int age_big, int address,
                                            int charging_coin_small, int charging_coin_big, String visualize_name,
                                            StringCallback callback) {
        // The caller's path is appended to getApiUrl as it is, so it needs the leading slash that
        // the fixed paths have. It also becomes the tag of the request.
        post(path, callback, "page", page, "sex", sex, "age_small", age_small, "age_big", age_big, "address", address,
                "charging_coin_small", charging_coin_small, "charging_coin_big", charging_coin_big,
                "visualize_name", visualize_name);
    }

    public static void doSendGift(String uid, String token, String num, String to_user_id, int gift_id, String channel_id,
                                  String path, StringCallback callback) {
        // gift_id is an int here and is sent as decimal text. uid and token come from the caller.
        post(path, callback, "uid", uid, "token", token, "num", num, "to_user_id", to_user_id, "gift_id", gift_id,
                "channel_id", channel_id);
    }

    /**
     * The third argument selects the overload. An int there picks this variant with a caller path.
     * A String picks the variant that posts to /playwith_api/get_accompany_list.
     */
    public static void getAccompanyHomeData(String path, String game_id, int page, String sort, String sex, String features,
                                            String consumption, StringCallback callback) {
        post(path, callback, "game_id", game_id, "page", page, "sort", sort, "sex", sex, "features", features,
                "consumption", consumption);
    }

    public static void getClassData(String path, String uid, StringCallback callback) {
        // The given uid replaces the saved one, and the token comes from SaveData.
        post(path, callback, "uid", uid);
    }

    public static void getHistoryData(int page, String path, StringCallback callback) {
        // page goes out as decimal text. path comes first in the other calls of this group, but
        // second here.
        post(path, callback, "page", page);
    }

    public static void toReSendGift(String path, String to_user_id, String type, String id, String gift_id, String num,
                                    StringCallback callback) {
        // Every value is a string and is passed through. A null gift_id or num is sent as "".
        post(path, callback, "to_user_id", to_user_id, "type", type, "id", id, "gift_id", gift_id, "num", num);
    }

    // Calls with other argument forms.

    public static void getAccompanyHomeData(String page, String sex, String game_id, String city, String min_price,
                                            String max_price, String other, StringCallback callback) {
        // All filters are strings and are sent unchanged. Nulls become empty fields, so an unused
        // price bound still goes out as "".
        post("/playwith_api/get_accompany_list", callback, "page", page, "sex", sex, "game_id", game_id, "city", city,
                "min_price", min_price, "max_price", max_price, "other", other);
    }

    public static void getAdminList(String voice_id, GsonCall<?> callback) {
        // GsonCall is passed where post takes an AbsCallback, so it goes through the same filling
        // of uid and token.
        post("/voice_api/get_admin_list", callback, "voice_id", voice_id);
    }

    public static void getBanSpeechList(String voice_id, GsonCall<?> callback) {
        post("/voice_api/get_ban_speech_list", callback, "voice_id", voice_id);
    }

    /**
     * The request is tagged with tag, so it can be told apart from other requests of the page.
     */
    public static void getUserInfo(String voice_id, String to_user_id, Object tag, StringCallback callback) {
        // The path is not the tag here, so cancelling by the path tag does not reach this request.
        postTagged("/voice_api/get_room_user_info", tag, callback, "voice_id", voice_id, "to_user_id", to_user_id);
    }

    /**
     * The caller builds the fields, uid and token included.
     */
    public static void savePlayerData(HttpParams params, StringCallback callback) {
        // Bypasses postTagged. No uid or token is added, null values are not turned into "", and a
        // null callback reaches execute unchanged. The tag still equals the path, as post would
        // set it.
        OkGo.post(getApiUrl() + "/playwith_api/save_order_status").tag("/playwith_api/save_order_status")
                .params(params).execute(callback);
    }

    // Calls of the screens that only the app opens (sign-in, lists, orders, profile).

    public static void sendLoginCode(String mobile, StringCallback callback) {
        // uid and token are still added from whatever SaveData holds, even before anyone has
        // signed in.
        post("/login_api/send_code", callback, "mobile", mobile);
    }

    /**
     * Signs in with the phone number and the code sent to it. The server answers the user on
     * success.
     */
    public static void userLogin(String mobile, String code, StringCallback callback) {
        // mobile and code go out as given, along with the saved uid and token.
        post("/login_api/login", callback, "mobile", mobile, "code", code);
    }

    public static void getBlackList(int page, StringCallback callback) {
        post("/user_api/get_black_list", callback, "page", page);
    }

    /**
     * type 0: the users followed, 1: the fans.
     */
    public static void getFollowOrFansList(int type, int page, StringCallback callback) {
        // type goes out as decimal text, so the fans list is requested with type "1".
        post("/user_api/get_follow_list", callback, "type", type, "page", page);
    }

    public static void searchUser(String key_word, int page, StringCallback callback) {
        // A null key_word is sent as an empty field. page goes out as decimal text.
        post("/user_api/search_user", callback, "key_word", key_word, "page", page);
    }

    public static void getOrderDetails(String order_id, StringCallback callback) {
        post("/playwith_api/get_order_detail", callback, "order_id", order_id);
    }

    public static void getOrderEvaluate(String order_id, StringCallback callback) {
        post("/playwith_api/get_order_evaluate", callback, "order_id", order_id);
    }

    public static void getRewardRankList(String id, StringCallback callback) {
        // id is sent unchanged, and the saved uid and token are added to it.
        post("/dynamic_api/get_reward_rank", callback, "id", id);
    }

    public static void getTaskList(StringCallback callback) {
        post("/task_api/get_task_list", callback);
    }

    public static void getMyOrderList(int page, StringCallback callback) {
        post("/playwith_api/get_my_order_list", callback, "page", page);
    }

    public static void getUserSkillList(String to_user_id, StringCallback callback) {
        post("/playwith_api/get_user_skill_list", callback, "to_user_id", to_user_id);
    }

    public static void getPrivilegeList(StringCallback callback) {
        post("/user_api/get_privilege_list", callback);
    }

    public static void applyAnchorCertification(StringCallback callback) {
        post("/user_api/apply_anchor_auth", callback);
    }

    public static void submitFeedback(String content, StringCallback callback) {
        post("/user_api/feedback", callback, "content", content);
    }

    public static void setRoomAnnouncement(String uid, String announcement, StringCallback callback) {
        // The given uid replaces the saved one. The token is filled from SaveData.
        post("/voice_api/set_announcement", callback, "uid", uid, "announcement", announcement);
    }

    public static void saveUserInfo(String user_nickname, String signature, StringCallback callback) {
        // Both profile fields are sent as given. A null signature goes out as "".
        post("/user_api/edit_user_info", callback, "user_nickname", user_nickname, "signature", signature);
    }

    public static void getUserVideoList(String to_user_id, int page, StringCallback callback) {
        post("/video_api/get_user_video_list", callback, "to_user_id", to_user_id, "page", page);
    }

    public static void getSkillDetail(String id, StringCallback callback) {
        post("/playwith_api/get_skill_detail", callback, "id", id);
    }

    public static void signIn(StringCallback callback) {
        // Sends no fields of its own. The server sees only the uid and token from SaveData.
        post("/task_api/sign_in", callback);
    }

    public static void getFriendLevelList(StringCallback callback) {
        // Takes no arguments. Like signIn, it sends only the saved uid and token.
        post("/user_api/get_friend_level_list", callback);
    }
}
