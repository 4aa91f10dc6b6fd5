/*
 * Writes the two variables of the CMS page content query, "pageID" and then "path", as JSON string
 * fields. toJson simply forwards to the static serializeVariables, which @JvmStatic also exposes
 * to Java callers. Reading variables back is refused with an exception.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.CmsPageContentQuery

class CmsPageContentQuery_VariablesAdapter : Adapter<CmsPageContentQuery> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CmsPageContentQuery,
  ) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Variables only go out with a request, so parsing them is treated as a misuse.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CmsPageContentQuery = throw IllegalStateException("Input type used in output position")

  companion object {
    @JvmStatic
    fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CmsPageContentQuery,
    ) {
      // The wire key is "pageID" with a capital D, the same as the property. The key has to
      // match the operation's variable name exactly.
      writer.name("pageID")
      StringAdapter.toJson(writer, customScalarAdapters, value.pageID)

      writer.name("path")
      // Both variables use the non-null StringAdapter, so each one is always written with a string
      // value.
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }
}
