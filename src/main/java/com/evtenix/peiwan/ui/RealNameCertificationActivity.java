/*
 * Collects a real-name certification: the user's name, phone and ID number, plus two ID-card
 * photos, and submits them. Tapping either card area records which side is being picked and opens
 * a single-image gallery. onActivityResult then stores the chosen media for that side and shows a
 * preview. The submit tap checks the fields in a fixed order, shows a loading dialog and calls
 * uploadImg, which uploads both photos and, on success, sends the text fields with the two
 * returned URLs to the server. A response code of 1 opens the result screen and closes this one;
 * any other code shows the server's message.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.LiveConstant;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestCetState;
import com.evtenix.peiwan.utils.CuckooQiniuFileUploadUtils;
import com.evtenix.peiwan.utils.GlideEngine;
import com.evtenix.peiwan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RealNameCertificationActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.right_id_card_iv)
    ImageView rightIdCardIv;
    @BindView(R.id.left_id_card_iv)
    ImageView leftIdCardIv;
    @BindView(R.id.real_name_et)
    EditText realNameEt;
    @BindView(R.id.real_phone_et)
    EditText realPhoneEt;
    @BindView(R.id.real_id_num_et)
    EditText realIdNumEt;

    /**
     * Holds the latest gallery result, and only its first entry is ever read.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    // 1 左 2 右
    private int selectImgLocation = -1;

    //认证图片
    private LocalMedia leftIdCardStr, rightIdCardStr;

    /**
     * Created in initView, so uploadImg relies on initView having run before any submit tap.
     */
    private CuckooQiniuFileUploadUtils cuckooQiniuFileUploadUtils;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_real_name_certification_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        // The light status bar flag draws dark status bar icons over the translucent bar that was
        // set on the line before.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The back arrow gets the id all_backbtn and this activity as its listener, so its taps
        // reach the all_backbtn case in onClick.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        qmuiTopBar.setTitle("实名认证");
        cuckooQiniuFileUploadUtils=new CuckooQiniuFileUploadUtils();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String chatRoomId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * The three ids listed here are wired by the generated binding, while all_backbtn is wired by
     * hand in initView, so one switch handles both kinds of tap.
     */
    @OnClick({R.id.left_id_card_rl, R.id.right_id_card_rl, R.id.real_name_certification_submit_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.left_id_card_rl:
                selectImgLocation = 1;
                selectImg();
                break;
            case R.id.right_id_card_rl:
                selectImgLocation = 2;
                selectImg();
                break;
            // Each failed check shows a toast and returns, so only the first problem is reported;
            // for example, an empty name hides a malformed phone number. Both photos must be
            // picked before any upload starts.
            case R.id.real_name_certification_submit_tv:
                // The texts are copied into fields because the upload callbacks read them later,
                // after this method has returned.
                realNameStr = realNameEt.getText().toString();
                realPhoneStr = realPhoneEt.getText().toString();
                realIdNumStr = realIdNumEt.getText().toString();
                if (TextUtils.isEmpty(realNameStr)) {
                    ToastUtils.showShort("真实姓名不可为空");
                    return;
                }

                if (TextUtils.isEmpty(realPhoneStr)) {
                    ToastUtils.showShort("联系方式不可为空");
                    return;
                }

                if (!Utils.isMobile(realPhoneStr)) {
                    ToastUtils.showShort("联系方式不规范");
                    return;
                }
                if (TextUtils.isEmpty(realIdNumStr)) {
                    ToastUtils.showShort("身份证号码不可为空");
                    return;
                }
                if (!Utils.isIDCardNo(realIdNumStr)) {
                    ToastUtils.showShort("身份证号码不规范");
                    return;
                }
                if (leftIdCardStr == null) {
                    ToastUtils.showShort("证件人像面不可为空");
                    return;
                }
                if (rightIdCardStr == null) {
                    ToastUtils.showShort("证件国徽面不可为空");
                    return;
                }
                // The dialog is hidden in the upload's failure and the submit request's callbacks.
                showLoadingDialog("正在提交...");
                uploadImg();
                break;
        }
    }

    private String realNameStr;
    private String realPhoneStr;
    private String realIdNumStr;

    private void uploadImg() {
        // Order matters here: the front image is added first and the back image second, and the
        // success callback reads the URLs by position on the same basis.
        List<LocalMedia> uploadFileList=new ArrayList<>();
        uploadFileList.add(leftIdCardStr);
        uploadFileList.add(rightIdCardStr);

        // The server request is made only inside the upload success callback, so a failed upload
        // never reaches Api.
        cuckooQiniuFileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_COVER_IMG_DIR, uploadFileList, new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> fileUrls) {
                // fileUrls.get(0) is sent as the front-side image and fileUrls.get(1) as the
                // back-side image, matching the order of uploadFileList.
                Api.toUploadRealNameData(realNameStr, realPhoneStr, realIdNumStr, fileUrls.get(0), fileUrls.get(1), new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestCetState jsonRequestRealNameInfoBean = JSON.parseObject(body, JsonRequestCetState.class);
                        // Code 1 means the submission was accepted. The result screen loads the
                        // stored certification from the server on its own, so the intent carries
                        // no extras.
                        if (jsonRequestRealNameInfoBean.getCode() == 1) {
                            Intent certificationResultIntent = new Intent(RealNameCertificationActivity.this,
                                    RealNameCertificationResultActivity.class);
                            startActivity(certificationResultIntent);
                            finish();
                        } else {
                            ToastUtils.showShort(jsonRequestRealNameInfoBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On error only the dialog is hidden. The typed entries and picked images
                        // stay in place, so another submit tap runs the upload and the request
                        // again.
                        super.onError(call, response, e);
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

    /**
     * 选择图片
     */
    private void selectImg() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .previewVideo(false)// 是否可预览视频 true or false
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST matches the request code passed to forResult in selectImg.
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // A selectImgLocation of 1 fills the front slot, and any other value fills the
                    // back slot.
                    if (selectImgLocation == 1) {
                        // The LocalMedia object is kept, not just its path, because
                        // uploadFileLocalMedia takes LocalMedia items at submit time.
                        leftIdCardStr = selectList.get(0);
                        toSetImg(leftIdCardIv, selectList.get(0).getPath());
                    } else {
                        rightIdCardStr = selectList.get(0);
                        toSetImg(rightIdCardIv, selectList.get(0).getPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 加载图片
     *
     * @param imageUrl
     */
    private void toSetImg(ImageView imageView, String imageUrl) {
        // The gray color is shown until the picked file has loaded.
        int defaultRequestOptions = R.color.colorGray1;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultRequestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(imageUrl).apply(options).into(imageView);
    }
}
