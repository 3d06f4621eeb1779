// Stand-in for the Baidu map SDK, v2 API (com.baidu.mapapi, not served by any registry):
// the markers of a list of places.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKPoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends Overlay {

    private final List<MKPoiInfo> pois = new ArrayList<>();

    public PoiOverlay(Activity activity, MapView mapView) {
    }

    public void setData(ArrayList<MKPoiInfo> data) {
        pois.clear();
        if (data != null) {
            pois.addAll(data);
        }
    }

    public MKPoiInfo getPoi(int index) {
        return index >= 0 && index < pois.size() ? pois.get(index) : null;
    }

    /** Called when the marker at index is tapped; true when the tap was handled. */
    protected boolean onTap(int index) {
        return false;
    }
}
