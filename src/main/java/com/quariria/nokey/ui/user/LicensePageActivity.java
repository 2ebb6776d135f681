/*
 * Shows the open-source licence page: initData builds a list of custom licence entries, creates a
 * scroll-view licence fragment, styles it with app colours and places it in the page container.
 * The base activity inflates the layout named by layoutId, and the remaining overrides only
 * delegate to it.
 */
package com.quariria.nokey.ui.user;

import android.os.Bundle;

import com.artitk.licensefragment.support.v4.LicenseFragmentBase;
import com.artitk.licensefragment.support.v4.ScrollViewLicenseFragment;
import com.quariria.android.utils.ResourceExtKt;
import com.quariria.nokey.R;
import com.quariria.nokey.app.base.AppActivity;
import com.quariria.nokey.databinding.NokeyActivityLicenseFragmentBinding;
import com.quariria.nokey.ui.user.model.UserSettingViewModel;

import com.artitk.licensefragment.model.CustomUI;
import com.artitk.licensefragment.model.License;
import com.artitk.licensefragment.model.LicenseType;

public final class LicensePageActivity extends AppActivity<UserSettingViewModel, NokeyActivityLicenseFragmentBinding> {

    @Override
    public void initData() {

        // Integer list handed to ScrollViewLicenseFragment.newInstance; its four values are passed
        // as they stand.
        java.util.ArrayList<Integer> topItems = new java.util.ArrayList<>();

        topItems.add(0);

        topItems.add(256);

        topItems.add(131072);

        topItems.add(262144);

        // Entries collected here and handed to the fragment in a single addCustomLicense call;
        // each License takes the context, library name, licence, year text and holder, with an
        // empty year string where none is given.
        java.util.ArrayList<License> items = new java.util.ArrayList<>();

        // One variable is reused for every entry; items keeps each reference, so reassigning it
        // does not drop earlier entries.
        License item;

        item = new License(this,
                "EvalEx",
                LicenseType.MIT_LICENSE,
                "2012-2020",
                "Anna Berg");

        items.add(item);

        item = new License(this,
                "ZXingLite",
                LicenseType.APACHE_LICENSE_20,
                "",
                "Ben Carter");

        items.add(item);

        item = new License(this,
                "CircularProgressBar",
                LicenseType.APACHE_LICENSE_20,
                "2020",
                "Chris Dale");

        items.add(item);

        item = new License(this,
                "Android-PickerView",
                LicenseType.APACHE_LICENSE_20,
                "2014",
                "Dana Evans");

        items.add(item);


        item = new License(this,
                "AgentWeb",
                LicenseType.APACHE_LICENSE_20,
                "",
                "Eli Foster(https://code.example/agentweb)");

        items.add(item);

        // Glide passes a raw resource id instead of a LicenseType, so its licence text comes from
        // R.raw.glide_license.
        item = new License(this,
                "Glide",
                R.raw.glide_license,
                "2012-2020",
                "Anna Berg");

        items.add(item);

        item = new License(this, "Log4a",
                LicenseType.APACHE_LICENSE_20,
                "2017",
                "Finn Gray");

        items.add(item);

        item = new License(this, "AVLoadingIndicatorView",
                LicenseType.APACHE_LICENSE_20,
                "2015",
                "Gina Hale");

        items.add(item);

        item = new License(this, "AndroidUtilCode",
                LicenseType.APACHE_LICENSE_20,
                "",
                "Hugo Ives");

        items.add(item);

        item = new License(this, "material-dialogs",
                LicenseType.APACHE_LICENSE_20,
                "",
                "Iris Jones");

        items.add(item);

        LicenseFragmentBase mFragment = ScrollViewLicenseFragment.newInstance(topItems);

        // All four colours come from resources: W85 for title and licence text, B100 for both
        // backgrounds.
        CustomUI style = new CustomUI();
        style.setTitleTextColor(ResourceExtKt.id2Color(R.color.W85));
        style.setTitleBackgroundColor(ResourceExtKt.id2Color(R.color.B100));
        style.setLicenseTextColor(ResourceExtKt.id2Color(R.color.W85));
        style.setLicenseBackgroundColor(ResourceExtKt.id2Color(R.color.B100));
        // The style and the licence list are set on the fragment before the transaction commits
        // it, so both are in place when it is attached.
        mFragment.setCustomUI(style);

        mFragment.addCustomLicense(items);

        // replace removes whatever fragment already occupies page_container, so running initData
        // again leaves one licence fragment, not two.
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
