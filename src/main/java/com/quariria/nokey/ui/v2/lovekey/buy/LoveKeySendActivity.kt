/*
 * Lets the user pick a card from a horizontal list, type a note and send the card. Taps on the
 * list go to the view model's selectCard. The observed card list then refills the adapter, the
 * preview image and the note hint. Send passes the note, the switch state and the role id from the
 * launching intent to createLoveKeyCard. On resume, a pending refresh flag in the view model opens
 * the success screen and closes this one with RESULT_OK.
 */
package com.quariria.nokey.ui.v2.lovekey.buy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.observeSafe
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityLoveKeyBuyBinding
import com.quariria.nokey.ui.v2.lovekey.LoveKeyViewModel
import com.quariria.nokey.utils.safeStartActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils

class LoveKeySendActivity : AppActivity<LoveKeyViewModel, NokeyActivityLoveKeyBuyBinding>() {
    /**
     * Lazy lookups run on first use, which must come after the layout is set.
     */
    private val imgHead: ImageView by lazy {
        findViewById(R.id.imgHead)
    }
    val recyclerView: RecyclerView by lazy {
        findViewById(R.id.recyclerView)
    }
    val nodeEdit: EditText by lazy {
        findViewById(R.id.nodeEdit)
    }
    val nodeCounter: TextView by lazy {
        findViewById(R.id.nodeCounter)
    }
    val buyAdapter = LoveKeyBuyAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = buyAdapter
        // Only the tapped position is passed; the new selection comes back through cardItems.
        buyAdapter.setOnItemClickListener { _, _, position ->
            viewModel?.selectCard(position, null)
        }
        mBinding?.tvSend?.setOnClickListener {
            var nodeText = nodeEdit.text.toString()
            // Only a truly empty field triggers the fallback; text made only of spaces is sent as
            // typed, and with no selected card the note becomes an empty string.
            if (nodeText.isEmpty()) {
                // Fall back to the title of the selected card
                nodeText = viewModel?.cardItems?.value?.firstOrNull {
                    it.selected
                }?.title ?: ""
            }

            // Defaults to false if the binding is missing; the switch is still read when its
            // layout is hidden below.
            val config = mBinding?.sbConfig?.opened ?: false
            viewModel?.createLoveKeyCard(
                this,
                XActivity.IntentOptions.getRoleId(intent),
                nodeText,
                config,
                null
            )
        }
        mBinding?.scrollContentView?.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
        if (EnvironmentService.isVwSdk()) {
            mBinding?.configLayout?.gone()
        }
    }

    override fun initData() {
        super.initData()

        nodeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = nodeEdit.text.length
                // Shows the current length against 30, for example "hello" gives "5/30"; this
                // display does not cap the input.
                nodeCounter.text = "${if (length < 0) 0 else length}/30"
            }

        })

        // The observer is registered before the load calls below, so their result is not missed.
        viewModel?.cardItems?.observeSafe(this) {
            if (it == null) return@observeSafe
            buyAdapter.setNewInstance(it.toMutableList())
            // With no selected card the first card is previewed; with an empty list the item is
            // null and the hint is cleared.
            val selectedItem = it.firstOrNull { item -> item.selected } ?: it.firstOrNull()
            Glide.with(imgHead)
                .load(selectedItem?.picUrl)
                .apply(RequestOptions().error(R.drawable.icon_vehicle_brand_default))
                .transform(RoundedCornersTransformation(SizeUtils.dp2px(4f), 0))
                .into(imgHead)
            nodeEdit.hint = selectedItem?.title
        }
        viewModel?.loadBuyCardItems(null)
        viewModel?.loadVehicleDetail()
    }
    override fun onResume() {
        super.onResume()
        // The flag is cleared before finishing so the success screen is not opened again on a
        // later resume.
        if (viewModel?.isNeedRefresh() == true) {
            this.safeStartActivity(Intent(this, LoveKeyShareSuccessActivity::class.java))
            viewModel?.setNeedRefresh(false)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getContentViewWithoutBackground(): View? = mBinding?.content

    override fun layoutId(): Int = R.layout.nokey_activity_love_key_buy

    companion object
}
