package com.quariria.nokey.ui.nfc

import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.Base2BottomSheetFragment

/**
 * 等待读取NFC卡的弹窗
 */
class NfcActiveReadingDialog : Base2BottomSheetFragment(R.layout.nokey_dialog_nfc_active_reading)
