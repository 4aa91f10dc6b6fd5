/*
 * Describes the ProductRecommendations GraphQL operation, which takes one product ID and reads
 * that product's recommendations as product cards. serializeVariables writes the id variable, and
 * adapter() parses the response through Data, Product and Recommendations down to Items. Each Item
 * carries __typename and the productCard fragment fields. The productCard fragment text in
 * OPERATION_DOCUMENT repeats the one in ProductCardsQuery, so both queries yield the same
 * ProductCard shape.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.ProductRecommendationsQuery_ResponseAdapter
import com.lansafen.graphql.adapter.ProductRecommendationsQuery_VariablesAdapter
import com.lansafen.graphql.fragment.ProductCard

data class ProductRecommendationsQuery(
  val id: String
) : Query<ProductRecommendationsQuery.Data> {
  override fun adapter(): Adapter<Data> = ProductRecommendationsQuery_ResponseAdapter.Data.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Describes the data selection tree under the Query type for Apollo's normalized cache, built
   * from ProductRecommendationsQuerySelections.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.ProductRecommendationsQuerySelections.__productQuery)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductRecommendationsQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  /**
   * product, and recommendations inside it, are both nullable and must be checked before items is
   * read. items itself is declared non-null.
   */
  data class Data(
    val product: Product?
  ) : Query.Data

  data class Product(
    val recommendations: Recommendations?
  )

  data class Recommendations(
    val items: List<Item>
  )

  data class Item(
    val __typename: String,
    val productCard: ProductCard
  )

  companion object {
    const val OPERATION_ID: String =
        "77bb6cf9bc4ef1683eedb00a78fafa038bd4750efd931a7901cfd4abbecaf7a8"

    val OPERATION_DOCUMENT: String =
        "query ProductRecommendations(${'$'}id: ID!) { product(id: ${'$'}id) { recommendations { items { __typename ...productCard } } } }  fragment productCard on Product { applicationType id name sku price { regular special minPrice minTier } productImage { default retina defaultWebp retinaWebp } gallery { full thumbnail webpFull webpThumbnail type embedUrl } urlPath volume popularity rating reviewsSummary { totalCount averageRating } baseprice stock { isInStock qty } shortDescription brand type hasCustomOptions children { hasCustomOptions } options { id values { valueIndex label isInStock swatch { type value } } } labels { entityId text type percent isSale size rotated transparent priority badge images { image } } }"

    val OPERATION_NAME: String = "ProductRecommendations"
  }
}
