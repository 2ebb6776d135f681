/*
 * Checks a payment order's state once, after a fixed wait, and publishes the outcome through
 * LiveData. checkPaymentResult runs inside launchGo with a waiting message, queries the repository
 * by trade number, fills dueDate and payTime when a state comes back, then sets resultCode.
 */
package com.quariria.nokey.ui.user.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.network.entity.request.CheckOrderStateBean
import com.quariria.nokey.utils.RepositoryProvider
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay

class UserPaymentResultViewModel : AppViewModel() {


    enum class PaymentState {
        PAYMENT_SUCCESS,
        PAYMENT_FAILED,
        PAYMENT_DEFAULT
    }

    val paymentState = MutableLiveData<PaymentState>(PaymentState.PAYMENT_DEFAULT)
    val visible = MutableLiveData<Boolean>(true)
    val statusHint = MutableLiveData<String>("")
    val statusText = MutableLiveData<String>("")
    val loading = MutableLiveData<Boolean>(false)
    val dueDate = MutableLiveData<String>("")
    val payTime = MutableLiveData<String>("")
    private val repository: UserRepository by lazy { RepositoryProvider.getDeviceRepository() }
    val resultCode = MutableLiveData<Int>()

    @SuppressLint("SimpleDateFormat")
    fun checkPaymentResult(outTradeNo: String) {
        launchGo({
            // The query runs only once per call, five seconds after it starts, with no retry.
            delay(5000)
            val checkOrderStateResultBean = repository.checkOrderState(CheckOrderStateBean(outTradeNo))
            // A null response maps to code 30; otherwise the returned payStatus, which may be
            // null, becomes the code.
            val code :Int? = if (null == checkOrderStateResultBean) {
                30
            } else {
                // Date reads each timestamp as epoch milliseconds, formatted with the pattern from
                // the string resource.
                dueDate.value =  SimpleDateFormat(com.quariria.android.utils.id2String(R.string.app_common_time_yyyy_mm_dd)).format(Date(checkOrderStateResultBean.dueDate))
                payTime.value =  SimpleDateFormat(com.quariria.android.utils.id2String(R.string.app_common_time_yyyy_mm_dd)).format(Date(checkOrderStateResultBean.payTime))
                checkOrderStateResultBean.payStatus
            }
            // Not reached if the query throws, so resultCode then keeps its previous value.
            resultCode.value = code
        }, message = com.quariria.android.utils.id2String(R.string.app_common_pay_order_status_waiting))
    }
}
