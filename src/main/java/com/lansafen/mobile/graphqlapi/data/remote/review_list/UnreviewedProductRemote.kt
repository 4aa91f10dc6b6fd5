package com.lansafen.mobile.graphqlapi.data.remote.review_list

/**
 * A bought product the customer has not reviewed yet. Only id and name are required; the mapper
 * drops entries without them.
 */
data class UnreviewedProductRemote(
    val productId: String,
    val name: String,
    val sku: String?,
    val imageUrl: String?,
    val brand: String?,
)
