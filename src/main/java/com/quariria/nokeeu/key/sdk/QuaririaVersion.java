/*
 * Plain holder for the version string, release date and commit id, each with a getter and a
 * setter. toString prints all three.
 */
package com.quariria.nokeeu.key.sdk;

import androidx.annotation.NonNull;

/**
 * SDK 版本信息
 */
public class QuaririaVersion {

    private String version;

    private String releaseDate;

    private String commitId;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getCommitId() {
        return commitId;
    }

    public void setCommitId(String commitId) {
        this.commitId = commitId;
    }

    @NonNull
    @Override
    public String toString() {
        // Unset fields appear as the text null, as in QuaririaVersion{version='null', ...},
        // because string concatenation turns a null reference into "null".
        return "QuaririaVersion{version='" + version + "', releaseDate='" + releaseDate
                + "', commitId='" + commitId + "'}";
    }
}
