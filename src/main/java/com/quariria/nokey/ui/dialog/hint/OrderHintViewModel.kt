package com.quariria.nokey.ui.dialog.hint

import com.quariria.nokey.app.base.AppViewModel

/**
 * 预约提示弹窗
 */
class OrderHintViewModel : AppViewModel()
