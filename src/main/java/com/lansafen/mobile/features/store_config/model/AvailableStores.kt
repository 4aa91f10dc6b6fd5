/*
 * Wraps a list of stores; the fallback configuration supplies an empty one.
 */
package com.lansafen.mobile.features.store_config.model

data class AvailableStores(val stores: List<Store>)
