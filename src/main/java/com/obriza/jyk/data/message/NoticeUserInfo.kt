/*
 * Holds a notice sender's user details and received time, and implements Parcelable so Android can
 * pass them between components. CREATOR rebuilds an instance by reading fields in exactly the
 * order writeToParcel writes them.
 */
package com.obriza.jyk.data.message

import android.os.Parcel
import android.os.Parcelable

data class NoticeUserInfo(var userId: String?,var avatar: String?,var userNickname: String?,var userName: String?,
                          var userRemark: String?,var userSex: Int?,var receivedTime: String?): Parcelable{
    companion object CREATOR : Parcelable.Creator<NoticeUserInfo>{
        override fun createFromParcel(parcel: Parcel): NoticeUserInfo {
           // Reads the presence flag before the sex value, as writeToParcel writes them. For
           // example, a flag of 1 followed by 3 gives userSex 3, while a flag of 0 gives null and
           // consumes no further int.
           return NoticeUserInfo(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),if(parcel.readInt()!=0)parcel.readInt() else null,parcel.readString())
        }
        override fun newArray(size: Int): Array<NoticeUserInfo?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(avatar)
        parcel.writeString(userNickname)
        parcel.writeString(userName)
        parcel.writeString(userRemark)
        // presence flag, followed by the value only when userSex is set
        val sex = userSex
        if (sex != null) {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(receivedTime)
    }
}
