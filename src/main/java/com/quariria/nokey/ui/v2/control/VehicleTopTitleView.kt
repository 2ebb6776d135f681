/*
 * Wraps a shared title-bar binding in a LinearLayout. It exposes the scan and switch image views
 * from that binding and sets the vehicle name text.
 */
package com.quariria.nokey.ui.v2.control

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import com.quariria.nokey.databinding.LayoutVehicleTopTitleBinding

/**
 * 抽个共通的title布局
 */
@SuppressLint("ViewConstructor")
class VehicleTopTitleView protected constructor() : LinearLayout(null) {

    private lateinit var binding: LayoutVehicleTopTitleBinding


    val scanBtn: ImageView
        get() =  binding.ivTitleScan

    val switchBtn: ImageView
        get() = binding.ivTitleSwitch


    fun setVehicleName(name: String?) {
        // A null name writes an empty string, clearing any earlier name.
        binding.vehicleName.text = name ?: ""
    }

}
