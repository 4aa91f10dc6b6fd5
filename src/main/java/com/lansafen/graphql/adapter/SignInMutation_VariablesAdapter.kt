/*
 * Writes the "input" variable of SignInMutation into the request JSON by delegating to
 * SignInInput_InputAdapter. Reading variables is not supported, and fromJson throws
 * IllegalStateException.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.SignInMutation
import com.lansafen.graphql.type.adapter.SignInInput_InputAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "USELESS_CAST",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName",
  "ConvertToStringTemplate",
  "SpellCheckingInspection",
  "ObjectPropertyName",
)
object SignInMutation_VariablesAdapter : Adapter<SignInMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInMutation) {
    writer.name("input")
    // ObjectAdapter opens and closes the JSON object around the fields that
    // SignInInput_InputAdapter.instance writes. The writer must already be inside the enclosing
    // variables object for the "input" name to be valid.
    ObjectAdapter(SignInInput_InputAdapter.instance, false).toJson(writer, customScalarAdapters, value.input)
  }
}
