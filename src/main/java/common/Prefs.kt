/*
 * Stores string lists as JSON array text in the app's default preferences. addToList reads, merges
 * and writes under one lock, so two concurrent adders cannot each read the old list and lose the
 * other's entry.
 */
package common

import android.content.Context
import helper.AppPrefs
import org.json.JSONArray

object Prefs {
    /** The key of the favourites list. */
    const val FAVORITES = "favorite2"

    /** The list saved under `key`, in its order; empty when nothing is saved. */
    fun getList(key: String): ArrayList<String> {
        val saved = AppPrefs.prefs.getString(key, null) ?: return arrayListOf()
        val array = JSONArray(saved)
        return ArrayList((0 until array.length()).map { array.getString(it) })
    }

    fun putList(value: List<String>, key: String) {
        AppPrefs.prefs.edit().putString(key, JSONArray(value).toString()).apply()
    }

    /** Adds each of `values` that the list under `key` lacks, in order, and returns the list. */
    @Synchronized
    fun addToList(values: List<String>, key: String): ArrayList<String> {
        val list = getList(key)
        val size = list.size
        // Example: list [a, b] with values [b, c, c] gives [a, b, c], because b is present and the
        // second c is found after the first is added.
        for (value in values) if (value !in list) list.add(value)
        // Writes only when something was added, so adding values already present costs no write.
        if (list.size > size) putList(list, key)
        return list
    }

    fun putInt(value: Int, key: String) {
        AppPrefs.prefs.edit().putInt(key, value).apply()
    }

    fun getNotificationHelper(context: Context) = NotificationHelper(context)
}
