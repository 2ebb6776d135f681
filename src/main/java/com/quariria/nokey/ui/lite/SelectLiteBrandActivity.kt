/*
 * Shows the brands returned for a serial and lite option, with a side index of initial letters.
 * initData reads sn and the lite option from the intent, closes the screen when sn is null or
 * empty, and otherwise asks the view model to load. initView wires the list, the index and an
 * observer of vehicleModels: each delivered list is sorted in place, its initials are pushed to
 * the index, and it becomes the adapter's data. Tapping a brand starts SelectLiteModeActivity with
 * the incoming extras plus the chosen bean. A failed load arrives as message code 9 and is shown
 * as a toast.
 */
package com.quariria.nokey.ui.lite

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.net.response.LiteVehicleModelListBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityLiteSelectBrandBinding
import com.quariria.nokey.ui.adapter.CarBrandListAdapter
import com.quariria.nokey.ui.widget.contactIndex.CharIndexView

class SelectLiteBrandActivity : AppActivity<SelectLiteBrandViewModel, NokeyActivityLiteSelectBrandBinding>() {

    private var sn: String? = null
    private var liteOpt: Int = 0
    private val logTag = "SelectLiteBrandActivity"
    /**
     * Shared by the click handler, the index listener and the observer, so all three see the same
     * sorted data.
     */
    private val adapter = CarBrandListAdapter()

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Code 9: the brand list could not be loaded
        if (msg.code == 9) {
            val text = msg.msg
            // A code-9 message with empty text produces no toast.
            if (text.isNotEmpty()) {
                showToast(text)
            }
        }
    }

    override fun initData() {
        super.initData()
        sn = intent?.let { XActivity.IntentOptions.getSn(it) }
        liteOpt = XActivity.IntentOptions.getLiteOpt(intent)
        // Copying the field into a local val lets the null check smart-cast it to String for
        // loadVehicleModels; the mutable field itself cannot be smart-cast.
        val sn = this.sn
        if (sn.isNullOrEmpty()) {
            LogUtils.logi(logTag, "数据错误，页面关闭")
            finish()
            return
        }
        viewModel?.loadVehicleModels(sn, liteOpt)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page=this
        val linearLayoutManager = LinearLayoutManager(this)
        mBinding?.rcview?.layoutManager = linearLayoutManager
        mBinding?.rcview?.adapter = adapter
        adapter.setOnItemClickListener { _, view, i ->
            val bean = adapter.getItem(i)
            val intent = Intent(this, SelectLiteModeActivity::class.java)
            // The second putExtras adds to the forwarded sn and lite option rather than replacing
            // them.
            intent.putExtras(getIntent())
            val bdl = Bundle()
            // putSerializable only accepts the bean because LiteVehicleModelListBean is
            // Serializable.
            bdl.putSerializable("brand_bean", bean)
            intent.putExtras(bdl)
            startActivity(intent)
        }
        mBinding?.charIndexView?.setOnCharIndexChangedListener(object : CharIndexView.OnCharIndexChangedListener {
            override fun onCharSelected(char: Char) {
                // Scroll to the brands whose pinyin starts with the selected initial
                adapter.data.forEachIndexed { index, carBrand ->
                    if (char == carBrand.vehicleBrandPinyin.getOrNull(0)) {
                        // Returning on the first match scrolls to the first brand with that
                        // initial. For example, with sorted pinyins aodi, baoma and benchi,
                        // selecting b puts index 1 at the top.
                        linearLayoutManager.scrollToPositionWithOffset(index, 0)
                        return
                    }
                }
            }

            override fun onLabelSelected(str: String?) {

            }

        })
        viewModel?.vehicleModels?.observeSafe(this) { list ->
            list.run {
                // Sorting must happen before setNewInstance so that the adapter's positions and
                // the index letters follow the same order.
                sortAndIndexBrands(list)
                adapter.setNewInstance(list)
            }
        }
    }

    // Sorts the brands by pinyin and fills the side index with their distinct initials
    private fun sortAndIndexBrands(list: MutableList<LiteVehicleModelListBean>?) {
        list?.sortBy { it.vehicleBrandPinyin }
        val chars = arrayListOf<Char>()
        list?.forEach {
            // getOrNull skips brands with an empty pinyin instead of throwing.
            val char = it.vehicleBrandPinyin.getOrNull(0)
            if (char != null) {
                // Because the list is already sorted, the distinct initials come out in ascending
                // order. For example, aodi, baoma and benchi give a and b.
                if (!chars.contains(char)) {
                    chars.add(char)
                }
            }
        }
        // A null list leaves the index with an empty array.
        mBinding?.charIndexView?.setIndexChars(chars.toCharArray())
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_lite_select_brand
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
