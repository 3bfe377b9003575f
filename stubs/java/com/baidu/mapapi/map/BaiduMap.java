/*
 * Stands in for the Baidu map SDK's BaiduMap, the map behind a MapView. A renderer, so this keeps
 * what the code sets (status, overlays, my-location data, gesture switches) and calls the code's
 * listeners: map loaded (once the view is attached), marker click (a tap on a marker's icon, see
 * MapView) and map status change (when the status is set or the map is dragged). Status changes
 * take effect at once instead of being animated.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private MyLocationData locationData;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * This does nothing here, unlike the Baidu SDK, where it turns the my-location layer on or
     * off. Data passed to setMyLocationData is only kept, for getLocationData.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        notifyStart();
        moveTo(update.applyTo(status, MIN_ZOOM, MAX_ZOOM));
        notifyFinish();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay from the map. */
    public void clear() {
        overlays.clear();
    }

    /** The overlays added so far, in the order they were added (the last one lies on top). */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    void loaded() {
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }

    /** A tap at view pixel (x, y): clicks the topmost marker whose icon is there. */
    boolean tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker
                    && ((Marker) overlay).covers(projection.toScreenLocation(((Marker) overlay).getPosition()), x, y)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick((Marker) overlay);
                }
                return true;
            }
        }
        return false;
    }

    boolean scrollEnabled() {
        return uiSettings.scroll;
    }

    /** A drag by (dx, dy) view pixels: the map follows the finger. */
    void dragBy(float dx, float dy) {
        Point centre = new Point(Math.round(view.getWidth() / 2f - dx), Math.round(view.getHeight() / 2f - dy));
        moveTo(new MapStatus(getProjection().fromScreenLocation(centre), status.zoom));
    }

    void notifyStart() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
    }

    void notifyFinish() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    private void moveTo(MapStatus newStatus) {
        status = newStatus;
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
        }
    }

    void destroy() {
        overlays.clear();
        mapLoadedCallback = null;
        markerClickListener = null;
        statusChangeListener = null;
    }
}
