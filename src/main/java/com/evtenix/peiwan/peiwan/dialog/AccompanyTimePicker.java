/*
 * Shows a bottom dialog with up to three PickerView wheels for choosing a time. setPickViewData
 * stores the listener, fills the wheels and hides trailing wheels when fewer lists hold data. Each
 * wheel's select callback records its current text in a field. The confirm button collects the
 * selections of the visible wheels in order, first to third, and passes them to the listener
 * before dismissing. If the dialog was built with an order, a line above the wheels shows that
 * order's date and accept-time range.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.peiwan.json.PlaceOrderBean;

import java.util.ArrayList;
import java.util.List;

public class AccompanyTimePicker extends BGDialogBase {
    @BindView(R.id.day_time_rv)
    PickerView firstPv;
    @BindView(R.id.hour_time_rv)
    PickerView secondPv;
    @BindView(R.id.minute_time_rv)
    PickerView thirdPv;
    @BindView(R.id.timepicker_time_tv)
    TextView timeTv;

    /**
     * Holds the last text each wheel reported. It stays null until that wheel is scrolled and is
     * not reset between confirmations or data changes.
     */
    private String firstSelect;
    private String secondSelect;
    private String thirdSelect;
    private PlaceOrderBean.DataBean.ListBean orderBean;
    private int maxPv;
    private int emptyCount;// 记录数据为空的个数
    private List<String> firstList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    private List<String> thirdList = new ArrayList<>();

    private PickViewSelectListener pickViewSelectListener;
    private List<String> timeList;
    private boolean hasFooter = false;// 是否需要FOOTER
    public AccompanyTimePicker(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * With an order, initView shows its date and time range; the other constructors leave
     * orderBean null, so that line is hidden.
     */
    public AccompanyTimePicker(@NonNull Context context, PlaceOrderBean.DataBean.ListBean orderBean) {
        super(context);
        this.orderBean = orderBean;
        init();
    }

    public AccompanyTimePicker(@NonNull Context context, boolean hasFooter) {
        super(context);
        this.hasFooter = hasFooter;
        init();
    }

    /**
     * setContentView and binding must come before initView, because initView registers listeners
     * on the bound wheels.
     */
    private void init() {
        setContentView(R.layout.dialog_accompany_time_picker_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        showBottom();
        padding( 0, 0,0, 0);
        initView();
    }

    private void initView() {
        // 设置滑动监听
        firstPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                firstSelect = text;
            }
        });

        secondPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                secondSelect = text;
            }
        });

        thirdPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                thirdSelect = text;
            }
        });

        findViewById(R.id.accompany_list_info_bottom_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setPickViewData has supplied a listener, a confirm tap does nothing and
                // the dialog stays open.
                if (pickViewSelectListener == null) {
                   return;
                }
                // Each tap builds a new list, so a list already handed to the listener is not
                // changed by later taps.
                timeList = new ArrayList<>();
                appendData(firstPv, firstSelect);
                appendData(secondPv, secondSelect);
                appendData(thirdPv, thirdSelect);
                // A visible wheel was not scrolled, so the dialog stays open and asks the user to
                // scroll first.
                if (timeList.contains(null)) {
                    ToastUtils.showShort("请先滑动选择时间");
                    return;
                }
                pickViewSelectListener.onPickViewSelectListener(timeList);
                dismiss();
            }
        });

        findViewById(R.id.timepicker_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (orderBean != null) {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(orderBean.getOrder_date() + " | " + orderBean.getOrder_time_start() + "~" + orderBean.getOrder_time_end() + "可接单");
        } else {
            timeTv.setVisibility(View.GONE);
        }
    }

    private void appendData(PickerView pickerView, String select) {
        // Hidden wheels are skipped, so a selection left over on a hidden wheel never reaches the
        // listener. A visible wheel that was not scrolled adds null.
        if (pickerView.getVisibility() == View.VISIBLE) {
            timeList.add(select);
        }
    }

    /**
     * Clamps the wheel count to the range 1 to 3 and hides the wheels past it. It only hides
     * wheels, so a later call with more lists does not show them again. Example: count 0 becomes
     * 1, which hides the second and third wheels.
     */
    private void setMaxPickView(int count) {
        if (count == 0) {
            count = 1;
        }
        if (count > 3) {
            count = 3;
        }

        if (count == 2) {
            thirdPv.setVisibility(View.GONE);
        }

        if (count == 1) {
            secondPv.setVisibility(View.GONE);
            thirdPv.setVisibility(View.GONE);
        }
    }

    /**
     * 根据外界传递的数据，来定义 PickView的最大值
     * @param firstList
     * @param secondList
     * @param thirdList
     * @param pickViewSelectListener
     */
    public void setPickViewData(List<String> firstList, List<String> secondList, List<String> thirdList, PickViewSelectListener pickViewSelectListener) {
        this.pickViewSelectListener = pickViewSelectListener;
        emptyCount = 0;
        setPickViewData(firstList, this.firstList);
        setPickViewData(secondList, this.secondList);
        setPickViewData(thirdList, this.thirdList);
        // Example: the first and second lists are filled and the third is null, so emptyCount is
        // 1, the third wheel is hidden and only the first two wheels get data.
        setMaxPickView(3 - emptyCount);
        // Case 0 falls through to the one-wheel branch, matching the clamp in setMaxPickView, so
        // the first wheel is given the caller's first list in every case.
        switch (3 - emptyCount) {
            case 0:
            case 1:
                firstPv.setData(firstList, hasFooter);
                break;
            case 2:
                firstPv.setData(firstList, hasFooter);
                secondPv.setData(secondList, hasFooter);
                break;
            case 3:
                firstPv.setData(firstList, hasFooter);
                secondPv.setData(secondList, hasFooter);
                thirdPv.setData(thirdList, hasFooter);
                break;
        }
    }

    /**
     * Copies a non-empty list into the field. A null or empty list leaves the field as it was and
     * adds to emptyCount instead, which is why emptyCount is reset before the three calls.
     */
    private void setPickViewData(List<String> list, List<String> targetList) {
        if (list != null && (list == null || list.size() != 0)) {
            targetList.clear();
            targetList.addAll(list);
        } else {
            emptyCount++;
        }
    }

    /**
     * Receives the selections of the visible wheels in order, first to third, and never a list
     * containing null.
     */
    public interface PickViewSelectListener {
        void onPickViewSelectListener(List<String> list);
    }

}
