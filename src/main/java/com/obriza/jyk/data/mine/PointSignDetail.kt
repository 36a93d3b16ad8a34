/*
 * Holds a user's points total, grade level, sign-in days and sign-in flag.
 */
package com.obriza.jyk.data.mine

data class PointSignDetail(
    var integral: Int?,
    var gradeLv: Int?,
    var signinDays: Int?,
    var isSignin: Boolean?
)
