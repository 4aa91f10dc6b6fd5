/*
 * Registers a new user from a SignUpInput and reads back a single non-null Boolean from signUp.
 * The input fills the required input variable of document(). serializeVariables hands this
 * instance to the variables adapter's writeVariables, and the adapter from adapter() parses the
 * reply into Data.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.SignUpMutation_ResponseAdapter
import com.lansafen.graphql.adapter.SignUpMutation_VariablesAdapter
import com.lansafen.graphql.type.SignUpInput

data class SignUpMutation(
  val input: SignUpInput
) : Mutation<SignUpMutation.Data> {
  
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SignUpMutation_ResponseAdapter.Data, false)
  
  override fun id(): String = "bbc27c1139a4c03d0a0ab8559be8816ee91402b9d85b6aef27e61a095e61a043"
  
  /**
   * No subfields are selected because signUp returns a scalar, and the escaped dollar sign keeps
   * the input variable literal rather than a Kotlin template.
   */
  override fun document(): String = "mutation SignUp(\$input: SignUpInput!) { signUp(input: \$input) }"
  
  override fun name(): String = "SignUp"

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.SignUpMutationSelections.signUpSelections)
  .build()
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SignUpMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }
  
  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(val signUp: Boolean) : Mutation.Data
  
  companion object
}
