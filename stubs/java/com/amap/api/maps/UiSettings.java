// Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK, not served). The stand-in map draws no
// zoom buttons and takes no tilt or rotate gestures, so these settings change nothing.
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
