/*
 * Serializes the variables of QueryProductSearchQuery into request JSON; it only writes and never
 * reads. "term" is always written. Each Optional variable is written only when it is
 * Optional.Present, so an absent variable leaves its key out of the JSON entirely.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.QueryProductSearchQuery
import com.lansafen.graphql.type.adapter.FilterInput_InputAdapter
import com.lansafen.graphql.type.adapter.PaginationInput_InputAdapter
import com.lansafen.graphql.type.adapter.SortOrderInput_InputAdapter

class QueryProductSearchQuery_VariablesAdapter : Adapter<QueryProductSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryProductSearchQuery {
    // Variables only travel from client to server, so an attempt to read them back is treated as a
    // programming error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryProductSearchQuery) {
    writer.name("term")
    StringAdapter.toJson(writer, customScalarAdapters, value.term)
    // Optional.Absent writes nothing, Optional.Present(null) writes "customerGroupId": null, and
    // Optional.Present(7) writes 7. present() unwraps the Optional before the nullable Int adapter
    // runs.
    if (value.customerGroupId is Optional.Present) {
      writer.name("customerGroupId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.customerGroupId)
    }
    if (value.sort is Optional.Present) {
      writer.name("sort")
      // sort follows the same rule: it is written only when Present, and a Present(null) sends an
      // explicit JSON null.
      ObjectAdapter(SortOrderInput_InputAdapter.instance, false).nullable().present().toJson(writer, customScalarAdapters, value.sort)
    }
    if (value.pagination is Optional.Present) {
      writer.name("pagination")
      ObjectAdapter(PaginationInput_InputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.pagination)
    }
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // The list itself may be null but its elements may not, because nullable() wraps the list
      // adapter and not the element adapter.
      ObjectAdapter(FilterInput_InputAdapter, false).list().nullable().present().toJson(writer, customScalarAdapters, value.filters)
    }
  }
}
