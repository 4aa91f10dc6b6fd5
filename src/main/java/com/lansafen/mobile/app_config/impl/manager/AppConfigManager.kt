package com.lansafen.mobile.app_config.impl.manager

import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.app_config.impl.model.Domain
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager

/**
 * Keeps the chosen domain, the active store and the debug prefill flag in the app's shared
 * preferences ("lansafen_pref"), so they survive a restart.
 */
class AppConfigManager(private val sharedPreferencesManager: SharedPreferencesManager) {

    /**
     * The stored domain, or the first one when none (or an unknown one) is stored.
     */
    fun getDomain(): Domain {
        val name = sharedPreferencesManager.getString(DOMAIN_KEY, "")
        return Domain.entries.firstOrNull { it.name == name } ?: Domain.entries.first()
    }

    fun setDomain(domain: Domain) {
        sharedPreferencesManager.saveString(DOMAIN_KEY, domain.name)
    }

    fun getActiveStore(): ActiveStore? {
        return sharedPreferencesManager.getObject(ACTIVE_STORE_KEY, ActiveStore::class.java) as ActiveStore?
    }

    fun setActiveStore(activeStore: ActiveStore) {
        sharedPreferencesManager.saveObject(ACTIVE_STORE_KEY, activeStore, ActiveStore::class.java)
    }

    fun isPrefillWithDebugData(): Boolean {
        return sharedPreferencesManager.getBoolean(PREFILL_WITH_DEBUG_DATA_KEY)
    }

    fun setPrefillWithDebugData(prefill: Boolean) {
        sharedPreferencesManager.saveBoolean(PREFILL_WITH_DEBUG_DATA_KEY, prefill)
    }

    private companion object {
        const val DOMAIN_KEY = "APP_CONFIG_DOMAIN"
        const val ACTIVE_STORE_KEY = "APP_CONFIG_ACTIVE_STORE"
        const val PREFILL_WITH_DEBUG_DATA_KEY = "APP_CONFIG_PREFILL_WITH_DEBUG_DATA"
    }
}
