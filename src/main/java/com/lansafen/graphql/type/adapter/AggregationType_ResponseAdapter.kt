/*
 * Converts AggregationType values to and from their raw JSON string, using the companion's
 * safeValueOf when reading and rawValue when writing.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.AggregationType

public object AggregationType_ResponseAdapter : Adapter<AggregationType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AggregationType = AggregationType.Companion.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AggregationType,
  ) {
    writer.value(value.rawValue)
  }
}
