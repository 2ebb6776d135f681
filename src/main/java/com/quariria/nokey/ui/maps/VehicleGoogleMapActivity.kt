/*
 * Shows the vehicle's last reported position on a Google map next to the user's own position, and
 * lets the user recenter on either one, refresh, or hand off to Google Maps navigation. onCreate
 * asks for the map asynchronously. onMapReady stores it, turns on the my-location layer when
 * permission and location services allow, and places the car marker if a vehicle position is
 * already loaded. After that, vehicleLocation updates and my-location changes drive the same
 * camera helpers: fit both points when the user's fix is valid, otherwise center on whichever
 * point is known. DrivingTrackViewModel supplies the config that toggles the location-off panel
 * and the refresh button.
 */
package com.quariria.nokey.ui.maps

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.ViewModelFactory
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.getTimeString
import com.quariria.nokey.databinding.NokeyActivityVehicleGoogleMapBinding
import com.quariria.nokey.ui.setting.VehicleSettingActivity
import com.quariria.nokey.ui.v2.map.DrivingTrackViewModel
import com.quariria.nokey.ui.v2.map.VehicleMapViewModel
import com.quariria.nokey.utils.safeStartActivity

class VehicleGoogleMapActivity :
    AppActivity<VehicleMapViewModel, NokeyActivityVehicleGoogleMapBinding>(), OnMapReadyCallback,
    GoogleMap.OnMyLocationChangeListener {

    /**
     * Stays null until onMapReady, so every camera and marker call uses safe calls and does
     * nothing before the map exists.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Holds the single car marker; placeCarMarker removes the old one before adding, so at most
     * one is on the map.
     */
    private var carMarker: Marker? = null

    private var drivingTrackViewModel: DrivingTrackViewModel? = null

    // Set once the camera has been fitted to car and user, so later location updates no longer refit it
    private var autoZoomPaused = false

    lateinit var locationActivityLauncher: ActivityResultLauncher<Array<String>>

    lateinit var openLocationPermissionLauncher: ActivityResultLauncher<Intent>

    /**
     * Only code 9 is handled here, and only as a toast when its text is non-empty; every code also
     * goes to the base handler first.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            9 -> if (msg.msg.isNotEmpty()) {
                showToast(msg.msg)
            }
        }
    }

    /**
     * Also called from the no-network reload button, so each call re-requests location, status and
     * config.
     */
    override fun initData() {
        viewModel?.getLastVehicleLocation()
        viewModel?.refreshVehicleStatus()
        drivingTrackViewModel?.loadVehicleConfigFromServer()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        drivingTrackViewModel = ViewModelProvider(this, ViewModelFactory())
            .get(DrivingTrackViewModel::class.java).also {

                // Events from the second view model go to the same handleEvent as the main one.
                it.defUI?.sendMessageEvent?.observeSafe(this) { event ->
                    handleEvent(event)
                }
            }
        mBinding?.apply {
            tvBack.setOnDoubleCheckClick {
                finish()
            }
            ivMenuMe.setOnDoubleCheckClick {
                // Without a usable fix, the tap asks for permission only when permission or
                // location services are missing; with both present but no fix yet, it does
                // nothing.
                if (!hasValidMyLocation()) {
                    if (!hasLocationPermission() || !isLocationEnabled()
                    ) {
                        this@VehicleGoogleMapActivity.requestLocationPermission()
                    }
                    return@setOnDoubleCheckClick
                }
                googleMap?.isMyLocationEnabled = true
                moveCameraToLocation(
                    googleMap?.myLocation?.let {
                        LatLng(it.latitude, it.longitude)
                    }
                )
            }
            ivMenuCar.setOnDoubleCheckClick {
                // `let` is called without a safe call, so the toast branch covers both a missing
                // location value and a missing coordinate.
                viewModel?.getVehicleLocationValue()?.getGoogleLatLng().let { latlng ->
                    if (latlng != null) {
                        moveCameraToLocation(latlng)
                    } else {
                        showToast(getString(R.string.app_location_no_address))
                    }
                }
            }
            ivNavigation.setOnDoubleCheckClick {
                // With no vehicle location the tap does nothing; the intent is limited to the
                // Google Maps package, and a toast replaces it when that app cannot resolve it.
                viewModel?.getVehicleLocationValue()?.let { location ->
                    val uri =
                        Uri.parse("google.navigation:q=${location.latitude},${location.longitude}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    if (mapIntent.resolveActivity(packageManager) != null) {
                        safeStartActivity(mapIntent)
                    } else {
                        showToast(id2String(R.string.app_location_install_map_app))
                    }
                }
            }
            // A plain click listener, so each tap calls refreshLocation.
            ivFresh.setOnClickListener {
                viewModel?.refreshLocation()
            }

            viewModel?.vehicleLocation?.observeSafe(this@VehicleGoogleMapActivity) { vehicleLocationBean ->
                val updateTime = vehicleLocationBean?.updateTime ?: 0L
                if (updateTime > 0) {
                    tvUpdateTime.text =
                        id2String(
                            R.string.app_location_update_date,
                            getTimeString(
                                updateTime,
                                id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm)
                            )
                        )
                } else {
                    tvUpdateTime.text =
                        id2String(R.string.app_location_update_date, "--")
                }
                tvAddress.text =
                    if (vehicleLocationBean?.address.isNullOrEmpty()) "--" else vehicleLocationBean?.address
                // The marker and camera move only when a coordinate exists; this path refits
                // regardless of autoZoomPaused.
                vehicleLocationBean?.getGoogleLatLng()?.let {
                    placeCarMarker(it)
                    if (hasValidMyLocation()) {
                        zoomToFitCarAndUser()
                    } else {
                        moveCameraToCarLocation()
                    }
                }
            }

            // Both observers call updateCarName because it reads both values together.
            viewModel?.vehicleDetail?.observeSafe(this@VehicleGoogleMapActivity) {
                updateCarName()
            }
            viewModel?.tipMessage?.observeSafe(this@VehicleGoogleMapActivity) {
                updateCarName()
            }

            drivingTrackViewModel?.vehicleConfigLiveData
                ?.observeSafe(this@VehicleGoogleMapActivity) {
                    // The panel shows only when config has loaded and locationBtnIsOpen is false;
                    // a null config hides both the panel and the refresh button.
                    vehicleLocationConfigClose.rootView.visible(
                        it != null && !it.locationBtnIsOpen
                    )
                    ivFresh.visible(it?.showFlagForLocationTrack ?: false)
                }

            vehicleLocationConfigClose.tvGo2Setting.setOnClickListener {
                val intent = Intent(this@VehicleGoogleMapActivity, VehicleSettingActivity::class.java)
                // Copies the sn extra from this activity's intent so settings opens for the same
                // vehicle.
                XActivity.IntentOptions.setSn(intent, XActivity.IntentOptions.getSn(this@VehicleGoogleMapActivity.intent))
                safeStartActivity(intent)
            }

            vehicleLocationNoNet.tvReload.setOnClickListener {
                // Connectivity is checked again first, so the no-network panel hides only if the
                // device is back online.
                updateNoNetView()
                initData()
            }

            viewModel?.loadingState?.observeSafe(this@VehicleGoogleMapActivity) {
                refreshProgressBar.visible(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `as` cast fails if R.id.map is absent or is not a SupportMapFragment; onMapReady
        // runs later, on map load.
        initMapFragment()
        initForPermission()
    }

    override fun getContentViewWithoutBackground(): View? = mBinding?.rootView

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_google_map

    /**
     * Resets autoZoomPaused so a new map instance can auto-fit again; the built-in location button
     * is hidden only when the layer is enabled here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        LogUtils.logd(TAG, "onMapLoaded()")
        this.googleMap = googleMap
        autoZoomPaused = false
        if (!googleMap.isMyLocationEnabled && hasLocationPermission() && isLocationEnabled()
        ) {
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = false
        }
        googleMap.setOnMyLocationChangeListener(this)
        viewModel?.getVehicleLocationValue()?.getGoogleLatLng()?.let {
            placeCarMarker(it)
            if (hasValidMyLocation()) {
                zoomToFitCarAndUser()
            } else {
                moveCameraToCarLocation()
            }
        }
    }

    /**
     * Refits while auto-zoom has not finished once; with no car position, it follows the user
     * instead; with no valid fix, nothing moves.
     */
    override fun onMyLocationChange(location: Location) {
        if (hasValidMyLocation() && hasCarLocation() && !autoZoomPaused) {
            zoomToFitCarAndUser()
        } else if (hasValidMyLocation() && !hasCarLocation()) {
            moveCameraToMyLocation()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the panel reflects current connectivity.
        updateNoNetView()
    }

    /**
     * The layer must be on, a fix must exist, and both coordinates must be nonzero; a fix at
     * latitude 0.0 with longitude 10.0 therefore counts as invalid.
     */
    private fun hasValidMyLocation() = googleMap?.isMyLocationEnabled == true &&
            googleMap?.myLocation != null &&
            googleMap?.myLocation?.latitude != 0.0 &&
            googleMap?.myLocation?.longitude != 0.0

    private fun initMapFragment() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    @SuppressLint("SetTextI18n")
    private fun updateCarName() {
        // Tip "Parked" and name "Car" give "Parked | Car"; an empty tip shows the name alone; a
        // null name shows the tip alone.
        val tip = viewModel?.tipMessage?.value as? String
        val name = (viewModel?.vehicleDetail?.value as? VehicleDetailBean)?.vehicleName
        mBinding?.tvCarName?.text = if (tip.isNullOrEmpty()) name else if (name == null) tip else "$tip | $name"
    }

    /**
     * Builds the smallest bounds containing every point; LatLngBounds.Builder.build throws when no
     * point was included.
     */
    private fun buildBoundsOf(vararg positions: LatLng): LatLngBounds {
        val builder = LatLngBounds.Builder()
        positions.forEach {
            builder.include(it)
        }
        return builder.build()
    }

    /**
     * Checks getLatLng, while the camera helpers use getGoogleLatLng.
     */
    private fun hasCarLocation() = viewModel?.getVehicleLocationValue()?.getLatLng() != null

    private fun zoomToFitCarAndUser() {
        val mineLoc = googleMap?.myLocation?.let {
            LatLng(it.latitude, it.longitude)
        }
        val carLoc = viewModel?.getVehicleLocationValue()?.getGoogleLatLng()
        if (carLoc != null && mineLoc != null) {
            val bounds = buildBoundsOf(carLoc, mineLoc)
            // 200 px padding and a 500 ms animation; autoZoomPaused becomes true only in onFinish,
            // so a cancelled animation leaves location-driven refits active.
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, 200),
                500,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        autoZoomPaused = true
                    }

                    override fun onCancel() {
                        LogUtils.logd(TAG, "autoChangeZoomLevel callback onCancel()")
                    }
                }
            )
        }
    }

    private fun moveCameraToLocation(latLng: LatLng?) {
        if (latLng == null) return
        // Keeps the current zoom if it is at least 17, else uses 17: zoom 12 becomes 17 and zoom
        // 19 stays 19; with no map the default is 17 and the animation call is skipped.
        val zoomLevel = googleMap?.cameraPosition?.zoom ?: 17f
        val newZoomLevel: Float = if (zoomLevel >= 17) {
            zoomLevel
        } else {
            17f
        }
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                newZoomLevel
            ),
            500,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                }

                override fun onCancel() {
                    LogUtils.logd(TAG, "cameraMoveTo animateCamera callback onCancel()")
                }
            }
        )
    }

    private fun moveCameraToCarLocation() {
        moveCameraToLocation(viewModel?.getVehicleLocationValue()?.getGoogleLatLng())
    }

    private fun moveCameraToMyLocation() {
        moveCameraToLocation(googleMap?.myLocation?.let {
            LatLng(
                it.latitude,
                it.longitude
            )
        })
    }

    private fun placeCarMarker(latLng: LatLng) {
        // Removing first avoids stacking markers; if the map is null, carMarker ends up null.
        carMarker?.remove()
        carMarker = googleMap?.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car))
                .position(latLng)
        )
    }

    private fun updateNoNetView() {
        // Shows the no-network panel when disconnected and hides it otherwise.
        if (NetworkUtils.isConnected()) {
            mBinding?.vehicleLocationNoNet?.rootView?.gone()
        } else {
            mBinding?.vehicleLocationNoNet?.rootView?.visible()
        }
    }
}
