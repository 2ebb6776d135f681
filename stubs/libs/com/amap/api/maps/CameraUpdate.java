// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap; the served 8.0.0 lacks the privacy API the app calls).
// A map is a renderer: this stand-in draws no map, keeps what the code adds, and reports the map loaded.
// Where a camera move goes: a target point, and a zoom (null keeps the current zoom).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
