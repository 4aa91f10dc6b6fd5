/*
 * Contract that hands out the current store configuration synchronously, while load outcomes
 * arrive separately through a flow of events.
 */
package com.lansafen.mobile.features.store_config

import com.lansafen.mobile.features.store_config.model.StoreConfiguration

import kotlinx.coroutines.flow.Flow

interface StoreConfigurationProvider {

    fun getConfiguration(): StoreConfiguration

    fun refresh()

    fun observeEvents(): Flow<StoreConfigurationEvent>

    fun clear()
}
