/*
 * Holds one club's id, name, logo and type, every field nullable.
 */
package com.obriza.jyk.data

data class AssociationInfo(
        var clubId: String?,
        var clubName: String?,
        var clubLogo: String?,
        var clubType: String?
)
