/*
 * Holds a club's id, leader name, logo, name and member count, all nullable.
 */
package com.obriza.jyk.contract.home

data class ActAssociationInfo(
    var clubId: String?,        //  社团id
    var userName: String?,      //  社团负责人姓名
    var clubLogo: String?,      //  社团logo
    var clubName: String?,      //  社团名称
    var memberSum: Int?         //  成员个数
)
