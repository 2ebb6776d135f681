/*
 * Shows the vehicle's last reported position on an AMap map view together with the user's own
 * location. It also shows the address, the update time, and buttons to recenter the map, navigate,
 * refresh, and open settings. The launch helper chooses between this screen and a Google Maps
 * screen based on the location repository. onCreate passes the saved state to the MapView and then
 * builds the map and the my-location style, and the other lifecycle callbacks are forwarded to the
 * MapView. Vehicle-location updates replace the car marker and move the camera. If both positions
 * are known the camera fits both, otherwise it centers on whichever one is available.
 */
package com.quariria.nokey.ui.v2.map

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.ViewModelFactory
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.getTimeString
import com.quariria.nokey.data.LocationRepository
import com.quariria.nokey.data.http.VehicleDataHttpClient
import com.quariria.nokey.databinding.NokeyActivityVehicleMapBinding
import com.quariria.nokey.ui.maps.VehicleGoogleMapActivity
import com.quariria.nokey.ui.setting.VehicleSettingActivity
import com.quariria.nokey.utils.safeStartActivity

/**
 * V2 车辆定位地图页面。
 */
class VehicleMapActivity : AppActivity<VehicleMapViewModel, NokeyActivityVehicleMapBinding>(), AMap.OnMapLoadedListener {

    /**
     * Stays null until initMap runs, and every use is null-safe, so map calls made before then do
     * nothing.
     */
    private var aMap: AMap? = null
    /**
     * Holds at most one car marker, because updateCarMarker removes the previous one before adding
     * a new one.
     */
    private var carMarker: Marker? = null
    private var drivingTrackViewModel: DrivingTrackViewModel? = null
    /**
     * Set to true only when a fit-both animation finishes, and reset to false in onMapLoaded.
     * While it is true, my-location changes no longer refit the camera to both points.
     */
    private var autoZooming = false

    // 定位权限相关的启动器
    lateinit var locationActivityLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Both launchers are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openLocationPermissionLauncher: ActivityResultLauncher<Intent>

    /**
     * Runs during construction, ahead of onCreate.
     */
    init {
        // 固定使用日间模式
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
    }

