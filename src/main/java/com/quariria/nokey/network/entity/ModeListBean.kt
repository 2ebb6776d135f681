/*
 * Groups a title with an optional list of TypeListBean entries.
 */
package com.quariria.nokey.network.entity

import java.util.ArrayList

data class ModeListBean(var title: String = "", var typelist: ArrayList<TypeListBean>? = null)
