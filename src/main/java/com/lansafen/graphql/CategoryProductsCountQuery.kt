/*
 * Defines the CategoryProductsCount operation, which requests only a category's total product
 * count. Variables go out through the variables adapter, the response is read into Data through
 * the response adapter, and rootField() gives the compiled selection tree.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.CategoryProductsCountQuery_ResponseAdapter
import com.lansafen.graphql.adapter.CategoryProductsCountQuery_VariablesAdapter

/**
 * Lightweight query that fetches only the total product count for a category.
 */
data class CategoryProductsCountQuery(
  val categoryId: String,
  val customerGroupId: Optional<Int?> = Optional.absent(),
) : Query<CategoryProductsCountQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CategoryProductsCountQuerySelections.categoryQuery)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The document declares only $categoryId and $customerGroupId, so those are the only variables
    // this query can supply.
    CategoryProductsCountQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ObjectAdapter(CategoryProductsCountQuery_ResponseAdapter.Data, false)

  companion object {
    const val OPERATION_ID: String =
        "5264b2182f8df9b91504dcb70530e0cd5653af9ed729af0f73c792ea9832398e"

    // Paging and filters are fixed in the query text: page 0, 20 per page and an empty filter
    // list. Because of this, totalItems counts the whole category with no filters applied,
    // whatever the caller sends to the search query.
    const val OPERATION_DOCUMENT: String =
        "query CategoryProductsCount(\$categoryId: ID!, \$customerGroupId: Int) { category: customerCategory(id: \$categoryId, customerGroupId: \$customerGroupId) { productList(input: { pagination: { page: 0 perPage: 20 }  filters: [] } ) { pagination { totalItems } } } }"

    const val OPERATION_NAME: String = "CategoryProductsCount"
  }

  /**
   * category is null when the server returns no category. One level down, productList can also be
   * null, so a count exists only when both are present.
   */
  data class Data(
    val category: Category?,
  ) : Query.Data

  data class Category(
    val productList: ProductList?,
  )

  data class ProductList(
    val pagination: Pagination,
  )

  data class Pagination(
    val totalItems: Int,
  )
}
