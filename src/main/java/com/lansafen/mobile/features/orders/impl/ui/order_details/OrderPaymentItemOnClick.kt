package com.lansafen.mobile.features.orders.impl.ui.order_details

/**
 * Click callback that forwards every call to [onClick].
 */
private class OrderPaymentItemOnClick(
    private val onClick: () -> Unit,
) : () -> Unit by (onClick)
