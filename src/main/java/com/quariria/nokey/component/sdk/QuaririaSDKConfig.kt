/*
 * Carries the chosen environment, production by default, and the app id.
 */
package com.quariria.nokey.component.sdk

import com.quariria.environment.EnvTypeConstant

class QuaririaSDKConfig {
    var env: EnvTypeConstant = EnvTypeConstant.ENV_TYPE_PROD
    var appId: String = ""

}
