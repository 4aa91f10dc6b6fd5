package com.lansafen.mobile.features.store_config

/**
 * Build settings of the store_config module.
 */
object BuildConfig {
    /**
     * The store locales this app offers, lower case ("de-de"); stores with other locales are
     * left out.
     */
    val supportedLocales: Set<String> = setOf("de-de", "de-ch")
}
