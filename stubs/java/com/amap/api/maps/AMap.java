package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's AMap (a map renderer, not rebuilt): keeps the markers, the
 * listeners and the camera of one MapView, and draws nothing. The info window view the adapter
 * returns is placed in the MapView, so its text shows.
 */
public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final ArrayList<Marker> markers = new ArrayList<>();
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LatLng cameraTarget;
    // The real SDK asks the adapter while rendering (after the calling code has run), never from
    // inside an adapter call.
    private boolean inInfoWindow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Marker shownMarker;
    private boolean renderPending;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Only the target is kept: nothing is drawn, so the zoom has no effect.
     */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * With moveToCenter the camera goes to the middle of the markers' bounds.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
        }
        if (moveToCenter && !added.isEmpty()) {
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
            for (Marker marker : added) {
                LatLng p = marker.getPosition();
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
            }
            cameraTarget = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        }
        return added;
    }

    /**
     * Removes every marker and the info window.
     */
    public void clear() {
        markers.clear();
        mapView.removeAllViews();
    }

    /**
     * The markers now on the map.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * Called by Marker.showInfoWindow, unless this runs inside an adapter call: on the next frame
     * (a post on the main thread) the adapter's getInfoWindow (or, when that gives null,
     * getInfoContents) is asked for the marker shown last, if it is still on the map; the view it
     * returns replaces the info window shown in the MapView.
     */
    public void showInfoWindow(Marker marker) {
        if (inInfoWindow || infoWindowAdapter == null || !markers.contains(marker)) {
            return;
        }
        shownMarker = marker;
        if (!renderPending) {
            renderPending = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    renderPending = false;
                    renderInfoWindow(shownMarker);
                }
            });
        }
    }

    private void renderInfoWindow(Marker marker) {
        if (infoWindowAdapter == null || !markers.contains(marker)) {
            return;
        }
        inInfoWindow = true;
        View window;
        try {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        } finally {
            inInfoWindow = false;
        }
        mapView.removeAllViews();
        if (window != null) {
            window.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    }
                }
            });
            mapView.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /**
     * A tap on the map (MapView.performClick): onMapClick gets the camera target, when there is one.
     */
    void tap() {
        if (mapClickListener != null && cameraTarget != null) {
            mapClickListener.onMapClick(cameraTarget);
        }
    }

    /**
     * A tap on a marker: onMarkerClick, and when it returns false, what the SDK does by default:
     * the camera centres on the marker and its info window shows.
     */
    public void performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        if (markers.contains(marker)) {
            cameraTarget = marker.getPosition();
            marker.showInfoWindow();
        }
    }
}
