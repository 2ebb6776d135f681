/*
 * Shows a list of country dialing codes and returns the one the user taps to the calling screen.
 * The starting code comes from the launching intent's extra data and goes to the view model, which
 * flags the matching entry as selected. The observer then fills the adapter and scrolls to that
 * entry.
 */
package com.quariria.nokey.ui.login

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.databinding.NokeyActivityChooseCountryCodeBinding

class ChooseCountryCodeActivity : AppActivity<ChooseCountryCodeViewMode, NokeyActivityChooseCountryCodeBinding>() {

    private val initialCountryCode by lazy<String> {
        // Falls back to "+86" when the caller passed no extra. Being lazy, the intent is first
        // read in initData.
        IntentOptions.getExtraData(intent) ?: "+86"
    }

    private val adapter: ChooseCountryAdapter = ChooseCountryAdapter()

    override fun layoutId(): Int {
        return R.layout.nokey_activity_choose_country_code;
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Reuses the launching intent as the result, so its extra data now holds the tapped
            // item's code instead of the initial one.
            val data = intent
            IntentOptions.setExtraData(data, item.code)
            setResult(RESULT_OK, data)
            finish()
        }
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@ChooseCountryCodeActivity)
            adapter = this@ChooseCountryCodeActivity.adapter
        }
    }

    override fun initData() {
        super.initData()
        viewModel?.countryCodes?.observeSafe(this) {
            // toMutableList gives the adapter its own list copy.
            adapter.setNewInstance(it.toMutableList())
            // Scroll to the currently selected country; failures are only logged
            try {
                // Yields -1 when no entry matched the initial code, for example when the caller
                // passed a code that is not in the list.
                var indexOfFirst = it.indexOfFirst {
                    it.selected
                }

                mBinding?.recyclerView?.scrollToPosition(indexOfFirst)
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
        }
        // Runs after the observer is registered, so the loaded list reaches it.
        viewModel?.loadAllCountryCode(initialCountryCode)
    }

}
