package com.quariria.nokey.ui.keypair.viewmodel

import com.quariria.nokey.app.base.AppViewModel

/**
 * 钥匙配对成功页；页面只展示固定内容，跳转由页面自己完成。
 */
class KeyPairResultSuccessViewModel : AppViewModel()
