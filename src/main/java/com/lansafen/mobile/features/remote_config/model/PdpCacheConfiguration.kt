/*
 * Holds product cache lifetimes in seconds at three lengths (short, mid and long), plus critical
 * and regular availability thresholds.
 */
package com.lansafen.mobile.features.remote_config.model

import com.lansafen.mobile.core.annotations.ProguardKeep

@ProguardKeep
data class PdpCacheConfiguration(
    val shortProductCacheLifetimeInSeconds: Int,
    val midProductCacheLifetimeInSeconds: Int,
    val longProductCacheLifetimeInSeconds: Int,
    val criticalAvailabilityThreshold: Int,
    val regularAvailabilityThreshold: Int
)
