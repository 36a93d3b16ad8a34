/*
 * Holds a school key and label, and implements Parcelable by hand so it can be passed between
 * Android components in a Parcel.
 */
package com.obriza.jyk.data

import android.os.Parcel
import android.os.Parcelable

data class SchoolInfo (
    var key: String?,
    var label:String?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(key)
            writeString(label)
        }
    }

    class Creator : Parcelable.Creator<SchoolInfo> {

        override fun createFromParcel(`in`: Parcel): SchoolInfo {
            // Reads the fields in the order writeToParcel wrote them, key then label; changing
            // either side alone would swap them.
            return SchoolInfo(`in`.readString(), `in`.readString())
        }

        override fun newArray(i: Int): Array<SchoolInfo?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolInfo> = Creator()
    }
}
