// Stand-in (stubs/) for the AMap camera change: a step from one camera position to the next.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Step {
        CameraPosition apply(CameraPosition from);
    }

    private final Step step;

    CameraUpdate(Step step) {
        this.step = step;
    }

    CameraPosition apply(CameraPosition from) {
        return step.apply(from);
    }
}
