/*
 * Reads every phone number in the device contacts into a list of PhoneContact, one per data row,
 * with spaces and dashes stripped.
 */
package com.obriza.jyk.utils

import android.content.Context
import android.provider.ContactsContract

/**
 * 读取手机通讯录（需要 READ_CONTACTS 权限），每个号码一条
 */
object ContactUtils {

    data class PhoneContact(val phone: String)

    fun getAllContacts(context: Context): List<PhoneContact> {
        val list = ArrayList<PhoneContact>()
        /**
         * A null cursor gives an empty list. use closes the cursor even if reading throws.
         */
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Numbers are stored as typed, e.g. "138 1234 5678", so spaces and dashes go.
                val phone = (cursor.getString(0) ?: "").replace(" ", "").replace("-", "")
                // Rows are kept as read: duplicates stay, and a null number becomes an empty
                // string.
                list.add(PhoneContact(phone))
            }
        }
        return list
    }
}
