/*
 * Publishes a recorded short video whose file path and cover image path arrive as intent extras.
 * initView reads both paths and shows the cover, and tapping the cover opens a player. When the
 * user publishes, the code checks the title and the duration limit from the app config, uploads
 * the cover, then the video, and then registers the video with the server together with the stored
 * location. Each step starts from the success callback of the one before it, and a failed upload
 * only hides the loading dialog.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.LiveConstant;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestAddShortVideo;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.utils.CuckooQiniuFileUploadUtils;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PushVideoNewActivity extends BaseActivity {
    /**
     * Intent extra keys the caller must supply; both values are local file paths, used for the
     * preview and for the upload.
     */
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_COVER_PATH = "VIDEO_COVER_PATH";
    @BindView(R.id.videoplayer_iv)
    ImageView videoThumbIv;

    /**
     * Remote URLs written by the upload callbacks; requestAddShortVideo reads both of them.
     */
    private String uploadFileVideoUrl;
    private String uploadFileVideoCoverThumbUrl;
    private CuckooQiniuFileUploadUtils cuckooQiniuFileUploadUtils;
    private String videoPath;
    private String coverPath;
    @BindView(R.id.et_input)
    EditText mEtInput;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_video_new_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        cuckooQiniuFileUploadUtils = new CuckooQiniuFileUploadUtils();
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        coverPath = getIntent().getStringExtra(VIDEO_COVER_PATH);
        // Tapping the cover plays the local video in the player screen.
        videoThumbIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getNowContext(), CuckooSmallVideoPlayerActivity.class);
                intent.putExtra("VIDEO_URL", videoPath);
                intent.putExtra("COVER_URL", coverPath);
                startActivity(intent);
            }
        });
        // Shows the cover with a corner radius of 5.
        Utils.loadCropRadius(coverPath, videoThumbIv, 5);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String chinanelId) {

    }

    @OnClick({R.id.tv_cancel, R.id.rl_input, R.id.tv_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.rl_input:
                KeyboardUtils.showSoftInput(mEtInput);
                break;
            case R.id.tv_push:
                pushVideo();
                break;
        }

    }

    private void pushVideo() {
        // An empty title stops with a toast before any work is done.
        if (!TextUtils.isEmpty(mEtInput.getText().toString())) {
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(videoPath);
                mp.prepare();
                // getDuration is in milliseconds and the integer division truncates, so a 30.9 s
                // video counts as 30 and passes a limit of 30.
                if (mp.getDuration() / 1000 > StringUtils.toInt(ConfigModel.getInitData().getUpload_short_video_time_limit())) {
                    ToastUtils.showLong("视频长度超过" + ConfigModel.getInitData().getUpload_short_video_time_limit() + "秒");
                    return;
                }

            } catch (IOException e) {
                // If the file cannot be read, the duration check is skipped and the upload still
                // goes ahead.
                e.printStackTrace();
            } finally {
                // The finally block releases the player on every path, including the early return
                // for an over-long video.
                mp.release();
            }
            showLoadingDialog(getString(R.string.loading_now_upload_video));
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(coverPath));
            // The cover is uploaded first; uploadVideo runs only once the cover URL is known.
            cuckooQiniuFileUploadUtils.uploadFile(LiveConstant.VIDEO_COVER_IMG_DIR, fileList, new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadCallback() {
                @Override
                public void onUploadFileSuccess(List<String> uploadFileResult) {
                    uploadFileVideoCoverThumbUrl = uploadFileResult.get(0);
                    uploadVideo();
                }

                @Override
                public void onUploadFileFail() {
                    hideLoadingDialog();
                }
            });
        } else {
            showToastMsg(getString(R.string.please_full_video_title));
        }
    }

    private void uploadVideo() {
        List<File> videoFileList = new ArrayList<>();
        videoFileList.add(new File(videoPath));
        cuckooQiniuFileUploadUtils.uploadFile(LiveConstant.VIDEO_DIR, videoFileList, new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> uploadFileResult) {
                uploadFileVideoUrl = uploadFileResult.get(0);
                requestAddShortVideo();
            }

            @Override
            public void onUploadFileFail() {
                hideLoadingDialog();
            }
        });
    }

    private void requestAddShortVideo() {
        String title = mEtInput.getText().toString();
        String lng = "";
        String lat = "";
        // A missing lat or lng is sent as an empty string.
        HashMap<String, String> location = CuckooApplication.getInstances().getLocation();
        if (location.get("lat") != null) {
            lat = location.get("lat");
        }
        if (location.get("lng") != null) {
           lng = location.get("lng");
        }
        showLoadingDialog(getString(R.string.loading_now_upload_video));
        // uId and uToken are not declared in this class; they are inherited from the base class.
        Api.doUploadShortVideo(uId, uToken, 1, "", title, "1111111", uploadFileVideoUrl, uploadFileVideoCoverThumbUrl, lat,lng , new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestAddShortVideo jsonRequestAddShortVideo = JsonRequestAddShortVideo.getJsonObj(s, JsonRequestAddShortVideo.class);
                // Code 1 means the server accepted the video, so the screen shows success and
                // closes; any other code shows the server's message.
                if (jsonRequestAddShortVideo.getCode() == 1) {
                    showToastMsg(getString(R.string.upload_success));
                    finish();
                } else {
                    showToastMsg(jsonRequestAddShortVideo.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }
}
