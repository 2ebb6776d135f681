/*
 * A view model that adds nothing to AppViewModel, so it behaves exactly as its base does.
 */
package com.quariria.nokey.ui.bind.viewmodel;

import com.quariria.nokey.app.base.AppViewModel;

public final class LiteKeyLearnFailViewModel extends AppViewModel {
}
