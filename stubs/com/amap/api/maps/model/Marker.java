// Stand-in (stubs/) for the AMap marker: a position on the map, or one pinned to a pixel of the map view.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;

import java.util.List;

public final class Marker {
    private final Projection projection;
    private final MarkerOptions options;
    private final List<Marker> markers;
    private LatLng position;
    private Point pinned;

    /** Made by AMap.addMarker; markers is the map's list, which holds it until remove(). */
    public Marker(Projection projection, MarkerOptions options, List<Marker> markers) {
        this.projection = projection;
        this.options = options;
        this.markers = markers;
        this.position = options.getPosition();
        markers.add(this);
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pinned = null;
    }

    /** The position under the map view's pixel (x, y), at the current camera. */
    public LatLng getPosition() {
        return pinned != null ? projection.fromScreenLocation(pinned) : position;
    }

    /** Pins the marker to pixel (x, y) of the map view; it stays there while the camera moves. */
    public void setPositionByPixels(int x, int y) {
        pinned = new Point(x, y);
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void remove() {
        markers.remove(this);
    }
}
