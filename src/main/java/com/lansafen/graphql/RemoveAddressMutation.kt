/*
 * Wraps a mutation that removes one address by its integer id, for the Apollo Kotlin client. That
 * id is the single variable: serializeVariables writes it through the variables adapter, and
 * equals, hashCode and toString use only it. The companion object supplies the identifier, text
 * and name returned by id(), document() and name(). The method adapter() reads the reply into
 * Data, whose one field is a nullable Boolean rather than an object.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.RemoveAddressMutation_ResponseAdapter
import com.lansafen.graphql.adapter.RemoveAddressMutation_VariablesAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class RemoveAddressMutation(
  val id: Int,
) : com.apollographql.apollo3.api.Mutation<RemoveAddressMutation.Data> {

  /**
   * The method id() returns the operation identifier, not the address id held in the id property.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.RemoveAddressMutationSelections.removeAddressSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    RemoveAddressMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      RemoveAddressMutation_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveAddressMutation) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash of an Int is the value itself, so an address id of 42 hashes to 42.
    var __result = id.hashCode()
    return __result
  }

  override fun toString(): String = """RemoveAddressMutation(id=$id)"""

  companion object {
    const val OPERATION_ID: String =
        "b32d54ca8ffb967a859a1ce66b48ccdb3577d720f0a44e6fc86ae00097da77c5"

    val OPERATION_DOCUMENT: String =
        "mutation RemoveAddress(${'$'}id: Int!) { removeAddress(id: ${'$'}id) }"

    val OPERATION_NAME: String = "RemoveAddress"
  }

  data class Data(
    /**
     * Remove address
     */
    val removeAddress: Boolean?,
  ) : com.apollographql.apollo3.api.Mutation.Data
}
