// Stand-in for LicenseFragment (artitk/LicenseFragment; no registry here serves it).
// Colours of the license list: title row and license text.
package com.artitk.licensefragment.model;

public class CustomUI {
    public int titleBackgroundColor;
    public int titleTextColor;
    public int licenseBackgroundColor;
    public int licenseTextColor;

    public CustomUI setTitleBackgroundColor(int color) {
        titleBackgroundColor = color;
        return this;
    }

    public CustomUI setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public CustomUI setLicenseBackgroundColor(int color) {
        licenseBackgroundColor = color;
        return this;
    }

    public CustomUI setLicenseTextColor(int color) {
        licenseTextColor = color;
        return this;
    }
}
