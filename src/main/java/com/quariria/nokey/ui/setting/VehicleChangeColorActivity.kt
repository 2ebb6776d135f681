/*
 * Lets the user pick a paint colour for the current vehicle from a grid of swatches and submit it.
 * initData wires the result observer and the title's next button, preselects the vehicle's saved
 * model colour, then observes the colour list and asks the view model to load it. selectedColor is
 * the shared state: selectColor sets it, refreshes the name label, preview image and next-button
 * state, then redraws the grid from the view model's cached list so the highlight follows. Each
 * swatch click calls selectColor again, and submitting sends the chosen id to modifyVehicleColor.
 */
package com.quariria.nokey.ui.setting

import com.blankj.utilcode.util.SizeUtils
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.jsbridge.bean.db.VehicleModelColor
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.databinding.NokeyActivityVehicleChangeColorBinding
import com.quariria.nokey.ui.setting.model.VehicleChangeColorViewModel
import com.quariria.nokey.utils.setTextBold
import com.quariria.nokey.widget.drawable.GradientDrawableBuilder

class VehicleChangeColorActivity : AppActivity<VehicleChangeColorViewModel, NokeyActivityVehicleChangeColorBinding>() {

    /**
     * Null until selectColor runs. Null shows the default colour name and is sent as a null id on
     * submit.
     */
    private var selectedColor: VehicleModelColor? = null

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_change_color

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

    }

    override fun initData() {
        super.initData()

        viewModel?.modifyResult?.observeSafe(this) {
            if (it == true) {
                showToast(R.string.app_common_msg_handle_success)
                // A true result shows the success toast, then closes the screen 1000 ms later. Any
                // other value is ignored.
                MainHandlerUtil.postDelayed({
                    finish()
                }, 1000)
            }
        }

        mBinding?.topTitleView?.getNextTitle()?.setOnDoubleCheckClick {
            // Submits whichever swatch was last picked, or the preselected colour if none was
            // clicked.
            viewModel?.modifyVehicleColor(selectedColor?.id)
        }

        val vehicleDetailBean = App.instance().currentVehicle.value
        // Runs before the list is requested. If no list is cached yet, the grid call inside
        // returns early, and the colors observer below draws the grid once data arrives.
        selectColor(vehicleDetailBean?.modelColor)

        viewModel?.colors?.observeSafe(this) {
            renderColorGrid(it)
        }
        viewModel?.loadColorList()
    }

    private fun selectColor(c: VehicleModelColor?) {
        selectedColor = c
        val colorName = selectedColor?.colorName ?: id2String(R.string.app_setting_modelColor_default)
        mBinding?.currentColorName?.text = "- $colorName -"

        val vehicleDetailBean = App.instance().currentVehicle.value
        // Uses the vehicle's own model picture when no colour is selected or the colour has no
        // picture. Glide shows home_model_big while loading and on failure.
        val url = selectedColor?.modelPicture ?: vehicleDetailBean?.vehicleModelPicture
        mBinding?.img?.run {
            Glide.with(this@VehicleChangeColorActivity)
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.home_model_big)
                .error(R.drawable.home_model_big)
                .into(this)
        }

        // Next is enabled only when the choice differs from the saved colour. Reselecting the
        // saved colour gives equal ids and disables it, and so does the case where both ids are
        // null.
        val enableClickNextButton = selectedColor?.id != vehicleDetailBean?.modelColor?.id
        mBinding?.topTitleView?.getNextTitle()?.enableClickViewEx(enableClickNextButton)

        val colors = viewModel?.colors?.value
        // Rebuilds the grid so the stroke and bold text move to the new selection. It does nothing
        // while the list is still null.
        renderColorGrid(colors)
    }

    private fun renderColorGrid(list: List<VehicleModelColor>?) {
        // Returns without clearing when the binding or list is missing, so existing swatches stay.
        val gridLayout = mBinding?.gridLayout ?: return
        list ?: return

        // Every call rebuilds the whole grid, so old swatches must go first or they would pile up.
        gridLayout.removeAllViews()
        list.forEachIndexed { index, vehicleModelColor ->
            val item = LayoutInflater.from(this)
            .inflate(R.layout.item_vehicle_color_select, null)

            val colorImg = item.findViewById<ImageView>(R.id.colorImg)
            val colorName = item.findViewById<TextView>(R.id.colorName)
            val colorNumber = vehicleModelColor.colorName ?: "--"
            colorName.text = colorNumber

            // Matches by id, so the saved colour from currentVehicle is highlighted even though it
            // is a different object from the list entry.
            val isSelected = selectedColor?.id == vehicleModelColor.id
            if (isSelected) {
                colorName.setTextColor(id2Color(R.color.W85))
                colorName.setTextBold(true)
            } else {
                colorName.setTextColor(id2Color(R.color.W50))
                colorName.setTextBold(false)
            }

            // Selected swatch gets a 2dp AA stroke, the others a 1dp A06 stroke.
            val strokeColor = if (isSelected) id2Color(R.color.AA) else id2Color(R.color.A06)
            val strokeWidth = if (isSelected) SizeUtils.dp2px(2f) else SizeUtils.dp2px(1f)
            // If building the drawable fails, the error is logged and the swatch keeps no image.
            // It still gets its click handler and is added to the grid.
            try {
                val builder = GradientDrawableBuilder()
                // A color number that cannot be parsed falls back to 0
                val colorValue = try {
                    // The template turns a null colorNumber into the text "null", which parseColor
                    // rejects, so it ends in the fallback.
                    Color.parseColor("${vehicleModelColor.colorNumber}")
                } catch (e: Throwable) {
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                    null
                }
                val gd = builder
                    .setSolidColor(colorValue ?: 0)
                    .setCornerRadius(SizeUtils.dp2px(20f))
                    .setStrokeColor(strokeColor)
                    .setStrokeWidth(strokeWidth)
                    .build()
                colorImg.setImageDrawable(gd)
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }

            item.setOnDoubleCheckClick {
                selectColor(vehicleModelColor)
            }

            // Four swatches per row
            val glp = GridLayout.LayoutParams()
            // Example: index 5 gives row 1, column 1. Weight 1f spreads the cells evenly across
            // the grid.
            glp.rowSpec = GridLayout.spec(index / 4, 1f)
            glp.columnSpec = GridLayout.spec(index % 4, 1f)
            gridLayout.addView(item, glp)
        }
    }
}
