/*
 * Holds a key with its description for one education type.
 */
package com.obriza.jyk.data

data class EducationTypeInfo (
        var key: String?,
        var desc: String?
)
