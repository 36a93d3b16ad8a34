/*
 * Wraps LitePal queries for locally stored chat-user profiles, keyed by username. Only
 * getAllJYKEaseUser runs off the calling thread; the other calls block the caller.
 * updateEaseUserByEMMessage reads the profile fields carried on an incoming message, then either
 * updates the stored row or creates one.
 */
package com.obriza.jyk.manager

import android.os.AsyncTask
import com.obriza.jyk.MyApplication
import com.obriza.jyk.data.db.JYKEaseUser
import com.hyphenate.chat.EMMessage
import org.litepal.LitePal

object DBManager {
    /**
     * Runs the query on the AsyncTask executor, then posts the list to the main handler so
     * resultBlock runs on the UI thread.
     */
    fun getAllJYKEaseUser(resultBlock: (List<JYKEaseUser>) -> Unit) {
        AsyncTask.execute {
            // A null result from findAll is turned into an empty list, so resultBlock never gets
            // null.
            val allEaseUser = LitePal.findAll(JYKEaseUser::class.java) ?: listOf()
            MyApplication.mainHandler.post {
                resultBlock(allEaseUser)
            }
        }
    }

    fun findJYKEaseUserByUserName(userName: String): JYKEaseUser? {
        return LitePal.where("username = ?", userName).findFirst(JYKEaseUser::class.java)
    }

    fun updateJYKEaseUser(user: JYKEaseUser) {
        // Updates every row whose username matches, not only this object's row.
        user.updateAll("username = ?", user.username)
    }

    fun deleteAllJYKEaseUser() {
        LitePal.deleteAll(JYKEaseUser::class.java)
    }

    fun saveJYKEaseUser(user: JYKEaseUser) {
        user.save()
    }

    /**
     * Returns true only when a row was written. For example, a known user whose message carries a
     * new nickname and an empty avatar gets only the nickname changed.
     */
    fun updateEaseUserByEMMessage(message: EMMessage): Boolean {
        val username = message.userName
        val easeUser = findJYKEaseUserByUserName(username)
        // Missing attributes come back as "", and the empty checks below then treat them as
        // absent.
        val nickname = message.getStringAttribute("jykName", "")
        val avatar = message.getStringAttribute("jykAvatar", "")
        if (easeUser != null) {
            var isChange = false
            if (nickname.isNotEmpty() && nickname != easeUser.nickname) {
                easeUser.nickname = nickname
                isChange = true
            }
            if (avatar.isNotEmpty() && avatar != easeUser.avatar) {
                easeUser.avatar = avatar
                isChange = true
            }
            if (isChange) {
                updateJYKEaseUser(easeUser)
                return true
            }
        } else {
            // A new row is saved only if at least one of the two fields is present. The other
            // field is stored as "".
            if (nickname.isNotEmpty() || avatar.isNotEmpty()) {
                val newUser = JYKEaseUser().also {
                    it.username = username
                    it.avatar = avatar
                    it.nickname = nickname
                }
                saveJYKEaseUser(newUser)
                return true
            }
        }
        return false
    }
}
