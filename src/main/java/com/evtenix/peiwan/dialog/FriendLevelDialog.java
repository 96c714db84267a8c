/*
 * Bottom sheet that lists friend level entries in a vertical RecyclerView on a white, rounded
 * background sized to 60% of the screen height. Tapping an entry dismisses the dialog and passes
 * its position to the SelectItemListener. The cancel view only dismisses.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.tim.uikit.utils.ScreenUtil;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.FriendLevelAdapter;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.json.FriendLevelBean;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲密关系
 */
public class FriendLevelDialog extends BGDialogBase implements View.OnClickListener {

    private Context context;
    private List<FriendLevelBean.DataBean> feiendLevelList = new ArrayList<>();

    public FriendLevelDialog(@NonNull Context context, List<FriendLevelBean.DataBean> list) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        // Copies the entries into the dialog's own list, so later additions to or removals from
        // the caller's list are not shown.
        feiendLevelList.clear();
        feiendLevelList.addAll(list);
        init();
    }

    private void init() {
        setContentView(R.layout.close_pop);
        // Binding wires the @OnClick cancel handler, so it must run after setContentView has
        // inflated the layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // For example, on a 2000 px tall screen the height becomes 1200 px; the cast drops any
        // fraction.
        setHeight((int) (ScreenUtil.getScreenHeight(context) * 0.6));
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(30.0F));
        paddings(0);
        initView();
        initClassData();
    }

    @OnClick({R.id.fiend_level_cancel_tv})
    @Override
    public void onClick(View v) {
        // Only the cancel view is bound to this handler, so other ids pass through with no effect.
        if (v.getId() == R.id.fiend_level_cancel_tv) {
            dismiss();
        }
    }

    private void initClassData() {
    }

    private void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.friend_level_rv);
        LinearLayoutManager mRLinear = new LinearLayoutManager(context);
        mRLinear.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mRLinear);
        FriendLevelAdapter adapter = new FriendLevelAdapter(context, feiendLevelList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses first, then reports the tapped position as the type argument. The
                // listener must be set before the user taps an entry.
                dismiss();
                selectItemListener.onConfimClickListener(position);
            }
        });
    }

    private SelectItemListener selectItemListener;

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public interface SelectItemListener {
        void onConfimClickListener(int type);
    }

}
