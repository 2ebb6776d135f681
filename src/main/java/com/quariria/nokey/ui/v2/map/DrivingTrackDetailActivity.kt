/*
 * Shows one recorded driving trip on an AMap map: distance, moving time, speed, start and end
 * addresses, the time range, and the route line with start and end markers. Launcher.start opens
 * this activity or DrivingTrackDetailGoogleActivity depending on the environment, passing the sn
 * and the QueryTrackItem. initData fills the figures from the intent item at once, then asks the
 * view model for full detail by id and refreshes the views when its LiveData emits. The route
 * comes from viewModel.getTrackPoints() and is drawn either when the map finishes loading or, if
 * the map is already loaded, when detail arrives. The MapView only works if the activity forwards
 * its lifecycle callbacks to it.
 */
package com.quariria.nokey.ui.v2.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.databinding.NokeyActivityDrivingTrackDetailBinding
import com.quariria.nokey.network.entity.request.QueryTrackItem
import com.quariria.nokey.network.entity.request.TrackDetailResultBean
import com.quariria.nokey.utils.DateUtil
import com.quariria.nokey.utils.ToastPoster
import java.util.Date

class DrivingTrackDetailActivity
    : AppActivity<DrivingTrackViewModel, NokeyActivityDrivingTrackDetailBinding>(),
    AMap.OnMapLoadedListener {

    @get:JvmName("snProperty") private val sn by lazy { XActivity.IntentOptions.getSn(intent) }
    // Becomes null if the extra is missing or is not a QueryTrackItem; initData then skips the
    // prefill, and queryTrackDetail receives a null id.
    private val queryItem by lazy { intent.getSerializableExtra(INTENT_EXTRA)?.takeIf { it is QueryTrackItem } as? QueryTrackItem }
    private var map: AMap? = null

    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    // Set only in onMapLoaded; the detail observer checks it so that it never draws before the map
    // is ready.
    private var mapLoaded = false
    private val formatter = TimeDistanceFormatter()

    override fun getContentViewWithoutBackground(): View? {
        return null
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_driving_track_detail
    }

    // Called from onCreate after mapView.onCreate, so the AMap instance exists here; it turns off
    // zoom controls, the location button, tilt, rotation and the location layer.
    private fun initMap() {
        map = mBinding?.mapView?.map
        map?.uiSettings?.isZoomControlsEnabled = false
        map?.uiSettings?.isMyLocationButtonEnabled = false
        // 关闭视角
        map?.uiSettings?.isTiltGesturesEnabled = false
        map?.uiSettings?.isRotateGesturesEnabled = false
        map?.isMyLocationEnabled = false
        map?.setOnMapLoadedListener(this)
    }

    override fun initData() {
        queryItem?.let {
            formatter.formatDistance(it.distance).let { result ->
                mBinding?.llMile?.tvValue?.text = result.first
                mBinding?.llMile?.tvUnit?.text = result.second
            }
            formatter.formatDuration(it.time).let { result ->
                mBinding?.llMovingTime?.tvValue?.text = result.first
                mBinding?.llMovingTime?.tvUnit?.text = result.second
            }
            // A missing speed shows as 0, and toInt truncates, so 42.9 becomes "42"; the "km/h"
            // unit set in initView stays.
            mBinding?.llSpeed?.tvValue?.text = (it.speed ?: 0.0).toInt().toString()
        }
        // Server detail overwrites the prefilled figures and adds the addresses and time range,
        // which the intent item does not fill.
        viewModel?.trackDetailLiveData?.observeSafe(this) {
            it?.let {
                mBinding?.llSpeed?.tvValue?.text = (it.speed ?: 0.0).toInt().toString()
                formatter.formatDistance(it.distance).let { result ->
                    mBinding?.llMile?.tvValue?.text = result.first
                    mBinding?.llMile?.tvUnit?.text = result.second
                }
                formatter.formatDuration(it.time).let { result ->
                    mBinding?.llMovingTime?.tvValue?.text = result.first
                    mBinding?.llMovingTime?.tvUnit?.text = result.second
                }
                mBinding?.startAddress?.text = it.startPosition?.address
                mBinding?.endAddress?.text = it.endPosition?.address
                mBinding?.tvTime?.text = formatTimeRange(it)
            }

            // If the map is still loading, nothing is drawn here; onMapLoaded draws the points
            // later instead.
            if (mapLoaded) {
                viewModel?.getTrackPoints()
                    ?.map { point -> LatLng(point.latitude, point.longitude) }
                    ?.let { trackPoints -> drawTrack(trackPoints) }
            }
        }
        // Issued after the observer is registered.
        viewModel?.queryTrackDetail(queryItem?.id)
    }

    // Sets labels and default units; the unit TextViews for distance and time are overwritten
    // later by the formatter's second value.
    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mBinding?.llMile?.tvLabel?.text = id2String(R.string.app_drivingData_track_distance)
        mBinding?.llMile?.tvUnit?.text = "km"
        mBinding?.llMovingTime?.tvLabel?.text = id2String(R.string.app_drivingData_track_time)
        mBinding?.llMovingTime?.tvUnit?.text = "min"
        mBinding?.llSpeed?.tvLabel?.text = id2String(R.string.app_drivingData_track_speed)
        mBinding?.llSpeed?.tvUnit?.text = "km/h"
        mBinding?.tvBack?.setOnDoubleCheckClick {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get the saved state before initMap reads its map.
        mBinding?.mapView?.onCreate(savedInstanceState)
        mBinding?.tvBack?.applyWindowInsets()
        mBinding?.bottomLayout?.applyWindowInsets()
        initMap()
    }

    override fun onDestroy() {
        // The map view is destroyed before the markers, and all of this runs before
        // super.onDestroy.
        mBinding?.mapView?.onDestroy()
        startMarker?.destroy()
        endMarker?.destroy()
        super.onDestroy()
    }

    // Draws whatever points the view model already holds; if detail has not arrived yet, drawTrack
    // receives an empty or null list and returns.
    override fun onMapLoaded() {
        LogUtils.logd(TAG, "onMapLoaded()")
        mapLoaded = true
        viewModel?.getTrackPoints()
            ?.map { LatLng(it.latitude, it.longitude) }
            ?.let { drawTrack(it) }
    }

    // The map pauses before the activity does, and in onResume it resumes after super, mirroring
    // the order.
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

    override fun onStop() {
        super.onStop()
    }

    private fun drawTrack(trackPoints: List<LatLng>?) {
        // A null or empty list leaves the map unchanged, which also protects first() and last()
        // below.
        if (trackPoints.isNullOrEmpty()) return
        map?.addPolyline(
            PolylineOptions()
                .addAll(trackPoints)
                .width(SizeUtils.dp2px(3f).toFloat())
                .zIndex(2f)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .color(id2Color(R.color.AA))
        )
        // The bounds enclose every point, so the whole route fits on screen after the animation.
        val boundsBuilder = LatLngBounds.Builder()
        for (p in trackPoints) {
            boundsBuilder.include(p)
        }
        val bounds = boundsBuilder.build()
        // Moves the camera to fit the bounds with 100 pixels of padding on each side, animated
        // over 500 ms; the callback only logs.
        map?.animateCamera(
            CameraUpdateFactory.newLatLngBoundsRect(bounds, 100, 100, 100, 100),
            500L,
            object : AMap.CancelableCallback {
                override fun onCancel() {
                    LogUtils.logd(TAG, "autoChangeZoomLevel callback onCancel()")
                }

                override fun onFinish() {
                    LogUtils.logd(TAG, "autoChangeZoomLevel callback onFinish()")
                }
            })
        // The first point becomes the start marker and the last becomes the end marker; for a
        // one-point track both sit on the same place.
        updateMarkers(trackPoints.first(), trackPoints.last())
    }

    // Removes the old markers before adding new ones, so repeated draws keep a single start and
    // end pair.
    private fun updateMarkers(first: LatLng, end: LatLng) {
        startMarker?.remove()
        startMarker = map?.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_home_location))
                .position(first)
        )
        endMarker?.remove()
        endMarker = map?.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end))
                .anchor(0.5f, 0.5f)
                .position(end)
        )
    }

    // Builds "date  start-end" from the date of the start time, two spaces, then the two clock
    // times, using patterns from string resources.
    private fun formatTimeRange(it: TrackDetailResultBean): String {
        val startTime = it.startTime
        val endTime = it.endTime
        // Returns "--" if either timestamp is missing.
        if (startTime == null || endTime == null) return "--"
        // The timestamps are passed to Date as epoch milliseconds.
        val datePart = DateUtil.formatWithPattern(Date(startTime), id2String(R.string.app_common_time_mm_dd))
        val timeStart = DateUtil.formatWithPattern(Date(startTime), id2String(R.string.app_common_time_hh_mm))
        val timeEnd = DateUtil.formatWithPattern(Date(endTime), id2String(R.string.app_common_time_hh_mm))
        return "$datePart  $timeStart-$timeEnd"
    }

    companion object Launcher {
        private const val INTENT_EXTRA = "QueryTrackItem"

        /**
         * Returns without any feedback if the context, sn or item is null.
         */
        fun start(context: Context?, sn: String?, item: QueryTrackItem?) {
            if (context == null) return
            if (sn == null) return
            if (item == null) return
            when {
                // NoKey and Paton environments open this AMap screen, Tika opens the Google
                // variant with the same extras, and any other environment only shows a failure
                // toast.
                EnvironmentService.run { isNoKey() || isPaton() } -> {
                    Intent(context, DrivingTrackDetailActivity::class.java).apply {
                        XActivity.IntentOptions.setSn(this, sn)
                        putExtra(INTENT_EXTRA, item)
                        context.startActivity(this)
                    }
                }
                EnvironmentService.isTika() -> {
                    Intent(context, DrivingTrackDetailGoogleActivity::class.java).apply {
                        XActivity.IntentOptions.setSn(this, sn)
                        putExtra(INTENT_EXTRA, item)
                        context.startActivity(this)
                    }
                }
                else -> {
                    ToastPoster.showToast(id2String(R.string.app_common_msg_handle_fail))
                }
            }
        }
    }
}
