/*
 * Writes the variables of QueryProductSearchItemCountQuery into a JSON object the caller has
 * already opened, and fromJson throws IllegalStateException instead of reading them. term is
 * always written. customerGroupId and filters appear only when they are Optional.Present, so an
 * Absent value omits the key rather than sending null.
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
import com.lansafen.graphql.QueryProductSearchItemCountQuery
import com.lansafen.graphql.type.adapter.FilterInput_InputAdapter

/**
 * Writes the variables of [QueryProductSearchItemCountQuery]; optional ones only when present.
 */
public class QueryProductSearchItemCountQuery_VariablesAdapter :
    Adapter<QueryProductSearchItemCountQuery> {
  /**
   * Variables only travel to the server, so parsing them is refused with an exception.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QueryProductSearchItemCountQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QueryProductSearchItemCountQuery
  ) {
    writer.name("term")
    StringAdapter.toJson(writer, customScalarAdapters, value.term)
    // Present(null) produces "customerGroupId": null, while Absent produces no key at all; the two
    // requests differ.
    if (value.customerGroupId is Optional.Present) {
      writer.name("customerGroupId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.customerGroupId)
    }
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // present() unwraps the Optional, nullable() permits Present(null), and list() writes each
      // element as an object through FilterInput_InputAdapter, without allowing null elements.
      ObjectAdapter(FilterInput_InputAdapter, false).list().nullable().present().toJson(writer,
          customScalarAdapters, value.filters)
    }
  }
}
