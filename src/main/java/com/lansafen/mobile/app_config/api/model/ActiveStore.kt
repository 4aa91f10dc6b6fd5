/*
 * Pairs a store code with a flag that defaults to false.
 */
package com.lansafen.mobile.app_config.api.model

import com.lansafen.mobile.core.annotations.ProguardKeep

@ProguardKeep
data class ActiveStore(val code: String, val isAutoSelected: Boolean = false)
