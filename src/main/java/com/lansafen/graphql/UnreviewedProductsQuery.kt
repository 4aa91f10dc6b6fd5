/*
 * Describes a GraphQL query with no variables whose result is a nullable list of products, each
 * with a nullable id, name, sku, brand and nested image. id(), document() and name() return the
 * companion's constants. rootField() gives the field tree, and adapter() wraps the response
 * adapter's Data with obj() to read the response's data object.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.UnreviewedProductsQuery_ResponseAdapter

/**
 * The signed-in customer's bought products that have no review of theirs yet.
 */
public class UnreviewedProductsQuery() : Query<UnreviewedProductsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Roots the selection tree at a field named "data" of the schema's Query type. The selections
   * come from the selections object, so they must match OPERATION_DOCUMENT.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.UnreviewedProductsQuerySelections.unreviewedQuerySelections)
  .build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have variables
  }

  public override fun adapter(): Adapter<Data> = UnreviewedProductsQuery_ResponseAdapter.Data.obj()

  /**
   * With no constructor state, any two instances are equal, and hashCode uses the class so that
   * equal instances hash alike.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  /**
   * Both the list and each of its elements may be null, so callers must check both levels.
   */
  public data class Data(
    public val unreviewedProducts: List<UnreviewedProduct?>?,
  ) : Query.Data

  public data class UnreviewedProduct(
    public val entityId: String?,
    public val name: String?,
    public val sku: String?,
    public val productImage: ProductImage?,
    public val cosBrand: String?,
  )

  public data class ProductImage(
    public val retina: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "c854c09feac80cc8aa21cf8b5047dbd41347fdbfe7fb14b566d118d26d7fc316"

    public val OPERATION_DOCUMENT: String =
        "query UnreviewedProducts { unreviewedProducts { entityId name sku productImage { retina } cosBrand } }"

    public val OPERATION_NAME: String = "UnreviewedProducts"
  }
}
