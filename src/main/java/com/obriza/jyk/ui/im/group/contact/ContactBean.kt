package com.obriza.jyk.ui.im.group.contact

/**
 * 通讯录列表的一行：name 用于排序与索引，indexTag 是其拼音首字母（其他为 #），由 ContactUtil 填写
 */
class ContactBean {
    var name: String = ""
    var userId: String = ""
    var isCheck: Boolean = false
    var indexTag: String = ""
}
