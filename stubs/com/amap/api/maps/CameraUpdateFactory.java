// Stand-in (stubs/) for the AMap camera change factory (zoom kept within 3..20).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Updates keep the other camera fields; zoom clamps to 3..20, so zoomTo(25) gives 20.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(3f, Math.min(20f, zoom));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(from -> new CameraPosition(from.target, clampZoom(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(from -> position == null ? from
                : new CameraPosition(position.target == null ? from.target : position.target, clampZoom(position.zoom), position.tilt, position.bearing));
    }
}
