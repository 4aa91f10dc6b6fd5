/*
 * Pairs one billing line with its Int quantity input and nullable reason input.
 */
package com.lansafen.mobile.features.orders.impl.model

data class OrderReturnItemState(
    val orderBilling: OrderBilling,
    val quantitySelectorState: OrderReturnItemInputState<Int>,
    val reasonSelectorState: OrderReturnItemInputState<String?>,
)
