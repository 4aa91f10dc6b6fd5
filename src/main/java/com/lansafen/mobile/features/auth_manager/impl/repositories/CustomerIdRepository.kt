/*
 * Suspending contract that takes no arguments and yields CustomerIdData wrapped in a DomainResult.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface CustomerIdRepository {
    suspend fun getCustomerId(): DomainResult<CustomerIdData>
}
