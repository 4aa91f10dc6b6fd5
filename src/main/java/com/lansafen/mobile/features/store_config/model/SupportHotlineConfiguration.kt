package com.lansafen.mobile.features.store_config.model

/**
 * Store hotline configuration
 *
 * Could be an empty string
 */
data class SupportHotlineConfiguration(
    val phone: String,
    val workingHours: String
)
