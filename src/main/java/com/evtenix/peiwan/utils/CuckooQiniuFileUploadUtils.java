/*
 * Each request starts only from the previous file's success handler, so requests never overlap and
 * the URL list fills in file order. The public entry points turn media or files into a private
 * list and start the recursive upload at index 0 with an empty URL list. Every step carries the
 * same dir, list, callback and growing URL list. The chain ends in one of three ways: success once
 * the index passes the end, a rejected reply, or a network error, and both failures go through
 * failed.
 */
package com.evtenix.peiwan.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.api.Api;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Uploads files to the app's server ("/upload" under {@link Api#getApiUrl()}), one after another, and
 * hands on the URLs the server answers, in file order, once every file is up. A failed file stops
 * the rest with a message and tells the callback's onUploadFileFail.
 */
public class CuckooQiniuFileUploadUtils {

    private static final String UPLOAD_PATH = "/upload";

    public void uploadFile(String dir, List<File> files, CuckooQiniuFileUploadCallback callback) {
        // The list is copied, so a caller changing its own list during the uploads cannot shift
        // the indexes the chain walks.
        upload(dir, new ArrayList<>(files), 0, new ArrayList<>(), callback);
    }

    public void uploadFileLocalMedia(String dir, List<LocalMedia> medias, CuckooQiniuFileUploadCallback callback) {
        List<File> files = new ArrayList<>();
        for (LocalMedia media : medias) {
            files.add(new File(PathUtils.getLocalMediaPath(media)));
        }
        uploadFile(dir, files, callback);
    }

    private void upload(String dir, List<File> files, int index, List<String> urls, CuckooQiniuFileUploadCallback callback) {
        // With an empty list this fires at once with an empty URL list and no request is made.
        if (index >= files.size()) {
            callback.onUploadFileSuccess(urls);
            return;
        }
        // The form sends dir as field "dir" and the current file as multipart field "file".
        OkGo.post(uploadUrl())
                .params("dir", dir)
                .params("file", files.get(index))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject body = JSON.parseObject(s);
                        JSONObject data = body == null ? null : body.getJSONObject("data");
                        String url = data == null ? null : data.getString("url");
                        // Only a reply such as {"code":1,"data":{"url":"u"}} counts as success and
                        // adds "u". A reply like {"code":0,"msg":"m"} shows "m" and stops the
                        // chain, as does code 1 without data.url.
                        if (body == null || body.getIntValue("code") != 1 || url == null) {
                            failed(body == null ? null : body.getString("msg"), callback);
                            return;
                        }
                        urls.add(url);
                        // Recursing only here means a failure leaves the later files unsent, and
                        // the URL at position i belongs to file i.
                        upload(dir, files, index + 1, urls, callback);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        failed(null, callback);
                    }
                });
    }

    private static void failed(String msg, CuckooQiniuFileUploadCallback callback) {
        // A null or empty server message falls back to the generic failure text.
        ToastUtils.showShort(msg == null || msg.isEmpty() ? "上传失败" : msg);
        callback.onUploadFileFail();
    }

    private static String uploadUrl() {
        return Api.getApiUrl() + UPLOAD_PATH;
    }

    public interface CuckooQiniuFileUploadCallback {
        void onUploadFileSuccess(List<String> urls);

        /** After the failure's message; a caller that shows a loading dialog hides it here. */
        default void onUploadFileFail() {
        }
    }

    public interface CuckooQiniuFileUploadLocalMediaCallback extends CuckooQiniuFileUploadCallback {
    }
}
