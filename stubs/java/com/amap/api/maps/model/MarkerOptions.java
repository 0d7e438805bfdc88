// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK, not served): where a new marker goes.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
