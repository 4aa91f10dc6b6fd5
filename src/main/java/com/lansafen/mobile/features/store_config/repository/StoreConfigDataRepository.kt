/*
 * Declares the suspending contract for fetching store configuration key values.
 */
package com.lansafen.mobile.features.store_config.repository

import com.lansafen.mobile.common.utils.state.DomainResult

interface StoreConfigDataRepository {
    suspend fun getStoreConfigKeyValues(): DomainResult<*>
}
