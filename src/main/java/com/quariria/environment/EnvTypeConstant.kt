package com.quariria.environment

/**
 * The app server environments; label is the name stored under key_server_type_config.
 */
enum class EnvTypeConstant(val label: String) {
    ENV_TYPE_SIT("SIT"),
    ENV_TYPE_UAT("UAT"),
    ENV_TYPE_PRE_PROD("PRE_PROD"),
    ENV_TYPE_PROD("PROD")
}
