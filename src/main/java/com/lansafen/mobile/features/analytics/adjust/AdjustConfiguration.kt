/*
 * Holds an Adjust app token and a flag choosing the production environment.
 */
package com.lansafen.mobile.features.analytics.adjust

import com.lansafen.mobile.core.annotations.ProguardKeep

@ProguardKeep
internal data class AdjustConfiguration(
    val appToken: String,
    val isProductionEnvironment: Boolean,
)
