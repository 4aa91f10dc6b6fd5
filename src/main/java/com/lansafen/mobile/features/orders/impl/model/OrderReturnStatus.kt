package com.lansafen.mobile.features.orders.impl.model

/**
 * Whether the articles of an order can still be returned, derived from the order status and the
 * returnable quantities.
 */
enum class OrderReturnStatus {
    RETURN_POSSIBLE,
    RETURN_ALREADY_INITIATED,
    RETURN_COMPLETED,
    RETURN_EXPIRED,
    RETURN_NOT_POSSIBLE_ARTICLE_STATE,
    RETURN_INACTIVE,
}
