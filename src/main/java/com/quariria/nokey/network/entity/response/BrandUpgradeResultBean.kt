/*
 * Serializable wrapper whose nullable show flag allows true, false or null.
 */
package com.quariria.nokey.network.entity.response

import java.io.Serializable

data class BrandUpgradeResultBean(val show: Boolean?) : Serializable
