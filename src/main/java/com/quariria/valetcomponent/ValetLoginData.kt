/*
 * Carries the four nullable login strings between components as a Parcelable, written and read in
 * one fixed order.
 */
package com.quariria.valetcomponent

import android.os.Parcel
import android.os.Parcelable

/**
 * Login fields that ValetWebActivity appends to the valet page address.
 */
class ValetLoginData(
    val checkCode: String?,
    val clientSign: String?,
    val clientToken: String?,
    val userId: String?
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: checkCode, clientSign, clientToken, userId; any
     * mismatch silently shifts values into the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkCode)
        parcel.writeString(clientSign)
        parcel.writeString(clientToken)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ValetLoginData> {
        override fun createFromParcel(parcel: Parcel): ValetLoginData = ValetLoginData(parcel)

        /**
         * Gives an array of nulls for Parcel to fill.
         */
        override fun newArray(size: Int): Array<ValetLoginData?> = arrayOfNulls(size)
    }
}
