package com.obriza.jyk.contract.home

//  发布人或者社团信息
data class ActPersonOrAssoInfo(
    var userInfo: ActPersonInfo?,           //  发布人
    var clubInfo: ActAssociationInfo?       //  社团信息
)
