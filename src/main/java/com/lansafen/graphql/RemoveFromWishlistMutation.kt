/*
 * Wraps a mutation that takes a product off the wishlist, for the Apollo Kotlin client, with the
 * product id string as its only variable. The method serializeVariables writes that id through the
 * variables adapter, the companion object gives id(), document() and name() their fixed values,
 * and adapter() parses the reply into Data. The operation is named RemoveFromWishlist, while the
 * server field it calls is setRemoveProductFromWishlist, and Data and the selections use that
 * field name.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.RemoveFromWishlistMutation_ResponseAdapter
import com.lansafen.graphql.adapter.RemoveFromWishlistMutation_VariablesAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class RemoveFromWishlistMutation(
  val productId: String,
) : com.apollographql.apollo3.api.Mutation<RemoveFromWishlistMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.RemoveFromWishlistMutationSelections.removeWishlistSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    RemoveFromWishlistMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      RemoveFromWishlistMutation_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveFromWishlistMutation) return false

    // Only productId decides equality and the hash, so two instances for the same product are
    // equal.
    if (productId != other.productId) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = productId.hashCode()
    return __result
  }

  override fun toString(): String = """RemoveFromWishlistMutation(productId=$productId)"""

  companion object {
    const val OPERATION_ID: String =
        "6a1cf82fc3f3275eeb36c2b4423135f56f3a07040b44def679ec159d83f8e6ce"

    val OPERATION_DOCUMENT: String =
        "mutation RemoveFromWishlist(${'$'}productId: String!) { setRemoveProductFromWishlist(productId: ${'$'}productId) { success } }"

    val OPERATION_NAME: String = "RemoveFromWishlist"
  }

  /**
   * Both setRemoveProductFromWishlist and its success flag are nullable, so a missing object, a
   * false success and a null success are three separate cases to handle.
   */
  data class Data(
    /**
     * Set product remove from wishlist
     */
    val setRemoveProductFromWishlist: SetRemoveProductFromWishlist?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Set product remove from wishlist
   */
  data class SetRemoveProductFromWishlist(
    val success: Boolean?,
  )
}
