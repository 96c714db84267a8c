/*
 * Runs a per-game certification flow: the user picks one image, it is uploaded to file storage,
 * and the resulting URL is submitted with the game id. The screen then shows the server's review
 * status. initView reads the game from the intent, takes its id and queries the status at once.
 * onActivityResult fills selectList, and the submit branch of onClick reads it.
 * getCertificationState is the shared refresh step, used both at start and after a successful
 * submit; a code-1 reply swaps the upload panel for the result panel.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.LiveConstant;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.peiwan.json.AccompanySelectDataBean;
import com.evtenix.peiwan.peiwan.json.AuthStateBean;
import com.evtenix.peiwan.peiwan.json.GameBeanX;
import com.evtenix.peiwan.utils.CuckooQiniuFileUploadUtils;
import com.evtenix.peiwan.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description 头像认证
 */
public class AvatarCertificationActivity extends BaseActivity {


    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.avatar_certification_upload_info_rl)
    LinearLayout avatarCertificationRl;
    @BindView(R.id.avatar_certification_success_rl)
    RelativeLayout successRl;
    @BindView(R.id.certification_first_top_num_tv)
    TextView firstNumTv;
    @BindView(R.id.certification_first_top_title_tv)
    TextView firstTitleTv;
    @BindView(R.id.certification_second_top_num_tv)
    TextView secondNumTv;
    @BindView(R.id.certification_second_top_title_tv)
    TextView secondTitleTv;
    @BindView(R.id.certification_third_top_num_tv)
    TextView thirdNumTv;
    @BindView(R.id.certification_third_top_title_tv)
    TextView thirdTitleTv;
    @BindView(R.id.avatar_certification_select_avatar_img_iv)
    ImageView selectAvatarIv;
    @BindView(R.id.avatar_certification_select_avatar_img_ll)
    LinearLayout selectAvatarLl;
    /**
     * Replaced by onActivityResult with the picker's result; the submit branch refuses to run
     * while it is empty and uploads only its first item.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Path of the first picked image, used only for the preview.
     */
    private String selectAvatarImgPath;
    @BindView(R.id.avatar_certification_success_tv)
    TextView authStateTv;
    @BindView(R.id.avatar_certification_success_to_order_tv)
    TextView getOrderTv;
    /**
     * Assigned only when the intent's is_auth extra is not "0"; it is the extra handed on to
     * PublishInformationActivity.
     */
    private GameBeanX gameBean;
    private AccompanySelectDataBean skill_data;
    /**
     * Game id as a string, taken from whichever bean the intent carried; shared by the status
     * query and the upload request.
     */
    private String gameId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_avatar_certification;
    }


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);// 状态栏透明
        StatusBarUtil.setLightMode(this);
        // The back button gets the all_backbtn id and this activity as its listener, so it reaches
        // the same onClick switch even though that id is not in the @OnClick list.
        qmuiTopBar.addLeftImageButton(R.drawable.back_black, R.id.all_backbtn).setOnClickListener(this);
        // Steps one and two look active from the start; step three is lit only once a code-1
        // status reply arrives.
        selectTopNum(firstNumTv, firstTitleTv);
        selectTopNum(secondNumTv, secondTitleTv);
        // The is_auth extra picks which serializable extra holds the game: "0" means a skill_data
        // bean, while any other value or a missing extra means a game bean. In both cases the
        // chosen bean is read at once for its id and title.
        String is_checked = getIntent().getStringExtra("is_auth");
        if ("0".equals(is_checked)) {
            skill_data = (AccompanySelectDataBean) getIntent().getSerializableExtra("skill_data");
            gameId = skill_data.getGamesId() + "";
            getCertificationState(gameId);
            qmuiTopBar.setTitle(skill_data.getGamesName());
        } else {
            gameBean = (GameBeanX) getIntent().getSerializableExtra("game");
            gameId = gameBean.getId() + "";
            getCertificationState(gameId);
            qmuiTopBar.setTitle(gameBean.getName());
        }
    }

    /**
     * 选中了第几步，展示选中的视图
     *
     * @param numTv   对应选中的第几步
     * @param titleTv 对应选中的这步的标题
     */
    private void selectTopNum(TextView numTv, TextView titleTv) {
        // Only applies the active style; nothing in this class restores the inactive look, so a
        // step stays highlighted once set.
        numTv.setBackgroundResource(R.drawable.yellow_circle_bac);
        numTv.setTextColor(Color.parseColor("#ffffff"));
        titleTv.setTextColor(Color.parseColor("#323232"));
    }


    @Override
    @OnClick({R.id.accompany_home_top_attribute_iv, R.id.avatar_certification_select_avatar_img_rl, R.id.avatar_certification_success_to_order_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            // The request code must match the check in onActivityResult. maxSelectNum(1) limits
            // the pick to one image.
            case R.id.avatar_certification_select_avatar_img_rl:
                // 从相册选择一张图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .previewVideo(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.accompany_home_top_attribute_iv:
                // Stops before any upload when no image has been picked, for example right after
                // the screen opens.
                if (selectList.size() == 0) {
                    ToastUtils.showShort("请先选择认证图片");
                    return;
                }
                // The upload runs in two stages. The upload callback receives the stored file
                // URLs, and the first URL is sent together with gameId. A reply code of 1 triggers
                // a new status query so the result panel appears; any other code toasts the
                // server's message.
                new CuckooQiniuFileUploadUtils().uploadFileLocalMedia(LiveConstant.IMG_DIR, selectList.subList(0, 1), urls ->
                        Api.toUploadAuthData(gameId, urls.get(0), new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                                if (base.getCode() == 1) {
                                    getCertificationState(gameId);
                                } else {
                                    ToastUtils.showShort(base.getMsg());
                                }
                            }
                        }));
                break;
            case R.id.avatar_certification_success_to_order_tv:
                // Passes gameBean, which holds a value only when the screen was started with a
                // game bean rather than skill data.
                Intent buyIntent = new Intent(this, PublishInformationActivity.class);
                buyIntent.putExtra("game", gameBean);
                startActivity(buyIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取认证状态
     *
     * @param gameId 游戏id
     */
    private void getCertificationState(String gameId) {
        // Sends the user id from the base class with the game id; the reply body is parsed with
        // Gson into AuthStateBean.
        Api.getAuthState(uId, gameId, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Gson gson = new Gson();
                AuthStateBean authStateBean = gson.fromJson(body, AuthStateBean.class);
                // Code 1 means the query succeeded, and the status inside then picks the text.
                // Example: status 2 sets the rejected text, hides the order button and toasts the
                // refusal reason.
                if (authStateBean.getCode() == 1) {
                    // 认证状态：0审核中 1审核通过 2审核拒绝
                    AuthStateBean.ListBean stateBeanList = authStateBean.getData();
                    if (null != stateBeanList) {
                        switch (stateBeanList.getStatus()) {
                            case 0:
                                authStateTv.setText("审核中");
                                getOrderTv.setVisibility(View.GONE);
                                break;
                            case 1:
                                authStateTv.setText("审核已通过");
                                getOrderTv.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                authStateTv.setText("审核已拒绝");
                                getOrderTv.setVisibility(View.GONE);
                                ToastUtils.showShort(stateBeanList.getRefuse_info());
                                break;
                            default:
                                break;
                        }
                    }
                    // These lines run for every code-1 reply, even when data is null or the status
                    // matches no case. In that event the upload panel is hidden and all three
                    // steps are lit while the status text stays unchanged.
                    avatarCertificationRl.setVisibility(View.GONE);
                    successRl.setVisibility(View.VISIBLE);
                    selectTopNum(firstNumTv, firstTitleTv);
                    selectTopNum(secondNumTv, secondTitleTv);
                    selectTopNum(thirdNumTv, thirdTitleTv);
                } else {
                    ToastUtils.showShort(authStateBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String content) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other requests, so an earlier selection stays in
        // place.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Replaces the previous selection instead of adding to it.
            selectList = PictureSelector.obtainMultipleResult(data);
            // media.getPath() 为原图path
            for (LocalMedia media : selectList) {
                // Logs each picked path; only the first one is used below.
                Log.i("图片-----》", media.getPath());
            }
            // With an image picked, the preview replaces the placeholder layout. Glide loads the
            // file center-cropped into it, showing a gray placeholder while loading and caching on
            // disk.
            if (selectList.size() > 0) {
                selectAvatarImgPath = selectList.get(0).getPath();
                selectAvatarIv.setVisibility(View.VISIBLE);
                selectAvatarLl.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.colorGray1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(selectAvatarImgPath).apply(options).into(selectAvatarIv);
            }
        }
    }
}
