package com.obriza.jyk.data.db

import org.litepal.crud.LitePalSupport

/**
 * 环信用户的本地资料（LitePal 表 jykeaseuser）
 *
 * @param username 环信用户名（即 userId）
 * @param nickname 昵称
 * @param avatar 头像
 * */
class JYKEaseUser : LitePalSupport() {
    var username: String = ""
    var nickname: String = ""
    var avatar: String = ""
}
