/*
 * Carries a club's details, filled by Gson (memberSum becomes memberCount) and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must agree field by field: strings
 * go in constructor order, and each nullable Int is framed by a flag so null survives the round
 * trip.
 */
package com.obriza.jyk.data.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssociationDetail(
    var clubId: String?,
    var clubName: String?,
    var clubLogo: String?,
    var joinRequire: String?,
    var clubDescribe: String?,
    var upperLimitNumber: Int?,
    var userId: String?,
    var userName: String?,
    @SerializedName("memberSum")
    var memberCount: Int?,
    var creationTime: String?,
    var isMember: Int?
): Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociationDetail> = object :Parcelable.Creator<AssociationDetail>{
            // Kotlin evaluates these arguments left to right, so the reads consume the parcel in
            // exactly the order writeToParcel wrote it; reordering either side shifts every later
            // value.
            override fun createFromParcel(source: Parcel): AssociationDetail {
                // Nullable ints are preceded by a presence flag (1 = value follows, 0 = null)
                return AssociationDetail(source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), if (source.readInt() != 0) source.readInt() else null, source.readString(),
                    source.readString(), if (source.readInt() != 0) source.readInt() else null, source.readString(),
                    if (source.readInt() != 0) source.readInt() else null)
            }

            override fun newArray(size: Int): Array<AssociationDetail?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clubId)
        parcel.writeString(clubName)
        parcel.writeString(clubLogo)
        parcel.writeString(joinRequire)
        parcel.writeString(clubDescribe)
        // For example, 30 is written as 1 then 30, while null is written as a single 0, which
        // createFromParcel turns back into null without a second read.
        upperLimitNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(userId)
        parcel.writeString(userName)
        memberCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(creationTime)
        isMember?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
    }


}
