/*
 * Builds each ViewModel through reflection, using its no-argument constructor.
 */
package com.quariria.nokey.architecture.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel工厂类
 *
 */
class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * A class with no public no-argument constructor fails to instantiate here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.newInstance()
}
