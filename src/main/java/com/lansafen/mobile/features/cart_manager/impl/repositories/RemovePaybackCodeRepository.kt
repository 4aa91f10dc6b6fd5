package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

/**
 * Clears the payback number. Success carries whether the shop removed it.
 */
interface RemovePaybackCodeRepository {
    suspend fun removePaybackNumber(): DomainResult<Boolean>
}
