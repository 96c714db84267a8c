/*
 * Bottom share dialog whose CuckooShareDialogView offers WeChat, WeChat Moments, Weibo, QQ and
 * QZone targets, plus close, block, report and delete-video actions. Each share click passes the
 * current shareUrl and img to Utils.showShare with a completion listener. On success the listener
 * reports the share to the server as type "1" for Moments or "2" for the other platforms. Block
 * and delete-video dismiss the dialog and then notify an optional ClickBlackListener.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.jsonmodle.TargetUserData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.CuckooShareDialogView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class CuckooShareDialog extends BGDialogBase implements CuckooShareDialogView.CuckooShareDialogViewCallback {

    private Context context;
    private String shareUrl;
    /**
     * Defaults to the system logo from the init config. Field initializers run before any
     * constructor body, so this default, isShow true and both listeners already exist when init is
     * called.
     */
    private String img = ConfigModel.getInitData().getSystem_log();
    private CuckooShareDialogView view;
    private TargetUserData toUserData;
    private String videoId;
    private boolean isShow = true;
    private ClickBlackListener clickBlackListener;


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public CuckooShareDialog(@NonNull Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    public CuckooShareDialog(@NonNull Context context, TargetUserData toUserData, String videoId) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        this.toUserData = toUserData;
        this.videoId = videoId;
        init();
    }

    public CuckooShareDialog(@NonNull Context context, TargetUserData toUserData, String videoId, boolean isShow) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        this.toUserData = toUserData;
        this.videoId = videoId;
        // Set before init, so a value of false skips showBottom. The other constructors keep the
        // default true.
        this.isShow = isShow;
        init();
    }

    private void init() {
        // Without a target user the view uses its plain constructor; otherwise it also receives
        // the user and the video id.
        if (toUserData == null){
            view = new CuckooShareDialogView(getContext());
        }else {
            view = new CuckooShareDialogView(getContext(), toUserData, videoId);
        }
        setContentView(view);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        if (isShow) {
            showBottom();
        }
        padding(0, 0, 0, 0);
        initView();
    }

    private void initView() {

        view.setCallback(this);
        view.setShowItem(true, true, true);
    }

    @Override
    public void onClickWeChat() {
        // shareUrl is read at click time, so setShareUrl may be called any time before the user
        // taps a target.
        Utils.showShare(context, Wechat.NAME, shareUrl, img, callback);
    }

    @Override
    public void onClickPyq() {
        Utils.showShare(context, WechatMoments.NAME, shareUrl, img, weCharCirecallback);
    }

    @Override
    public void onClickWeibo() {
        Utils.showShare(context, SinaWeibo.NAME, shareUrl, img, callback);
    }

    @Override
    public void onClickQQ() {
        Utils.showShare(context, QQ.NAME, shareUrl, img, callback);
    }

    @Override
    public void onClickQzoom() {
        Utils.showShare(context, QZone.NAME, shareUrl, img, callback);
    }

    /**
     * Listener for every target except Moments. A completed share is reported as type "2", while
     * errors and cancellations report nothing.
     */
    PlatformActionListener callback = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            setShareInfo("2");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    /**
     * Works like callback but reports type "1", for WeChat Moments.
     */
    PlatformActionListener weCharCirecallback = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            setShareInfo("1");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    public void setShareInfo(String type) {
        // The server call's successful response is only logged.
        Api.setShareInfo(type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("setShareInfo", "");
            }
        });
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onClickBlack() {
        // The dialog closes before the listener runs; without a listener the click just closes it.
        dismiss();
        if (clickBlackListener != null) {
            clickBlackListener.onClickBlackListener();
        }
    }

    @Override
    public void onReport() {
        dismiss();
    }

    @Override
    public void onDeleteVideo() {
        dismiss();
        if (clickBlackListener != null) {
            // Passes the videoId given at construction, which is null for the one-argument
            // constructor.
            clickBlackListener.onDeleteVideoListener(videoId);
        }
    }

    public void setClickBlackListener(ClickBlackListener clickBlackListener) {
        this.clickBlackListener = clickBlackListener;
    }

    public interface ClickBlackListener {
        void onClickBlackListener();

        void onDeleteVideoListener(String videoId);
    }
}
