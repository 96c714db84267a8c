// Stand-in (stubs/) for the AMap map view: a plain FrameLayout holding one AMap (no tiles drawn).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    /** Stops my-location and pending callbacks of the map. */
    public final void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
