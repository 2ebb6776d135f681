package com.quariria.nokey.ui.share.model

import com.quariria.nokey.app.base.AppViewModel

/**
 * 二维码分享页
 */
class VehicleShareQrCodeViewModel : AppViewModel()
