package com.quariria.nokey.ui.develop

import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import lib.app.core.util.message.DialogMessage

class DevelopOptionViewModel : BaseViewModel() {

    /**
     * Starts empty rather than null; testVehicleInfoConvert posts converted JSON here.
     */
    val resultText = MutableLiveData<String>("")
    fun postResultDialog(){
        uiChange.resultDialogData.postValue(
            DialogMessage(
                100,
                "我是对话框",
                R.drawable.result_dialog_info,
                3
            )
        )
    }
}
