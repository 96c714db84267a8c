/*
 * Prepares a voice live room before it starts. The screen fetches label and room data from the
 * server, shows the room image's review state and the saved title, and lets the user pick a
 * single-person or multi-person type, one tag per row, a split ratio and whether a start reminder
 * is sent. initView starts the fetch and builds the type row at once; the reply then builds the
 * two tag rows. A "more" entry in either row opens a dialog, and a selection there triggers a
 * refetch. On start, checkData validates the inputs and uploads a newly picked image first if
 * there is one; submitInfo then sends everything, sets RESULT_OK and finishes.
 */
package com.evtenix.peiwan.live.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.LiveConstant;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.helper.ImageUtil;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.live.bean.VoiceLabelBean;
import com.evtenix.peiwan.live.bean.VoiceTypeBean;
import com.evtenix.peiwan.live.dialog.LiveTagSelectDialog;
import com.evtenix.peiwan.live.dialog.LiveVoiceRatioSelectDialog;
import com.evtenix.peiwan.live.json.JsonGetLiveReady;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.CuckooQiniuFileUploadUtils;
import com.evtenix.peiwan.utils.GlideEngine;
import com.evtenix.peiwan.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveReadyActivity extends BaseActivity {


    @BindView(R.id.im_img)
    ImageView imImg;
    @BindView(R.id.tv_img_status)
    TextView tvImgStatus;
    @BindView(R.id.tv_img_notice)
    TextView tvImgNotice;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.rv_tag_one)
    RecyclerView rvTagOne;
    @BindView(R.id.rv_tag_more)
    RecyclerView rvTagMore;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_divided)
    TextView tvDivided;
    @BindView(R.id.im_switch_notice)
    Switch imSwitchNotice;
    @BindView(R.id.bg)
    View bg;

    /**
     * Image picked in this session. It stays null until onActivityResult sets it, and checkData
     * uses that null to decide whether the server's existing image is reused or a new upload is
     * needed.
     */
    private File imgFile;
    private CuckooQiniuFileUploadUtils cuckooQiniuFileUploadUtils;


    /**
     * Items bound to the two tag rows. Each list holds the server's labels followed by a synthetic
     * "更多" entry with id -1, which opens a dialog instead of being selected.
     */
    List<VoiceLabelBean> oneTags = new ArrayList<>();
    List<VoiceLabelBean> moreTags = new ArrayList<>();
    /**
     * Holds the two fixed type entries built in initVoiceTypeView.
     */
    List<VoiceTypeBean> typs = new ArrayList<>();
    /**
     * Selected tag id per row. Each is reset to its row's first entry whenever that row is rebuilt
     * or the type changes. submitInfo joins both, whichever type is chosen.
     */
    private int selectOneTagId;
    private int selectMoreTagId;
    /**
     * Last successful server reply. It is null until the first fetch succeeds; checkData and the
     * "more" dialogs read it without a null check.
     */
    private JsonGetLiveReady.DataBean data;
    private String selectTagId;
    //    1单人，2多人
    private int voice_type;
    private String title;
    /**
     * Filled from the server on every successful fetch and changed by the ratio dialog. For type
     * 2, checkData rejects an empty value.
     */
    private String voice_ratio = "";
    /**
     * Kept in step with imSwitchNotice by the listener set in initView, and sent unchanged in
     * submitInfo.
     */
    private int is_notice = 1;//1开播提醒（默认） 2关闭提醒

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_ready;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        BGViewUtil.initTransP(bg);
        cuckooQiniuFileUploadUtils = new CuckooQiniuFileUploadUtils();
        // This loading dialog is closed by both the success and the error callback of
        // requestLiveReadyData.
        showLoadingDialog("");
        // Passing false makes the reply also fill in the image status and title. Refetches after a
        // tag dialog pass true so the title the user has typed is not overwritten.
        requestLiveReadyData(false);
        // The type row is built before the reply arrives, so it can be tapped while the tag lists
        // are still empty.
        initVoiceTypeView();

        imSwitchNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_notice = 1;
                } else {
                    is_notice = 2;
                }
            }
        });
        // Resets the application-wide liveTime field to 0 each time this screen is set up.
        CuckooApplication.getInstances().liveTime = 0;
    }



    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected void onUserLeaveChatRoom(String invitePeerId) {
    }

    /**
     * On an ok reply this stores data, fills the image and title only when isFresh is false, and
     * always overwrites voice_ratio with the server value. A ratio picked earlier in the dialog is
     * therefore replaced after any refetch. It then rebuilds both tag rows, which resets both
     * selections. A not-ok reply or a network error shows a toast and closes the screen.
     */
    private void requestLiveReadyData(final boolean isFresh) {
        Api.getLabelDataList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonGetLiveReady jsonGetLiveReady = JsonRequestBase.getJsonObj(s, JsonGetLiveReady.class);
                if (jsonGetLiveReady.isOk()) {
                    data = jsonGetLiveReady.getData();
                    if (!isFresh) {
                        setViewData();
                    }
                    voice_ratio = data.getVoice_ratio();
                    tvDivided.setText("分成比例" + voice_ratio + "%");
                    setTagSelect();
                } else {
                    ToastUtils.showShort(jsonGetLiveReady.getMsg());
                    finish();
                }
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort("数据异常");
                hideLoadingDialog();
                finish();
            }
        });
    }

    /**
     * The multi-person row is rebuilt before the single-person row. Each rebuild creates a new
     * adapter and layout manager for its RecyclerView.
     */
    private void setTagSelect() {
        initTagMoreView(data.getVoice_label_log_more());
        initTagOneView(data.getVoice_label_log());
    }

    /**
     * Image status 0 shows the reviewing state and 2 shows the rejected state with its notice; any
     * other status clears the text. If there is no image URL, the image views are left as they
     * are. The title is always set from the reply.
     */
    private void setViewData() {
        if (data.getVoice_img() != null && !TextUtils.isEmpty(data.getVoice_img().getImg())) {
            BGViewUtil.loadImg(data.getVoice_img().getImg(), imImg);
            if (data.getVoice_img().getStatus() == 0) {
                tvImgStatus.setText("审核中");
                tvImgStatus.setTextColor(getResources().getColor(R.color.reviewing));
                tvImgNotice.setVisibility(View.INVISIBLE);
            } else if (data.getVoice_img().getStatus() == 2) {
                tvImgStatus.setText("不通过");
                tvImgStatus.setTextColor(getResources().getColor(R.color.review_no));
                tvImgNotice.setVisibility(View.VISIBLE);
            } else {
                tvImgStatus.setText("");
                tvImgNotice.setVisibility(View.INVISIBLE);
            }
        }
        edTitle.setText(data.getVoice_title());
    }

    /**
     * The selection starts on the first entry. Example: labels with ids [5, 8] give oneTags [5, 8,
     * -1] and selectOneTagId 5. With an empty server list, the only entry is "更多", so the
     * selection becomes -1. convert highlights the item whose id equals selectOneTagId, so
     * notifyDataSetChanged moves the highlight.
     */
    private void initTagOneView(final List<VoiceLabelBean> voice_label_log) {
        oneTags.clear();
        oneTags.addAll(voice_label_log);
        VoiceLabelBean labelBean = new VoiceLabelBean();
        labelBean.setId(-1);
        labelBean.setName("更多");
        oneTags.add(labelBean);
        selectOneTagId = oneTags.get(0).getId();
        LinearLayoutManager commentsLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        commentsLinearLayoutManager.setAutoMeasureEnabled(true);
        rvTagOne.setLayoutManager(commentsLinearLayoutManager);
        BaseQuickAdapter<VoiceLabelBean, BaseViewHolder> adapter = new BaseQuickAdapter<VoiceLabelBean, BaseViewHolder>(R.layout.view_live_ready_tag, oneTags) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceLabelBean item) {
                helper.setText(R.id.tv_name, item.getName());
                if (selectOneTagId == item.getId()) {
                    helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.bg_live_tag_select);
                } else {
                    helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.bg_live_tag_un_select);
                }
            }
        };
        rvTagOne.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog receives this row's current labels and data.getVoice_label(); its
                // callback refetches with isFresh true, rebuilding both rows. Tapping a different
                // tag moves the selection, and tapping the selected tag does nothing.
                if (oneTags.get(position).getId() == -1) {
                    new LiveTagSelectDialog(LiveReadyActivity.this, voice_label_log, data.getVoice_label(), new LiveTagSelectDialog.LiveTagSelectCallback() {
                        @Override
                        public void onSelected() {
                            requestLiveReadyData(true);
                        }
                    }).showBottom();
                } else if (selectOneTagId != oneTags.get(position).getId()) {
                    selectOneTagId = oneTags.get(position).getId();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same scheme as initTagOneView for the multi-person row, except that its "更多" dialog is given
     * data.getVoice_label_more().
     */
    private void initTagMoreView(final List<VoiceLabelBean> voice_label_log) {
        moreTags.clear();
        moreTags.addAll(voice_label_log);
        VoiceLabelBean labelBean = new VoiceLabelBean();
        labelBean.setId(-1);
        labelBean.setName("更多");
        moreTags.add(labelBean);
        selectMoreTagId = moreTags.get(0).getId();
        LinearLayoutManager commentsLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        commentsLinearLayoutManager.setAutoMeasureEnabled(true);
        rvTagMore.setLayoutManager(commentsLinearLayoutManager);
        BaseQuickAdapter<VoiceLabelBean, BaseViewHolder> adapter = new BaseQuickAdapter<VoiceLabelBean, BaseViewHolder>(R.layout.view_live_ready_tag, moreTags) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceLabelBean item) {
                helper.setText(R.id.tv_name, item.getName());
                if (selectMoreTagId == item.getId()) {
                    helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.bg_live_tag_select);
                } else {
                    helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.bg_live_tag_un_select);
                }
            }
        };
        rvTagMore.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (moreTags.get(position).getId() == -1) {
                    new LiveTagSelectDialog(LiveReadyActivity.this, voice_label_log, data.getVoice_label_more(), new LiveTagSelectDialog.LiveTagSelectCallback() {
                        @Override
                        public void onSelected() {
                            requestLiveReadyData(true);
                        }
                    }).showBottom();
                } else if (selectMoreTagId != moreTags.get(position).getId()) {
                    selectMoreTagId = moreTags.get(position).getId();
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * The type row has two fixed entries, 1 single-person and 2 multi-person, with 1 selected by
     * default. A tap updates voice_type, then switches visibility: type 1 shows the single-person
     * tag row and hides the ratio text and the multi-person row, while type 2 does the reverse.
     */
    private void initVoiceTypeView() {
        typs.clear();
        voice_type = 1;
        VoiceTypeBean type = new VoiceTypeBean();
        type.setVoice_type(1);
        type.setName("单人直播");
        typs.add(type);
        type = new VoiceTypeBean();
        type.setVoice_type(2);
        type.setName("多人直播");
        typs.add(type);

        LinearLayoutManager commentsLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        commentsLinearLayoutManager.setAutoMeasureEnabled(true);
        rvType.setLayoutManager(commentsLinearLayoutManager);
        BaseQuickAdapter<VoiceTypeBean, BaseViewHolder> adapter = new BaseQuickAdapter<VoiceTypeBean, BaseViewHolder>(R.layout.view_live_ready_tag, typs) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceTypeBean item) {
                helper.setText(R.id.tv_name, item.getName());
                if (voice_type == item.getVoice_type()) {
                    helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.bg_live_tag_select);
                } else {
                    helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.bg_live_tag_un_select);
                }
            }
        };
        rvType.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (voice_type != typs.get(position).getVoice_type()) {
                    voice_type = typs.get(position).getVoice_type();
                    adapter.notifyDataSetChanged();
                }
                // This block runs even when the tapped type is already selected, so tapping type 2
                // again reopens the ratio dialog.
                if (voice_type == 1) {
                    tvDivided.setVisibility(View.GONE);
                    rvTagOne.setVisibility(View.VISIBLE);
                    rvTagMore.setVisibility(View.GONE);
                    // Changing type resets both tag selections to the first entry of each row.
                    // Before the reply has arrived the rows are empty and the selections are kept.
                    if (!oneTags.isEmpty()) selectOneTagId = oneTags.get(0).getId();
                    if (!moreTags.isEmpty()) selectMoreTagId = moreTags.get(0).getId();
                } else {
                    tvDivided.setVisibility(View.VISIBLE);
                    rvTagOne.setVisibility(View.GONE);
                    rvTagMore.setVisibility(View.VISIBLE);
                    if (!oneTags.isEmpty()) selectOneTagId = oneTags.get(0).getId();
                    if (!moreTags.isEmpty()) selectMoreTagId = moreTags.get(0).getId();

                    showRadioDialog();
                }

            }
        });
    }

    /**
     * The dialog opens with the current voice_ratio. A selection updates both the label and
     * voice_ratio, so for example "30" is shown as "分成比例30%" and is checked by checkData.
     */
    private void showRadioDialog() {
        new LiveVoiceRatioSelectDialog(LiveReadyActivity.this, voice_ratio, false, new LiveVoiceRatioSelectDialog.LiveVoiceRatioSelectCallback() {
            @Override
            public void onSelected(String ratio) {
                tvDivided.setText("分成比例" + ratio + "%");
                voice_ratio = ratio;
            }
        }).showBottom();
    }

    @OnClick({R.id.close, R.id.gonggao, R.id.rl_img, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.gonggao:
                // Passes the signed-in user's id from SaveData under the "uid" extra.
                Intent i = new Intent(this, LiveSetAnnouncementActivity.class);
                i.putExtra("uid", SaveData.getInstance().getId());
                startActivity(i);
                break;
            case R.id.rl_img:
                // Picks exactly one image with a fixed 1:1 crop. The request code must match the
                // check in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine()).enableCrop(true)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(false)
                        .rotateEnabled(false)
                        .scaleEnabled(false)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_start:
                checkData();
                break;

        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops: empty title, a false
     * result from Utils.dirtyWordFilter, then a missing ratio for type 2, then no image at all.
     * With no new pick but an existing server image, it submits an empty image URL without
     * uploading. Otherwise a new image was picked and is uploaded first.
     */
    private void checkData() {
        // The trimmed title is stored in a field so submitInfo, which may run later from the
        // upload callback, sends this validated value.
        title = edTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }else if (!Utils.dirtyWordFilter(title)) {
            ToastUtils.showShort("标题包含敏感词汇!");
            return;
        }else if (voice_type == 2 && TextUtils.isEmpty(voice_ratio)) {
            ToastUtils.showShort("请选择分成比例");
            return;
        } else if (imgFile == null && (data.getVoice_img() == null || TextUtils.isEmpty(data.getVoice_img().getImg()))) {
            ToastUtils.showShort("请选择房间图片");
            return;
        } else if (imgFile == null && (data.getVoice_img() != null && !TextUtils.isEmpty(data.getVoice_img().getImg()))) {
            submitInfo("");
        } else {
            saveImage();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with CHOOSE_REQUEST is handled. Only the first selected item's
        // path is used.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                // Uses the crop output path when the item was cropped and the original path
                // otherwise. The picked image is shown at once, though nothing is uploaded until
                // start is pressed.
                imgFile = new File(localMediaList.get(0).isCut() ? localMediaList.get(0).getCutPath() : localMediaList.get(0).getPath());
                imImg.setImageBitmap(ImageUtil.getBitmapByPath(imgFile.getAbsolutePath()));
            }
        }
    }

    /**
     * 上传图片文件
     */
    private void saveImage() {
        // Uploads the single picked file to LiveConstant.IMG_DIR. On success it submits with the
        // first returned URL; an empty URL list shows a toast, and an upload failure only closes
        // the loading dialog.
        showLoadingDialog(getString(R.string.loading_upload_data));
        if (imgFile != null) {
            List<File> files = new ArrayList<>();
            files.add(imgFile);
            cuckooQiniuFileUploadUtils.uploadFile(LiveConstant.IMG_DIR, files, new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadCallback() {
                @Override
                public void onUploadFileSuccess(List<String> urls) {
                    if (urls.size() != 0) {
                        hideLoadingDialog();
                        submitInfo(urls.get(0));
                    } else {
                        hideLoadingDialog();
                        ToastUtils.showShort("头像上传失败！");
                    }

                }

                @Override
                public void onUploadFileFail() {
                    hideLoadingDialog();
                }
            });
        }
    }


    /**
     * Tag ids are joined with a comma: selections 5 and 12 give "5,12". onAfter closes the loading
     * dialog after both success and failure replies. On an ok reply, the result is set before
     * finish so the caller receives RESULT_OK.
     */
    private void submitInfo(String img) {
        showLoadingDialog("正在创建直播...");
        selectTagId = selectOneTagId + "," + selectMoreTagId;
        Api.start_voice(selectTagId, title, voice_type, img, is_notice, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (jsonRequestBase.isOk()) {
                    setIntent();
                    finish();
                } else {
                    ToastUtils.showShort(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideLoadingDialog();
            }
        });

    }

    /**
     * Sets RESULT_OK with an empty Intent; it is called just before finish in submitInfo.
     */
    private void setIntent() {
        Intent i = new Intent();
        setResult(RESULT_OK, i);
    }
}