    companion object {
        /**
         * A null context returns silently. The Google Maps check comes first, so it wins when both
         * maps are available, and nothing starts when neither is. initMapPrivacy is called only on
         * the AMap path, before this activity starts.
         */
        fun launch(context: Context?) {
            context ?: return

            if (LocationRepository.getOrCreate(VehicleDataHttpClient.getInstance()).hasGoogleMap()) {
                context.startActivity(Intent(context, VehicleGoogleMapActivity::class.java))
            } else if (LocationRepository.getOrCreate(VehicleDataHttpClient.getInstance()).hasAMap()) {
                LocationRepository.getOrCreate(VehicleDataHttpClient.getInstance()).initMapPrivacy()
                context.startActivity(Intent(context, VehicleMapActivity::class.java))
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_map
    }

    override fun getContentViewWithoutBackground(): View? {
        return mBinding?.rootView
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Runs after the base handling. Only code 9 messages with non-empty text also show a
        // toast.
        if (msg.code == 9 && msg.msg.isNotEmpty()) {
            showToast(msg.msg)
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)

        drivingTrackViewModel = ViewModelProvider(this, ViewModelFactory()).get(DrivingTrackViewModel::class.java)
        // Message events from the driving-track view model go through the same handleEvent as this
        // screen's own events.
        drivingTrackViewModel?.defUI?.sendMessageEvent?.observeSafe(this) { message -> handleEvent(message) }

        mBinding?.tvBack?.setOnDoubleCheckClick { finish() }
        mBinding?.ivMenuMe?.setOnDoubleCheckClick { onMyLocationClick() }
        mBinding?.ivMenuCar?.setOnDoubleCheckClick { onCarLocationClick() }
        mBinding?.ivNavigation?.setOnDoubleCheckClick { onNavigationClick() }
        mBinding?.ivFresh?.setOnClickListener { onFreshClick() }

        // If updateTime is null or 0, the line shows "--", and an empty address also shows "--".
        // The marker and camera are touched only when the bean yields a coordinate.
        viewModel?.vehicleLocation?.observeSafe(this) { bean ->
            val updateTime = bean?.updateTime ?: 0L
            if (updateTime > 0L) {
                mBinding?.tvUpdateTime?.text = R.string.app_location_update_date.id2String(
                    getTimeString(
                        updateTime, R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
                    )
                )
            } else {
                mBinding?.tvUpdateTime?.text = R.string.app_location_update_date.id2String("--")
            }

            mBinding?.tvAddress?.text = if (bean?.address.isNullOrEmpty()) "--" else bean?.address

            val latLng = bean?.getLatLng()?.toAMapLatLng()
            if (latLng != null) {
                updateCarMarker(latLng)
                // With a valid self fix both points are framed; with no fix or a 0.0 coordinate
                // the camera only centers on the car.
                if (hasValidSelfLocation()) {
                    zoomToFitVehicleAndSelf()
                } else {
                    moveCameraToVehicle()
                }
            }
        }

        viewModel?.vehicleDetail?.observeSafe(this) { updateCarName() }
        viewModel?.tipMessage?.observeSafe(this) { updateCarName() }

        // The settings prompt shows only when locationBtnIsOpen is exactly false, so a null config
        // hides it. The refresh button shows only when showFlagForLocationTrack is exactly true.
        drivingTrackViewModel?.vehicleConfigLiveData?.observeSafe(this) { bean ->
            mBinding?.vehicleLocationConfigClose?.rootView?.visible(bean?.locationBtnIsOpen == false)
            mBinding?.ivFresh?.visible(bean?.showFlagForLocationTrack == true)
        }

        mBinding?.vehicleLocationConfigClose?.tvGo2Setting?.setOnClickListener { onGoToSettingsClick() }
        mBinding?.vehicleLocationNoNet?.tvReload?.setOnClickListener { onReloadClick() }
        viewModel?.loadingState?.observeSafe(this) { isLoading ->
            mBinding?.refreshProgressBar?.visible(isLoading)
        }
    }

    /**
     * Starts three independent requests: last vehicle location, vehicle status and vehicle config.
     * Results arrive through the LiveData observers set up in initView.
     */
    override fun initData() {
        viewModel?.getLastVehicleLocation()
        viewModel?.refreshVehicleStatus()
        drivingTrackViewModel?.loadVehicleConfigFromServer()
    }

    /**
     * Rechecks connectivity each time the screen becomes visible, so the offline layout reflects
     * the current network.
     */
    override fun onStart() {
        super.onStart()
        updateNoNetLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding?.mapView?.onCreate(savedInstanceState)
        initMap()
        setupMyLocation()
        // 注册定位权限启动器
        initForPermission()
    }

    /**
     * Destroys the MapView before the base class tears down.
     */
    override fun onDestroy() {
        mBinding?.mapView?.onDestroy()
        carMarker?.destroy()
        super.onDestroy()
    }

    override fun onMapLoaded() {
        LogUtils.logd(TAG, "onMapLoaded()")
        autoZooming = false
    }

    override fun onPause() {
        mBinding?.mapView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding?.mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding?.mapView?.onSaveInstanceState(outState)
    }

    /**
     * Reapplies the my-location style and listener, then reloads the map.
     */
    fun refreshMap() {
        setupMyLocation()
        aMap?.reloadMap()
    }

    private fun onFreshClick() {
        viewModel?.refreshLocation()
    }

    private fun onMyLocationClick() {
        // When permission is granted and location services are on but no fix exists yet, the tap
        // does nothing.
        if (!hasValidSelfLocation()) {
            // 没有定位权限或定位服务未开启时请求权限
            if (!hasLocationPermission() || !isLocationEnabled()) {
                requestLocationPermission()
            }
            return
        }

        moveCameraTo(aMap?.myLocation?.let { LatLng(it.latitude, it.longitude) })
    }

    private fun onCarLocationClick() {
        // When there is no vehicle coordinate, a missing-parameter toast appears instead of a
        // camera move.
        viewModel?.getVehicleLocationValue()?.getLatLng()?.let {
            moveCameraTo(it.toAMapLatLng())
        } ?: showToast(getString(R.string.app_common_msg_error_incomplete_param))
    }

    private fun onNavigationClick() {
        MapNavigation().showMapAppListDialog(this, viewModel?.getVehicleLocationValue())
    }

    private fun onGoToSettingsClick() {
        val settingIntent = Intent(this, VehicleSettingActivity::class.java).apply {
            // Inside apply, this is the new settings intent and intent is this activity's intent,
            // so the sn value is copied over.
            XActivity.IntentOptions.setSn(this, XActivity.IntentOptions.getSn(intent))
        }
        safeStartActivity(settingIntent)
    }

    /**
     * Rechecks the network, reruns the initData requests and reloads the map, in that order.
     */
    private fun onReloadClick() {
        updateNoNetLayout()
        initData()
        aMap?.reloadMap()
    }

    private fun moveCameraToMyLocation() {
        val myLocation = aMap?.myLocation
        val latLng = myLocation?.let { LatLng(it.latitude, it.longitude) }
        moveCameraTo(latLng)
    }

    private fun moveCameraToVehicle() {
        val vehicleLatLng = viewModel?.getVehicleLocationValue()?.getLatLng()?.toAMapLatLng()
        moveCameraTo(vehicleLatLng)
    }

    /**
     * Returns without moving the camera if either point is missing. The bounds get 200 px padding
     * and a 500 ms animation. A cancelled animation leaves autoZooming false, so the next location
     * change tries the fit again.
     */
    private fun zoomToFitVehicleAndSelf() {
        val vehicleLatLng = viewModel?.getVehicleLocationValue()?.getLatLng()?.toAMapLatLng()
        val myLocation = aMap?.myLocation
        val myLatLng = myLocation?.let { LatLng(it.latitude, it.longitude) }

        if (vehicleLatLng == null || myLatLng == null) return

        val bounds = buildBounds(vehicleLatLng, myLatLng)
        aMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, 200),
            500,
            object : AMap.CancelableCallback {
                override fun onFinish() {
                    autoZooming = true
                }

                override fun onCancel() {
                    LogUtils.logd(TAG, "autoChangeZoomLevel callback onCancel()")
                }
            }
        )
    }

