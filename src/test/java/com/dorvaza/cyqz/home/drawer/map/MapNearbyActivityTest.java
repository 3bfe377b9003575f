/*
 * Robolectric tests for the nearby police station map. The location is given through system
 * properties set before each test and cleared after it, before each activity is built. Markers are
 * read back from the map's overlays and named through their "Index" extra in the activity's
 * poiList. Taps are played at the marker's projected screen point, and the tests check the centre,
 * the popup, the dial intent, the toast and the receiver count.
 */
package com.dorvaza.cyqz.home.drawer.map;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapNearbyActivityTest extends AppTestCase {

    /**
     * The test location; each centre check compares against it.
     */
    private static final double LAT = 30.2592;
    private static final double LNG = 120.1713;

    @Before
    public void locateHere() {
        signIn();
        // Set in @Before, before any activity is built, so the screen picks up this location when
        // it locates.
        System.setProperty("cyqz.location.latitude", String.valueOf(LAT));
        System.setProperty("cyqz.location.longitude", String.valueOf(LNG));
    }

    @After
    public void clearLocation() {
        System.clearProperty("cyqz.location.latitude");
        System.clearProperty("cyqz.location.longitude");
    }

    private static BaiduMap map(MapNearbyActivity activity) {
        return ((MapView) activity.findViewById(R.id.map_view)).getMap();
    }

    private static List<Marker> markers(MapNearbyActivity activity) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map(activity).getOverlays()) {
            // Every overlay on the map is read as a marker; the tests put nothing else on it.
            markers.add((Marker) overlay);
        }
        return markers;
    }

    private static void assertCentredOn(MapNearbyActivity activity, double lat, double lng) {
        MapStatus status = map(activity).getMapStatus();
        // Centres match to 1e-6 degrees.
        assertEquals(lat, status.target.latitude, 1e-6);
        assertEquals(lng, status.target.longitude, 1e-6);
    }

    private MapNearbyActivity openWithStations() throws Exception {
        final MapNearbyActivity activity = Robolectric.buildActivity(MapNearbyActivity.class).setup().get();
        // Returns once at least one marker is on the map.
        waitFor(() -> !markers(activity).isEmpty());
        return activity;
    }

    /** Taps the map view where the marker's icon stands, as a finger would. */
    private static void tap(MapNearbyActivity activity, Marker marker) {
        MapView mapView = (MapView) activity.findViewById(R.id.map_view);
        Point p = map(activity).getProjection().toScreenLocation(marker.getPosition());
        long now = SystemClock.uptimeMillis();
        // 4 px above the projected point, on the icon, which stands above its anchor position.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
    }

    @Test
    public void showsOneMarkerPerPoliceStationWithin10Km() throws Exception {
        MapNearbyActivity activity = openWithStations();

        assertEquals("附近派出所", ((TextView) activity.findViewById(R.id.txt_nearby_title)).getText().toString());
        assertEquals(LAT, map(activity).getLocationData().latitude, 1e-6);
        assertCentredOn(activity, LAT, LNG);
        List<String> names = new ArrayList<>();
        for (Marker marker : markers(activity)) {
            // The marker's "Index" extra is its place in poiList, which gives the station name.
            names.add(activity.poiList.get(marker.getExtraInfo().getInt("Index")).name);
        }
        // The shop and hospital nearby are no police stations; two stations lie beyond 10 km.
        assertEquals("[湖滨派出所, 小营派出所, 清波派出所, 北山派出所, 凯旋派出所]", names.toString());
    }

    @Test
    public void tappedMarkerShowsStationAndItsPhoneOpensTheDialer() throws Exception {
        MapNearbyActivity activity = openWithStations();
        Marker nearest = markers(activity).get(0);

        tap(activity, nearest);

        assertTrue(activity.popupWindow.isShowing());
        // Tapping a marker shows its popup and centres the map on that marker.
        assertCentredOn(activity, nearest.getPosition().latitude, nearest.getPosition().longitude);
        TextView phone = (TextView) activity.popupWindow.getContentView().findViewById(R.id.txt_phone);
        assertEquals("湖滨派出所", ((TextView) activity.popupWindow.getContentView().findViewById(R.id.txt_title)).getText().toString());
        assertEquals("地址：杭州市上城区东坡路12号", ((TextView) activity.popupWindow.getContentView().findViewById(R.id.txt_address)).getText().toString());
        assertEquals("电话：0571-00010110", phone.getText().toString());

        phone.performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-00010110", dial.getData().toString());
        // Tapping the phone starts a dial intent for the number and closes the popup.
        assertFalse(activity.popupWindow.isShowing());
    }

    @Test
    public void noStationInRangeShowsMessage() throws Exception {
        // A location far from every seeded station, overriding the one from @Before.
        System.setProperty("cyqz.location.latitude", "31.2304");
        System.setProperty("cyqz.location.longitude", "121.4737");
        final MapNearbyActivity activity = Robolectric.buildActivity(MapNearbyActivity.class).setup().get();

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("在附近未找到派出所", ShadowToast.getTextOfLatestToast());
        // The screen shows the no-station toast and puts no markers on the map.
        assertTrue(markers(activity).isEmpty());
    }

    @Test
    public void closingTheScreenUnregistersItsReceiver() throws Exception {
        ActivityController<MapNearbyActivity> screen = Robolectric.buildActivity(MapNearbyActivity.class).setup();
        // An intent with the "network error" action, used only to ask which receivers match it.
        Intent sdkError = new Intent("network error");
        // Exactly one receiver is registered after setup, and none once the screen is destroyed.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sdkError).size());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sdkError).isEmpty());
    }

    @Test
    public void locateButtonCentresOnTheLocationAgain() throws Exception {
        MapNearbyActivity activity = openWithStations();
        tap(activity, markers(activity).get(0));
        // The popup is closed and the map is left centred on the tapped marker, so the locate
        // button has to move it back.
        activity.popupWindow.dismiss();

        activity.findViewById(R.id.btn_locate).performClick();

        assertCentredOn(activity, LAT, LNG);
    }
}
