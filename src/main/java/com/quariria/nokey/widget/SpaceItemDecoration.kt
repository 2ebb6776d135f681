package com.quariria.nokey.widget

/**
 * The list spacing (top between items, left, right, bottom after the last item) is the one of the
 * http logger module.
 */
typealias SpaceItemDecoration = com.quariria.android.httplogger.SpaceItemDecoration
