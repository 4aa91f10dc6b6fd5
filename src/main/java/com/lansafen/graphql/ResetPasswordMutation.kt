/*
 * Describes the GraphQL mutation that asks the server for a password reset and reads back a
 * nullable Boolean, requestPasswordReset. It sends one RequestPasswordResetInput object, passed
 * whole as the $input variable. The variables adapter writes it during serializeVariables, and the
 * response adapter fills Data from the reply.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.ResetPasswordMutation_ResponseAdapter
import com.lansafen.graphql.adapter.ResetPasswordMutation_VariablesAdapter
import com.lansafen.graphql.type.RequestPasswordResetInput

/**
 * Data-class equality compares the input property, so two requests are equal exactly when their
 * input values are equal.
 */
data class ResetPasswordMutation(val input: RequestPasswordResetInput) :
    Mutation<ResetPasswordMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.ResetPasswordMutationSelections.resetPasswordSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ResetPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(ResetPasswordMutation_ResponseAdapter.Data, false)

  /**
   * The Kotlin field follows the response key requestPasswordReset from the document, not the
   * operation name ResetPassword.
   */
  data class Data(
      val requestPasswordReset: Boolean?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "d392d7b28035066051f0e67afc6990b08fd3551ff20637b24e8edd4a5ae64c33"

    const val OPERATION_DOCUMENT: String =
        "mutation ResetPassword(\$input: RequestPasswordResetInput!) { requestPasswordReset(input: \$input) }"

    /**
     * Capitalised as in the document's mutation line, since a GraphQL operation name has to match
     * an operation in the document.
     */
    const val OPERATION_NAME: String = "ResetPassword"
  }
}
