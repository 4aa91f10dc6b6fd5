/*
 * An immutable node of the category tree. Only imageUrl may be null, and children nest
 * recursively.
 */
package com.lansafen.mobile.graphqlapi.data.remote.categories

data class CategoryRemote(
    val id: Int,
    val parentId: Int,
    val imageUrl: String?,
    val name: String,
    val isActive: Boolean,
    val position: Int,
    val productCount: Int,
    val children: List<CategoryRemote>
)
