/*
 * Holds day, flag and integral as mutable nullable Ints, so any may be absent.
 */
package com.obriza.jyk.contract.mine

data class PointsSignInfo(
    var day: Int?,
    var flag: Int?,
    var integral: Int?
)
