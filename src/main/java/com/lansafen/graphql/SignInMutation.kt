/*
 * Signs a user in with a SignInInput and reads back whether the login took effect and which
 * customer id it belongs to. serializeVariables writes the input through the variables adapter
 * under the name document() declares as required. The adapter from adapter() parses the reply into
 * Data.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.SignInMutation_ResponseAdapter
import com.lansafen.graphql.adapter.SignInMutation_VariablesAdapter
import com.lansafen.graphql.type.SignInInput

data class SignInMutation(
  val input: SignInInput
) : Mutation<SignInMutation.Data> {
  
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SignInMutation_ResponseAdapter.Data, false)
  
  override fun id(): String = "ea776379dd33a7e9f6ac3ede8191fc1a79818ab5fe1f4c5a5262c64e23bebe37"
  
  override fun document(): String =
      "mutation SignIn(\$input: SignInInput!) { signIn(input: \$input) { loggedIn customerId } }"
  
  override fun name(): String = "SignIn"

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.SignInMutationSelections.signInSelections)
  .build()
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SignInMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
  
  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(val signIn: SignIn) : Mutation.Data
  
  /**
   * The Data wrapper holds this object as non-null, but loggedIn and customerId may each be null,
   * so a reply can parse while carrying neither value.
   */
  data class SignIn(val loggedIn: Boolean?, val customerId: Int?)
  
  companion object
}
