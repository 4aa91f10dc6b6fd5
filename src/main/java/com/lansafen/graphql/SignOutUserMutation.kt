package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.SignOutUserMutation_ResponseAdapter

class SignOutUserMutation : Mutation<SignOutUserMutation.Data> {
  
  override fun a(): ObjectAdapter<Data> = ObjectAdapter(SignOutUserMutation_ResponseAdapter.Data, false)
  
  override fun b(): String = "35a4d40d2c4540d8e04e633478ad9f29f2fd4df69638a1826201bce1fcfe041f"
  
  override fun c(): String = "mutation SignOutUser { signOut }"
  
  override fun d(): String = "SignOutUser"
  
  /**
   * The operation declares no variables, so nothing is written here.
   */
  override fun e(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }
  
  /**
   * With no properties, every instance is equal, and hashCode uses the class so equal instances
   * share one hash.
   */
  override fun equals(other: Any?): Boolean = other is SignOutUserMutation
  
  override fun hashCode(): Int = SignOutUserMutation::class.hashCode()
  
  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(val signOut: Boolean) : Mutation.Data
  
  companion object
}
