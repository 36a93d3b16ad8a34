package com.obriza.jyk.ui.im.group.contact

import java.nio.charset.Charset
import java.text.Collator
import java.util.Locale

/**
 * 按拼音首字母给联系人分组排序。
 * The initial of a Chinese character comes from its GB2312 area-position code: the first-level
 * characters are laid out in pinyin order, so a table of where each initial starts is enough.
 * Latin names use their first letter; anything else goes under "#", sorted last.
 */
object ContactUtil {
    private const val OTHER = "#"
    private const val INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ"

    /** GB2312 区位码 where each initial of INITIALS starts; the last value ends the first level. */
    private val INITIAL_STARTS = intArrayOf(
        1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
        3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    )

    private val GB2312 = Charset.forName("GB2312")

    /** 填写 indexTag，再按首字母、同组内按中文排序规则排序（# 在最后） */
    fun sortData(list: MutableList<ContactBean>) {
        list.forEach { it.indexTag = getInitial(it.name) }
        val collator = Collator.getInstance(Locale.CHINA)
        list.sortWith { a, b ->
            when {
                a.indexTag == b.indexTag -> collator.compare(a.name, b.name)
                a.indexTag == OTHER -> 1
                b.indexTag == OTHER -> -1
                else -> a.indexTag.compareTo(b.indexTag)
            }
        }
    }

    /** 排好序的列表中出现的首字母，依次拼接，如 "ABZ#" */
    fun getTags(list: List<ContactBean>): String =
        list.map { it.indexTag }.distinct().joinToString("")

    private fun getInitial(name: String): String {
        val c = name.trim().firstOrNull() ?: return OTHER
        if (c in 'a'..'z' || c in 'A'..'Z') return c.uppercaseChar().toString()
        val bytes = c.toString().toByteArray(GB2312)
        if (bytes.size == 2) {
            val code = ((bytes[0].toInt() and 0xff) - 160) * 100 + (bytes[1].toInt() and 0xff) - 160
            for (i in INITIALS.indices) {
                if (code >= INITIAL_STARTS[i] && code < INITIAL_STARTS[i + 1]) return INITIALS[i].toString()
            }
        }
        return OTHER
    }
}
