/*
 * Edits the user's nickname. The input is filled from the stored profile, and the title bar's next
 * button is enabled only while the name has at least two characters. Each change to userNameData
 * re-checks that rule and posts an "n/10" counter. Tapping next calls updateUserProfile if the
 * network check passes, and an event with code 8 closes the screen with RESULT_OK.
 */
package com.quariria.nokey.ui.user

import android.os.Bundle
import androidx.lifecycle.Observer
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.databinding.NokeyActivityUserEditNicknameBinding
import com.quariria.nokey.ui.user.model.UserEditNicknameViewModel
import com.quariria.nokey.utils.checkNetworkAndToast

class UserEditNicknameActivity:AppActivity<UserEditNicknameViewModel, NokeyActivityUserEditNicknameBinding>(){

    override fun layoutId(): Int = R.layout.nokey_activity_user_edit_nickname

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel

        viewModel?.userProfile?.value = App.getUserProfile()
        val nickname = viewModel?.userProfile?.value?.userNickName?: ""
        viewModel?.userNameData?.value = nickname
        mBinding?.nameInputTxt?.setText(nickname)
        // The cursor moves to the end of the text except when Arabic is preferred, and runCatching
        // ignores any failure from setSelection.
        if (nickname.isNotEmpty() && !LanguageHelper.isPreferArabic){
            runCatching { mBinding?.nameInputTxt?.setSelection(nickname.length) }
        }
        // The initial enabled state is set here because the userNameData observer is only attached
        // later, in initData.
        mBinding?.topTitleView?.getNextTitle()?.enableClickViewEx(nickname.length >= 2)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)

        when(msg.code) {
            8 -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()

        mBinding?.topTitleView?.getNextTitle()?.setOnClickListener {
            // 校验网络
            if (!checkNetworkAndToast()){
                return@setOnClickListener
            }
            viewModel?.updateUserProfile()
        }

        viewModel?.userNameData?.observeSafe(this,Observer<String> {
            mBinding?.topTitleView?.getNextTitle()?.enableClickViewEx(it.length >= 2)
            // postValue updates the counter asynchronously. The "10" is only shown as text;
            // nothing here limits the length of the name.
            viewModel?.nameLengthTxt?.postValue("${it.length}/10")

        })
    }
}
