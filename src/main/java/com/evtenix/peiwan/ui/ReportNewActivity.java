/*
 * Shows a list of report reasons fetched from the server, lets the user pick exactly one, and
 * sends the chosen reason id with the target user id taken from the launching intent. initData
 * reads that id and starts the list request. The adapter shares mReportList with the activity, so
 * rows are refilled in place and the adapter notified. Tapping a row updates the selection flags
 * and reasonId, which doSubmit later reads, and every submit outcome closes the screen.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.ReportListAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequstGetReportList;
import com.evtenix.peiwan.modle.ReportModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReportNewActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.reason_report_list_rv)
    RecyclerView reportListRv;


    private ReportListAdapter reportListAdapter;
    /**
     * The same list instance is handed to the adapter in initView, so it is changed with
     * clear/addAll rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<ReportModel> mReportList = new ArrayList<>();

    /**
     * Id of the user being reported, read from the "REPORT_USER_ID" extra; it stays null if the
     * extra is absent.
     */
    private String toUserId;
    private QMUITopBar qmuiTopBar;


    /**
     * Id of the selected reason; null until a row is tapped, which doSubmit treats as nothing
     * chosen.
     */
    private String reasonId;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_report_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        // The back button gets the all_backbtn id so the shared onClick can route it to finish().
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        qmuiTopBar.setTitle("举报");


        reportListRv.setLayoutManager(new LinearLayoutManager(this));
        reportListAdapter = new ReportListAdapter(this, mReportList);
        reportListRv.setAdapter(reportListAdapter);
        reportListAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        toUserId = getIntent().getStringExtra("REPORT_USER_ID");
        requestGetReportList();


    }


    @Override
    @OnClick(R.id.submit_report_info_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_backbtn://返回
                finish();
                break;
            case R.id.submit_report_info_tv://提交
                doSubmit();
                break;
        }
    }


    @Override
    protected void onUserLeaveChatRoom(String roomid) {

    }

    @Override
    protected boolean hasTopBar() {
        return false;
    }

    private void requestGetReportList() {
        Api.doGetReportList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequstGetReportList jsonObj = (JsonRequstGetReportList) JsonRequstGetReportList.getJsonObj(s,JsonRequstGetReportList.class);
                // Only a code of 1 replaces the rows; any other code leaves the current list
                // untouched.
                if(jsonObj.getCode() == 1){
                    mReportList.clear();
                    mReportList.addAll(jsonObj.getList());
                    reportListAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    private void doSubmit() {
        // Stops a submit before any row was tapped; TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(reasonId)) {
            showToastMsg(getString(R.string.please_chose_report_type));
            return;
        }
        // The dialog is hidden in both onSuccess and onError, so it never outlives the request's
        // answer.
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        Api.doReportUser(toUserId, "" + reasonId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase jsonObj = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (jsonObj.getCode() == 1) {
                    showToastMsg(getString(R.string.report_success));
                } else {
                    showToastMsg(jsonObj.getMsg());
                }
                // Finishes on success and on a server-side refusal alike, so the user sees the
                // toast and returns to the previous screen.
                finish();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                showToastMsg(getString(R.string.report_fail));
                finish();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Walks every row so exactly one ends up selected; tapping position 2 of 4 sets row 2
        // true, rows 0, 1 and 3 false, and reasonId becomes row 2's id.
        for (int i = 0; i < mReportList.size(); i++) {
            if(i == position){
                mReportList.get(i).setSelect(true);
                reasonId = mReportList.get(i).getId();
            }else{
                mReportList.get(i).setSelect(false);
            }
        }
        // A full refresh is needed because the previously selected row must redraw as unselected
        // too.
        reportListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initPlayerDisplayData() {

    }
}
