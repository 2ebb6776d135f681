/*
 * Offers a bottom-sheet chooser for driving directions to a vehicle location in whichever of three
 * map apps is installed. showMapAppListDialog rejects a null location, probes the three package
 * names, lists the installed ones in a RecyclerView inside a BottomSheetDialog and routes a row
 * tap back by package name. Each private open method builds that app's own URI scheme, pins the
 * intent to its package and launches it through safeStartActivity. The three package constants are
 * the only shared state: they both filter the list and route the click, so one value serves both.
 */
package com.quariria.nokey.ui.v2.map

import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.showToast
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.utils.safeStartActivity

class MapNavigation {

    private val logTag = "MapNavigation"

    private val baiduMapPackage = "com.baidu.BaiduMap"
    private val amapPackage = "com.autonavi.minimap"
    private val qqMapPackage = "com.tencent.map"

    /**
     * Builds Baidu's direction URI with the destination as a latitude,longitude pair, a
     * URI-encoded address as its name and a fixed origin with a label, declaring the coordinates
     * as gcj02.
     */
    private fun openBaiduMap(activity: AppCompatActivity, item: VehicleLocationBean) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(
            "baidumap://map/direction?mode=driving&destination=latlng:" +
                    "${item.latitude},${item.longitude}|name:${Uri.encode(item.address)}" +
                    "&origin=latlng:0,0|name:我的位置&coord_type=gcj02"
        )
        intent.setPackage(baiduMapPackage)
        activity.safeStartActivity(intent)
    }

    /**
     * Builds a Tencent route-plan URI starting from CurrentLocation and ending at the item's
     * coordinates, with the encoded address as the destination label.
     */
    private fun openQqMap(activity: AppCompatActivity, item: VehicleLocationBean) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&tocoord=${item.latitude},${item.longitude}&from=我的位置&to=" + "${Uri.encode(item.address)}")
        intent.setPackage(qqMapPackage)
        activity.safeStartActivity(intent)
    }

    /**
     * A null location shows a toast and returns before any package lookup or dialog work.
     */
    fun showMapAppListDialog(activity: AppCompatActivity, bean: VehicleLocationBean?) {
        if (bean == null) {
            activity.showToast(activity.getString(R.string.app_location_dialog_close))
            return
        }
        // Insertion order here fixes the row order in the sheet: Baidu, then Amap, then QQ Map,
        // skipping any that are not installed.
        val mapAppList: MutableList<MapAppItem> = ArrayList<MapAppItem>()
        if (AppUtils.isAppInstalled(baiduMapPackage)) {
            mapAppList.add(MapAppItem(baiduMapPackage, id2String(R.string.app_location_baiduMap)))
        }
        if (AppUtils.isAppInstalled(amapPackage)) {
            mapAppList.add(MapAppItem(amapPackage, id2String(R.string.app_location_aMap)))
        }
        if (AppUtils.isAppInstalled(qqMapPackage)) {
            mapAppList.add(MapAppItem(qqMapPackage, id2String(R.string.app_location_qqMap)))
        }
        // With no supported app installed, a toast asks the user to install one and no dialog is
        // built.
        if (mapAppList.isEmpty()) {
            activity.showToast(id2String(R.string.app_location_install_map_app))
            return
        }
        val adapter: BaseQuickAdapter<MapAppItem, BaseViewHolder> =
            object : BaseQuickAdapter<MapAppItem, BaseViewHolder>(R.layout.layout_single_text_center) {
                // The label's size, colour, centring and 10dp padding are set in code on every
                // bind, on top of whatever the shared layout defines.
                override fun convert(holder: BaseViewHolder, item: MapAppItem) {
                    val view = holder.getView<TextView>(R.id.text)
                    view?.text = item.label
                    view?.gravity = Gravity.CENTER
                    view?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    view?.setTextColor(id2Color(R.color.W85))
                    val padding = SizeUtils.dp2px(10f)
                    view?.setPadding(padding, padding, padding, padding)
                }
            }
        // The position maps back into mapAppList, and the package name chooses the launcher; a
        // name matching none of the three branches does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val packageName = adapter.getItem(position).packageName
            LogUtils.logd(logTag, "ItemClick $packageName")
            if (packageName == baiduMapPackage) {
                openBaiduMap(activity, bean)
            } else if (packageName == amapPackage) {
                openAmap(activity, bean)
            } else if (packageName == qqMapPackage) {
                openQqMap(activity, bean)
            }
        }
        val dialog = BottomSheetDialog(activity)
        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_map_select, null)
        val rv = contentView.findViewById<RecyclerView>(R.id.appRecyclerView)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // The list is set after the adapter is attached, so the rows appear as the dialog shows.
        adapter.setList(mapAppList)
        // The close icon cancels the sheet; a row tap launches the map without closing it here.
        contentView.findViewById<View>(R.id.imgClose).setOnClickListener { v: View? -> dialog.cancel() }
        dialog.setContentView(contentView)
        dialog.show()
    }

    /**
     * Unlike the Baidu and QQ builders, this one passes no origin, only the destination
     * coordinates and name plus fixed dev and t flags.
     */
    private fun openAmap(activity: AppCompatActivity, item: VehicleLocationBean) {
        val intent = Intent(Intent.ACTION_VIEW)
        // sourceApplication carries this app's id; the address goes into dname URI-encoded.
        val data = "amapuri://route/plan/?sourceApplication=" +
                "${EnvironmentService.getApplicationId()}&dlat=${item.latitude}&dlon=${item.longitude}&" +
                "dname=${Uri.encode(item.address)}&dev=0&t=0"
        intent.data = Uri.parse(data)
        intent.setPackage(amapPackage)
        activity.safeStartActivity(intent)
    }

}
