/*
 * Holds one points record: its ids, time, gain type, calorie amount and direction.
 */
package com.obriza.jyk.data.mine

data class PointsInfo(
    var integralId: String?,
    var userId: String?,
    var creationTime: String?,
    var gainTypeStr: String?,
    var calorieNumber: Int?,
    var growDirection: Int?
)
