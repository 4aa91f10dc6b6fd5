/*
 * Describes the ProductDetails GraphQL operation, which fetches one product by its ID together
 * with its configurable options and child variants. serializeVariables writes the id variable, and
 * adapter() parses the response into the nested data classes. Product carries the options and
 * children lists plus the shared productBase fragment, and each Child carries its own
 * configurations and productBase. The companion holds the query text, the operation identifier and
 * the name that id(), document() and name() return.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.ProductDetailsQuery_ResponseAdapter
import com.lansafen.graphql.adapter.ProductDetailsQuery_VariablesAdapter
import com.lansafen.graphql.fragment.ProductBase

/**
 * The id property is the ID! argument for product(id:). It is separate from id(), which returns
 * the operation identifier; Kotlin allows both because one is a property and the other is a
 * function.
 */
data class ProductDetailsQuery(
  val id: String
) : Query<ProductDetailsQuery.Data> {
  override fun adapter(): Adapter<Data> = ProductDetailsQuery_ResponseAdapter.Data.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.ProductDetailsQuerySelections.__productQuery)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductDetailsQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  data class Data(
    val product: Product?
  ) : Query.Data

  /**
   * children is also selected inside the productBase fragment as children { hasCustomOptions }.
   * GraphQL merges both selections into one children field in the response.
   */
  data class Product(
    val __typename: String,
    val options: List<Option>,
    val children: List<Child>,
    val productBase: ProductBase
  )

  data class Option(
    val id: String,
    val attributeId: String,
    val attributeCode: String?,
    val label: String?,
    val productId: String,
    val values: List<Value>
  )

  data class Value(
    val label: String?,
    val valueIndex: String,
    val isInStock: Boolean?,
    val swatch: Swatch?
  )

  data class Swatch(
    val type: String,
    val value: String?
  )

  data class Child(
    val __typename: String,
    val configurations: List<Configuration>?,
    val productBase: ProductBase
  )

  /**
   * Each entry pairs an attributeCode, the same key that Option exposes, with a value, and either
   * of them may be null.
   */
  data class Configuration(
    val value: String?,
    val attributeCode: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "488f78e582af613b77f88b9751920fcd2d0e5f2685483c9ddc89977dea42f5ba"

    /**
     * The query and the productBase fragment travel in one string, separated by two spaces. ${'$'}
     * writes a literal dollar sign, so the variable reference is not read as a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String =
        "query ProductDetails(${'$'}id: ID!) { product(id: ${'$'}id) { __typename ...productBase options { id attributeId attributeCode label productId values { label valueIndex isInStock swatch { type value } } } children { __typename ...productBase configurations { value attributeCode } } } }  fragment productBase on Product { id sku name brand isInStock paybackEnabled paybackBasePoints type price { regular special minPrice minTier specialPriceFrom specialPriceTo } gallery { full thumbnail webpFull webpThumbnail type embedUrl } storeUrls { storeCode url } stock { isInStock qty } reviewsSummary { totalCount averageRating } labels { entityId text type percent isSale size rotated transparent priority badge images { image } } categoryIds volume categoryPath baseprice contentData { id sku short_description long_description tag_navigation description directions testresults ingredients canonicalLink product_quotes upsale_container meta_title meta_description index press_area storeUrls { storeCode url } } customOptions { title type productSku optionId values { title price priceType optionTypeId } } hasCustomOptions children { hasCustomOptions } }"

    val OPERATION_NAME: String = "ProductDetails"
  }
}
