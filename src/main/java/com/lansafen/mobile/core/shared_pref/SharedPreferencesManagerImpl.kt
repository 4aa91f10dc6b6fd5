/*
 * Keeps all values in one private SharedPreferences file named "lansafen_pref", and every write
 * goes through apply(), so it is asynchronous. Objects are stored as JSON strings and read back
 * with the caller's Type. Failures in that conversion are logged and turned into a no-op or a
 * null. Search history is a JSON string array under its own fixed key, apart from the generic
 * object methods.
 */
package com.lansafen.mobile.core.shared_pref

import android.content.Context
import android.content.SharedPreferences
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

class SharedPreferencesManagerImpl(context: Context): SharedPreferencesManager {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "lansafen_pref",
        Context.MODE_PRIVATE
    )

    /**
     * serializeNulls writes null properties out explicitly, so they survive a save-and-read round
     * trip through saveObject and getObject.
     */
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    override fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun saveSearchHistory(searchValue: List<String>) {
        val gson = Gson()
        val json = gson.toJson(searchValue)
        preferences.edit().putString("PERSISTED_SEARCH_HISTORY", json).apply()
    }

    override fun saveObject(key: String, data: Any, type: Type) {
        try {
            preferences.edit().putString(key, gson.toJson(data, type)).apply()
        } catch (ex: Exception) {
            ABLogger.errorWithThrowable("Failed to write $type to shared pref", ex)
        }
    }

    override fun getString(key: String, default: String): String {
        // The default is non-null and SharedPreferences never stores a null string, so !! does not
        // fire. A non-string value under this key makes getString throw ClassCastException.
        return preferences.getString(key, default)!!
    }

    override fun saveLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    override fun saveBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    override fun incrementCounter(key: String): Int {
        // A missing key counts as 0, so the first call stores and returns 1.
        val newCounterValue = preferences.getInt(key, 0) + 1
        preferences.edit().putInt(key, newCounterValue).apply()
        return newCounterValue
    }

    override fun getObject(key: String, type: Type): Any? {
        val serializedData: String? = preferences.getString(key, "")
        // A missing key and a stored empty string both give null without calling Gson.
        if (serializedData.isNullOrEmpty())
            return null

        return try {
            gson.fromJson(serializedData, type)
        } catch (exception: Exception) {
            ABLogger.errorWithThrowable("Failed to read $type from shared pref", exception)
            null
        }
    }

    override fun getSearchHistory(): List<String> {
        val gson = Gson()
        val json = preferences.getString("PERSISTED_SEARCH_HISTORY", null)
        // With no saved history json is null and Gson.fromJson returns null for it, so the elvis
        // below yields an empty list.
        val array = gson.fromJson(json, Array<String>::class.java)

        return array?.toList() ?: emptyList()
    }

    /**
     * Checks only that the key exists and does not read the stored value.
     */
    override fun hasDeepLink() = preferences.contains("DEEP_LINK")

    override fun getLong(key: String, default: Long): Long {
        return preferences.getLong(key, default)
    }

    override fun clearSearchHistory() {
        preferences.edit().remove("PERSISTED_SEARCH_HISTORY").apply()
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
