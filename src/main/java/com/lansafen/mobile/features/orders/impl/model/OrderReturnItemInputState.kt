/*
 * Wraps one return input's value with flags that default to enabled and no error.
 */
package com.lansafen.mobile.features.orders.impl.model

data class OrderReturnItemInputState<VALUE>(
    val value: VALUE,
    val isEnabled: Boolean = true,
    val isError: Boolean = false,
)
