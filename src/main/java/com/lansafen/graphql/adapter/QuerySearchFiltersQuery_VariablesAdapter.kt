/*
 * Writes the two variables of QuerySearchFiltersQuery, "term" and "customerGroupId", into the
 * request JSON; reading is not supported. "term" is always written. customerGroupId is written
 * only when it is Optional.Present, so Optional.Absent leaves the key out and
 * Optional.Present(null) sends an explicit null.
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
import com.lansafen.graphql.QuerySearchFiltersQuery

class QuerySearchFiltersQuery_VariablesAdapter : Adapter<QuerySearchFiltersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuerySearchFiltersQuery {
    // Variables only go out with a request, so a read attempt fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuerySearchFiltersQuery) {
    writer.name("term")
    StringAdapter.toJson(writer, customScalarAdapters, value.term)
    if (value.customerGroupId is Optional.Present) {
      writer.name("customerGroupId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.customerGroupId)
    }
  }
}
