/*
 * Writes a FilterInput as the fields field, value and operator inside a JSON object opened by the
 * caller, and refuses to decode one. All three fields are written on every call.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.lansafen.graphql.type.FilterInput

public object FilterInput_InputAdapter : Adapter<FilterInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FilterInput = throw IllegalStateException("Input type used in output position")


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterInput,
  ) {
    writer.name("field")
    StringAdapter.toJson(writer, customScalarAdapters, value.field)
    writer.name("value")
    // value is a List<String?>, so listOf("a", null) writes ["a", null].
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.value)
    writer.name("operator")
    // The operator enum is written directly as its rawValue string, rather than through
    // FilterOperator_ResponseAdapter.
    writer.value(value.operator.rawValue)
  }
}
