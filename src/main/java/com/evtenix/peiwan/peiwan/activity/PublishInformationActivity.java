/*
 * Lets a user publish an accompaniment listing for the game passed in the intent under "game". It
 * loads that game's order configuration into three lists, which back a feature list and two
 * four-column grids in its footer. It then collects days, an hour range, a slogan, a price, an
 * order type and a recorded voice clip. Click handlers, dialog callbacks and the EventBus
 * subscriber fill shared fields that the submit path reads. Submitting runs the checks in onClick,
 * then getUploadOssSign uploads the voice file, and toPushPublishInformationData builds the
 * feature JSON and posts everything.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.LiveConstant;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.audiorecord.entity.AudioEntity;
import com.evtenix.peiwan.audiorecord.util.PaoPaoTips;
import com.evtenix.peiwan.audiorecord.view.CommonSoundItemView;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dynamic.AudioRecordJumpUtil;
import com.evtenix.peiwan.event.VoiceRecordEvent;
import com.evtenix.peiwan.peiwan.adaper.PublishInformationAdapter;
import com.evtenix.peiwan.peiwan.adaper.PublishOrderPriceAdapter;
import com.evtenix.peiwan.peiwan.adaper.PublishOrderTypeAdapter;
import com.evtenix.peiwan.peiwan.dialog.AccompanyListDialog;
import com.evtenix.peiwan.peiwan.dialog.AccompanySetPriceDialog;
import com.evtenix.peiwan.peiwan.dialog.AccompanyTimePicker;
import com.evtenix.peiwan.peiwan.json.AccompanyDialogBean;
import com.evtenix.peiwan.peiwan.json.GameBeanX;
import com.evtenix.peiwan.peiwan.json.OrderCinfigBean;
import com.evtenix.peiwan.peiwan.json.UnitBean;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.utils.CuckooQiniuFileUploadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onBothSelectItemListener is the callback the day dialog uses to return the chosen day indexes.
 */
