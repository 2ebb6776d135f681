/*
 * A view model that adds no members or behavior to BaseViewModel.
 */
package com.quariria.nokey.ui.v2.news

import com.quariria.nokey.architecture.base.BaseViewModel

class ManualViewModel : BaseViewModel()
