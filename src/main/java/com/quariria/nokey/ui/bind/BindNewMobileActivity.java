/*
 * Screen for binding a new mobile phone, built on the shared activity base with the plain
 * AppViewModel; it supplies only its layout.
 */
package com.quariria.nokey.ui.bind;

import android.view.View;

import com.quariria.nokey.R;
import com.quariria.nokey.app.base.AppActivity;
import com.quariria.nokey.app.base.AppViewModel;
import com.quariria.nokey.databinding.NokeyActivityBindNewMobileBinding;

/**
 * FileName: BindNewMobileActivity
 * Description: 绑定新手机页面
 */
public final class BindNewMobileActivity extends AppActivity<AppViewModel, NokeyActivityBindNewMobileBinding> {
    @Override
    public int layoutId() {
        return R.layout.nokey_activity_bind_new_mobile;
    }

    @Override
    public View getContentViewWithoutBackground() {
        // Returns null rather than a view for this base-class hook.
        return null;
    }

}
