/*
 * Shows one driving track on a Google map, together with its distance, moving time, average speed,
 * start and end addresses and time range. initData first fills the figures from the QueryTrackItem
 * passed in the intent. It then observes the view model's track detail, which overwrites those
 * figures when it arrives, and requests that detail by the item's id. The map arrives
 * asynchronously through getMapAsync. Both onMapReady and the detail observer call drawRoute, and
 * the mapReady flag keeps the observer from drawing before a map exists. Marker references are
 * kept in fields so that each redraw replaces them and onDestroy removes them.
 */
package com.quariria.nokey.ui.v2.map

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.network.entity.request.QueryTrackItem
import com.quariria.nokey.network.entity.request.TrackDetailResultBean
import com.quariria.nokey.databinding.NokeyActivityDrivingTrackDetailGoogleBinding
import com.quariria.nokey.utils.DateUtil
import java.util.Date

class DrivingTrackDetailGoogleActivity :
    AppActivity<DrivingTrackViewModel, NokeyActivityDrivingTrackDetailGoogleBinding>(),
    OnMapReadyCallback {
    /**
     * Stays null until onMapReady, and every map call goes through ?., so drawing before then does
     * nothing.
     */
    private var map: GoogleMap? = null
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    /**
     * Set only in onMapReady and read by the detail observer to decide whether the route can be
     * drawn yet.
     */
    private var mapReady: Boolean = false
    private val serialNumber: String? by lazy {
        XActivity.IntentOptions.getSn(intent)
    }

    /**
     * The JvmName avoids a JVM signature clash: the property's default getter would be
     * getTrackItem(), the same as the private method below.
     */
    @get:JvmName("trackItemProperty") private val trackItem: QueryTrackItem? by lazy {
        // The as? cast yields null when the extra is missing or has another type. initData then
        // skips the prefill and queries with a null id.
        intent.getSerializableExtra("QueryTrackItem") as? QueryTrackItem
    }

    private val trackFormatter = TimeDistanceFormatter()

    override fun layoutId(): Int = R.layout.nokey_activity_driving_track_detail_google


    override fun getContentViewWithoutBackground(): View? = null

    override fun initData() {
        // Prefilling from the intent item means the figures appear before the network detail comes
        // back.
        getTrackItem()?.let { queryTrackItem ->
            val distanceFormat = trackFormatter.formatDistance(queryTrackItem.distance)
            mBinding?.llMile.apply {
                this?.tvValue?.text = distanceFormat.first
                this?.tvUnit?.text = distanceFormat.second
            }
            val durationFormat = trackFormatter.formatDuration(queryTrackItem.time)
            mBinding?.llMovingTime.apply {
                this?.tvValue?.text = durationFormat.first
                this?.tvUnit?.text = durationFormat.second
            }
            // toInt truncates, so a speed of 42.9 shows as "42", and a null speed shows "0".
            mBinding?.llSpeed?.tvValue?.text = queryTrackItem.speed?.toInt()?.toString() ?: "0"
        }
        // The observer writes to the same views as the prefill, so the detail values replace the
        // intent values.
        viewModel?.trackDetailLiveData?.observeSafe(this) {
            it?.let { itre ->
                mBinding?.llSpeed?.tvValue?.text = itre?.speed?.toInt()?.toString() ?: "0"

                val distanceFormat = trackFormatter.formatDistance(itre.distance)
                mBinding?.llMile.apply {
                    this?.tvValue?.text = distanceFormat.first
                    this?.tvUnit?.text = distanceFormat.second
                }
                val durationFormat = trackFormatter.formatDuration(itre.time)
                mBinding?.llMovingTime.apply {
                    this?.tvValue?.text = durationFormat.first
                    this?.tvUnit?.text = durationFormat.second
                }
                mBinding?.startAddress?.text = itre.startPosition?.address
                mBinding?.endAddress?.text = itre.endPosition?.address
                mBinding?.tvTime?.text = formatTimeRange(itre)
            }
            // The route can only be drawn once the map has been delivered
            if (mapReady) {
                // The points come from viewModel.getTrackPoints(), not from the observed value
                // itself.
                drawRoute(viewModel?.getTrackPoints()?.map { position ->
                    LatLng(position.latitude, position.longitude)
                })
            }
        }

        // The request is sent after the observer is registered, so its result reaches that
        // observer.
        viewModel?.queryTrackDetail(getTrackItem()?.id)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.llMile.apply {
            this?.tvLabel?.text = id2String(R.string.app_drivingData_track_distance)
            // "km" and "min" are placeholders; initData replaces them with the unit the formatter
            // returns.
            this?.tvUnit?.text = "km"
        }
        mBinding?.llMovingTime.apply {
            this?.tvLabel?.text = id2String(R.string.app_drivingData_track_time)
            this?.tvUnit?.text = "min"
        }
        mBinding?.llSpeed.apply {
            this?.tvLabel?.text = id2String(R.string.app_drivingData_track_speed)
        }
        mBinding?.llSpeed?.tvUnit?.text = "km/h"
        mBinding?.tvBack?.setOnDoubleCheckClick {
            finish()
        }
    }

    /**
     * initMap looks up the map fragment by id, so it runs after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding?.tvBack?.applyWindowInsets()
        mBinding?.bottomLayout?.applyWindowInsets()
        initMap()
    }

    override fun onDestroy() {
        // The markers are removed before super.onDestroy, while the map they belong to still
        // exists.
        startMarker?.remove()
        endMarker?.remove()
        super.onDestroy()
    }

    override fun onMapReady(map: GoogleMap) {
        LogUtils.logd(TAG, "onMapReady()")
        this.map = map
        mapReady = true
        // This covers the case where the detail arrived before the map. A null or empty point list
        // draws nothing here and leaves drawing to the observer.
        drawRoute(viewModel?.getTrackPoints()?.map {
            LatLng(it.latitude, it.longitude)
        })
    }

    private fun initMap() {
        val mapView =
            supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapView.getMapAsync(this)
    }

    private fun drawRoute(latLngList: List<LatLng>?) {
        // The guard also protects first(), last() and LatLngBounds.Builder.build(), which all
        // throw on an empty list.
        if (!latLngList.isNullOrEmpty()) {
            map?.addPolyline(
                PolylineOptions()
                    .addAll(latLngList)
                    .width(SizeUtils.dp2px(3f).toFloat())
                    .zIndex(2f)
                    .jointType(JointType.DEFAULT)
                    .color(id2Color(R.color.AA))
            )

            val boundsBuilder = LatLngBounds.Builder()
            latLngList.forEach {
                boundsBuilder.include(it)
            }
            val bounds = boundsBuilder.build()
            val animateCamera =
                CameraUpdateFactory.newLatLngBounds(bounds, 100)
            // The animation lasts 500 ms, and both callbacks only log.
            map?.animateCamera(animateCamera, 500, object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    LogUtils.logd(
                        TAG,
                        "autoChangeZoomLevel callback onCancel()"
                    )
                }

                override fun onFinish() {
                    LogUtils.logd(
                        TAG,
                        "autoChangeZoomLevel callback onFinish()"
                    )
                }

            })

            // For a one-point track, the start and end markers sit on the same position.
            updateMarkers(latLngList.first(), latLngList.last())
        }
    }

    /**
     * The endMarker parameter shadows the field of the same name, which is why the field is
     * reached through this.
     */
    private fun updateMarkers(startLatLng: LatLng, endMarker: LatLng) {
        startMarker?.remove()
        startMarker = map?.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.icon_home_location
                )
            ).position(startLatLng)
        )
        this.endMarker?.remove()
        this.endMarker = map?.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.icon_map_end
                )
            ).anchor(0.5f, 0.5f).position(endMarker)
        )
    }

    /**
     * The date part is formatted from startTime only, so a track that crosses midnight shows just
     * the start date before "start-end" hours. If either timestamp is null, the result is "--".
     */
    private fun formatTimeRange(it: TrackDetailResultBean) = if (it.startTime != null && it.endTime != null) {
        DateUtil.formatWithPattern(Date(it.startTime!!), id2String(R.string.app_common_time_mm_dd)) + "  " + DateUtil.formatWithPattern(
            Date(it.startTime!!),
            id2String(R.string.app_common_time_hh_mm)
        ) + "-" + DateUtil.formatWithPattern(
            Date(it.endTime!!),
            id2String(R.string.app_common_time_hh_mm)
        )
    } else {
        "--"
    }

    private fun getTrackItem(): QueryTrackItem? {
        return trackItem
    }
}
