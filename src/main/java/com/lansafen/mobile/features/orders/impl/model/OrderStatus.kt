package com.lansafen.mobile.features.orders.impl.model

/**
 * Order status as sent by the shop in the order list and details (the value); anything else is
 * UNKNOWN.
 */
enum class OrderStatus(val value: String) {
    PAYMENT_PENDING("pending_payment"),
    PAYMENT_FAILED("payment_failed"),
    WAITING_FOR_SELLER("payment_review"),
    TRANSACTION_NO_POSSIBLE("transaction_not_possible"),
    ORDER_TAKEN("pending"),
    PROCESSING("processing"),
    ON_HOLD("holded"),
    ON_DELIVERY("shipped"),
    COMPLETE("complete"),
    CANCELED("canceled"),
    DECLINE("declined"),
    EXPIRED("expired"),
    RETURN_REQUESTED("return_requested"),
    REFUNDED("closed"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String?): OrderStatus =
            entries.firstOrNull { it != UNKNOWN && it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
