/*
 * Loads avatar frame data for a list of conversations from the server and writes each frame into
 * the matching ConversationInfo. Both entry points join every conversation id into one
 * comma-separated string, send it through Api.getUserData, and later, in the asynchronous
 * callback, match the returned users against the list by id. The first passes the list and an
 * IUIKitCallBack on to a DataListSuccessListener, and the second passes only the list to a
 * RefreshDataListSuccessListener. The listener is called in every outcome of the request, so
 * callers always receive the same list object back, updated or not.
 */
package com.tencent.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.tim.uikit.base.IUIKitCallBack;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.AccompanyUserDataBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HeadImgFramUtils {

    /**
     * The list passed in is changed in place and handed back to the listener; callBack is not used
     * here and is only forwarded.
     */
    public static void initUserInfoForList(ArrayList<ConversationInfo> conversationInfos, IUIKitCallBack callBack, DataListSuccessListener listener) {
        // The request runs asynchronously, so the list is changed and the listener called later,
        // from the callback and not before this method returns.
        Api.getUserData(getIds(conversationInfos).toString(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AccompanyUserDataBean accompanyUserDataBean = new Gson().fromJson(s, AccompanyUserDataBean.class);
                // A code of 1 means success. Any other code shows the server message, and the
                // listener is still called with the list, as after a failed request, so the caller
                // always continues.
                if (accompanyUserDataBean.getCode() == 1) {
                    List<AccompanyUserDataBean.ListBean> list = accompanyUserDataBean.getList();
                    // For each returned user, scans the conversations for the first one with an
                    // equal id and stops there; a conversation id listed twice only has its first
                    // entry updated, and conversations with no returned user keep their old frame.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < conversationInfos.size(); j++) {
                            if (list.get(i).getId().equals(conversationInfos.get(j).getId())) {
                                // A missing or empty frame is stored as an empty string, which
                                // clears any frame set before.
                                if (!TextUtils.isEmpty(list.get(i).getAvatar_frame())) {
                                    conversationInfos.get(j).setUser_avatar_frame(list.get(i).getAvatar_frame());
                                } else {
                                    conversationInfos.get(j).setUser_avatar_frame("");
                                }
                                break;
                            }
                        }
                    }
                    listener.onDataListSuccessListener(conversationInfos, callBack);
                } else {
                    ToastUtils.showShort(accompanyUserDataBean.getMsg());
                    listener.onDataListSuccessListener(conversationInfos, callBack);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The superclass handling runs first, then the listener gets the unchanged list so
                // the caller still continues.
                super.onError(call, response, e);
                listener.onDataListSuccessListener(conversationInfos, callBack);
            }
        });
    }

    /**
     * Receives the list after the request finishes, together with the callBack given to
     * initUserInfoForList.
     */
    public interface DataListSuccessListener {
        /**
         * 申请回调
         *
         * @param dataList 列表
         * @param callBack 安卓回调
         */
        void onDataListSuccessListener(ArrayList<ConversationInfo> dataList, IUIKitCallBack callBack);
    }


    @NotNull
    private static StringBuilder getIds(List<ConversationInfo> conversationInfos) {
        // Joins ids with commas and no trailing comma: ids a, b and c give "a,b,c", one id gives
        // just that id, and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < conversationInfos.size(); i++) {
            // The last element is written without a following comma.
            if (i == conversationInfos.size() - 1) {
                sb.append(conversationInfos.get(i).getId());
            } else {
                sb.append(conversationInfos.get(i).getId());
                sb.append(",");
            }

        }
        return sb;
    }

    /**
     * Same matching as initUserInfoForList, but there is no callBack to pass on. The same list is
     * returned to the listener whether or not the code is 1, or the request fails.
     */
    public static void refreshUserInfoForList(List<ConversationInfo> conversationInfos, RefreshDataListSuccessListener refreshDataListSuccessListener) {
        // Uses the same comma-joined id string as initUserInfoForList.
        Api.getUserData(getIds(conversationInfos).toString(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AccompanyUserDataBean accompanyUserDataBean = new Gson().fromJson(s, AccompanyUserDataBean.class);
                if (accompanyUserDataBean.getCode() == 1) {
                    List<AccompanyUserDataBean.ListBean> list = accompanyUserDataBean.getList();
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < conversationInfos.size(); j++) {
                            // Matches on id equality; the first matching conversation takes the
                            // frame and the inner loop stops.
                            if (list.get(i).getId().equals(conversationInfos.get(j).getId())) {
                                if (!TextUtils.isEmpty(list.get(i).getAvatar_frame())) {
                                    conversationInfos.get(j).setUser_avatar_frame(list.get(i).getAvatar_frame());
                                } else {
                                    conversationInfos.get(j).setUser_avatar_frame("");
                                }
                                break;
                            }
                        }
                    }

                    refreshDataListSuccessListener.onRefreshDataListSuccessListener(conversationInfos);
                } else {
                    ToastUtils.showShort(accompanyUserDataBean.getMsg());
                    refreshDataListSuccessListener.onRefreshDataListSuccessListener(conversationInfos);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a failed request the list reaches the listener without changes.
                super.onError(call, response, e);
                refreshDataListSuccessListener.onRefreshDataListSuccessListener(conversationInfos);
            }
        });
    }

    /**
     * Receives the list after a refresh, whether or not any frames were updated.
     */
    public interface RefreshDataListSuccessListener {
        /**
         * 申请回调
         *
         * @param dataList 列表
         */
        void onRefreshDataListSuccessListener(List<ConversationInfo> dataList);
    }
}
