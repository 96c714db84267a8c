/*
 * Bottom dialog that shows income types in a three-column grid, loaded from the server when the
 * dialog is built. The preset selected position is given to the adapter before any data arrives.
 * Tapping an item moves the selection, reports its id, name and position to the
 * DialogClickListener, then dismisses. The close view only dismisses.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.IncomeTypeAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.IncomeTypeBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 切换收入方式布局
 */
public class IncomeTypeDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.income_type_rv)
    RecyclerView incomeTypeRv;
    private Context mContext;
    private String typeId;
    private DialogClickListener dialogClickListener;
    private IncomeTypeAdapter incomeTypeAdapter;
    /**
     * Starts empty and is filled only by a successful response in initData.
     */
    private List<IncomeTypeBean.DataBean> mRechargePayMenuDataList = new ArrayList<>();
    private int selectPosi;

    public IncomeTypeDialog(@NonNull Context context, int selectPosi) {
        super(context);
        this.mContext = context;
        this.selectPosi = selectPosi;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_income_type_layout);
        ButterKnife.bind(this);
        showBottom();
        paddings(0);
        // initView runs before initData so the adapter exists when the response arrives and
        // notifyDataSetChanged is called.
        initView();
        initData();
    }

    private void initView() {
        // For example, 7 types fill rows of 3, 3 and 1.
        incomeTypeRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        incomeTypeAdapter = new IncomeTypeAdapter(mRechargePayMenuDataList);
        incomeTypeAdapter.setSelectPos(selectPosi);
        incomeTypeRv.setAdapter(incomeTypeAdapter);
        incomeTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The listener must be set before any tap. The tapped position also becomes the
                // adapter's selected position.
                incomeTypeAdapter.setSelectPos(position);
                // Kept in the field as the last chosen id.
                typeId = mRechargePayMenuDataList.get(position).getId();

                dialogClickListener.onTypeClickListener(typeId, mRechargePayMenuDataList.get(position).getName(), position);
                dismiss();
            }
        });
    }

    private void initData() {
        Api.getIncomeTypeData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                IncomeTypeBean incomeTypeBean = new Gson().fromJson(s, IncomeTypeBean.class);
                // Code 1 means success and appends the entries. Any other code shows the server's
                // message as a toast and leaves the list unchanged.
                if (incomeTypeBean.getCode() == 1) {
                    mRechargePayMenuDataList.addAll(incomeTypeBean.getData());
                    incomeTypeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(incomeTypeBean.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.rechange_money_close_iv)
    @Override
    public void onClick(View v) {
        // Only the close view is bound here; other ids do nothing.
        if (v.getId() == R.id.rechange_money_close_iv) {
            dismiss();
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onTypeClickListener(String typeId, String typeName, int selectPosi);
    }
}
