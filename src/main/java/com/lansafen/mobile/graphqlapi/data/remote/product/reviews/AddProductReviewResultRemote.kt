package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

/**
 * Holds true only when the server reported success as exactly true.
 */
internal data class AddProductReviewResultRemote(
    val isSuccessful: Boolean
)
