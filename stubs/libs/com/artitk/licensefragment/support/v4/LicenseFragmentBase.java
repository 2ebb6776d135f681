// Stand-in for LicenseFragment (artitk/LicenseFragment; no registry here serves it).
// Base of the license list fragments: keeps the custom licenses and colours that the subclass shows.
// The library also bundles license texts for the ids given to newInstance; the stand-in has no such texts
// and shows only the custom licenses.
package com.artitk.licensefragment.support.v4;

import androidx.fragment.app.Fragment;

import com.artitk.licensefragment.model.CustomUI;
import com.artitk.licensefragment.model.License;

import java.util.ArrayList;

public abstract class LicenseFragmentBase extends Fragment {
    protected final ArrayList<License> customLicenses = new ArrayList<>();
    protected CustomUI customUI;

    public void setCustomUI(CustomUI customUI) {
        this.customUI = customUI;
    }

    public void addCustomLicense(ArrayList<License> licenses) {
        customLicenses.addAll(licenses);
    }
}
