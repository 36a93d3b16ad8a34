/*
 * Holds one club's fields, each nullable and mutable after construction.
 */
package com.obriza.jyk.data.home

data class ClubInfo(
    var clubId: String?,
    var clubName: String?,
    var clubLogo: String?,
    var clubType: String?,
    var joinRequire: String?,
    var userName: String?
)
