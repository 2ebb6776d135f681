// Stand-in for LicenseFragment (artitk/LicenseFragment; no registry here serves it).
// Shows each license as a title row and its text, in a ScrollView.
package com.artitk.licensefragment.support.v4;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.artitk.licensefragment.model.License;

import java.util.ArrayList;

/**
 * Lays out each custom license as a bold title row over its text row, both padded 12 dp, in a
 * scrolling vertical list; the ids that newInstance puts in the arguments are never read back.
 */
public class ScrollViewLicenseFragment extends LicenseFragmentBase {
    private static final String ARG_LICENSE_IDS = "license_ids";

    public static ScrollViewLicenseFragment newInstance(ArrayList<Integer> licenseIDs) {
        ScrollViewLicenseFragment fragment = new ScrollViewLicenseFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList(ARG_LICENSE_IDS, licenseIDs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (License license : customLicenses) {
            TextView title = new TextView(inflater.getContext());
            title.setText(license.getTitle());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(pad, pad, pad, pad);
            TextView text = new TextView(inflater.getContext());
            text.setText(license.getLicense());
            text.setPadding(pad, pad, pad, pad);
            if (customUI != null) {
                title.setBackgroundColor(customUI.titleBackgroundColor);
                title.setTextColor(customUI.titleTextColor);
                text.setBackgroundColor(customUI.licenseBackgroundColor);
                text.setTextColor(customUI.licenseTextColor);
            }
            list.addView(title);
            list.addView(text);
        }
        return scrollView;
    }
}
