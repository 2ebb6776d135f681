package com.quariria.nokey.ui.common

import com.quariria.nokey.app.base.AppViewModel

/**
 * H5容器页
 */
class QuaririaWebViewModel : AppViewModel()
