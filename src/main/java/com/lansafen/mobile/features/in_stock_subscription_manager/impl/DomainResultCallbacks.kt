package com.lansafen.mobile.features.in_stock_subscription_manager.impl

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult

/**
 * Chainable handlers: each runs its block only for its own case and returns the result unchanged.
 */
internal inline fun <T> DomainResult<T>.onSuccess(block: (T) -> Unit): DomainResult<T> {
    if (this is DomainResult.Success) block(data)
    return this
}

internal inline fun <T> DomainResult<T>.onFailure(block: (DataSourceException) -> Unit): DomainResult<T> {
    if (this is DomainResult.Error) block(exception)
    return this
}

internal inline fun <T> DomainResult<T>.onCancel(block: (Exception) -> Unit): DomainResult<T> {
    if (this is DomainResult.Cancelled) block(exception)
    return this
}
