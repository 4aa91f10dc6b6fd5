/*
 * Writes the two lookup variables, city and postcode, for the pack station query. The adapter
 * cannot read them back, and fromJson always throws.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.GetPackStationQuery

internal class GetPackStationQuery_VariablesAdapter(
) : Adapter<GetPackStationQuery> {
  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPackStationQuery {
    // Variables are only ever serialized, so any read attempt ends here.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPackStationQuery) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    @JvmStatic
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPackStationQuery) {
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("postcode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
    }
  }
}
