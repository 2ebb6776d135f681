package com.quariria.nokey.ui.splash

import com.quariria.nokey.architecture.base.BaseViewModel

/**
 * Splash页面ViewModule
 *
 */
class SplashPageViewModule : BaseViewModel()
