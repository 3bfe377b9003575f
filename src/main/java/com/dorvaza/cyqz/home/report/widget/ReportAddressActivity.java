/*
 * Lets the user pick a report location by moving the map. Each time a map move finishes, the
 * centre is stored and reverse-geocoded, and the result replaces the address text. LocationHelper
 * runs until the first fix, after which it is stopped and the map animates to that fix; that move
 * itself leads to a geocode of the new centre. The locate button re-centres on the saved fix or
 * restarts location if there is none. Confirm returns the shown address and the centre's latitude
 * and longitude as extras. The MapView's resume, pause and destroy calls are forwarded from the
 * activity.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.drawer.map.LocationCallback;
import com.dorvaza.cyqz.home.drawer.map.LocationHelper;

/**
 * 功能：在地图上选择上报地点。地图中心的地址由反地理编码得出，确定后返回地址和经纬度。
 */
public class ReportAddressActivity extends AppCompatActivity implements LocationCallback,
        BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    Toolbar mToolbar;
    View mConfirmBtn;
    MapView mapView;
    TextView mAddressTV;
    View mCenterBtn;

    private Unbinder unbinder;
    private LocationHelper locationHelper;
    private GeoCoder geoCoder;
    /**
     * Null until the first successful fix, and it keeps only that first fix.
     */
    private BDLocation currentLocation;
    /**
     * Null until the first map move finishes, and until then confirm does nothing.
     */
    private LatLng center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_address);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_actionbar_back_white);
        mToolbar.setNavigationOnClickListener(new ReportAddressFinishListener(this));
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.report_address_title);
        // Listeners are set before location starts, so the first fix's animation is seen by
        // onMapStatusChangeFinish.
        mapView.getMap().setMyLocationEnabled(true);
        mapView.getMap().setOnMapStatusChangeListener(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        locationHelper = new LocationHelper(this);
        locationHelper.setCallback(this);
        locationHelper.start();
    }

    /**
     * Package-visible because the binder's listeners call it; buttons are matched by reference to
     * the bound views.
     */
    void onClick(View view) {
        if (view == mCenterBtn) {
            // Without a saved fix, the tap restarts location instead, and the map moves when that
            // fix arrives.
            if (currentLocation != null) {
                mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(
                        new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())));
            } else {
                locationHelper.start();
            }
        } else if (view == mConfirmBtn && center != null) {
            // Returns the text shown at the time of the tap, which is empty when the last geocode
            // failed.
            Intent data = new Intent();
            data.putExtra("extra_location", mAddressTV.getText().toString());
            data.putExtra("extra_lat", center.latitude);
            data.putExtra("extra_lon", center.longitude);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onLocateStart() {
    }

    @Override
    public void onLocateSuccess(BDLocation location) {
        currentLocation = location;
        // Stopped after the first fix, so later fixes never pull the map away while the user pans.
        locationHelper.stop();
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(
                new LatLng(location.getLatitude(), location.getLongitude())));
    }

    @Override
    public void onLocateFail() {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // status.target is the map's centre point after the move; it is saved for confirm before
        // the geocode result comes back.
        center = status.target;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A spot without an address shows none, so the last spot's is not returned with it.
        mAddressTV.setText(result != null && result.error == SearchResult.ERRORNO.NO_ERROR ? result.getAddress() : "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView needs the activity's lifecycle calls forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped before the map is destroyed, so a late fix cannot animate a
        // destroyed map.
        locationHelper.stop();
        mapView.onDestroy();
        // Unbound last, after the bound mapView has been used above.
        unbinder.unbind();
    }
}
