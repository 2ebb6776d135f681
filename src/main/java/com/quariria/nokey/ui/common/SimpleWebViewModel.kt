/*
 * Empty view model subclass that adds nothing to BaseViewModel.
 */
package com.quariria.nokey.ui.common

import com.quariria.nokey.architecture.base.BaseViewModel

class SimpleWebViewModel : BaseViewModel()
