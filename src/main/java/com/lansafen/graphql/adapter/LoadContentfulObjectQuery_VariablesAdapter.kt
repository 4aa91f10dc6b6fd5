/*
 * Serializes the objectID variable of LoadContentfulObjectQuery into the request JSON. It only
 * works for writing: fromJson throws IllegalStateException on every call.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.LoadContentfulObjectQuery

public class LoadContentfulObjectQuery_VariablesAdapter : Adapter<LoadContentfulObjectQuery> {
  /**
   * Variables are never read back from a response, so any call to this method is treated as an
   * error.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): LoadContentfulObjectQuery = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LoadContentfulObjectQuery) {
    // The key must match the variable name declared in the query, "objectID".
    writer.name("objectID")
    StringAdapter.toJson(writer, customScalarAdapters, value.objectID)
  }
}
