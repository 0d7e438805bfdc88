// Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap 3D map SDK, not served).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    /** An icon drawn from a drawable or mipmap resource. */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
