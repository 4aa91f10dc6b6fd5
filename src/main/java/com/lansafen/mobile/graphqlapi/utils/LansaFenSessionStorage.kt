/*
 * Session contract: refresh stored session state, or wipe it entirely.
 */
package com.lansafen.mobile.graphqlapi.utils

interface LansaFenSessionStorage {

    fun updateSession()

    fun clearSession()
}
