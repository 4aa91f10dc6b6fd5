/*
 * Serializes the variables of a CategoryProductSearchQuery into JSON for the request, and fromJson
 * always throws, so it only writes. toJson expects the writer to already be inside an open object.
 * It emits categoryId unconditionally, then each Optional variable only when it is
 * Optional.Present, handing nested input types to their input adapters.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.CategoryProductSearchQuery
import com.lansafen.graphql.type.adapter.FilterInput_InputAdapter
import com.lansafen.graphql.type.adapter.PaginationInput_InputAdapter
import com.lansafen.graphql.type.adapter.SortOrderInput_InputAdapter

object CategoryProductSearchQuery_VariablesAdapter : Adapter<CategoryProductSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductSearchQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryProductSearchQuery,
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)

    // Absent and Present(null) differ on the wire: Optional.Absent leaves the key out entirely,
    // while Optional.Present(null) writes "customerGroupId": null through nullable(). present()
    // unwraps the Present before the inner adapter runs.
    val `$customerGroupId` = value.customerGroupId
    if (`$customerGroupId` is Optional.Present) {
      writer.name("customerGroupId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, `$customerGroupId`)
    }

    val `$sort` = value.sort
    if (`$sort` is Optional.Present) {
      writer.name("sort")
      SortOrderInput_InputAdapter.instance.obj().nullable().present().toJson(writer, customScalarAdapters, `$sort`)
    }

    val `$pagination` = value.pagination
    if (`$pagination` is Optional.Present) {
      writer.name("pagination")
      PaginationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `$pagination`)
    }
    // filters is a nullable list of FilterInput objects, and obj() writes each element as its own
    // object.
    val `$filters` = value.filters
    if (`$filters` is Optional.Present) {
      writer.name("filters")
      FilterInput_InputAdapter.obj().list().nullable().present().
      toJson(writer, customScalarAdapters, `$filters`)
    }
  }
}
