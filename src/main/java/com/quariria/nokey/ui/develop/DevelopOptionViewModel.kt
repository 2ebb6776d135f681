/*
 * Keeps resultText for the conversion output, starting empty, and sends a result dialog Message
 * through defUI.showResult, which the base view model's UI events consume.
 */
package com.quariria.nokey.ui.develop

import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message

class DevelopOptionViewModel : AppViewModel() {

    val resultText = MutableLiveData<String>("")
    fun postResultDialog(){
        defUI.showResult.postValue(
            Message(
                100,
                "我是对话框",
                R.drawable.result_dialog_info,
                3
            )
        )
    }
}
