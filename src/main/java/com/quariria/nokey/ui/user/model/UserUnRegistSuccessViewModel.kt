package com.quariria.nokey.ui.user.model

import com.quariria.nokey.app.base.AppViewModel

/**
 * 注销成功页
 */
class UserUnRegistSuccessViewModel : AppViewModel()
