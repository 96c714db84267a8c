/*
 * Rebuilds a short list of places each time the search text changes, using the location map from
 * CuckooApplication. The list has a row for the typed text when there is any, a row for showing no
 * place, and a row for the city when one is known. Tapping a row returns its address name with
 * RESULT_OK and closes; leaving by back sets no result.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.LocationAdapter;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.LocationInfo;
import com.evtenix.peiwan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks the place shown with a post: none, the user's city, or a name typed in the search field.
 * The pick goes back as "addressName" ("" for none).
 */
public class LoacationActivity extends BaseActivity implements TextWatcher {

    private final List<LocationInfo> places = new ArrayList<>();
    private LocationAdapter adapter;
    private EditText keyEt;

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_search_list;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        topBar.setTitle("所在位置");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((SwipeRefreshLayout) findViewById(R.id.sw_refresh)).setEnabled(false);
        keyEt = findViewById(R.id.et_key_word);
        keyEt.addTextChangedListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_content_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationAdapter(places);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            // places is the list the adapter was built on, so the adapter's position indexes it
            // directly.
            intent.putExtra("addressName", places.get(position).getAddressName());
            setResult(RESULT_OK, intent);
            finish();
        });
        showPlaces();
    }

    private void showPlaces() {
        places.clear();
        Map<String, String> location = CuckooApplication.getInstances().getLocation();
        double lat = StringUtils.toDouble(location.get("lat"));
        double lng = StringUtils.toDouble(location.get("lng"));
        String key = keyEt.getText().toString().trim();
        // The typed text becomes the first row. With "Cafe" typed and a known city, the rows are
        // Cafe, no place, city.
        if (!key.isEmpty()) {
            places.add(new LocationInfo(key, "", lat, lng));
        }
        places.add(new LocationInfo("", "不显示位置", 0, 0));
        String city = location.get("city");
        if (!TextUtils.isEmpty(city)) {
            String province = location.get("province");
            // The second text is the province followed by the city, or the city alone when no
            // province is known.
            places.add(new LocationInfo(city, TextUtils.isEmpty(province) ? city : province + city, lat, lng));
        }
        // A full redraw is used because the list never holds more than three rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        showPlaces();
    }
}
