/*
 * One page of items with its index, an optional next index and the overall item count.
 */
package com.lansafen.mobile.graphqlapi.data.remote.base

data class Page<out Item>(
    val items: List<Item>,
    val currentPageIndex: Int,
    val nextPageIndex: Int?,
    val totalItems: Int,
)
