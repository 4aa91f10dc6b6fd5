package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

/**
 * Clears the payback number. Success carries a string result.
 */
interface RemovePaybackCodeRepository {
    suspend fun removePaybackNumber(): DomainResult<String>
}
