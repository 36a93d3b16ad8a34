/*
 * Carries an activity's summary fields and packs them into a Parcel by hand. writeToParcel writes
 * five strings, then four nullable values, each as an int presence flag followed by the value when
 * present; Creator.createFromParcel reads back in exactly that order, so any field added or moved
 * must change both sides together. The Boolean travels as an int, and CREATOR is the static entry
 * the Android framework uses to rebuild instances and arrays.
 */
package com.obriza.jyk.data.message

import android.os.Parcel
import android.os.Parcelable

data class GroupActMsgInfo(
    var dynamicActivityId: String?,//活动id
    var activityType: String?,//活动类型
    var activityName: String?,//活动名称
    var activityStartTime: String?,//活动开始时间
    var activityPicture: String?,//活动封面
    var activityYetJoin: Int?,//已参与人数
    var upperLimitNumber: Int?,//活动上限人数
    var commentCount: Int?//评论总数
,    var isJoinActivity: Boolean?//是否已参与活动

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dynamicActivityId)
        dest.writeString(activityType)
        dest.writeString(activityName)
        dest.writeString(activityStartTime)
        dest.writeString(activityPicture)
        // Example: 12 writes 1 then 12; null writes only 0, so the reader must check the flag
        // before reading a value.
        if (activityYetJoin != null) {
            dest.writeInt(1)
            dest.writeInt(activityYetJoin!!)
        } else {
            dest.writeInt(0)
        }

        if (upperLimitNumber != null) {
            dest.writeInt(1)
            dest.writeInt(upperLimitNumber!!)
        } else {
            dest.writeInt(0)
        }

        if (commentCount != null) {
            dest.writeInt(1)
            dest.writeInt(commentCount!!)
        } else {
            dest.writeInt(0)
        }


        if (isJoinActivity != null) {
            dest.writeInt(1)
            // true writes 1 then 1, false writes 1 then 0, and null writes a lone 0.
            dest.writeInt(if (isJoinActivity!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }

    }

    class Creator : Parcelable.Creator<GroupActMsgInfo> {
        override fun createFromParcel(source: Parcel): GroupActMsgInfo {
            // Kotlin evaluates arguments left to right, so the reads below follow the write order
            // field by field.
            return GroupActMsgInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt()!=0) {
                    source.readInt()
                } else {
                    null
                },
                if (source.readInt()!=0) {
                    source.readInt()
                } else {
                    null
                },
                if (source.readInt()!=0) {
                    source.readInt()
                } else {
                    null
                },
                if (source.readInt()!=0) {
                   // Any nonzero second int reads as true.
                   if(source.readInt()!=0){
                       true
                   }
                    else{
                       false
                   }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<GroupActMsgInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Makes CREATOR a plain static field on the class, which is where the framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GroupActMsgInfo> = Creator()
    }
}
