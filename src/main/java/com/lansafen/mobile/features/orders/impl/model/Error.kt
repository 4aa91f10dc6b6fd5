package com.lansafen.mobile.features.orders.impl.model

/**
 * Why sending a return failed: the request failed (GENERAL) or the shop answered false.
 */
data class Error(val reason: Reason) {
    enum class Reason { GENERAL, FALSE_RESPONSE }
}
