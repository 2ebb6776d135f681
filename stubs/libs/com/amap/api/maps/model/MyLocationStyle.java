// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap; the served 8.0.0 lacks the privacy API the app calls).
// A map is a renderer: this stand-in draws no map, keeps what the code adds, and reports the map loaded.
// How the own position would be drawn; kept, not drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private boolean showMyLocation = true;
    private BitmapDescriptor myLocationIcon;
    private int myLocationType;
    private float strokeWidth;
    private float anchorU;
    private float anchorV;
    private int radiusFillColor;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