public class PublishInformationActivity extends BaseActivity implements AccompanyListDialog.SelectItemListener {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.publish_information_rv)
    RecyclerView publishInfoRv;

    private PublishInformationAdapter classAdapter;
    RecyclerView publishOrderStyleRv;
    RecyclerView publishOrderPriceRv;
    private PublishOrderTypeAdapter publishOrderTypeAdapter;
    private PublishOrderPriceAdapter publishOrderPriceAdapter;
    private TextView publishDayTv;
    private String endTimeStr;
    private String startTimeStr;
    private TextView publishTimeTv;
    private CommonSoundItemView publishVoiceCiv;
    private TextView publishVoiceTv;
    private List<String> timesFirstList;
    private List<String> timesSecondList;
    private String[] daysArray;
    private EditText publishSignEt;
    private CuckooQiniuFileUploadUtils cuckooQiniuFileUploadUtils;
    //音频录音
    private boolean hasVoiceFile = false;
    /**
     * Local path of the most recent recording from the voice event. The upload and deleteVoiceFile
     * read it.
     */
    private String voiceFilePath = "";
    /**
     * Whole seconds of the accepted recording, sent as a string when submitting.
     */
    private int mDuration;
    private GameBeanX gameBean;
    /**
     * Shared with classAdapter. Every item needs a non-empty selectId before submission can
     * proceed.
     */
    private List<OrderCinfigBean.FeaturesBean> featuresList = new ArrayList<>();
    /**
     * Server prices plus one final custom entry. Its name is overwritten with the amount the user
     * types.
     */
    private List<OrderCinfigBean.ConsumptionBean> consumptionList = new ArrayList<>();
    private List<UnitBean> orderUnitList = new ArrayList<>();
    /**
     * Both selections stay empty until a grid item is picked. An empty value blocks submission in
     * onClick.
     */
    private String selectOrdetType = "";
    private String selectOrdetPrice = "";
    private String inputMoney;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_information;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);

        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        timesFirstList = new ArrayList<>();
        timesSecondList = new ArrayList<>();
        cuckooQiniuFileUploadUtils = new CuckooQiniuFileUploadUtils();
        // The activity expects a GameBeanX under "game". Its name titles the bar and its id keys
        // both server requests.
        gameBean = (GameBeanX) getIntent().getSerializableExtra("game");
        qmuiTopBar.setTitle(gameBean.getName());

        publishInfoRv.setLayoutManager(new LinearLayoutManager(getNowContext()));
        classAdapter = new PublishInformationAdapter(this, featuresList);
        publishInfoRv.setAdapter(classAdapter);

        // The footer is inflated after binding has already run, so its views are looked up
        // directly. Adding it as a footer makes it scroll below the feature rows.
        View footView = LayoutInflater.from(this).inflate(R.layout.publish_information_foot_view_layout, null, false);
        classAdapter.addFooterView(footView);

        publishOrderStyleRv = footView.findViewById(R.id.publish_information_footer_order_style_rv);
        publishOrderPriceRv = footView.findViewById(R.id.publish_information_footer_order_price_rv);
        publishDayTv = footView.findViewById(R.id.publish_information_footer_day_tv);
        publishTimeTv = footView.findViewById(R.id.publish_information_footer_time_tv);
        publishVoiceCiv = footView.findViewById(R.id.publish_information_footer_voice_civ);
        publishVoiceTv = footView.findViewById(R.id.publish_information_footer_voice_tv);
        publishSignEt = footView.findViewById(R.id.publish_information_footer_sign_et);

        // These three views route into the onClick switch through the activity's own listener.
        publishVoiceTv.setOnClickListener(this);
        publishDayTv.setOnClickListener(this);
        publishTimeTv.setOnClickListener(this);

        initFooterRv();
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        getOrderConfigData();
    }

    private void getOrderConfigData() {
        // The game id is turned into a string by concatenation before the request.
        Api.getOrderConfigData(uId, uToken, "" + gameBean.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getOrderConfigData", s);
                Gson gson = new Gson();
                OrderCinfigBean orderCinfigBean = gson.fromJson(s, OrderCinfigBean.class);
                // Only code 1 counts as success. Any other code just shows the server message and
                // leaves the lists unchanged.
                if (orderCinfigBean.getCode() == 1) {
                    OrderCinfigBean.OrderDataBean orderData = orderCinfigBean.getData();
                    featuresList.clear();
                    featuresList.addAll(orderData.getList());
                    consumptionList.clear();
                    consumptionList.addAll(orderData.getPrice());
                    // The custom entry is always appended last, and the price click handler treats
                    // the last index as custom. For example, 3 server prices give a list of 4, and
                    // tapping index 3 opens the amount dialog.
                    consumptionList.add(new OrderCinfigBean.ConsumptionBean("自定义",false));
                    orderUnitList.clear();
                    List<OrderCinfigBean.OrderUnitBean> orderTypeUnit = orderData.getOrder_type();
                    // Order types are rebuilt as unselected UnitBeans, so any earlier type choice
                    // is cleared in the grid. selectOrdetType itself is not reset.
                    for (int i = 0; i < orderTypeUnit.size(); i++) {
                        orderUnitList.add(new UnitBean(orderTypeUnit.get(i).getName(), false));
                    }
                    // All three adapters hold these exact list instances, so notifying them is
                    // enough to redraw.
                    classAdapter.notifyDataSetChanged();
                    publishOrderTypeAdapter.notifyDataSetChanged();
                    publishOrderPriceAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(orderCinfigBean.getMsg());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures only get the callback's default handling. The lists keep whatever they
                // held before.
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    private void initFooterRv() {
        // Both footer grids use four columns. This runs before the config arrives, so the adapters
        // start with empty lists.
        publishOrderStyleRv.setLayoutManager(new GridLayoutManager(this, 4));
        publishOrderTypeAdapter = new PublishOrderTypeAdapter(this, orderUnitList);
        publishOrderStyleRv.setAdapter(publishOrderTypeAdapter);
        publishOrderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped item is marked and records its getUnit() value, and
                // every other item is cleared.
                for (int i = 0; i < orderUnitList.size(); i++) {
                    if (i == position) {
                        selectOrdetType = orderUnitList.get(i).getUnit();
                        orderUnitList.get(i).setSelect(true);
                    } else {
                        orderUnitList.get(i).setSelect(false);
                    }
                }
                publishOrderTypeAdapter.notifyDataSetChanged();
            }
        });
        publishOrderPriceRv.setLayoutManager(new GridLayoutManager(this, 4));
        publishOrderPriceAdapter = new PublishOrderPriceAdapter(this, consumptionList);
        publishOrderPriceRv.setAdapter(publishOrderPriceAdapter);
        publishOrderPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice for price, where the last position means the user enters a custom
                // amount.
                for (int i = 0; i < consumptionList.size(); i++) {
                    if (i == position) {
                        if (position == consumptionList.size() - 1){
                            // Clearing the price first means closing the dialog without an amount
                            // leaves no price, so the price check stops submission.
                            selectOrdetPrice = "";
                            AccompanySetPriceDialog accompanySetPriceDialog = new AccompanySetPriceDialog(PublishInformationActivity.this);
                            accompanySetPriceDialog.show();
                            accompanySetPriceDialog.setSetMoneyListener(new AccompanySetPriceDialog.SetMoneyListener() {
                                @Override
                                public void onSetMoneyListener(String money) {
                                    // The typed amount replaces the custom entry's name. The grid
                                    // then shows it, and it becomes the submitted price.
                                    consumptionList.get(position).setName(money);
                                    consumptionList.get(position).setSelect(true);
                                    selectOrdetPrice = consumptionList.get(position).getName();
                                    publishOrderPriceAdapter.notifyDataSetChanged();
                                }
                            });
                        }else{
                            consumptionList.get(i).setSelect(true);
                            selectOrdetPrice = consumptionList.get(i).getName();
                        }
                    } else {
                        consumptionList.get(i).setSelect(false);
                    }
                }
                // The loop has already cleared other selections. The custom entry only turns
                // selected once the dialog returns an amount.
                publishOrderPriceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Handles both the annotated finish button and the listeners set in initView: back, voice, day
     * and time.
     */
    @Override
    @OnClick(R.id.publish_information_finish_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.publish_information_footer_voice_tv:
                clickRecrodVoice();
                break;
            case R.id.publish_information_finish_tv:
                // Checks run in order: time, days, slogan, price, type. The first failure shows a
                // toast and stops. Voice and feature choices are checked later, inside the upload
                // path.
                if(TextUtils.isEmpty(publishTimeTv.getText().toString())){
                    ToastUtils.showShort("请先选择接单时间");
                    return;
                }
                if(TextUtils.isEmpty(publishDayTv.getText().toString())){
                    ToastUtils.showShort("请先选择接单时间");
                    return;
                }
                if(TextUtils.isEmpty(publishSignEt.getText().toString())){
                    ToastUtils.showShort("请先填写宣言");
                    return;
                }
                if(TextUtils.isEmpty(selectOrdetPrice)){
                    ToastUtils.showShort("请先选择价格");
                    return;
                }
                if(TextUtils.isEmpty(selectOrdetType)){
                    ToastUtils.showShort("请先选择接单类型");
                    return;
                }
                getUploadOssSign();
                break;
            case R.id.publish_information_footer_day_tv:
                // initDayData refreshes daysArray, so the indexes the dialog returns map onto the
                // same array in onBothSelectItemListener.
                List<AccompanyDialogBean> daysData = initDayData();
                AccompanyListDialog accompanyDaysDialog = new AccompanyListDialog(this);
                accompanyDaysDialog.setData(daysData);
                accompanyDaysDialog.setBottomTitle("确定", 2);
                accompanyDaysDialog.setMaxCount(7);
                accompanyDaysDialog.show();
                accompanyDaysDialog.setSelectItemListener(this);
                break;
            case R.id.publish_information_footer_time_tv:
                // Two-step picker: start hours 0 to 23, then end hours strictly after the start.
                // For example, start "9" offers "10" to "23", and picking 18 shows "9:00-18:00".
                initStartTimeData();
                startTimeStr = "";
                AccompanyTimePicker accompanyStartTimePicker = new AccompanyTimePicker(this, true);
                accompanyStartTimePicker.show();
                accompanyStartTimePicker.setPickViewData(timesFirstList, null, null, new AccompanyTimePicker.PickViewSelectListener() {
                    @Override
                    public void onPickViewSelectListener(List<String> selectStartItem) {
                        // Only the last element of the returned selection is kept.
                        for (int startTimeIndex = 0; startTimeIndex < selectStartItem.size(); startTimeIndex++) {
                            startTimeStr = selectStartItem.get(startTimeIndex);
                        }
                        accompanyStartTimePicker.dismiss();

                        // The start string is parsed as an int to build the end-hour list.
                        initEndTimeData(startTimeStr);
                        AccompanyTimePicker accompanyEndTimePicker = new AccompanyTimePicker(PublishInformationActivity.this, true);
                        accompanyEndTimePicker.show();
                        accompanyEndTimePicker.setPickViewData(timesSecondList, null, null, new AccompanyTimePicker.PickViewSelectListener() {
                            @Override
                            public void onPickViewSelectListener(List<String> selectEndItem) {
                                for (int endTimeIndex = 0; endTimeIndex < selectEndItem.size(); endTimeIndex++) {
                                    endTimeStr = selectEndItem.get(endTimeIndex);
                                }
                                // Text is set only once an end hour is picked. The validation in
                                // the finish branch checks this text.
                                publishTimeTv.setText(startTimeStr + ":00-" + endTimeStr + ":00");
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Runs on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceRecordEvent audioEvent) {
        switch (audioEvent.getWhat()) {
            // 录音完成
            case 200029:
                Object voiceObject = audioEvent.getObj();
                // Only a String payload is taken as the recorded file path.
                if (voiceObject != null && voiceObject instanceof String) {
                    voiceFilePath = (String) voiceObject;//文件地址
                    AudioEntity audioEntity = new AudioEntity();
                    audioEntity.setUrl((String) voiceObject);
                    // The duration comes back in milliseconds. A value of zero or less shows a tip
                    // and deletes the file, and hasVoiceFile keeps its earlier value.
                    int duration = AudioPlaybackManager.getDuration((String) voiceObject);
                    if (duration <= 0) {//录音时长不对，提示
                        PaoPaoTips.showDefault(this, "无权限");
                        File file = new File((String) voiceObject);
                        if (file.exists()) {
                            file.delete();
                        }
                    } else {
                        // Integer division truncates, so 2500 ms becomes 2 s.
                        int seconds = duration / 1000;
                        audioEntity.setDuration(seconds);
                        mDuration = seconds;
                        // Swaps the record prompt for the playback view that shows the clip.
                        publishVoiceTv.setVisibility(View.GONE);
                        publishVoiceCiv.setSoundData(audioEntity);
                        publishVoiceCiv.setVisibility(View.VISIBLE);
                        hasVoiceFile = true;
                    }
                }
                break;
        }
    }

    /**
     * Called with the remote URL once the upload succeeds.
     */
    private void toPushPublishInformationData(String voiceUrl) {
        String selectFeaturesData = getSelectFeaturesData();
        // A feature that has not been chosen ends the flow here. Only the loading dialog is
        // hidden, and nothing is posted.
        if (selectFeaturesData == null) {
            hideLoadingDialog();
            return;
        }
        // Start and end hours are sent as "H:00" strings, and the days as the comma-joined text.
        Api.uploadPublishInformationData(uId, uToken, gameBean.getId(), selectOrdetType, selectOrdetPrice, publishDayTv.getText().toString(), startTimeStr + ":00", endTimeStr + ":00",
                publishSignEt.getText().toString(), voiceUrl, selectFeaturesData, mDuration + "", new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        hideLoadingDialog();
                        // The reply is parsed with the config bean class, and only its code and
                        // message are read.
                        OrderCinfigBean orderCinfigBean = gson.fromJson(s, OrderCinfigBean.class);
                        if (orderCinfigBean.getCode() == 1) {
                            Intent intent = new Intent(PublishInformationActivity.this, MainActivityNewActivity.class);
                            // On success the main screen is started in a cleared task and this
                            // activity finishes. The server message is shown as a toast either
                            // way.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                        ToastUtils.showShort(orderCinfigBean.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideLoadingDialog();
                        super.onError(call, response, e);
                    }
                });
    }

    private String getSelectFeaturesData() {
        // Two passes: the first rejects any unchosen feature, and the second builds
        // [{"name":…,"val":selectId}]. An empty feature list gives "[]".
        for (int i = 0; i < featuresList.size(); i++) {
            if (TextUtils.isEmpty(featuresList.get(i).getSelectId())) {
                ToastUtils.showShort("请先选择所有选项");
                return null;
            }
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < featuresList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", featuresList.get(i).getName());
                jsonObject.put("val", featuresList.get(i).getSelectId());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    private void getUploadOssSign() {
        // The loading dialog is hidden on every exit: no voice, upload failure, feature check
        // failure, and request success or error.
        showLoadingDialog(getString(R.string.loading_upload_info));
        if (hasVoiceFile) {
            // 上传录音文件到七牛，成功后提交资料
            List<File> filesList = new ArrayList<>();
            filesList.add(new File(voiceFilePath));
            cuckooQiniuFileUploadUtils.uploadFile(LiveConstant.AUDIO_DIR, filesList, new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadCallback() {
                @Override
                public void onUploadFileSuccess(List<String> successList) {
                    // Only one file is uploaded, so the first returned URL is the voice URL.
                    toPushPublishInformationData(successList.get(0));
                }

                @Override
                public void onUploadFileFail() {
                    hideLoadingDialog();
                }
            });
        } else {
            // With no recording, nothing is uploaded or submitted.
            hideLoadingDialog();
            ToastUtils.showShort("请先选择音频");
        }
    }

    /**
     * Acts as a toggle: with a recording present it deletes it, otherwise it opens the recorder.
     */
    private void clickRecrodVoice() {
        //开始录音
        if (hasVoiceFile) {
            deleteVoiceFile();
            return;
        }
        AudioRecordJumpUtil.startRecordAudio(this);
    }

    /**
     * Removes the local file, resets the flag, swaps the views back and stops playback.
     * voiceFilePath and mDuration keep their values but are ignored while hasVoiceFile is false.
     */
    private void deleteVoiceFile() {
        File file = new File(voiceFilePath);
        if (file.exists()) {
            file.delete();
        }
        hasVoiceFile = false;
        publishVoiceCiv.setVisibility(View.GONE);
        publishVoiceTv.setVisibility(View.VISIBLE);
        AudioPlaybackManager.getInstance().stopAudio();
    }

    /**
     * Rebuilt on each time tap as "0" to "23".
     */
    private void initStartTimeData() {
        timesFirstList.clear();
        for (int i = 0; i < 24; i++) {
            timesFirstList.add(i + "");
        }
    }

    /**
     * For example, start "22" gives ["23"], and start "23" gives an empty end list.
     */
    private void initEndTimeData(String start) {
        int startInt = Integer.parseInt(start);
        int j = startInt + 1;
        timesSecondList.clear();
        timesFirstList.add("全天");
        for (int i = j; i < 24; i++) {
            timesSecondList.add(i + "");
        }
    }

    private List<AccompanyDialogBean> initDayData() {
        List<AccompanyDialogBean> accompanyDialogItem = new ArrayList<>();
        // Kept in a field so that the indexes from the day dialog can be turned back into names.
        daysArray = this.getResources().getStringArray(R.array.days);
        for (int i = 0; i < daysArray.length; i++) {
            AccompanyDialogBean accompanyDialogBean = new AccompanyDialogBean();
            accompanyDialogBean.setName(daysArray[i]);
            accompanyDialogItem.add(accompanyDialogBean);
        }
        return accompanyDialogItem;
    }

    @Override
    public void onBothSelectItemListener(List<Integer> indexList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < indexList.size(); i++) {
            if (i == indexList.size() - 1) {//如果是最后一个
                stringBuilder.append(daysArray[indexList.get(i)]);
            } else {
                stringBuilder.append(daysArray[indexList.get(i)]);
                stringBuilder.append(",");
            }
        }
        publishDayTv.setText(stringBuilder.toString());
    }

    @Override
    public void onSingerSelectItemListener(int singerSelectItem) {

    }

    @Override
    protected void onUserLeaveChatRoom(String chatroomId) {

    }

    /**
     * BaseActivity callers use this activity as the context, as the layout manager in initView
     * does.
     */
    @Override
    protected Context getNowContext() {
        return this;
    }

}
