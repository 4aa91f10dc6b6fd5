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

/**
 * Chainable handlers: each runs its block only for its own case and returns the result unchanged.
 */
inline fun <T> DomainResult<T>.onSuccess(block: (T) -> Unit): DomainResult<T> {
    if (this is DomainResult.Success) block(data)
    return this
}

inline fun <T> DomainResult<T>.onFailure(block: (DataSourceException) -> Unit): DomainResult<T> {
    if (this is DomainResult.Error) block(exception)
    return this
}

inline fun <T> DomainResult<T>.onCancel(block: (Exception) -> Unit): DomainResult<T> {
    if (this is DomainResult.Cancelled) block(exception)
    return this
}

/**
 * Runs the branch that fits the result.
 */
inline fun <T> DomainResult<T>.fold(
    onSuccess: (T) -> Unit,
    onError: (DataSourceException) -> Unit,
    onCancelled: (Exception) -> Unit,
) {
    when (this) {
        is DomainResult.Success -> onSuccess(data)
        is DomainResult.Error -> onError(exception)
        is DomainResult.Cancelled -> onCancelled(exception)
    }
}
