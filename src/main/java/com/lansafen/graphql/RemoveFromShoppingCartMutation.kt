/*
 * Wraps the cart-item removal mutation for the Apollo Kotlin client, taking a single
 * RemoveCartItemInput object as its only variable. The method serializeVariables hands the whole
 * instance to the variables adapter, which writes that input. The methods id(), document() and
 * name() return the companion object's fixed identifier, mutation text and name. The method
 * adapter() parses the reply into Data, which holds an optional RemoveCartItem.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.RemoveFromShoppingCartMutation_ResponseAdapter
import com.lansafen.graphql.adapter.RemoveFromShoppingCartMutation_VariablesAdapter
import com.lansafen.graphql.type.RemoveCartItemInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class RemoveFromShoppingCartMutation(
  val input: RemoveCartItemInput,
) : com.apollographql.apollo3.api.Mutation<RemoveFromShoppingCartMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is the schema's Mutation type with the removeCartItem selections, matching the single
   * field in the mutation text.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.RemoveFromShoppingCartMutationSelections.removeCartItemSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    RemoveFromShoppingCartMutation_VariablesAdapter().toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      RemoveFromShoppingCartMutation_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveFromShoppingCartMutation) return false

    // Equality and hashing defer to RemoveCartItemInput's own equals and hashCode, so two
    // mutations match exactly when their inputs do.
    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = input.hashCode()
    return __result
  }

  override fun toString(): String = """RemoveFromShoppingCartMutation(input=$input)"""

  companion object {
    const val OPERATION_ID: String =
        "64628c94f019f100dd3df33b83c13005db2fe49691db91e5cb782c6dfad0a3c4"

    val OPERATION_DOCUMENT: String =
        "mutation RemoveFromShoppingCart(${'$'}input: RemoveCartItemInput!) { removeCartItem(input: ${'$'}input) { itemId } }"

    val OPERATION_NAME: String = "RemoveFromShoppingCart"
  }

  /**
   * The removeCartItem object may be null, but when it is present its itemId is a non-null String.
   */
  data class Data(
    /**
     * Remove cart item
     */
    val removeCartItem: RemoveCartItem?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Remove cart item
   */
  data class RemoveCartItem(
    val itemId: String,
  )
}
