/*
 * Shows a full-width drop-down filter panel: a vertical list of feature groups, with a footer that
 * holds a four-column price-range grid and a location toggle. Price taps and the location toggle
 * update the min_price, max_price and isLocation fields as the user goes. Feature choices stay in
 * the FeaturesBean items and are read only when the confirm button is pressed. Confirm and reset
 * each build a FilteBean, pass it to SelectItemListener and dismiss. Every dismiss first calls
 * onDissmissListener, so setSelectItemListener must be called before the window can close.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.adaper.PublishInformationAdapter;
import com.evtenix.peiwan.peiwan.adaper.PublishOrderPriceAdapter;
import com.evtenix.peiwan.peiwan.json.FilteBean;
import com.evtenix.peiwan.peiwan.json.OrderCinfigBean;

import java.util.ArrayList;
import java.util.List;

public class AccompanyFilterPopWindow extends PopupWindow implements View.OnClickListener {

    RecyclerView accompanyListFilterSoreRv;
    private String gameId;
    /**
     * 筛选结果监听
     */
    private SelectItemListener selectItemListener;
    private Context context;
    private PublishInformationAdapter classAdapter;
    /**
     * These lists are new lists, but they hold the caller's bean objects, so selection flags set
     * here change the same beans the caller passed in.
     */
    private List<OrderCinfigBean.FeaturesBean> featuresList = new ArrayList<>();
    private List<OrderCinfigBean.ConsumptionBean> priceList = new ArrayList<>();
    private boolean isLocation;
    /**
     * Bounds of the chosen price range, as strings; they stay empty until a price item is found
     * preselected through its isSelect flag or is tapped.
     */
    private String max_price="";
    private String min_price="";
    public AccompanyFilterPopWindow(Context context, List<OrderCinfigBean.FeaturesBean> featuresList , List<OrderCinfigBean.ConsumptionBean> priceList, boolean isLocation) {
        super(context);
        this.context = context;
        this.featuresList.addAll(featuresList);
        this.priceList.addAll(priceList);
        this.isLocation = isLocation;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_accompany_filter_layout, null, false);
        setContentView(mView);
        initView(mView);
        initData();
        // Tapping the area below the panel closes the window through the overridden dismiss, so
        // the listener is still told.
        mView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.filter_ralase_tv:
                // Reset reports all four filter fields as empty strings and then closes the
                // window.
                selectItemListener.onSelectItemListener(new FilteBean("", "", "", ""));
                dismiss();
                break;
            case R.id.filter_look_tv:
                String selectFeaturesData = getSelectFeaturesData();
                // The city is read from the application's stored location map only while the
                // location toggle is on; otherwise the last field is an empty string.
                FilteBean filteBean=new FilteBean(selectFeaturesData,max_price,min_price,isLocation?CuckooApplication.getInstances().getLocation().get("city"):"");

                selectItemListener.onSelectItemListener(filteBean);
                dismiss();
                break;
            default:
                break;
        }
    }
    private void initView(View view) {

        View footView = LayoutInflater.from(context).inflate(R.layout.dialog_accompany_filter_foot_layout, null, false);
        initFootView(footView);
        accompanyListFilterSoreRv = view.findViewById(R.id.publish_information_rv);
        accompanyListFilterSoreRv.setLayoutManager(new LinearLayoutManager(context));
        classAdapter = new PublishInformationAdapter(context, featuresList);
        // The price grid and the location toggle sit in a footer view, so they scroll in below the
        // last feature group.
        classAdapter.addFooterView(footView);
        accompanyListFilterSoreRv.setAdapter(classAdapter);
        view.findViewById(R.id.filter_ralase_tv).setOnClickListener(this);
        view.findViewById(R.id.filter_look_tv).setOnClickListener(this);

    }

    private void initFootView(View footView) {

        RecyclerView filter_sex_rv = footView.findViewById(R.id.publish_information_foot_rv);
        filter_sex_rv.setLayoutManager(new GridLayoutManager(context, 4));
        PublishOrderPriceAdapter priceAdapter = new PublishOrderPriceAdapter(context, priceList);
        filter_sex_rv.setAdapter(priceAdapter);
        // Picks up a preselected price range from the incoming beans; if several are flagged, the
        // last flagged one wins.
        for (int i = 0; i < priceList.size(); i++) {
            if (priceList.get(i).isSelect()){
                max_price=priceList.get(i).getMax_price();
                min_price=priceList.get(i).getMin_price();
            }
        }
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single choice: the tapped item becomes the only selected one and its bounds replace
            // max_price and min_price, then the whole grid redraws.
            for (int i = 0; i < priceList.size(); i++) {
                    if (i == position) {
                        max_price=priceList.get(i).getMax_price();
                        min_price=priceList.get(i).getMin_price();
                        priceList.get(i).setSelect(true);
                    } else {
                        priceList.get(i).setSelect(false);
                    }
            }
            priceAdapter.notifyDataSetChanged();
        });

        TextView locationTitleTv = footView.findViewById(R.id.publish_information_location_title_tv);
        selectLocationTitle(locationTitleTv);
        locationTitleTv.setOnClickListener(v -> {
            // Each tap flips the flag and restyles the title, so the title's look always matches
            // isLocation.
            isLocation = !isLocation;
            selectLocationTitle(locationTitleTv);
        });
    }
    /**
     * 选中或取消
     */
    private void selectLocationTitle(TextView view) {

        if (isLocation) {
            view.setBackgroundResource(R.drawable.publish_gold_fifty_corners_bac);
            view.setTextColor(Color.parseColor("#4998F7"));
        } else {
            view.setBackgroundResource(R.drawable.publish_gray_fifty_corners_bac);
            view.setTextColor(Color.parseColor("#646464"));
        }
    }

    /**
     * 获取选中的特征数据，以逗号分隔
     */
    private String getSelectFeaturesData() {


        StringBuilder builder = new StringBuilder();
        // Joins each feature group's selectId with commas and no trailing comma, e.g. ids 2, 5 and
        // 9 give "2,5,9"; an empty feature list gives an empty string.
        for (int i = 0; i < featuresList.size(); i++) {
            if (i == featuresList.size() - 1) {
                builder.append(featuresList.get(i).getSelectId());
            } else {
                builder.append(featuresList.get(i).getSelectId());
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public void dismiss() {
        // The listener is told before the window closes, on every path that calls dismiss,
        // including the reset, confirm and bottom-area clicks.
        selectItemListener.onDissmissListener();
        super.dismiss();
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Shows the given window, which need not be this one, below anchor. On API 24 only, it places
     * the window itself at screen x 0 and at y equal to the anchor's top plus the anchor's height.
     */
    public void showAsDropDown(PopupWindow mPopWindow, View anchor, int xoff, int yoff){

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            mPopWindow.showAsDropDown(anchor);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            mPopWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,0,location[1]+anchor.getHeight());
        }
    }
    private void initData() {

    }
    /**
     * 筛选结果监听
     */
    public interface SelectItemListener {
        void onSelectItemListener(FilteBean filteBean);

        void onDissmissListener();
    }

}
