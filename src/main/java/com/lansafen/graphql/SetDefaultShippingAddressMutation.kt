/*
 * Sends a mutation that makes one saved address, chosen by id, the default for shipping, and reads
 * back a success flag and a message. serializeVariables passes this whole instance to the
 * variables adapter, which fills the defaultShipping argument named in document(). The adapter
 * from adapter() fills Data, and rootField() describes the same selection under a data root of the
 * Mutation type.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.SetDefaultShippingAddressMutation_ResponseAdapter
import com.lansafen.graphql.adapter.SetDefaultShippingAddressMutation_VariablesAdapter

data class SetDefaultShippingAddressMutation(
  val id: String
) : Mutation<SetDefaultShippingAddressMutation.Data> {
  
  override fun adapter(): ObjectAdapter<Data> =
      ObjectAdapter(SetDefaultShippingAddressMutation_ResponseAdapter.Data, false)
  
  override fun id(): String = "5bac095b5a7b18e6f40f9bcc4151574463f257c869e507a054a7bac93eed07a0"
  
  override fun document(): String =
      "mutation SetDefaultShippingAddress(\$id: String!) { setDefaultShippingAddress(defaultShipping: \$id) { success message } }"
  
  override fun name(): String = "SetDefaultShippingAddress"

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.SetDefaultShippingAddressMutationSelections.setDefaultShippingSelections)
  .build()
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetDefaultShippingAddressMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }
  
  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(val setDefaultShippingAddress: SetDefaultShippingAddress?) : Mutation.Data
  
  /**
   * Both fields are nullable, so a reply can parse with no success value at all, and a null must
   * not be read as true.
   */
  data class SetDefaultShippingAddress(val success: Boolean?, val message: String?)
  
  companion object
}
