/*
 * Holds one category-tree fragment's fields; only id, parentId and name are required, the rest may
 * be null.
 */
package com.lansafen.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class CategoryTreeData(
  val id: Int,
  val parentId: Int,
  val name: String,
  val isActive: Boolean?,
  val position: Int?,
  val level: Int?,
  val image: String?,
  val productCount: Int?,
) : Fragment.Data
