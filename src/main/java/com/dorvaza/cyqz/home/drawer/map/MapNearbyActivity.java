/*
 * Shows a map centred on the device and marks nearby places found by keyword search, with a popup
 * of details for each marker. onCreate wires the views and map settings, starts LocationHelper
 * with this activity as callback, and sets up the listeners, SDK broadcast receiver and POI
 * search. A fix arrives in onLocateSuccess, which centres the map and searches. onGetPoiResult
 * places a marker per result; MarkerClickListener maps a tapped marker back into poiList and calls
 * showPoiPopup, and CallPhoneClickListener dials from there. Package-level fields hold the state
 * those listener classes share.
 */
package com.dorvaza.cyqz.home.drawer.map;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;

import java.util.List;

public class MapNearbyActivity extends AppCompatActivity implements View.OnClickListener,
        OnGetPoiSearchResultListener, LocationCallback {

    /**
     * Set to this in onCreate; the listener classes and SDKReceiver use it for toasts and dialing.
     */
    Context context;

    private MapView mapView;
    private BaiduMap baiduMap;
    private PoiSearch poiSearch;

    RelativeLayout rootLayout;
    LocationHelper locationHelper;
    /**
     * Null until the first successful fix; LocateClickListener uses that to choose between
     * recentring and restarting location.
     */
    BDLocation currentLocation;
    /**
     * Holds the most recent popup from showPoiPopup, which CallPhoneClickListener dismisses.
     */
    PopupWindow popupWindow;

    /**
     * Replaced by each successful search; marker extra info holds indices into this list, so it
     * must match the markers on the map.
     */
    List<PoiInfo> poiList;

    private Button locateButton;
    private TextView titleView;
    private ImageView backButton;

    Marker selectedMarker;

    private SDKReceiver sdkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_nearby);

        context = this;

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

        titleView = (TextView) findViewById(R.id.txt_nearby_title);
        titleView.setText(R.string.news_nearby);

        backButton = (ImageView) findViewById(R.id.imgv_back);
        mapView = (MapView) findViewById(R.id.map_view);
        locateButton = (Button) findViewById(R.id.btn_locate);

        baiduMap = mapView.getMap();
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);

        mapView.removeViewAt(1);
        mapView.showZoomControls(false);
        mapView.showScaleControl(true);

        // Enables the location layer that onLocateSuccess feeds; it is turned off again in
        // onDestroy.
        baiduMap.setMyLocationEnabled(true);

        locationHelper = new LocationHelper(context);
        // The callback is set before start so that onLocateStart and every result reach this
        // activity.
        locationHelper.setCallback(this);
        locationHelper.start();

        bindListeners();

        registerSdkReceiver();
        initPoiSearch();


    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        locateButton.setOnClickListener(new LocateClickListener(this));
        baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    private void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    private void registerSdkReceiver() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        sdkReceiver = new SDKReceiver(this);
        // The receiver is registered here and unregistered in onDestroy.
        registerReceiver(sdkReceiver, iFilter);
    }

    @Override
    public void onLocateStart() {
        Log.e("MapNearbyActivity", "onLocateStart");
    }

    @Override
    public void onLocateSuccess(BDLocation location) {
        Log.e("MapNearbyActivity", "onLocateOK");
        // mapView is checked as well as the fix, so a result delivered without a map view is
        // dropped.
        if (location == null || mapView == null) {
            return;
        }

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        baiduMap.setMyLocationData(locData);

        currentLocation = location;

        // Zooms relative to the map's maximum: if getMaxZoomLevel returns 21, zoom 15 falls inside
        // 3..20 and animateToLocation zooms as well as pans.
        animateToLocation(currentLocation.getLatitude(), currentLocation.getLongitude(),
                baiduMap.getMaxZoomLevel() - 6);


        // Each successful fix starts a new search around it, a keyword match within radius 10000
        // and up to 100 results per page, answered in onGetPoiResult.
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                .keyword("派出所")
                .radius(10000)
                .pageCapacity(100));

    }

    @Override
    public void onLocateFail() {
        Log.e("MapNearbyActivity", "onLocateFail");
    }

    /**
     * Always pans to the point, and also zooms only when zoom lies in 3..20 inclusive; callers
     * pass 0 to keep the current zoom, e.g. 0 gives newLatLng while 15 gives newLatLngZoom.
     */
    final void animateToLocation(double lat, double lng, float zoom) {
        LatLng target = new LatLng(lat, lng);

        MapStatusUpdate mapStatusUpdate;

        if ((zoom < 3) || (zoom > 20)) {
            mapStatusUpdate = MapStatusUpdateFactory.newLatLng(target);
        } else {
            mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(target, zoom);
        }
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    //--START Poi Callback--------------------
    @Override
    public void onGetPoiResult(PoiResult poiResult) {

        // A null result is handled like no match: the toast is shown and nothing else changes.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            //未找到结果
            Toast.makeText(context, "在附近未找到派出所", Toast.LENGTH_SHORT).show();
            return;
        }
        // Error values other than NO_ERROR and RESULT_NOT_FOUND fall through silently, leaving the
        // map and poiList untouched.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //获取POI检索结果
            poiList = poiResult.getAllPoi();
            // An empty or null list adds no markers and leaves those already on the map.
            if (poiList != null && poiList.size() > 0) {
                // One icon descriptor is built per search and shared by all of its markers.
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
                // The last search's markers go first, since their indices point into the old list.
                baiduMap.clear();
                for (int i = 0, size = poiList.size(); i < size; i++) {
                    PoiInfo info = poiList.get(i);

                    Bundle bundle = new Bundle();
                    // Each marker keeps its index in poiList, which MarkerClickListener uses to
                    // find the place.
                    bundle.putInt("Index", i);
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(info.location)
                            .icon(icon)
                            .alpha(0.8f)
                            .extraInfo(bundle);
                    markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
                    baiduMap.addOverlay(markerOptions);
                }
            }

        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiResult) {

    }
    //--END Poi Callback----------------------

    @Override
    public void onClick(View view) {
        // Only the back image uses this activity as its click listener; the locate button has its
        // own.
        switch (view.getId()) {
            case R.id.imgv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's lifecycle calls follow the activity's in onResume, onPause and onDestroy.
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
        mapView.onDestroy();

        // Releases what onCreate set up: location client, location layer, broadcast receiver and
        // POI search.
        locationHelper.stop();
        baiduMap.setMyLocationEnabled(false);
        unregisterReceiver(sdkReceiver);
        poiSearch.destroy();
    }

    final void showPoiPopup(View anchorView, PoiInfo poiInfo) {

        View contentView = getLayoutInflater().inflate(R.layout.popup_content_nearby, null);
        TextView nameView = (TextView) contentView.findViewById(R.id.txt_title);
        TextView addressView = (TextView) contentView.findViewById(R.id.txt_address);

        TextView phoneView = (TextView) contentView.findViewById(R.id.txt_phone);

        // A new focusable popup is made on every marker tap and replaces the field.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty ColorDrawable gives the window a background, which outside-touch dismissal
        // relies on.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        nameView.setText(poiInfo.name);
        addressView.setText(String.format(getString(R.string.nearby_address), poiInfo.address));

        // With no number the phone line is hidden; its listener is still attached but also checks
        // for an empty number.
        if (TextUtils.isEmpty(poiInfo.phoneNum)) {
            phoneView.setVisibility(View.GONE);
        } else {
            phoneView.setVisibility(View.VISIBLE);
            phoneView.setText(String.format(getString(R.string.police_phone), poiInfo.phoneNum));
        }

        phoneView.setOnClickListener(new CallPhoneClickListener(this, poiInfo));


        // Centred on the root layout and lifted by 40 dp converted to pixels, since a negative y
        // offset moves it up.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, -UiUtils.dpToPx(40.0f));
    }

}
