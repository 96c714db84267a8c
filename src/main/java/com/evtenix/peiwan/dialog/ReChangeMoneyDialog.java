/*
 * Bottom-anchored picker that lists payment options fetched from the server and reports the chosen
 * id when submit is tapped. initView attaches the adapter to mRechargePayMenuDataList before
 * initData starts the request. The response callback later appends to that list and notifies the
 * adapter. Tapping a row marks it selected in the adapter and stores its id in pid, which submit
 * passes to DialogClickListener.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.PayMenuAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.RechangePayWayBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReChangeMoneyDialog extends BGDialogBase implements View.OnClickListener {


    @BindView(R.id.rechange_money_payway_rv)
    RecyclerView payWayRv;

    private PayMenuAdapter payMenuAdapter;
    /**
     * Filled only by initData's callback; the row click handler reads entries from here by
     * position.
     */
    private List<RechangePayWayBean.dataBean> mRechargePayMenuDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Stays null until a row is tapped, and afterwards holds the id of the last tapped row.
     */
    private String pid;
    private DialogClickListener dialogClickListener;

    public ReChangeMoneyDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_rechange_money_layout);
        ButterKnife.bind(this);

        showBottom();
        paddings(0);

        initView();
        // initView must run first so that payMenuAdapter exists when the network response arrives.
        initData();
    }

    private void initView() {

        payWayRv.setLayoutManager(new LinearLayoutManager(mContext));
        payMenuAdapter = new PayMenuAdapter(mRechargePayMenuDataList);
        payWayRv.setAdapter(payMenuAdapter);

        payMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection highlighting and the stored id are updated together, so the submitted
                // pid matches the highlighted row.
                payMenuAdapter.setSelectPos(position);
                pid = mRechargePayMenuDataList.get(position).getId();
            }
        });
    }

    private void initData() {

        Api.getPayListRules(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RechangePayWayBean mRechangePayWayBean = new Gson().fromJson(s, RechangePayWayBean.class);
                // Any code other than 1 counts as failure: the server's msg is toasted and the
                // list is left unchanged.
                if (mRechangePayWayBean.getCode() != 1) {
                    ToastUtils.showShort(mRechangePayWayBean.getMsg());
                } else {

                    // Appends rather than replaces; init calls initData once per dialog, so the
                    // list holds a single response.
                    mRechargePayMenuDataList.addAll(mRechangePayWayBean.getData());

                    payMenuAdapter.notifyDataSetChanged();

                }
            }
        });

    }

    @OnClick({R.id.rechange_money_submit_tv, R.id.rechange_money_close_iv})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rechange_money_submit_tv:
                if (dialogClickListener != null) {
                    // If no row was tapped, the listener receives null. The dialog closes either
                    // way, with or without a listener.
                    dialogClickListener.onPayWayClickListener(pid);

                }
                dismiss();
                break;
            case R.id.rechange_money_close_iv:
                dismiss();
                break;
        }

    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onPayWayClickListener(String pid);

    }
}
