/*
 * Holds one club match from a search, with every field nullable, including both counts.
 */
package com.obriza.jyk.data

data class SearchAssociationInfo(
    var clubId:String?,
    var clubName: String?,
    var clubLogo: String?,
    var userId: String?,
    var userName: String?,
    var memberSum: Int?,
    var activitySum: Int?,
)
