/*
 * A map screen with two modes chosen by the "canEdit" extra. With canEdit false it only shows a
 * pin at the "lat"/"long" extras, full screen. With canEdit true it lets the user pick a nearby
 * place. In pick mode the first location fix and every finished camera move store the map centre
 * and start an AMap POI search within 10 km. Results fill mList with the first entry preselected,
 * and the keyword box runs the same search with text. Confirm takes a map screenshot, uploads it
 * and posts a MapPoiMsgEvent with the chosen place, while swipes on the result list animate its
 * panel between 40% and 70% of screen height.
 */
package com.evtenix.peiwan.map;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.tim.uikit.utils.ScreenUtil;
import com.evtenix.peiwan.LiveConstant;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.MapPoiAdapter;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.event.MapPoiMsgEvent;
import com.evtenix.peiwan.json.LocationInfo;
import com.evtenix.peiwan.utils.CuckooQiniuFileUploadUtils;
import com.evtenix.peiwan.utils.FileUtils;
import com.evtenix.peiwan.utils.RecyclerViewUtil;
import com.evtenix.peiwan.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as its own POI search listener and list click listener, so results and taps come back
 * to this activity.
 */
public class MapPoiActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.map_view_rl)
    RelativeLayout mapViewRl;
    @BindView(R.id.bottom_poi_ll)
    LinearLayout poiLl;
    @BindView(R.id.map_poi_edit_ll)
    RelativeLayout editLl;
    @BindView(R.id.map_poi_back_ll)
    RelativeLayout backRl;
    /**
     * Looked up with findViewById in onCreate rather than bound, and driven through
     * onCreate/onDestroy from the activity lifecycle.
     */
    private MapView mapView;
    @BindView(R.id.et_key_word)
    EditText searchPoiEt;
    @BindView(R.id.map_poi_rv)
    RecyclerView nearLocationRv;
    private UiSettings mUiSettings;
    AMap aMap;
    private Location myLocation;
    List<LocationInfo> mList = new ArrayList<>();
    private MapPoiAdapter locationAdapter;
    /**
     * Centre of the next POI search, written by the location fix and by each finished camera move.
     */
    double latitude;
    double longitude;
    /**
     * Place sent on confirm; set to the first result or the tapped row, and null when a search
     * yields no titled results.
     */
    LocationInfo selectInfo;
    CuckooQiniuFileUploadUtils cuckooQiniuFileUploadUtils;
    /**
     * Set just before an item tap moves the camera, so the camera-finish callback skips one
     * search.
     */
    private boolean moveByItem;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_map_poi_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        mapView = findViewById(R.id.map_poi_view);
        // A missing extra counts as true, so the screen opens in pick mode by default.
        boolean canEdit = getIntent().getBooleanExtra("canEdit",true);
        if(!canEdit){
            poiLl.setVisibility(View.GONE);
            editLl.setVisibility(View.GONE);
            backRl.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mapViewRl.getLayoutParams();
            // Both panels are hidden, so the map is stretched to the full screen height.
            lp.height = ScreenUtil.getScreenHeight(this);
            String lat = getIntent().getStringExtra("lat");
            String lon = getIntent().getStringExtra("long");
            // Without both coordinates the method returns before mapView.onCreate, leaving aMap
            // null and no map set up.
            if(TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)){
                return;
            }
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            // 添加点标注
            LatLng  center = new LatLng(StringUtils.toDouble(lat), StringUtils.toDouble(lon));
            aMap.addMarker(new MarkerOptions()
                    .position(center)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.purple_pin))) );
            // Only the next camera position lasts: it centres on the point at zoom 18, tilted 30
            // degrees, bearing 0, so this zoom and the 17 above have no visible effect.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            //定义一个移动地图的坐标
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(StringUtils.toDouble(lat),StringUtils.toDouble(lon)), 18, 30, 0)));

            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            // SHOW mode places the blue location dot without moving the camera, so the view stays
            // on the given point.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }else {
            cuckooQiniuFileUploadUtils = new CuckooQiniuFileUploadUtils();


            // Runs before any search can start, because onPoiSearched needs locationAdapter to
            // exist.
            initRvAndHeghtAnim();
            //获取地图控件引用
            mapView.onCreate(savedInstanceState);
            //设置用户样式

            if (aMap == null) {
                aMap = mapView.getMap();
            }
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            // LOCATION_TYPE_LOCATE locates once, so the listener below runs for one fix, which
            // searches and adds the pin; the 2000 ms interval has no effect.
            myLocationStyle.interval(2000);
            //设置定位蓝点的Style
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false


            //设置Ui控件
            aMap.getUiSettings().setZoomControlsEnabled(false);//是否显示放大缩小按钮
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }
                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // The point under the view's centre pixel, where the pinned marker sits,
                    // becomes the new search centre.
                    LatLng latLng =  getMapCenterPoint();
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    // Camera moves caused by an item tap consume the flag and keep the current
                    // list; any other move, such as a pan, searches again.
                    if (moveByItem) {
                        moveByItem = false;
                        return;
                    }
                    // An empty keyword gives a pure nearby search around the new centre.
                    toSearchPoi("");
                }
            });
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            // The fix searches around the position and adds a pin locked to the map view's
            // centre pixel. The pin therefore stays mid-screen while the map pans.
            aMap.setOnMyLocationChangeListener(location -> {
                myLocation = location;
                latitude = myLocation.getLatitude();
                longitude = myLocation.getLongitude();
                // The search starts before the marker is added; its results arrive later in
                // onPoiSearched.
                toSearchPoi("");
                LatLng  light = new LatLng(latitude,longitude);
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(light)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.purple_pin))) );
                int left = mapView.getLeft();
                int top  = mapView.getTop();
                int right  = mapView.getRight();
                int bottom = mapView.getBottom();
                int x = (int) (mapView.getX() + (right - left) / 2);
                int y = (int) (mapView.getY() + (bottom - top) / 2);
                marker.setPositionByPixels(x, y);
            });

        }
    }

    /**
     * Converts the map view's centre pixel to a LatLng with the current projection. The pixel is
     * the view's x/y offset plus half its width and height, e.g. a view at (0, 0) sized 1080 by
     * 1600 gives pixel (540, 800), the same pixel the marker is pinned to.
     */
    public  LatLng getMapCenterPoint(){
        int left =  mapView.getLeft();//mapView即为地图显示的地图控件
        int top  =  mapView.getTop();
        int right = mapView.getRight();
        int buttom= mapView.getBottom();
        // Get the center point of the map
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (buttom - top) / 2);
        LatLng centerPoint = aMap.getProjection().fromScreenLocation(new Point(x, y));
        return centerPoint;
    }
    /**
     * 开始查询
     */
    private void toSearchPoi(String keyword) {
        // Type and city are left empty, so the bound set below limits the search area.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);// 设置每页最多返回多少条poiItem

        PoiSearch poiSearch = new PoiSearch(this, query);
        //设置周边搜索的中心点以及半径
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once and reports to onPoiSearched. Each call builds a new PoiSearch, so
        // several can be pending, and the one answering last decides the list.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    @OnClick({R.id.map_poi_back_ll,R.id.cancel_tv, R.id.cinfim_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The back button of view-only mode and the cancel button both close the screen
            // without a result.
            case R.id.map_poi_back_ll:
                finish();
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.cinfim_tv:
                // Nothing is uploaded until a search has produced a selection.
                if(selectInfo == null){
                    ToastUtils.showShort("位置信息不可为空");
                    return;
                }
                showLoadingDialog("正在发送...");
                //地图截屏回调
                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {

                    @Override

                    public void onMapScreenShot(Bitmap bitmap) {


                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int i) {

                        File file = FileUtils.getFile(bitmap);
                        List<File> files = new ArrayList<>();
                        files.add(file);
                        // The screenshot file is uploaded under LiveConstant.IMG_DIR; the callback
                        // gets the stored paths in the same order as the list, so with one file
                        // the first entry is the map image.
                        cuckooQiniuFileUploadUtils.uploadFile(LiveConstant.IMG_DIR, files, new CuckooQiniuFileUploadUtils.CuckooQiniuFileUploadCallback() {
                          @Override
                          public void onUploadFileSuccess(List<String> fileList) {
                            hideLoadingDialog();
                           MapPoiBean bean = new MapPoiBean();
                           bean.setPath(fileList.get(0));
                           // Coordinates are sent as strings made by concatenation, e.g. 31.23
                           // becomes "31.23".
                           bean.setLatitude(""+selectInfo.getLatitude());
                           bean.setLongitude(""+selectInfo.getLonTitude());
                           bean.setRegionname(selectInfo.getAddressName());
                           bean.setAddress(selectInfo.getAddress());
                           bean.setIsMap("map");
                            Log.e("cinfim_tv",bean.toString());
                           MapPoiMsgEvent msgEvent = new MapPoiMsgEvent();
                           msgEvent.setMapPoiBean(bean);
                            // The chosen place reaches its receiver through EventBus, and the
                            // activity closes right after posting.
                            EventBus.getDefault().post(msgEvent);
                            finish();
                          }

                          @Override
                          public void onUploadFileFail() {
                            // On failure only the dialog is hidden; the screen stays open, so
                            // confirm can be pressed again.
                            hideLoadingDialog();
                          }
                        });

                    }
                });
                break;
        }
    }


    //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed code, a null result or a null list leaves the previous list and selection as
        // they were.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        ArrayList<PoiItem> list = poiResult.getPois();
        // The list is cleared before refilling, so rows from an older search never mix with new
        // ones.
        mList.clear();
        Log.e("onPoiSearched",list.size()+"=1="+mList.size());
        for (PoiItem item:list){
            String title = item.getTitle();
            // The row's second line joins province, city, district and snippet with no separators.
            String text = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
            // Items without a title are dropped, so mList can be shorter than the result: 20
            // results with 3 untitled give 17 rows.
            if(!TextUtils.isEmpty(title)){
                LatLonPoint p1 = item.getLatLonPoint();
                LocationInfo locationInfo = new LocationInfo(title,text, p1.getLatitude(), p1.getLongitude());
                mList.add(locationInfo);
            }

        }
        Log.e("onPoiSearched",list.size()+"=2="+mList.size());

        if(mList.size()>0){
            // The first kept row is preselected, so confirm works without a tap.
            mList.get(0).setSelect(true);
            selectInfo = mList.get(0);
        }else {
            selectInfo = null;
        }
        locationAdapter.notifyDataSetChanged();


    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(position > mList.size()){
            return;
        }
        LocationInfo info = mList.get(position);
        //根据中心点坐标来设置当前可视区域地图中心点
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(info.getLatitude(), info.getLonTitude()), 18, 30, 0));
        // Set before animateCamera so that the camera-finish callback from this move returns
        // early. Without it a new search would replace the list the user is picking from.
        moveByItem = true;
        aMap.animateCamera(cameraUpdate);
        // Exactly one row ends up marked, the tapped one.
        for (int i = 0;i < mList.size();i++){
            if(i == position){
                mList.get(i).setSelect(true);
            }else {
                mList.get(i).setSelect(false);
            }
        }
        selectInfo = mList.get(position);
        locationAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the result list, its swipe callbacks, the initial panel height and the keyword search.
     * onCreate calls it before the map is set up, so the adapter exists before the first search
     * result.
     */
    private void initRvAndHeghtAnim() {
        nearLocationRv.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new MapPoiAdapter(mList);
        nearLocationRv.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(this);
        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this, nearLocationRv);
        recyclerViewUtil.setOnLeftTouchClickListener(new RecyclerViewUtil.OnLeftTouchClickListener() {
            @Override
            public void onLeftTouchClick() {
                ToastUtils.showShort("left");
            }

            @Override
            public void onTopTouchClick() {
                ViewGroup.LayoutParams lp = poiLl.getLayoutParams();
                Log.e("onTopTouchClick",lp.height+"=="+(int)(ScreenUtil.getScreenHeight(MapPoiActivity.this)*0.7));

                // Already expanded: a 2000 px screen gives 1400 px here, and an upward swipe from
                // 800 px animates 800 to 1400.
                if(lp.height == (int)(ScreenUtil.getScreenHeight(MapPoiActivity.this)*0.7)){
                    return;
                }
                int height = (int)(ScreenUtil.getScreenHeight(MapPoiActivity.this)*0.4);
                int toHeight = (int)(ScreenUtil.getScreenHeight(MapPoiActivity.this)*0.7);
                anim(height,toHeight);
            }

            @Override
            public void onBottomTouchClick() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) nearLocationRv.getLayoutManager();
                int firstCompletelyVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition();
                    // The panel collapses only when the list is scrolled to its top, so a downward
                    // swipe inside a scrolled list does not shrink it.
                    if(firstCompletelyVisibleItemPosition == 0){
                        if(poiLl.getLayoutParams().height == (int)(ScreenUtil.getScreenHeight(MapPoiActivity.this)*0.4)){
                            return;
                        }
                        int height = (int)(ScreenUtil.getScreenHeight(MapPoiActivity.this)*0.7);
                        int toHeight = (int)(ScreenUtil.getScreenHeight(MapPoiActivity.this)*0.4);
                        anim(height,toHeight);
                    }

            }
        });
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) poiLl.getLayoutParams();
        // The panel starts at 40% of screen height, the collapsed size the swipe checks compare
        // against.
        lp.height = (int)(ScreenUtil.getScreenHeight(MapPoiActivity.this)*0.4);


        searchPoiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Each keystroke starts a search around the current centre with the typed text;
               // clearing the field falls back to a nearby search.
               toSearchPoi(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //改变高度的动画效果
    public void anim(int from, int to) {
        HeightEvaluator typeEvaluator = new HeightEvaluator();
        ViewGroup.LayoutParams fromH = new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,from);
        ViewGroup.LayoutParams toH = new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,to);
        // The animator sets the panel's "layoutParams" property on each frame for 300 ms. fromH
        // and toH only carry the two heights, and their width is never read.
        ObjectAnimator obj_anim = ObjectAnimator.ofObject(poiLl, "layoutParams",typeEvaluator,fromH,toH);
        AnimatorSet ansetSet = new AnimatorSet();
        ansetSet.play(obj_anim);
        ansetSet.setDuration(300);
        ansetSet.start();
    }
    /**
     * 开始改变高度
     */
    class HeightEvaluator implements TypeEvaluator<ViewGroup.LayoutParams> {
        /**
         * Linearly interpolates the height between the start and end values, with
         * <code>fraction</code> representing the proportion between them, and applies it
         * to the bottom panel's layout params.
         *
         * @param fraction   The fraction from the starting to the ending values
         * @param startValue The start value.
         * @param endValue   The end value.
         * @return The bottom panel's layout params with the interpolated height.
         */
        @Override
        public ViewGroup.LayoutParams evaluate(float fraction, ViewGroup.LayoutParams startValue, ViewGroup.LayoutParams endValue) {
            ViewGroup.LayoutParams lp = poiLl.getLayoutParams();
            // Linear step: from 800 to 1400 at fraction 0.5 gives 800 + 600 × 0.5 = 1100. Changing
            // the panel's own params object keeps its RelativeLayout rules.
            lp.height = (int) (startValue.height + (endValue.height - startValue.height) * fraction);
            return lp;
        }
    }
}
