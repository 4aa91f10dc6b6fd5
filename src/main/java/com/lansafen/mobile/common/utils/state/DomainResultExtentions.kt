package com.lansafen.mobile.common.utils.state

/**
 * Maps the data of a Success; Error and Cancelled pass through unchanged.
 */
fun <T, R> DomainResult<T>.map(transform: (T) -> R): DomainResult<R> {
    return when (this) {
        is DomainResult.Success -> DomainResult.Success(transform(data))
        is DomainResult.Error -> this
        is DomainResult.Cancelled -> this
    }
}
