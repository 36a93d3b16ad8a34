/*
 * Groups the app's numeric codes in a companion object so callers write Constants.X. Each group is
 * its own code space, so the same number, such as 1, means different things in different groups.
 */
package com.obriza.jyk.data

class Constants {
    companion object {
        //网络请求返回参数
        const val LOAD_MORE = 100
        const val REFRESH = 200

        //性别判断
        const val GENDER_UNKNOWN = 0
        const val GENDER_MAN = 1
        const val GENDER_WOMAN = 2

        //验证码类型
        const val AUTH_CODE_REGISTER = 1
        const val AUTH_CODE_LOGIN = 2
        const val AUTH_CODE_FORGET_PWD = 3

        //操作类型
        const val OPERATE_LIKE = 1
        const val OPERATE_COLLECT = 3

        //上传类型
        const val UPLOAD_TYPE_DYNAMIC_IMAGE = 1
        const val UPLOAD_TYPE_DYNAMIC_VIDEO = 2

        const val UPLOAD_TYPE_ACT_IMAGE = 3
        const val UPLOAD_TYPE_ACT_VIDEO = 4

        const val UPLOAD_TYPE_AVATAR = 5
        const val UPLOAD_TYPE_SUGGEST = 6
        const val UPLOAD_TYPE_CARD = 7
        const val UPLOAD_TYPE_BACKGROUND = 8

        //消息类型
        const val MESSAGE_TYPE_PERSONAL = 1
        const val MESSAGE_TYPE_PERSONAL_ACTIVITY = 2
        const val MESSAGE_TYPE_INTERACTION = 3
        const val MESSAGE_TYPE_ASSOCIATION = 4
        const val MESSAGE_TYPE_ASSOCIATION_ACTIVITY = 5
        const val MESSAGE_TYPE_ASSOCIATION_JOIN = 6

    }
}
