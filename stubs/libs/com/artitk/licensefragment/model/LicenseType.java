// Stand-in for LicenseFragment (artitk/LicenseFragment; no registry here serves it).
package com.artitk.licensefragment.model;

public enum LicenseType {
    MIT_LICENSE,
    APACHE_LICENSE_20
}
