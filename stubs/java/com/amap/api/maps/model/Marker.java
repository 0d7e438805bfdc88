// Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK, not served): a marker on the MapView.
// It is a column in the MapView, its bottom at the marker's point: the info window (when shown) above
// the tappable icon.
package com.amap.api.maps.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;

public class Marker {

    private final LatLng mPosition;
    private final ViewGroup mMapView;
    private final LinearLayout mColumn;
    private final ImageView mIcon;
    private final AMap.InfoWindowAdapter mInfoWindowAdapter;
    private View mInfoWindow;
    private Object mObject;

    /**
     * Made by AMap.addMarker, which hands over the map's marker listener and info window adapter as
     * they are then. The column's tag is this marker: the MapView places it by getPosition().
     */
    public Marker(ViewGroup mapView, MarkerOptions options, AMap.OnMarkerClickListener listener,
                  AMap.InfoWindowAdapter infoWindowAdapter) {
        mPosition = options.position;
        mMapView = mapView;
        mInfoWindowAdapter = infoWindowAdapter;
        mColumn = new LinearLayout(mapView.getContext());
        mColumn.setOrientation(LinearLayout.VERTICAL);
        mColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        mColumn.setTag(this);
        mIcon = new ImageView(mapView.getContext());
        mIcon.setOnClickListener(v -> {
            if (listener != null) listener.onMarkerClick(this);
        });
        mColumn.addView(mIcon);
        mapView.addView(mColumn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon.setImageResource(icon.resId);
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }

    /** One info window at a time: another marker's closes first. */
    public void showInfoWindow() {
        for (int i = 0; i < mMapView.getChildCount(); i++) {
            Object tag = mMapView.getChildAt(i).getTag();
            if (tag instanceof Marker && tag != this) {
                ((Marker) tag).hideInfoWindow();
            }
        }
        hideInfoWindow();
        View window = mInfoWindowAdapter == null ? null : mInfoWindowAdapter.getInfoWindow(this);
        if (window == null) {
            return;
        }
        if (window.getParent() != null) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        mInfoWindow = window;
        mColumn.addView(window, 0);
        mColumn.bringToFront();
    }

    public void hideInfoWindow() {
        if (mInfoWindow != null) {
            mColumn.removeView(mInfoWindow);
            mInfoWindow = null;
        }
    }

    public boolean isInfoWindowShown() {
        return mInfoWindow != null;
    }
}
