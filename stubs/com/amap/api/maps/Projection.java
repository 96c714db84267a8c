// Stand-in (stubs/) for the AMap projection: Web Mercator (256-pixel tiles) around the camera target at the map view's centre.
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;
    private final View view;

    Projection(AMap map, View view) {
        this.map = map;
        this.view = view;
    }

    /**
     * Neither conversion uses tilt or bearing, so points are placed as for a camera looking
     * straight down with north up; the real projection takes both into account.
     */
    public LatLng fromScreenLocation(Point point) {
        CameraPosition cam = map.getCameraPosition();
        double scale = 256 * Math.pow(2, cam.zoom);
        double x = lngToX(cam.target.longitude) + (point.x - view.getWidth() / 2.0) / scale;
        double y = latToY(cam.target.latitude) + (point.y - view.getHeight() / 2.0) / scale;
        return new LatLng(yToLat(y), x * 360 - 180);
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition cam = map.getCameraPosition();
        double scale = 256 * Math.pow(2, cam.zoom);
        double dx = (lngToX(latLng.longitude) - lngToX(cam.target.longitude)) * scale;
        double dy = (latToY(latLng.latitude) - latToY(cam.target.latitude)) * scale;
        return new Point((int) Math.round(view.getWidth() / 2.0 + dx), (int) Math.round(view.getHeight() / 2.0 + dy));
    }

    private static double lngToX(double lng) {
        return (lng + 180) / 360;
    }

    private static double latToY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double yToLat(double y) {
        return 90 - 360 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
    }
}
