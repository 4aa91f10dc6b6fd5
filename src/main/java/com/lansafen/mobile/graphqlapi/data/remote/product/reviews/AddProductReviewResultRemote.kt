/*
 * Holds whether the add-review mutation reported success.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

data class AddProductReviewResultRemote(
    val isSuccessful: Boolean
)
