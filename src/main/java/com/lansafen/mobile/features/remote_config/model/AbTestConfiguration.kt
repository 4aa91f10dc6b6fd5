/*
 * Holds two A/B test values: a product card redesign string and a CMS search flag.
 */
package com.lansafen.mobile.features.remote_config.model

import com.lansafen.mobile.core.annotations.ProguardKeep

@ProguardKeep
data class AbTestConfiguration(
    val productCardRedesign: String,
    val isSearchOnCmsFeatureEnabled: Boolean
)
