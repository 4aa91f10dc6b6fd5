/*
 * Serializes an AddToCartInput into the fields of a JSON object opened by the caller. It always
 * writes sku and qty, and writes each of the three option lists only when that list is
 * Optional.Present. Each list element goes through its own input adapter wrapped in ObjectAdapter,
 * which supplies the nested object braces that these input adapters do not write.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.type.AddToCartInput

public object AddToCartInput_InputAdapter : Adapter<AddToCartInput> {
  /**
   * Always throws, since this input type is never read from a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddToCartInput = throw IllegalStateException("Input type used in output position")


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddToCartInput,
  ) {
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("qty")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.qty)
    if (value.options is Optional.Present) {
      writer.name("options")
      // The adapters wrap from the inside out: ObjectAdapter for each element, then nullable
      // element, list, nullable list and finally Present unwrapping. So Present(listOf(null))
      // writes [null], and Present(null) writes null.
      ObjectAdapter(ProductOptionInput_InputAdapter.instance,
          false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.options)
    }
    if (value.bundleOptions is Optional.Present) {
      writer.name("bundleOptions")
      ObjectAdapter(BundleProductOptionInput_InputAdapter,
          false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.bundleOptions)
    }
    if (value.customOptions is Optional.Present) {
      writer.name("customOptions")
      ObjectAdapter(ProductCustomOptionsInput_InputAdapter.instance,
          false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.customOptions)
    }
  }
}
