/*
 * Writes the variables of QueryCategorySearchItemCountQuery into a JSON object the caller has
 * already opened, while fromJson refuses to read them back by throwing IllegalStateException.
 * categoryId is always written. customerGroupId and filters are written only when they are
 * Optional.Present, so an Absent value leaves the key out entirely.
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
import com.lansafen.graphql.QueryCategorySearchItemCountQuery
import com.lansafen.graphql.type.adapter.FilterInput_InputAdapter

/**
 * Writes the variables of [QueryCategorySearchItemCountQuery]; optional ones only when present.
 */
public class QueryCategorySearchItemCountQuery_VariablesAdapter :
    Adapter<QueryCategorySearchItemCountQuery> {
  /**
   * Variables only go out to the server, so any attempt to parse them throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QueryCategorySearchItemCountQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QueryCategorySearchItemCountQuery
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    // Optional.Present(null) writes "customerGroupId": null, while Optional.Absent writes nothing;
    // these are two different requests.
    if (value.customerGroupId is Optional.Present) {
      writer.name("customerGroupId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.customerGroupId)
    }
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // present() unwraps the Optional, nullable() allows Present(null), and list() writes each
      // FilterInput as an object through FilterInput_InputAdapter; the list elements themselves
      // may not be null.
      ObjectAdapter(FilterInput_InputAdapter, false).list().nullable().present().toJson(writer,
          customScalarAdapters, value.filters)
    }
  }
}
