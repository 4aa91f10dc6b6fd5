/*
 * Describes the CategoryProductSearch GraphQL operation for the Apollo Kotlin runtime: the query
 * text, its variables and the typed result tree. A caller builds the data class with a category id
 * and optional customer group, sort, paging and filter values. serializeVariables passes the
 * instance to the variables adapter, and the server's JSON is read into Data through adapter().
 * rootField() supplies the compiled selection tree for the same fields. Each product item carries
 * its fields through the shared ProductCard fragment.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.CategoryProductSearchQuery_ResponseAdapter
import com.lansafen.graphql.adapter.CategoryProductSearchQuery_VariablesAdapter
import com.lansafen.graphql.fragment.ProductCard
import com.lansafen.graphql.type.FilterInput
import com.lansafen.graphql.type.PaginationInput
import com.lansafen.graphql.type.SortOrderInput

/**
 * Only categoryId is required. The others default to Optional.absent(), which differs from
 * Optional.present(null) because each one wraps a nullable type.
 */
data class CategoryProductSearchQuery(
  val categoryId: String,
  val customerGroupId: Optional<Int?> = Optional.absent(),
  val sort: Optional<SortOrderInput?> = Optional.absent(),
  val pagination: Optional<PaginationInput?> = Optional.absent(),
  val filters: Optional<List<FilterInput>?> = Optional.absent(),
) : Query<CategoryProductSearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Root of the compiled selections: a field named data of the schema's Query type, whose children
   * come from the generated selections object for this operation.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CategoryProductSearchQuerySelections.categoryQuery)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CategoryProductSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The false argument selects ObjectAdapter's unbuffered mode, so Data is parsed directly from
   * the reader.
   */
  override fun adapter(): Adapter<Data> =
      ObjectAdapter(CategoryProductSearchQuery_ResponseAdapter.Data, false)

  companion object {
    const val OPERATION_ID: String =
        "b7a2e929621941e2a2582b44d3beb7b3ad1a529dec8347430b091ef26b24441f"

    // The category field is an alias for customerCategory, so the result property is named
    // category. The sort, pagination and filters variables are nested into a single productList
    // input object.
    const val OPERATION_DOCUMENT: String =
        "query CategoryProductSearch(\$categoryId: ID!, \$customerGroupId: Int, \$sort: SortOrderInput, \$pagination: PaginationInput, \$filters: [FilterInput!]) { category: customerCategory(id: \$categoryId, customerGroupId: \$customerGroupId) { id name altName productList(input: { sort: \$sort pagination: \$pagination filters: \$filters } ) { items { __typename ...productCard } pagination { currentPage totalItems nextPage } } contentData { header_container_app { id image { url width height } targetId targetType targetParams } } } }  fragment productCard on Product { applicationType id name sku price { regular special minPrice minTier } productImage { default retina defaultWebp retinaWebp } gallery { full thumbnail webpFull webpThumbnail type embedUrl } urlPath volume popularity rating reviewsSummary { totalCount averageRating } baseprice stock { isInStock qty } shortDescription brand type hasCustomOptions children { hasCustomOptions } options { id values { valueIndex label isInStock swatch { type value } } } labels { entityId text type percent isSale size rotated transparent priority badge images { image } } }"

    const val OPERATION_NAME: String = "CategoryProductSearch"
  }

  data class Data(
    val category: Category?,
  ) : Query.Data

  data class Category(
    val id: String,
    val name: String?,
    val altName: String?,
    val productList: ProductList?,
    val contentData: ContentData?,
  )

  data class ProductList(
    val items: List<Item>,
    val pagination: Pagination,
  )

  data class ContentData(
    val header_container_app: List<Header_container_app>?,
  )

  /**
   * Holds __typename plus the fields selected by the productCard fragment, which the query spreads
   * into every item.
   */
  data class Item(
    val __typename: String,
    val productCard: ProductCard,
  )

  /**
   * nextPage may be null, so callers must check it before requesting another page.
   */
  data class Pagination(
    val currentPage: Int,
    val totalItems: Int,
    val nextPage: Int?,
  )

  data class Header_container_app(
    val id: String,
    val image: Image?,
    val targetId: String?,
    val targetType: String?,
    val targetParams: String?,
  )

  data class Image(
    val url: String?,
    val width: Int?,
    val height: Int?,
  )
}
