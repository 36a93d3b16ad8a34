/*
 * Holds a major's key and label, and implements Parcelable by hand so it can be passed between
 * Android components.
 */
package com.obriza.jyk.data

import android.os.Parcel
import android.os.Parcelable

data class SchoolMajorInfo(
    var key:String?,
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

    class Creator : Parcelable.Creator<SchoolMajorInfo> {

        override fun createFromParcel(`in`: Parcel): SchoolMajorInfo {
            // Reads the fields in the order writeToParcel wrote them, key then label; reversing
            // either side alone would swap the two fields.
            return SchoolMajorInfo(`in`.readString(), `in`.readString())
        }

        override fun newArray(i: Int): Array<SchoolMajorInfo?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolMajorInfo> = Creator()
    }
}
