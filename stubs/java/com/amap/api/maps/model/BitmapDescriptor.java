// Stand-in for com.amap.api.maps.model.BitmapDescriptor (AMap 3D map SDK, not served): a marker's icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
