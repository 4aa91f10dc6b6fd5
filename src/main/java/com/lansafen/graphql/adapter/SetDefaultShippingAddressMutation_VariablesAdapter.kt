/*
 * Writes the single "id" variable of SetDefaultShippingAddressMutation into the request JSON. The
 * adapter is write-only, and fromJson always throws IllegalStateException.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.SetDefaultShippingAddressMutation

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "USELESS_CAST",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName",
  "ConvertToStringTemplate",
  "SpellCheckingInspection",
  "ObjectPropertyName",
)
object SetDefaultShippingAddressMutation_VariablesAdapter : Adapter<SetDefaultShippingAddressMutation>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetDefaultShippingAddressMutation
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetDefaultShippingAddressMutation) {
    // Emits only the name/value pair, so the writer must already be inside an open object. id goes
    // through StringAdapter and is written as a non-null string.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
