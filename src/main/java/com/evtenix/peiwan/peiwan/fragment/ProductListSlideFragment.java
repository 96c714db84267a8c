/*
 * Builds a feature-group list whose footer holds a four-column price grid, loads both lists from a
 * network reply, and turns the user's choices into two strings for the listener. The two lists are
 * owned here and are cleared and refilled in place rather than replaced. Selection state lives
 * inside the parsed beans themselves, in selectId and the select flags. Every click closes the
 * right drawer.
 */
package com.evtenix.peiwan.peiwan.fragment;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.peiwan.adaper.PublishInformationAdapter;
import com.evtenix.peiwan.peiwan.adaper.PublishOrderPriceAdapter;
import com.evtenix.peiwan.peiwan.json.GameFeaturesBean;
import com.evtenix.peiwan.peiwan.json.OrderCinfigBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Filter panel in the right drawer of a game's player list: the game's feature groups and price
 * ranges. "Look" hands the chosen price range and features to the listener, "reset" clears them;
 * both close the drawer.
 */
public class ProductListSlideFragment extends BaseFragment {

    /**
     * Final lists keep the same objects that were handed to the adapters in initView, however
     * often they are refilled.
     */
    private final List<OrderCinfigBean.FeaturesBean> featuresList = new ArrayList<>();
    private final List<OrderCinfigBean.ConsumptionBean> priceList = new ArrayList<>();
    private PublishInformationAdapter featuresAdapter;
    private PublishOrderPriceAdapter priceAdapter;
    private DrawerLayout drawerLayout;
    private AccompanyListFilterListener listener;

    @Override
    protected int getRes() {
        return R.layout.dialog_accompany_filter_layout;
    }

    @Override
    protected void initView(View view) {
        RecyclerView featuresRv = view.findViewById(R.id.publish_information_rv);
        featuresRv.setLayoutManager(new LinearLayoutManager(getContext()));
        featuresAdapter = new PublishInformationAdapter(getContext(), featuresList);
        // The price grid sits in a footer of the feature list rather than in a separate area of
        // the layout.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_accompany_filter_foot_layout, null, false);
        // The footer's location title is hidden, so only its price grid is used here.
        footView.findViewById(R.id.publish_information_location_title_tv).setVisibility(View.GONE);
        RecyclerView priceRv = footView.findViewById(R.id.publish_information_foot_rv);
        priceRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        priceAdapter = new PublishOrderPriceAdapter(getContext(), priceList);
        priceRv.setAdapter(priceAdapter);
        // Single choice: only the tapped range is set to true and all others to false. For
        // example, tapping position 2 of 4 leaves only index 2 selected, and tapping it again
        // keeps it selected.
        priceAdapter.setOnItemClickListener((adapter, v, position) -> {
            for (int i = 0; i < priceList.size(); i++) {
                priceList.get(i).setSelect(i == position);
            }
            priceAdapter.notifyDataSetChanged();
        });
        featuresAdapter.addFooterView(footView);
        featuresRv.setAdapter(featuresAdapter);
        view.findViewById(R.id.filter_look_tv).setOnClickListener(this);
        view.findViewById(R.id.filter_ralase_tv).setOnClickListener(this);
        // This view has no branch of its own in onClick, so a tap on it only closes the drawer.
        view.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(this);
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initSet(View view) {
    }

    /**
     * The drawer this panel sits in and the game whose filters it shows (loaded now).
     */
    public void setDrawerLayout(DrawerLayout drawerLayout, Activity activity, String gameId) {
        this.drawerLayout = drawerLayout;
        // A request is sent on every call. A later reply replaces whatever an earlier one filled
        // in.
        Api.getFliterData(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), gameId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OrderCinfigBean bean = new Gson().fromJson(s, OrderCinfigBean.class);
                // Only code 1 counts as success. Any other code, or missing data, shows the
                // message and leaves the current lists untouched.
                if (bean.getCode() != 1 || bean.getData() == null) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                featuresList.clear();
                // A null list in the reply leaves the local list empty rather than null.
                if (bean.getData().getList() != null) {
                    featuresList.addAll(bean.getData().getList());
                }
                priceList.clear();
                if (bean.getData().getPrice() != null) {
                    priceList.addAll(bean.getData().getPrice());
                }
                // Both adapters are created together in initView, so checking one covers both. If
                // the reply arrives before initView, the lists are still filled and the adapters
                // are created over them later.
                if (featuresAdapter != null) {
                    featuresAdapter.notifyDataSetChanged();
                    priceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setAccompanyListFilterListener(AccompanyListFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reset clears each group's selectId, every feature flag and every price flag, then
        // reports two empty strings so the listener drops any filter.
        if (id == R.id.filter_ralase_tv) {
            for (OrderCinfigBean.FeaturesBean features : featuresList) {
                features.setSelectId(null);
                if (features.getVal() != null) {
                    for (GameFeaturesBean feature : features.getVal()) {
                        feature.setSelect(false);
                    }
                }
            }
            for (OrderCinfigBean.ConsumptionBean price : priceList) {
                price.setSelect(false);
            }
            featuresAdapter.notifyDataSetChanged();
            priceAdapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onAccompanyListFilterListener("", "");
            }
        } else if (id == R.id.filter_look_tv && listener != null) {
            listener.onAccompanyListFilterListener(getSelectPrice(), getSelectFeatures());
        }
        // Reached after every branch, so each button, including reset, closes the drawer.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Name of the chosen price range, "" for none.
     */
    private String getSelectPrice() {
        // The first selected range wins. The click handler keeps at most one set, so [a, b*, c]
        // gives "b".
        for (OrderCinfigBean.ConsumptionBean price : priceList) {
            if (price.isSelect()) {
                return price.getName();
            }
        }
        return "";
    }

    /**
     * The chosen feature of each group, comma separated.
     */
    private String getSelectFeatures() {
        // Groups without a selection are skipped, so separators never double. Ids "3", null and
        // "7" give "3,7", and no selection at all gives "".
        StringBuilder builder = new StringBuilder();
        for (OrderCinfigBean.FeaturesBean features : featuresList) {
            if (features.getSelectId() == null || features.getSelectId().isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(features.getSelectId());
        }
        return builder.toString();
    }

    /**
     * consumption is a price range name or "", and features is comma-joined ids or "".
     */
    public interface AccompanyListFilterListener {
        void onAccompanyListFilterListener(String consumption, String features);
    }
}