    private fun updateNoNetLayout() {
        if (NetworkUtils.isConnected()) {
            mBinding?.vehicleLocationNoNet?.rootView?.gone()
        } else {
            mBinding?.vehicleLocationNoNet?.rootView?.visible()
        }
    }

    private fun setupMyLocation() {
        val myLocationStyle = MyLocationStyle().apply {
            showMyLocation(true)
            myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_myself))
            myLocationType(5)
            strokeWidth(0f)
            // Puts the bottom center of the icon on the position, not its middle.
            anchor(0.5f, 1.0f)
            radiusFillColor(Color.TRANSPARENT)
        }
        aMap?.myLocationStyle = myLocationStyle
        // When both points are known and autoZooming is false, it fits both. When only the self
        // point is known, it centers on it. When the vehicle is known but autoZooming is already
        // true, it does nothing.
        aMap?.addOnMyLocationChangeListener { location ->
            if (hasValidSelfLocation() && hasVehicleLocation() && !autoZooming) {
                zoomToFitVehicleAndSelf()
            } else if (hasValidSelfLocation() && !hasVehicleLocation()) {
                moveCameraToMyLocation()
            }
        }
    }

    private fun hasValidSelfLocation(): Boolean {
        val location = aMap?.myLocation ?: return false
        // A coordinate of exactly 0.0 on either axis counts as no fix. For example, latitude 0.0
        // with longitude 30.0 is rejected.
        return location.latitude != 0.0 && location.longitude != 0.0
    }

    private fun hasVehicleLocation(): Boolean {
        val vehicleLatLng = viewModel?.getVehicleLocationValue()?.getLatLng()
        return vehicleLatLng != null
    }

    private fun initMap() {
        aMap = mBinding?.mapView?.map
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.isMyLocationEnabled = true
        aMap?.setOnMapLoadedListener(this)
    }

    private fun updateCarName() {
        // The safe cast makes a non-String value null, so only the car name is shown. A tip of
        // "Offline" with the name "Car A" displays "Offline | Car A".
        val tipMessage = viewModel?.tipMessage?.value as? String
        val carName = viewModel?.vehicleDetail?.value?.vehicleName
        if (tipMessage.isNullOrEmpty()) {
            mBinding?.tvCarName?.text = carName
        } else {
            mBinding?.tvCarName?.text = "$tipMessage | $carName"
        }
    }

    private fun updateCarMarker(latLng: LatLng) {
        // The old marker is removed before the new one is added, so only one car icon stays on the
        // map.
        carMarker?.remove()
        carMarker = aMap?.addMarker(
            MarkerOptions().apply {
                icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car))
                position(latLng)
            }
        )
    }

    private fun buildBounds(latLng1: LatLng, latLng2: LatLng): LatLngBounds {
        val builder = LatLngBounds.Builder()
            .include(latLng1)
            .include(latLng2)
        return builder.build()
    }

    private fun moveCameraTo(latLng: LatLng?) {
        if (latLng == null) return

        // Zoom never drops below 17. A current level of 12 becomes 17, 18.5 stays 18.5, and a
        // missing camera position uses 17.
        val currentLevel = aMap?.cameraPosition?.zoom ?: 17.0f
        val zoom = if (currentLevel < 17.0f) 17.0f else currentLevel

        aMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, zoom),
            500,
            object : AMap.CancelableCallback {
                // Left empty; only a cancel is logged.
                override fun onFinish() {
                }

                override fun onCancel() {
                    LogUtils.logd(TAG, "cameraMoveTo animateCamera callback onCancel()")
                }
            }
        )
    }
}
