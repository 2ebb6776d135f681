/*
 * Supplies a no-op callback for places where a () -> Unit handler is required.
 */
package com.quariria.nokey.architecture.base

fun BaseViewModel.launchWithDataEmpty(): () -> Unit = {

}
