/*
 * Converts FilterOperator values to and from their raw JSON string. Unlike the other adapters
 * here, it is a class rather than an object, so each use needs an instance.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.FilterOperator

public class FilterOperator_ResponseAdapter : Adapter<FilterOperator> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FilterOperator = FilterOperator.Companion.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterOperator,
  ) {
    writer.value(value.rawValue)
  }
}
