/*
 * Holds editable identity details, such as ID card number and photos, passable between Android
 * components.
 */
package com.obriza.jyk.data.mine

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code for all six String properties.
 */
@Parcelize
data class EditAuthorizationInfo (
    var avatarUrl: String,//头像
    var name: String,//名字
    var gender: String,//性别
    var idCardNum: String,//身份证号
    var idCardFrontUrl: String,//正面身份照
    var idCardBackUrl: String//反面身份照
) : Parcelable
