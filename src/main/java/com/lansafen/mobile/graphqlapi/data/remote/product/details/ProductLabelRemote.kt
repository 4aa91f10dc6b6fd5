/*
 * One product label: optional text, type and percent, priority and badge flag.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

data class ProductLabelRemote(
    val text: String?,
    val type: String?,
    val percent: Double?,
    val priority: Int,
    val isBadge: Boolean
)
