/*
 * Immutable category node that holds its product counts and its child categories, forming a tree.
 */
package com.lansafen.mobile.features.discover.impl.model

data class Category(
    val id: Int,
    val parentId: Int,
    val imageUrl: String?,
    val name: String,
    val isActive: Boolean,
    val rawProductCount: Int,
    val preciseProductCount: Int?,
    val children: List<Category>,
)
