// Stand-in (stubs/) for the AMap map controller: keeps the camera and markers of a plain MapView; my-location comes from the location stand-in's settings; callbacks on the main looper; no tiles, no network.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status 1: the view was drawn completely. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final AMapLocationClient locationClient;
    private CameraPosition camera = new CameraPosition(new LatLng(39.909187, 116.397451), 10, 0, 0);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean cameraChangePending;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    AMap(View view) {
        this.view = view;
        this.projection = new Projection(this, view);
        this.locationClient = new AMapLocationClient(view.getContext());
        this.locationClient.setLocationListener(location -> {
            if (!myLocationEnabled) {
                return;
            }
            int type = myLocationStyle.getMyLocationType();
            if (type >= MyLocationStyle.LOCATION_TYPE_LOCATE && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
                // Only the camera target moves here, with zoom, tilt and bearing kept; unlike the
                // real map, this stub never turns the map with the device heading for
                // LOCATION_TYPE_MAP_ROTATE.
                setCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom, camera.tilt, camera.bearing));
            }
            OnMyLocationChangeListener l = myLocationChangeListener;
            if (l != null) {
                l.onMyLocationChange(location);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera));
    }

    /** Moves at once (no animation). */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.apply(camera));
    }

    /** Moves the camera; changes made before the main looper runs are reported once. */
    private void setCamera(CameraPosition position) {
        camera = position;
        if (cameraChangePending) {
            return;
        }
        cameraChangePending = true;
        handler.post(() -> {
            cameraChangePending = false;
            OnCameraChangeListener l = cameraChangeListener;
            if (l != null) {
                l.onCameraChange(camera);
                l.onCameraChangeFinish(camera);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(projection, options == null ? new MarkerOptions() : options, markers);
    }

    /**
     * Returns every marker that was added and not removed, wherever it lies; the real map returns
     * only the markers inside the visible screen area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            myLocationStyle = style;
        }
    }

    /**
     * Takes the position (types SHOW and LOCATE once, the others every style interval); LOCATE to
     * LOCATION_ROTATE move the camera there; each fix goes to the my-location listener.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locationClient.stopLocation();
        if (enabled) {
            int type = myLocationStyle.getMyLocationType();
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(type == MyLocationStyle.LOCATION_TYPE_SHOW || type == MyLocationStyle.LOCATION_TYPE_LOCATE);
            option.setInterval(myLocationStyle.getInterval());
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** Draws the map view into a bitmap and hands it to both listener methods. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            if (listener != null) {
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }

    void destroy() {
        myLocationEnabled = false;
        cameraChangePending = false;
        locationClient.stopLocation();
        handler.removeCallbacksAndMessages(null);
    }
}
