// Stand-in for com.amap.api.maps.MapView (AMap 3D map SDK, not served). It draws no map tiles: each
// marker is a child placed by its latitude and longitude inside the area the camera was moved to.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private AMap mMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap(this);
        }
        return mMap;
    }

    // No tiles to load, keep or free: the lifecycle calls have nothing to do.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    /** Each marker's column stands with its bottom centre on the marker's point. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        CameraUpdate camera = mMap == null ? null : mMap.mCamera;
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Marker)) {
                continue;
            }
            LatLng point = ((Marker) child.getTag()).getPosition();
            double fx = 0.5;
            double fy = 0.5;
            int padding = 0;
            if (camera != null) {
                LatLngBounds b = camera.bounds;
                double lngSpan = b.northeast.longitude - b.southwest.longitude;
                double latSpan = b.northeast.latitude - b.southwest.latitude;
                if (lngSpan > 0) fx = (point.longitude - b.southwest.longitude) / lngSpan;
                if (latSpan > 0) fy = (b.northeast.latitude - point.latitude) / latSpan;
                padding = Math.min(camera.padding, Math.min(width, height) / 2);
            }
            int x = padding + (int) (fx * (width - 2 * padding));
            int y = padding + (int) (fy * (height - 2 * padding));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h, x - w / 2 + w, y);
        }
    }
}
