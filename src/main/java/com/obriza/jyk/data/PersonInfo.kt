/*
 * Holds a user's id, nickname, head image, major, grade and sex, all nullable.
 */
package com.obriza.jyk.data

data class PersonInfo (
        var userId: String?,
        var userNickname: String?,
        var userHead: String?,
        var schoolMajor: String?,
        var gradeLv:Int?,
        var userSex: Int?
)
