/*
 * Waits one second, then clears the refreshing flag via ResetRefreshingUpdate.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import kotlinx.coroutines.delay

internal suspend fun ProductDetailsViewModel.resetRefreshingJob() {
    delay(1000)
    setViewState(ResetRefreshingUpdate)
}
