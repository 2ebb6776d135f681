package com.quariria.valetcomponent

/**
 * The valet H5 environments; ValetWebHelper.valetUrlMap gives each one's page address.
 */
enum class ValetEnv {
    Dev,
    Uat,
    Pre,
    Pro
}
