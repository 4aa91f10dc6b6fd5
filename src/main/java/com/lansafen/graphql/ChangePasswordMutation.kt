/*
 * Describes a GraphQL mutation that submits a ChangePasswordInput and gets back a single nullable
 * Boolean. serializeVariables hands the input to the variables adapter, and the response adapter
 * fills Data. The operation is rooted at the schema's Mutation type rather than Query.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.ChangePasswordMutation_ResponseAdapter
import com.lansafen.graphql.adapter.ChangePasswordMutation_VariablesAdapter
import com.lansafen.graphql.type.ChangePasswordInput

/**
 * Equality and hashing rest on input alone, so two mutations built from equal inputs are equal
 * objects.
 */
class ChangePasswordMutation(
  val input: ChangePasswordInput,
) : Mutation<ChangePasswordMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root type is Mutation, so the selections are resolved against mutation fields.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.ChangePasswordMutationSelections.changePasswordFields)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChangePasswordMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> =
      ObjectAdapter(ChangePasswordMutation_ResponseAdapter.Data, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChangePasswordMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String {
    return "ChangePasswordMutation(input=$input)"
  }

  /**
   * changePassword is null when the response field is null, which is a different value from false.
   */
  class Data(
    val changePassword: Boolean?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (changePassword != other.changePassword) return false
      return true
    }

    override fun hashCode(): Int {
      return changePassword?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(changePassword=$changePassword)"
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b71997bdb2cee8b9b73900d61cd376d4d1ebc42c845f2e2ffc4970107955c2b1"

    /**
     * The whole input object is sent as one variable, declared non-null with !.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ChangePassword(${'$'}input: ChangePasswordInput!) { changePassword(input: ${'$'}input) }"


    const val OPERATION_NAME: String = "ChangePassword"
  }
}
