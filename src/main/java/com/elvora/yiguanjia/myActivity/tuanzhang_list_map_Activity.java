/*
 * Shows a list of tuanzhangBean entries as markers on an AMap map, with their count in text1.
 * launch serializes the list into the intent, and initView reads it back and closes the screen
 * when it is null or empty. onCreate creates the map, sets a marker click toggle and a custom info
 * window, and disables zoom controls, tilt and rotate. It then places one marker per entry and
 * fits the camera to all of them. Tapping an info window opens the order list for that entry's id,
 * and the MapView is driven through the activity's lifecycle callbacks.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.tuanzhangBean;
import com.elvora.yiguanjia.util.RAUtils;

import java.util.ArrayList;

public class tuanzhang_list_map_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.map)
    MapView map;
    ArrayList<tuanzhangBean> list;
    AMap aMap;

    /**
     * The ArrayList is sent as a Serializable extra, so tuanzhangBean must be serializable for the
     * launch to succeed.
     */
    public static void launch(Context context, ArrayList<tuanzhangBean> list) {
        Intent intent = new Intent(context, tuanzhang_list_map_Activity.class);
        intent.putExtra("list",list);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuanzhang_list_map_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        list = (ArrayList<tuanzhangBean>) getIntent().getSerializableExtra("list");
        // An empty list leaves nothing to show and no bounds to fit, so the screen closes here.
        if (list == null || list.size() == 0) {
            finish();
            return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        text1.setText("" + list.size());
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView must receive onCreate with the saved state before its map is fetched or
        // used.
        map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = map.getMap();
        }

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Tapping a marker toggles its info window, and this toggle takes the place of the
                // map's default marker-click behavior.
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }

                return true;
            }
        });

        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            // One inflated window view is reused for every marker; each call refills its text and
            // replaces its click listener.
            View vs;

            @Override
            public View getInfoWindow(Marker marker) {
                if (vs == null) {
                    vs = LayoutInflater.from(tuanzhang_list_map_Activity.this).inflate(R.layout.pop_map_layout, null);
                }
                TextView text1 = vs.findViewById(R.id.text1);
                TextView text2 = vs.findViewById(R.id.text2);
                // The bean was attached to the marker in addmark; its name and phone fill this
                // window and its id drives the click.
                tuanzhangBean bean = (tuanzhangBean) marker.getObject();
                if (bean != null) {
                    text1.setText(bean.getName());
                    text2.setText(bean.getPhone());
                    vs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tuanzhang_dingdan_list_Activity.launch(tuanzhang_list_map_Activity.this, bean.getId());
                        }
                    });
                }

                // Because getInfoWindow returns a view, the whole window is drawn from this layout
                // and getInfoContents does not supply content.
                return vs;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });


        final UiSettings uiSettings = aMap.getUiSettings();// 获取UiSettings类对象，管理地图控件对属性设置
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // addmark reads list, which initView sets from the intent; its own empty check returns
        // early when there is nothing to place.
        addmark();
    }

    @OnClick({R.id.img1})
    public void clickView(final View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img1:
                // The img1 button only closes this screen.
                finish();
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    private void addmark() {
        if (list == null || list.size() == 0) {
            return;
        }
        // Clearing first removes any earlier markers, so calling this again does not stack
        // duplicates.
        aMap.clear();

        LatLngBounds.Builder b = LatLngBounds.builder();
        for (tuanzhangBean bean : list) {
            LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
            MarkerOptions otMarkerOption = new MarkerOptions();
            otMarkerOption.position(latLng);//必须设置，Marker的坐标。
            Marker marker = aMap.addMarker(otMarkerOption);
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dizhi));
            // Every position goes into the bounds, so the camera fit below covers all markers.
            b.include(latLng);
            // The bean is attached to its marker so the info window adapter can read it back.
            marker.setObject(bean);
        }

        LatLngBounds bounds = b.build();
        // 100 is the padding in pixels kept between the outermost markers and the map edge.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100);
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarding onDestroy lets the MapView release its resources; onResume, onPause and
        // onSaveInstanceState below forward to it in the same way.
        if (map != null) map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

}
