/*
 * Bottom dialog listing AccompanyDialogBean rows in single-select or multi-select mode, chosen
 * with setBottomTitle. In single mode a tap marks only that row as selected, reports its position
 * and closes the dialog. In multi mode taps toggle rows, and the bottom button reports every
 * selected index before closing. The list height is capped at maxCount rows of 55 dp each. setData
 * replaces the rows, and setMaxCount recomputes the height from the current row count.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.peiwan.adaper.AccompanyListAdaper;
import com.evtenix.peiwan.peiwan.json.AccompanyDialogBean;

import java.util.ArrayList;
import java.util.List;

public class AccompanyListDialog extends BGDialogBase implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * These are the mode values setBottomTitle accepts; any other value falls back to single
     * select.
     */
    private static final int BOTTOM_MODEL_SINGER = 1; //单选
    private static final int BOTTOM_MODEL_BOTN = 2;   //多选
    private RecyclerView accompanyInfoRv;
    private TextView bottomTitle;
    private AccompanyListAdaper accompanyListAdaper;
    /**
     * Largest number of rows shown without scrolling; longer lists scroll inside that height.
     */
    private int maxCount = 4;
    private int selectModel = BOTTOM_MODEL_SINGER;
    /**
     * 选择结果监听
     */
    private SelectItemListener selectItemListener;
    private List<AccompanyDialogBean> strings = new ArrayList<>();
    private Context context;

    public AccompanyListDialog(@NonNull Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_accompany_list_layout);
        setCanceledOnTouchOutside(true);
        showBottom();
        padding(20, 0, 20, 20);
        initView();
        initData();
    }

    private void initView() {

        bottomTitle = (TextView) findViewById(R.id.accompany_list_info_bottom_tv);
        findViewById(R.id.accompany_list_info_bottom_rl).setOnClickListener(this);
        accompanyInfoRv = (RecyclerView) findViewById(R.id.accompany_list_info_rv);
        accompanyInfoRv.setLayoutManager(new LinearLayoutManager(context));
        // strings is still empty here, so this sizes the list for zero rows; setData below does
        // not change the height.
        setRecycleViewHeight(strings.size());
        setData(strings);
    }

    public void setData(List<AccompanyDialogBean> data) {

        // The items are copied into strings and a new adapter is built on each call, while the
        // selection flags live on the caller's bean objects.
        strings.clear();
        strings.addAll(data);
        accompanyListAdaper = new AccompanyListAdaper(context, strings);
        accompanyInfoRv.setAdapter(accompanyListAdaper);
        accompanyListAdaper.setOnItemClickListener(this);
    }

    private void setRecycleViewHeight(int size) {

        ViewGroup.LayoutParams layoutParams = accompanyInfoRv.getLayoutParams();
        // e.g. with maxCount 4 and 6 rows the height is 4 × 55 = 220 dp; with 3 rows it is 165 dp.
        if (size > maxCount) {//多于maxCount项时只显示maxCount项的高度
            layoutParams.height = dip2px(maxCount * 55);
        } else {//按列表项数计算高度
            layoutParams.height = dip2px(strings.size() * 55);
        }
        accompanyInfoRv.setLayoutParams(layoutParams);


    }

    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 220 dp at density 3.0
        // gives 660.5, stored as 660.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.accompany_list_info_bottom_rl) {
            // Without a listener only a toast is shown, and the dialog stays open.
            if (selectItemListener == null) {
                ToastUtils.showShort("请先实现监听方法");
                return;
            }
            if (selectModel == BOTTOM_MODEL_BOTN) {

                // Collects the indexes of selected rows in list order, e.g. rows 0 and 2 checked
                // give [0, 2]; with no rows checked an empty list is still reported.
                List<Integer> list = new ArrayList<>();
                for (int i1 = 0; i1 < strings.size(); i1++) {
                    if (strings.get(i1).isSelect()) {
                        list.add(i1);
                    }
                }
                selectItemListener.onBothSelectItemListener(list);
                dismiss();
            } else {
                // In single mode the bottom button only closes the dialog and reports nothing.
                dismiss();
            }
        }


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


        switch (selectModel) {
            case BOTTOM_MODEL_SINGER:
                if (selectItemListener == null) {
                    ToastUtils.showShort("请先实现监听方法");
                    return;
                }
                // Clears every other row, so exactly one row is flagged before its position is
                // reported.
                for (int i = 0; i < strings.size(); i++) {
                    if (i == position) {
                        strings.get(i).setSelect(true);
                    } else {
                        strings.get(i).setSelect(false);
                    }
                }
                selectItemListener.onSingerSelectItemListener(position);
                dismiss();

                break;
            case BOTTOM_MODEL_BOTN:
                // Only the tapped row changes: its flag is inverted and the list redraws; nothing
                // is reported until the bottom button is pressed.
                for (int i = 0; i < strings.size(); i++) {
                    if (i == position) {
                        if (!strings.get(position).isSelect()) {
                            strings.get(position).setSelect(true);
                        } else {
                            strings.get(position).setSelect(false);
                        }

                    }
                }
                accompanyListAdaper.notifyDataSetChanged();


                break;
            default:

                break;
        }
    }

    private void initData() {
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        setRecycleViewHeight(strings.size());
    }

    public void setBottomTitle(String title, int selectModel) {

        // An unknown mode such as 3 becomes single select; a null or empty title keeps the
        // layout's text.
        this.selectModel = (selectModel == BOTTOM_MODEL_SINGER || selectModel == BOTTOM_MODEL_BOTN) ? selectModel : BOTTOM_MODEL_SINGER;
        if (!TextUtils.isEmpty(title)) {
            bottomTitle.setText(title);
        }

    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * 选择结果监听
     */
    public interface SelectItemListener {
        void onSingerSelectItemListener(int position);

        void onBothSelectItemListener(List<Integer> position);
    }

}
