/*
 * Declares a key-value store for strings, numbers, flags, counters and JSON-serialized objects. It
 * also has dedicated calls to save, read and clear a search-history list, and a check for whether
 * a deep-link entry exists.
 */
package com.lansafen.mobile.core.shared_pref

import java.lang.reflect.Type

interface SharedPreferencesManager {
    fun saveString(key: String, value: String)
    fun saveSearchHistory(searchValue: List<String>)
    fun saveObject(key: String, data: Any, type: Type)
    fun getString(key: String, default: String): String
    fun saveLong(key: String, value: Long)
    fun getInt(key: String): Int
    fun saveBoolean(key: String, value: Boolean)
    fun getBoolean(key: String): Boolean
    fun incrementCounter(key: String): Int
    /**
     * Returns Any?, so the caller has to cast the result to the Type it passed in.
     */
    fun getObject(key: String, type: Type): Any?
    fun getSearchHistory(): List<String>
    fun hasDeepLink(): Boolean
    fun getLong(key: String, default: Long): Long
    fun clearSearchHistory()
    fun remove(key: String)
}
