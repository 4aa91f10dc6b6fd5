package com.lansafen.mobile.features.social_manager.impl.vm

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult

/**
 * Runs the branch that fits the result.
 */
internal inline fun <T> DomainResult<T>.fold(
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
