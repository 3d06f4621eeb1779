// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// the centre and zoom of a MapView. Gestures and clicks are not handled, so switching them on or
// off changes nothing.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

    private final MapView mapView;
    private GeoPoint center = new GeoPoint(0, 0);
    private float zoom = 12;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        center = point;
        mapView.refresh();
    }

    public void animateTo(GeoPoint point) {
        setCenter(point);
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        mapView.refresh();
    }

    /** Zooms so that a span (in microdegrees) fits the view. */
    public void zoomToSpan(int latSpanE6, int lonSpanE6) {
        int span = Math.max(Math.abs(latSpanE6), Math.abs(lonSpanE6));
        if (span > 0) {
            setZoom((float) Math.floor(Math.log(360e6 / span) / Math.log(2)));
        }
    }

    public void enableClick(boolean enable) {
    }

    public void setRotationGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    // A plain equirectangular projection: 256 pixels show 360 degrees at zoom 0.
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, zoom) / 360.0;
    }

    int toPixelX(GeoPoint p, int width) {
        return (int) (width / 2 + (p.getLongitudeE6() - center.getLongitudeE6()) / 1e6 * pixelsPerDegree());
    }

    int toPixelY(GeoPoint p, int height) {
        return (int) (height / 2 - (p.getLatitudeE6() - center.getLatitudeE6()) / 1e6 * pixelsPerDegree());
    }
}
