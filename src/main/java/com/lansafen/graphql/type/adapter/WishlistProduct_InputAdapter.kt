/*
 * Serializes a wishlist entry as an input object whose two fields, product_id and qty, are both
 * optional and written only when present. Reading one from JSON is refused.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.FloatAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.type.WishlistProduct

class WishlistProduct_InputAdapter : Adapter<WishlistProduct> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WishlistProduct {
    // Any attempt to parse this type fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WishlistProduct
  ) {
    val __productId = value.product_id
    // When both fields are Optional.Absent, nothing is written and the enclosing object opened by
    // the caller stays empty.
    if (__productId is Optional.Present) {
      // The key is snake_case "product_id", the same as the property.
      writer.name("product_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, __productId)
    }
    val __qty = value.qty
    if (__qty is Optional.Present) {
      writer.name("qty")
      // FloatAdapter is made nullable and then wrapped by present(), so Present(null) writes
      // "qty": null and a present number is written as a JSON number.
      FloatAdapter.nullable().present().toJson(writer, customScalarAdapters, __qty)
    }
  }

  companion object {
    @JvmField
    val instance: WishlistProduct_InputAdapter = WishlistProduct_InputAdapter()
  }
}
