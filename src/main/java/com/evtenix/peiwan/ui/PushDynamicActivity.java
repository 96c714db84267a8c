/*
 * Lets the user write a feed post of text with up to nine images or one video, plus an optional
 * location and mentioned friends, and then publishes it. Media picked in the gallery collects in
 * selectList, which the grid adapter displays. selectType records whether that list holds images
 * or video, and it sets both the pick limit and the upload branch. Publishing is a chain of
 * callbacks: the text is checked, the media is uploaded through the upload helper (images as one
 * comma-joined list, or a video plus a frame grabbed as its cover), and then toPush sends every
 * collected field to the server. The location and the mentions arrive through onActivityResult
 * from separate picker screens.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evtenix.peiwan.LiveConstant;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.FullyGridLayoutManager;
import com.evtenix.peiwan.adapter.GridImageAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.PushDynamicDialog;
import com.evtenix.peiwan.event.RefreshMessageEvent;
import com.evtenix.peiwan.helper.ImageUtil;
import com.evtenix.peiwan.json.AtUserBean;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.utils.ContactEditText;
import com.evtenix.peiwan.utils.CuckooQiniuFileUploadUtils;
import com.evtenix.peiwan.utils.GlideEngine;
import com.evtenix.peiwan.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PushDynamicActivity extends BaseActivity {

    /**
     * Request code for the location picker; its result sets city and the location label.
     */
    public static final int LCCATION = 3020;//定位
    /**
     * Request code for the friend picker; its result is inserted into the input as a mention span.
     */
    public static final int AT_FRIEND = 3021;//@朋友

    /**
     * Text box that also holds mention spans; getAtNickName and getAtUid read the mentioned users
     * back from it.
     */
    @BindView(R.id.et_input)
    ContactEditText mEtInput;

    @BindView(R.id.push_dynamic_location_tv)
    TextView location;//位置

    @BindView(R.id.push_dynamic_at_tv)
    TextView dynamicAtTv;//@好友

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    View title;

    /**
     * Media chosen so far; it is what gets uploaded, and it is passed back to the adapter with
     * setList after each change.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Pick limit: 9 for images, and 1 once clickSelectVideo sees that video was chosen.
     */
    private int maxSelectNum = 9;

    //0 文本 1 图片 2视频
    private int fileType = 0;

    /**
     * Kind of media in selectList as a PictureMimeType value, or -1 when nothing is picked; it is
     * used as the gallery filter and to choose the upload branch.
     */
    private int selectType = -1;
    /**
     * Post text captured at publish time; toPush sends this value, not the live text of the box.
     */
    private String content;

    private Intent intent;
    /**
     * Upload results written by the callbacks before toPush runs; empty strings are sent for the
     * parts a post does not have.
     */
    private String uploadVideoUrl = "";
    private String uploadImgUrl = "";
    private String uploadVideoThmbUrl = "";
    private int mDuration;
    private CuckooQiniuFileUploadUtils cuckooQiniuFileUploadUtils;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_dynamic;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent and switches its icons to the dark style used on a
        // light background.
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        cuckooQiniuFileUploadUtils = new CuckooQiniuFileUploadUtils();
        // Four-column grid for the thumbnails of the picked media.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Through this listener the grid's add tile opens the media-type dialog, and its delete
        // button updates selectList.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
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

    /**
     * Opens the gallery filtered by selectType and capped at maxSelectNum, with recording limited
     * to 60 seconds; the picks return to onActivityResult under PictureConfig.CHOOSE_REQUEST. The
     * cap is the full limit, not the number of free slots, so onActivityResult drops any extra
     * picks.
     */
    private void selectImg() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(selectType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .previewVideo(true)
                .recordVideoSecond(60)
                .loadImageEngine(GlideEngine.createGlideEngine())// 自定义图片加载引擎
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Builds the dialog for choosing image or video; each choice sets selectType, resets the limit
     * through clickSelectVideo, and then opens the gallery.
     */
    private void showDialog() {
        PushDynamicDialog pushDynamicDialog = new PushDynamicDialog(this);
        pushDynamicDialog.setDialogClickListener(new PushDynamicDialog.DialogClickListener() {
            @Override
            public void onVideoClickListener() {

                // selectType must be set before clickSelectVideo runs, because that method
                // compares it with the previous kind and clears the list when the kind changes.
                selectType = PictureMimeType.ofVideo();
                clickSelectVideo();
                selectImg();
            }

            @Override
            public void onPictureClickListener() {
                selectType = PictureMimeType.ofImage();
                clickSelectVideo();
                selectImg();
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showDialog();
        }

        @Override
        public void onDeleteClick(int position) {

        }

        // Replaces the selection with the adapter's remaining items and resets the media kind to
        // -1 when no items remain.
        @Override
        public void onDeleteClick(int position, List<LocalMedia> list) {
            if (list.isEmpty()) {
                selectType = -1;
            }
            selectList.clear();
            selectList.addAll(list);
        }
    };

    /**
     * Media kind of the previous pick; if the next pick is of a different kind, selectList is
     * emptied, so images and video are never mixed.
     */
    private int laseType = -1;

    /**
     * Applies the limit for the chosen kind and drops earlier picks when the kind has changed
     * since the last pick. Example: two images are held and the user chooses video, so the limit
     * becomes 1, the list is cleared and laseType becomes video.
     */
    private void clickSelectVideo() {
        if (selectType==PictureMimeType.ofVideo()) {
            maxSelectNum = 1;
        } else {
            maxSelectNum = 9;
        }
        if(laseType!=selectType){
            selectList.clear();
        }
        laseType = selectType;

        adapter.setSelectMax(maxSelectNum);
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies the limit for the current kind again without clearing the list; any kind other than
     * image, including -1, is treated as video.
     */
    private void cleanSelectVideo() {
        if (selectType == PictureMimeType.ofImage()) {
            selectType = PictureMimeType.ofImage();
            maxSelectNum = 9;
        } else {
            selectType = PictureMimeType.ofVideo();
            maxSelectNum = 1;

        }
        adapter.setSelectMax(maxSelectNum);
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Single handler for the five bound click areas, dispatched by view id.
     */
    @OnClick({R.id.rl_input, R.id.tv_push, R.id.tv_cancel, R.id.push_dynamic_location_rl, R.id.push_dynamic_at_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.rl_input:
                KeyboardUtils.showSoftInput(mEtInput);
                break;

            case R.id.tv_push:
                clickPushDynamic();
                break;

            case R.id.push_dynamic_location_rl:
                // The result returns to onActivityResult under LCCATION.
                intent = new Intent(PushDynamicActivity.this, LoacationActivity.class);
                startActivityForResult(intent, LCCATION);
                break;

            case R.id.push_dynamic_at_rl:
                intent = new Intent(PushDynamicActivity.this, AtFriendActivity.class);
                startActivityForResult(intent, AT_FRIEND);
                break;
        }
    }

    private void clickPushDynamic() {
        // The loading dialog is shown first, so every exit path after this point must hide it
        // again; empty text stops here with a toast.
        showLoadingDialog("正在发布...");
        content = mEtInput.getText().toString();

        if (TextUtils.isEmpty(content)) {
            hideLoadingDialog();
            ToastUtils.showLong("内容不能为空！");
            return;
        }
        uploadImgAndVideo();
    }

    /**
     * Sets the post type from what was selected: no media gives type 0 and posts at once, images
     * give type 1, and anything else gives type 2 (video). toPush runs only after the last upload
     * succeeds; a failed upload only hides the loading dialog.
     */
    private void uploadImgAndVideo() {
        if (selectList.size() == 0) {
            fileType = 0;
            toPush();
            return;
        }
        if (selectType == PictureMimeType.ofImage()) {
            fileType = 1;
            cuckooQiniuFileUploadUtils.uploadFileLocalMedia(LiveConstant.IMG_DIR, selectList, new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadLocalMediaCallback() {
                @Override
                public void onUploadFileSuccess(List<String> uploadFileResult) {
                    // Joins the uploaded URLs with commas and no trailing comma, so [a, b] becomes
                    // "a,b".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < uploadFileResult.size(); i++) {
                        if (i == uploadFileResult.size() - 1) {
                            stringBuffer.append(uploadFileResult.get(i));
                        } else {
                            stringBuffer.append(uploadFileResult.get(i));
                            stringBuffer.append(",");
                        }
                    }
                    uploadImgUrl = stringBuffer.toString();
                    toPush();
                }

                @Override
                public void onUploadFileFail() {
                    hideLoadingDialog();
                }
            });
        } else {
            fileType = 2;
            cuckooQiniuFileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_DIR, selectList, new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadLocalMediaCallback() {
                @Override
                public void onUploadFileSuccess(List<String> uploadFileResult) {
                    // Only the first result is used, since video mode limits the selection to one
                    // item.
                    uploadVideoUrl = uploadFileResult.get(0);
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    // On Android Q and later the frame is grabbed from the media's Q path; earlier
                    // versions use the plain path.
                    mmr.setDataSource(PushDynamicActivity.this, Uri.parse(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? selectList.get(0).getAndroidQToPath() : selectList.get(0).getPath()));
                    // Takes the cover frame near the start, 1 microsecond in.
                    Bitmap bitmap = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    try {
                        // Errors from release are ignored, since the bitmap has already been
                        // taken.
                        mmr.release();
                    } catch (Exception ignored) {
                    }
                    // Saves the frame to a file named after the current time in milliseconds, so
                    // it can be uploaded like any other file.
                    File file = ImageUtil.getSaveFile(bitmap, String.valueOf(System.currentTimeMillis()));
                    List<File> files = new ArrayList<>();
                    files.add(new File(file.getPath()));
                    // The cover is uploaded after the video, so the post is sent only once both
                    // URLs are known.
                    cuckooQiniuFileUploadUtils.uploadFile(LiveConstant.VIDEO_COVER_IMG_DIR, files, new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadCallback() {
                        @Override
                        public void onUploadFileSuccess(List<String> uploadFileResult) {
                            uploadVideoThmbUrl = uploadFileResult.get(0);
                            toPush();
                        }

                        @Override
                        public void onUploadFileFail() {
                            hideLoadingDialog();
                        }
                    });
                }

                @Override
                public void onUploadFileFail() {
                    hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Sends the post with the stored user id and token, the city from the location picker, and the
     * upload URLs. On code 1 it posts a refresh event so listeners reload the dynamic list, then
     * closes the screen; the server's message is shown as a toast in every case.
     */
    private void toPush() {
        Api.doRequestPushDynamic(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), fileType, content, city, uploadImgUrl, uploadVideoThmbUrl, uploadVideoUrl, getAtNickName(), getAtUid(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase jsonObj = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (StringUtils.toInt(jsonObj.getCode()) == 1) {
                    EventBus.getDefault().post(new RefreshMessageEvent("refresh_dynamic_list"));
                    finish();
                }

                ToastUtils.showLong(jsonObj.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                super.onError(call, response, e);
                ToastUtils.showLong("发送失败");
            }
        });
    }

    private String friendStr;

    /**
     * Builds a comma list of mentioned nicknames from the input's mention spans, skipping entries
     * whose nickname is empty. Example: A and B give "A,B".
     */
    private String getAtNickName() {
        StringBuilder stringBuilder = new StringBuilder();
        List<AtUserBean> atNameList = mEtInput.getAtNameList();
        for (int i = 0; i < atNameList.size(); i++) {
            if (!TextUtils.isEmpty(atNameList.get(i).getNickName())) {
                if (i == atNameList.size() - 1) {
                    stringBuilder.append(atNameList.get(i).getNickName());
                } else {
                    stringBuilder.append(atNameList.get(i).getNickName());
                    stringBuilder.append(",");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the matching comma list of uids and skips the same entries as getAtNickName (those
     * with an empty nickname), so the two lists line up position by position.
     */
    private String getAtUid() {
        StringBuilder stringBuilder = new StringBuilder();
        List<AtUserBean> atNameList = mEtInput.getAtNameList();
        for (int i = 0; i < atNameList.size(); i++) {
            if (!TextUtils.isEmpty(atNameList.get(i).getNickName())) {
                if (i == atNameList.size() - 1) {
                    stringBuilder.append(atNameList.get(i).getUid());
                } else {
                    stringBuilder.append(atNameList.get(i).getUid());
                    stringBuilder.append(",");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Location name sent with the post; it is empty when no location was chosen or the picker
     * returned none.
     */
    String city = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择图片或者视频
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

                    // 允许上传的数量
                    int canAddImageCount = maxSelectNum - selectList.size();
                    // Adds only as many picks as fit. Example: limit 9 with 7 held and 4 picked
                    // gives canAddImageCount 2, so only the first two are kept.
                    for (int i = 0; i < localMedia.size(); i++) {
                        if (i < canAddImageCount) {
                            selectList.add(localMedia.get(i));
                        }
                    }

                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case LCCATION:
                    String addressName = data.getStringExtra("addressName");
                    // An empty name clears the location and restores the placeholder label.
                    if (!TextUtils.isEmpty(addressName)) {
                        city = data.getStringExtra("addressName");
                        location.setText(city);
                    } else {
                        city = "";
                        location.setText("所在位置");
                    }
                    break;

                case AT_FRIEND:
                    AtUserBean atUserBean = (AtUserBean) data.getSerializableExtra("atUserBean");
                    // Inserts the friend as a span; the span list later feeds getAtNickName and
                    // getAtUid.
                    mEtInput.addSpan(atUserBean);
                    break;
            }
        }
    }

}
