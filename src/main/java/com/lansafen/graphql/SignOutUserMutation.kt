/*
 * Signs the current user out with a mutation that takes no variables and returns one Boolean. With
 * no state to carry, the class is a plain class rather than a data class and supplies its own
 * equality.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.SignOutUserMutation_ResponseAdapter

class SignOutUserMutation : Mutation<SignOutUserMutation.Data> {
  
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SignOutUserMutation_ResponseAdapter.Data, false)
  
  override fun id(): String = "35a4d40d2c4540d8e04e633478ad9f29f2fd4df69638a1826201bce1fcfe041f"
  
  override fun document(): String = "mutation SignOutUser { signOut }"
  
  override fun name(): String = "SignOutUser"

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.SignOutUserMutationSelections.signOutSelections)
  .build()
  
  /**
   * Left empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }
  
  /**
   * Every instance equals every other one, and hashCode takes the class's hash so that equal
   * instances hash alike.
   */
  override fun equals(other: Any?): Boolean = other is SignOutUserMutation
  
  override fun hashCode(): Int = SignOutUserMutation::class.hashCode()
  
  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(val signOut: Boolean) : Mutation.Data
  
  companion object
}
