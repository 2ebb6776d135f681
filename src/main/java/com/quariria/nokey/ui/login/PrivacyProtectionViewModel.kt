package com.quariria.nokey.ui.login

import com.quariria.nokey.app.base.AppViewModel

/**
 * 隐私保护弹窗
 */
class PrivacyProtectionViewModel : AppViewModel()
