/*
 * Loads the owner's coupons once through the device repository and splits that single list by
 * vehicle sn into two LiveData feeds. Coupons for the currently selected vehicle are grouped by
 * couponType, each non-empty group preceded by a header row. Coupons for every other vehicle
 * become plain rows of type 5. Both split methods read the current vehicle's sn at the moment they
 * run.
 */
package com.quariria.nokey.ui.coupon

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.network.entity.response.SelectOwnerUserCouponItemBean
import com.quariria.nokey.utils.RepositoryProvider

/**
 * 用户优惠券
 */
class CouponViewModel : AppViewModel() {

    val currentVehicleCoupons = MutableLiveData<List<CouponItem>>()
    val otherVehicleCoupons = MutableLiveData<List<CouponItem>>()
    val empty = MutableLiveData<Boolean>()

    private fun updateOtherVehicleCoupons(list: List<SelectOwnerUserCouponItemBean>?) {
        val currentSn = App.instance().currentVehicle.value?.sn
        val resultList = ArrayList<CouponItem>()

        // A null list still posts an empty list, so observers are cleared rather than left with
        // stale rows; if the current sn is null, any coupon with a non-null sn lands here.
        val couponsOther = list?.filter { it.sn != currentSn }?.let { ArrayList(it) }

        couponsOther?.forEach {
            resultList.add(CouponItem(5, it))
        }

        otherVehicleCoupons.setValueData(resultList)

    }

    private fun updateCurrentVehicleCoupons(list: List<SelectOwnerUserCouponItemBean>?) {
        val currentSn = App.instance().currentVehicle.value?.sn
        val resultList = ArrayList<CouponItem>()

        // Example: current-vehicle coupons with couponType 1, 2, 1 become rows of type 1, 3, 3, 2,
        // 4; a group with no coupons gets no header, and other couponType values are dropped.
        val couponsCurrent = list?.filter { it.sn == currentSn }?.let { ArrayList(it) }

        couponsCurrent?.filter { it.couponType == 1 }?.let {
            val list = ArrayList(it)
            if (list.isNotEmpty()) {
                resultList.add(CouponItem(1, null))
                list.forEach {
                    resultList.add(CouponItem(3, it))
                }
            }
        }

        couponsCurrent?.filter { it.couponType == 2 }?.let {
            val list = ArrayList(it)
            if (list.isNotEmpty()) {
                resultList.add(CouponItem(2, null))
                list.forEach {
                    resultList.add(CouponItem(4, it))
                }
            }
        }

        currentVehicleCoupons.setValueData(resultList)
    }

    fun loadList() {
        launchGo({
            val userRepository = RepositoryProvider.getDeviceRepository()
            val list = userRepository.selectOwnerUserCoupon()
            // The flag covers the whole response, so it stays false when only other vehicles have
            // coupons.
            empty.setValueData(list.isNullOrEmpty())
            updateCurrentVehicleCoupons(list)
            updateOtherVehicleCoupons(list)
        })
    }

}
