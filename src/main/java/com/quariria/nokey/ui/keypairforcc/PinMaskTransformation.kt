package com.quariria.nokey.ui.keypairforcc

import android.text.method.PasswordTransformationMethod

/**
 * PIN 输入框掩码显示；输入框里的真实文本不变。
 */
class PinMaskTransformation : PasswordTransformationMethod()
