package com.quariria.nokey.ui.user;

import android.os.Bundle;

import com.artitk.licensefragment.support.v4.LicenseFragmentBase;
import com.artitk.licensefragment.support.v4.ScrollViewLicenseFragment;
import com.quariria.android.utils.ResourceExtKt;
import com.quariria.nokey.R;
import com.quariria.nokey.app.base.AppActivity;
import com.quariria.nokey.databinding.NokeyActivityLicenseFragmentBinding;
import com.quariria.nokey.ui.user.model.UserSettingViewModel;

import g0.d_2;

public final class LicensePageActivity extends AppActivity<UserSettingViewModel, NokeyActivityLicenseFragmentBinding> {

    @Override
    public void initData() {

        java.util.ArrayList<Integer> topItems = new java.util.ArrayList<>();

        topItems.add(0);

        topItems.add(256);

        topItems.add(131072);

        topItems.add(262144);

        java.util.ArrayList<g0.b> items = new java.util.ArrayList<>();

        g0.b item;

        // Each entry takes this activity, a name, a license reference, a year string and a holder.
        // An empty year string is passed where there is no year.
        item = new g0.b(this,
                "EvalEx",
                d_2.MIT_LICENSE,
                "2012-2020",
                "Anna Berg");

        items.add(item);

        item = new g0.b(this,
                "ZXingLite",
                d_2.APACHE_LICENSE_20,
                "",
                "Ben Carter");

        items.add(item);

        item = new g0.b(this,
                "CircularProgressBar",
                d_2.APACHE_LICENSE_20,
                "2020",
                "Chris Dale");

        items.add(item);

        item = new g0.b(this,
                "Android-PickerView",
                d_2.APACHE_LICENSE_20,
                "2014",
                "Dana Evans");

        items.add(item);


        item = new g0.b(this,
                "AgentWeb",
                d_2.APACHE_LICENSE_20,
                "",
                "Eli Foster(https://code.example/agentweb)");

        items.add(item);

        // Glide alone passes a raw resource id instead of the shared constant. Renaming or
        // removing res/raw/glide_license breaks compilation.
        item = new g0.b(this,
                "Glide",
                R.raw.glide_license,
                "2012-2020",
                "Anna Berg");

        items.add(item);

        item = new g0.b(this, "Log4a",
                d_2.APACHE_LICENSE_20,
                "2017",
                "Finn Gray");

        items.add(item);

        item = new g0.b(this, "AVLoadingIndicatorView",
                d_2.APACHE_LICENSE_20,
                "2015",
                "Gina Hale");

        items.add(item);

        item = new g0.b(this, "AndroidUtilCode",
                d_2.APACHE_LICENSE_20,
                "",
                "Hugo Ives");

        items.add(item);

        item = new g0.b(this, "material-dialogs",
                d_2.APACHE_LICENSE_20,
                "",
                "Iris Jones");

        items.add(item);

        LicenseFragmentBase mFragment = ScrollViewLicenseFragment.d0(topItems);

        // Style and items are applied before the transaction is committed.
        g0.a_2 style = new g0.a_2();
        style.f(ResourceExtKt.id2Color(R.color.W85));
        style.e(ResourceExtKt.id2Color(R.color.B100));
        style.h(ResourceExtKt.id2Color(R.color.W85));
        style.g(ResourceExtKt.id2Color(R.color.B100));
        mFragment.c0(style);

        mFragment.b(items);

        // replace drops any fragment already in page_container, so running initData again does not
        // stack a second page. commit() is asynchronous, and it throws IllegalStateException if
        // called after state is saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.page_container, mFragment)
                .commit();

    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
    }

    @Override
    public int layoutId() {
        return R.layout.nokey_activity_license_fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
