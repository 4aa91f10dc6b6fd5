package com.lansafen.mobile.features.product_details.impl.details.vm

import kotlinx.coroutines.delay

internal suspend fun ProductDetailsViewModel.resetRefreshing() {
    // The refreshing flag stays set for one second before being cleared.
    delay(1000)
    setState(ResetRefreshingUpdate)
}
