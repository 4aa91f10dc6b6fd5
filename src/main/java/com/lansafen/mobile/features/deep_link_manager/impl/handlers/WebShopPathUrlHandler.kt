/*
 * Delegates URI resolution to DeepLinkDataRepository and reduces its DomainResult to plain data or
 * null. Success passes the data through, which may itself be null. An error is logged with the
 * URI, error message and throwable, and a cancellation is logged at debug level; both return null,
 * so callers never see why a lookup failed.
 */
package com.lansafen.mobile.features.deep_link_manager.impl.handlers

import android.net.Uri
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData
import com.lansafen.mobile.features.deep_link_manager.impl.repositories.DeepLinkDataRepository

internal class WebShopPathUrlHandler(
    private val repository: DeepLinkDataRepository,
) : DeepLinkUrlHandler {

    override suspend fun handleUrl(uri: Uri): DeepLinkData? {
        return when (val domainResult = repository.getDeepLinkData(uri)) {
            is DomainResult.Error -> {
                ABLogger.errorWithThrowable(
                    message = "Can't get deep link data." +
                            "\nDeep Link URI = $uri" +
                            "\nError = ${domainResult.exception.errorMessage()}",
                    throwable = domainResult.exception,
                )
                // The exception is not rethrown; it reaches only the log.
                null
            }
            is DomainResult.Success -> domainResult.data
            is DomainResult.Cancelled -> {
                ABLogger.debug("Cancelled request load data")
                null
            }
        }
    }
}
