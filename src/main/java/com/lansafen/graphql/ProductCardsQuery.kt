/*
 * Describes the ProductCards GraphQL operation for the Apollo runtime: the companion holds the
 * query text, name and operation identifier, serializeVariables writes the variables, and
 * adapter() turns the JSON result into Data. A caller builds the query from a list of SKUs and
 * hands it to an Apollo client, which calls serializeVariables to write $skus and adapter() to
 * parse productListBySkus. Each Item pairs its __typename with product card fields, which are read
 * through the shared ProductCard fragment.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.ProductCardsQuery_ResponseAdapter
import com.lansafen.graphql.adapter.ProductCardsQuery_VariablesAdapter
import com.lansafen.graphql.fragment.ProductCard

/**
 * skus maps to the nullable [String] variable. Optional lets a caller leave it out, pass null, or
 * pass a list whose entries may themselves be null.
 */
data class ProductCardsQuery(
  val skus: Optional<List<String?>?>
) : Query<ProductCardsQuery.Data> {
  override fun adapter(): Adapter<Data> = ProductCardsQuery_ResponseAdapter.Data.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.ProductCardsQuerySelections.productCardsRootFields)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductCardsQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  data class Data(
    val productListBySkus: ProductListBySkus?
  ) : Query.Data

  data class ProductListBySkus(
    val items: List<Item>
  )

  /**
   * __typename is selected next to the fragment spread, and productCard holds the fields that the
   * productCard fragment, declared on Product, selects for this item.
   */
  data class Item(
    val __typename: String,
    val productCard: ProductCard
  )

  companion object {
    const val OPERATION_ID: String =
        "1e60e42dbb029afd4d6765a3fcb9c069bc856e9b0133db490165a54298fc6d0a"

    val OPERATION_DOCUMENT: String =
        "query ProductCards(${'$'}skus: [String]) { productListBySkus(skus: ${'$'}skus) { items { __typename ...productCard } } }  fragment productCard on Product { applicationType id name sku price { regular special minPrice minTier } productImage { default retina defaultWebp retinaWebp } gallery { full thumbnail webpFull webpThumbnail type embedUrl } urlPath volume popularity rating reviewsSummary { totalCount averageRating } baseprice stock { isInStock qty } shortDescription brand type hasCustomOptions children { hasCustomOptions } options { id values { valueIndex label isInStock swatch { type value } } } labels { entityId text type percent isSale size rotated transparent priority badge images { image } } }"

    val OPERATION_NAME: String = "ProductCards"
  }
}
