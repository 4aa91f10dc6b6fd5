/*
 * Serializes the variables of SearchSuggestionsQuery into request JSON. Reading variables back is
 * not supported, and fromJson throws IllegalStateException. term is always written, while
 * maxCompletions and maxProducts are written only when they are set.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.SearchSuggestionsQuery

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
object SearchSuggestionsQuery_VariablesAdapter : Adapter<SearchSuggestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery) {
    writer.name("term")
    StringAdapter.toJson(writer, customScalarAdapters, value.term)
    // An Optional.Absent value leaves the key out entirely, whereas Optional.Present(null) writes
    // "maxCompletions": null. present() unwraps the Optional, and NullableIntAdapter then writes
    // the Int or null.
    if (value.maxCompletions is Optional.Present) {
      writer.name("maxCompletions")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxCompletions)
    }
    // Follows the same rule as maxCompletions: only a Present value puts "maxProducts" into the
    // JSON.
    if (value.maxProducts is Optional.Present) {
      writer.name("maxProducts")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxProducts)
    }
  }
}
