/*
 * Moves one group member's fields between Android components by writing them into a Parcel and
 * rebuilding them in the same order. Strings go in constructor order, and each nullable Boolean
 * becomes a presence int, followed by a value int only when present. writeToParcel and
 * createFromParcel must change together, or later reads shift onto the wrong values.
 */
package com.obriza.jyk.data.message

import android.os.Parcel
import android.os.Parcelable

/**
 * 群组-群成员
 */
data class GroupMemberInfo(
    var id: String?,
    var userId: String?,
    var avatar: String?,
    var userNickname: String?,
    var userRemark: String?,
    var isSuperAdmin: Boolean?,
    var userName: String?,
    var isAdmin: Boolean?,
    var creationTime: String?,
    var hxUserName: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(avatar)
        parcel.writeString(userNickname)
        parcel.writeString(userRemark)
        // Example: false writes 1 then 0, while null writes a single 0, so null, false and true
        // stay distinct.
        if (isSuperAdmin != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSuperAdmin == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(userName)
        if (isAdmin != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdmin == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(creationTime)
        parcel.writeString(hxUserName)
    }

    /**
     * Named CREATOR so that Android's Parcelable framework can find it as the class's static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<GroupMemberInfo> {
        override fun createFromParcel(parcel: Parcel) : GroupMemberInfo {
            val id = parcel.readString()
            val userId = parcel.readString()
            val avatar = parcel.readString()
            val userNickname = parcel.readString()
            val userRemark = parcel.readString()
            // Reads the value int only when the presence flag is nonzero, as the writer does, so
            // userName's data is not consumed here.
            val isSuperAdmin = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null

            val userName = parcel.readString()
            val isAdmin = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null

            val creationTime = parcel.readString()
            val hxUserName = parcel.readString()
            return GroupMemberInfo(id, userId, avatar, userNickname, userRemark, isSuperAdmin,
                userName, isAdmin, creationTime, hxUserName)
        }

        /**
         * Elements start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<GroupMemberInfo>(size)
    }
}
