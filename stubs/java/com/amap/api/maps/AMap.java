// Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK, not served): the markers of a MapView, the
// area it shows, and the marker tap listener and info window adapter.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class AMap {

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    private OnMarkerClickListener mMarkerClickListener;
    private InfoWindowAdapter mInfoWindowAdapter;
    CameraUpdate mCamera;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    /** The marker takes the listener and adapter set so far. */
    public Marker addMarker(MarkerOptions options) {
        return new Marker(mMapView, options, mMarkerClickListener, mInfoWindowAdapter);
    }

    /** Removes every marker and its info window. */
    public void clear() {
        mMapView.removeAllViews();
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update;
        mMapView.requestLayout();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public interface OnMarkerClickListener {
        /** true when the tap was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /** The whole info window of marker. */
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
