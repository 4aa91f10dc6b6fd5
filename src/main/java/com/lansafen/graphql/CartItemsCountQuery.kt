/*
 * Describes a variable-free GraphQL query that fetches only the cart's item count, so callers get
 * the number without loading the whole cart. Requests are built from document(), name() and id().
 * Replies are read by the adapter into Data, which holds a non-null Cart with a single itemsQty
 * field.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.CartItemsCountQuery_ResponseAdapter

class CartItemsCountQuery : Query<CartItemsCountQuery.Data> {
  override fun id(): String =
      "c17761f11e3b6b105970516e9433f3fe0d041befa0ae2c6996ca18df4c6621ee"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CartItemsCountQuerySelections.cartSelections)
  .build()

  /**
   * obj() wraps the Data response adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = CartItemsCountQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val cart: Cart
  ) : Query.Data

  /**
   * Only itemsQty is selected, so this Cart type is separate from CartQuery.Cart and carries no
   * item details.
   */
  data class Cart(
    val itemsQty: Int
  )

  /**
   * Equality rests on the class alone, because an instance carries no variables that could differ.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == CartItemsCountQuery::class

  override fun hashCode(): Int = CartItemsCountQuery::class.hashCode()

  companion object {
    val OPERATION_NAME: String = "CartItemsCount"

    val OPERATION_DOCUMENT: String = "query CartItemsCount { cart { itemsQty } }"
  }
}
