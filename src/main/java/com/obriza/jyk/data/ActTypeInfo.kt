/*
 * Holds one activity type; Gson fills name from activityTypeName and id from activityTypeId.
 */
package com.obriza.jyk.data

import com.google.gson.annotations.SerializedName

data class ActTypeInfo (
        @SerializedName("activityTypeName")
        var name: String?,
        @SerializedName("activityTypeId")
        var id: String?
)
