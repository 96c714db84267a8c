/*
 * Runs a two-step certification form. The user first picks one category from a server-supplied
 * list, or types a custom one, and then picks images; the images are uploaded and submitted along
 * with the category name. initData loads the categories into officialTypeList and appends a
 * trailing custom entry. The grid adapter, the span lookup and the click handlers all read and
 * change that same list, and getSelectClass scans it for the selected entry. The next-step button
 * first moves selectAct from 0 to 1; the next press uploads selectList, joins the returned URLs
 * and posts them, and success opens the result screen and closes this one.
 */
package com.evtenix.peiwan.official;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.evtenix.peiwan.adapter.BecomeAccompanyImgdapter;
import com.evtenix.peiwan.adapter.FullyGridLayoutManager;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.EvteNixStyleInputDialog;
import com.evtenix.peiwan.official.adaper.OfficialCerTypeAdapter;
import com.evtenix.peiwan.official.bean.OfficialCertificationTypeBean;
import com.evtenix.peiwan.utils.CuckooQiniuFileUploadUtils;
import com.evtenix.peiwan.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OfficialCertificationActivity extends BaseActivity {


    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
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
    @BindView(R.id.official_upload_class_rl)
    RelativeLayout selectClassRl;
    @BindView(R.id.official_upload_img_rl)
    RelativeLayout uploadImgRl;
    @BindView(R.id.official_certification_class_rv)
    RecyclerView officialClassRv;
    @BindView(R.id.official_certification_img_rv)
    RecyclerView officialImageRv;
    private OfficialCerTypeAdapter officialCerTypeAdapter;
    private BecomeAccompanyImgdapter officialImageAdaper;
    /**
     * Current step: 0 while the category panel is shown, 1 once onClick has switched to the image
     * panel. Nothing in this activity sets it back to 0.
     */
    private int selectAct = 0;
    /**
     * The code only clears and adds to this list and never reassigns it. The span lookup and the
     * click handlers index into it by adapter position. After a successful load its last element
     * is the custom entry with id 10242048.
     */
    private List<OfficialCertificationTypeBean.DataBean> officialTypeList = new ArrayList<>();
    /**
     * Images picked for upload. onActivityResult replaces this reference with the picker's result
     * and hands it to the image adapter, and onDeleteClick refills it from the adapter's list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Created in initView and used only by uploadImgAndVideo, so initView must run before any
     * upload.
     */
    private CuckooQiniuFileUploadUtils cuckooQiniuFileUploadUtils;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_official_certification_layout;
    }


    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id
                .all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("官方认证");
        cuckooQiniuFileUploadUtils = new CuckooQiniuFileUploadUtils();
        // Highlights step one in the progress header. Step two is highlighted in onClick, and step
        // three on the result screen.
        selectTopNum(firstNumTv, firstTitleTv);
        initAdaper();
    }

    private void initAdaper() {
        officialCerTypeAdapter = new OfficialCerTypeAdapter(this, officialTypeList);
        officialClassRv.setAdapter(officialCerTypeAdapter);
        // Ten spans per row, and getSpanSize gives each category 3, 4 or 5 of them by name length.
        // For example, three 3-span items fill 9 of the 10 spans in a row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 10);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                OfficialCertificationTypeBean.DataBean dataBean = officialTypeList.get(position);
                // Lengths 1–3 take 3 spans, 4–5 take 4 and 6–10 take 5. An empty name or one
                // longer than 10 falls through to 5. The appended "自定义" entry has length 3 and
                // gets 3 spans. A null name would throw here.
                int length = dataBean.getType_name().length();
                if (0 < length && length < 4) {
                    return 3;
                }

                if (3 < length && length < 6) {
                    return 4;
                }
                if (5 < length && length < 11) {
                    return 5;
                }
                return 5;
            }
        });
        officialClassRv.setLayoutManager(layoutManager);
        officialCerTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OfficialCertificationTypeBean.DataBean dataBean = officialTypeList.get(position);
                // The trailing entry carries id 10242048, and tapping it opens the custom-name
                // dialog instead of selecting it. That entry is therefore never the selected
                // category.
                if (dataBean.getId() == 10242048) {
                    showInputDialog();
                } else {
                    // Radio-style selection: the tapped entry is marked and every other flag is
                    // cleared, so after a tap only that entry is selected.
                    for (int i = 0; i < officialTypeList.size(); i++) {
                        if (i == position) {
                            officialTypeList.get(i).setSelect(true);
                        } else {
                            officialTypeList.get(i).setSelect(false);
                        }
                    }
                    // A full refresh is used because any item's selected flag may have changed.
                    officialCerTypeAdapter.notifyDataSetChanged();
                }
            }
        });


        GridLayoutManager imagelayoutManager = new FullyGridLayoutManager(this,
                3,
                GridLayoutManager.VERTICAL, false);
        officialImageRv.setLayoutManager(imagelayoutManager);
        // The adapter gets the add/delete listener and the selectList reference it displays, in a
        // 3-column grid.
        officialImageAdaper = new BecomeAccompanyImgdapter(this, onAddPicClickListener);
        officialImageAdaper.setList(selectList);
        officialImageAdaper.setSelectMax(9);
        officialImageRv.setAdapter(officialImageAdaper);

    }


    /**
     * Asks for a custom category name of up to 10 characters. On confirm, the name is inserted
     * just before the trailing custom entry and becomes the only selected item.
     */
    private void showInputDialog() {
        EvteNixStyleInputDialog evteNixStyleInputDialog = new EvteNixStyleInputDialog(this);
        evteNixStyleInputDialog.setContent("自定义分类", "请输入分类名称", "确定");
        evteNixStyleInputDialog.setMaxLength(10);
        evteNixStyleInputDialog.show();
        evteNixStyleInputDialog.setSelectItemListener(new EvteNixStyleInputDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener(String msg) {
                // Inserting at size()-1 keeps the custom entry last, and the new bean uses -1 for
                // its id and third field. Example: with 4 server entries plus the custom one (size
                // 5), the name goes to index 4 and the custom entry moves to 5. The loop then
                // selects index 6-2 = 4, the new name. Each further confirm adds another entry in
                // the same way.
                officialTypeList.add(officialTypeList.size() - 1, new OfficialCertificationTypeBean.DataBean(-1, msg, -1));
                for (int i = 0; i < officialTypeList.size(); i++) {
                    if (i == (officialTypeList.size() - 2)) {
                        officialTypeList.get(i).setSelect(true);
                    } else {
                        officialTypeList.get(i).setSelect(false);
                    }
                }
                officialCerTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        //获取认证分类服务
        getOfficialCertificationType();
    }

    /**
     * 获取认证分类信息
     */
    private void getOfficialCertificationType() {
        // The body is parsed with Gson. Code 1 means success, and any other code toasts the
        // server's msg.
        Api.getOfficialCertificationType(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OfficialCertificationTypeBean officialCertificationTypeBean = new Gson().fromJson
                        (s, OfficialCertificationTypeBean.class);
                if (officialCertificationTypeBean.getCode() == 1) {
                    // Clearing first makes a reload replace the list instead of appending to it.
                    // The custom entry is re-added last each time, which the id check in the item
                    // click relies on.
                    officialTypeList.clear();
                    officialTypeList.addAll(officialCertificationTypeBean.getData());
                    officialTypeList.add(new OfficialCertificationTypeBean
                            .DataBean(10242048,
                            "自定义", 10242048));
                    officialCerTypeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("" + officialCertificationTypeBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures reach only the base callback, and the list stays as it was. On a first
                // load it stays empty, so no categories appear.
                super.onError(call, response, e);
            }
        });
    }


    /**
     * Highlights one header step: the number gets the yellow circle background and white text, and
     * the title turns dark grey. No step is reset, so highlights accumulate.
     */
    private void selectTopNum(TextView numTv, TextView titleTv) {
        numTv.setBackgroundResource(R.drawable.yellow_circle_bac);
        numTv.setTextColor(Color.parseColor("#ffffff"));
        titleTv.setTextColor(Color.parseColor("#323232"));
    }


    /*****************************
     * event
     *****************************/

    @Override
    @OnClick({R.id.official_next_step_tv})
    public void onClick(View v) {
        // The base handler runs first; this method reacts only to the next-step id.
        super.onClick(v);
        if (v.getId() == R.id.official_next_step_tv) {
            // Step 0 requires a selected category. It then swaps the panels, highlights step two
            // and sets selectAct so the next press starts the upload.
            if (selectAct == 0) {
                if (TextUtils.isEmpty(getSelectClass())) {
                    ToastUtils.showShort("请先选择分类");
                    return;
                }
                selectClassRl.setVisibility(View.GONE);
                uploadImgRl.setVisibility(View.VISIBLE);
                selectTopNum(secondNumTv, secondTitleTv);
                selectAct = 1;
            } else {
                // Step 1 requires at least one picked image before anything is uploaded.
                if (selectList.size() == 0) {
                    ToastUtils.showShort("请先选择认证图片");
                    return;
                }
                uploadImgAndVideo();
            }
        }
    }

    /**
     * 上传认证图片
     */
    private void uploadImgAndVideo() {
        // The loading dialog stays up across both the upload and the submit. A failed upload or
        // the submit callbacks hide it.
        showLoadingDialog("正在上传...");
        cuckooQiniuFileUploadUtils.uploadFileLocalMedia(LiveConstant
                        .VIDEO_COVER_IMG_DIR, selectList,
                new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadCallback() {
                    @Override
                    public void onUploadFileSuccess(List<String> list) {
                        // Joins the returned URLs with commas and no trailing separator, so [u1,
                        // u2, u3] becomes "u1,u2,u3". A single URL passes unchanged, and an empty
                        // list gives "".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == (list.size() - 1)) {
                                stringBuffer.append(list.get(i));
                            } else {
                                stringBuffer.append(list.get(i));
                                stringBuffer.append(",");
                            }
                        }
                        toPushCertificationInfo(stringBuffer.toString());
                    }

                    @Override
                    public void onUploadFileFail() {
                        // No message is shown. The user stays on step two with the same
                        // selectList, so pressing next again repeats the whole upload.
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 提交认证信息
     */
    private void toPushCertificationInfo(String images) {
        // The category name is read again from officialTypeList at submit time and sent with the
        // comma-joined URLs. The response is parsed as OfficialCertificationTypeBean only for its
        // code and msg.
        Api.toUploadOfficialData(getSelectClass(), images, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                OfficialCertificationTypeBean officialCertificationTypeBean = new Gson().fromJson
                        (s, OfficialCertificationTypeBean.class);
                if (officialCertificationTypeBean.getCode() == 1) {
                    Intent intent = new Intent(getNowContext(), OfficialCertificationResultActivity
                            .class);
                    startActivity(intent);
                    // Finishing here means going back from the result screen does not return to
                    // this form.
                    finish();
                } else {
                    ToastUtils.showShort("" + officialCertificationTypeBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 获取选择的分类
     */
    public String getSelectClass() {
        // Returns the name of the first entry whose select flag is set. When no entry is selected
        // it returns "", which onClick treats as no category chosen.
        for (int i = 0; i < officialTypeList.size(); i++) {
            if (officialTypeList.get(i).isSelect()) {
                return officialTypeList.get(i).getType_name();
            }
        }
        return "";
    }


    private BecomeAccompanyImgdapter.onAddPicClickListener onAddPicClickListener = new BecomeAccompanyImgdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            //  选择图片
            PictureSelector.create(OfficialCertificationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(2)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewVideo(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

        @Override
        public void onDeleteClick(int p) {
            // Copies the adapter's list back into selectList after a removal. The empty check in
            // onClick and the upload then see the same images as the grid.
            List<LocalMedia> list = officialImageAdaper.getList();
            selectList.clear();
            selectList.addAll(list);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as a cancel, leaves the selection untouched. A new
        // pick replaces the whole selection instead of adding to it.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {//相册选择图片
                selectList = PictureSelector.obtainMultipleResult(data);
                officialImageAdaper.setList(selectList);
                officialImageAdaper.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String s) {

    }
}
