/*
 * Carries an anchor type and id between components as a Parcelable, writing both nullable strings
 * and reading them back in the same fixed order.
 */
package com.quariria.valetcomponent

import android.os.Parcel
import android.os.Parcelable

/**
 * The place of the valet page to open (anchorType and anchorId query parameters).
 */
class AnchorData(
    val anchorType: String?,
    val anchorId: String?
) : Parcelable {

    /**
     * Reads the strings in writeToParcel's order; swapping the two reads would exchange type and
     * id.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(anchorType)
        parcel.writeString(anchorId)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AnchorData> {
        override fun createFromParcel(parcel: Parcel): AnchorData = AnchorData(parcel)

        override fun newArray(size: Int): Array<AnchorData?> = arrayOfNulls(size)
    }
}
