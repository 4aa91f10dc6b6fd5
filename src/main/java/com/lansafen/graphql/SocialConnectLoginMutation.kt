/*
 * Defines one GraphQL mutation as an Apollo Kotlin operation. The class holds its four variables
 * and returns its text, name and id from the companion constants. Writing the variables and
 * reading the response are both handed to separate generated adapters. The response JSON is read
 * into the nested Data, SocialConnectLogin and CustomerData classes, which mirror the selection
 * set in OPERATION_DOCUMENT.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.SocialConnectLoginMutation_ResponseAdapter
import com.lansafen.graphql.adapter.SocialConnectLoginMutation_VariablesAdapter

/**
 * Only type is a plain required value. The wrapper Optional on code, idToken and prefix lets a
 * caller tell a variable left out apart from one set to null.
 */
data class SocialConnectLoginMutation (
  val type: String,
  val code: Optional<String?>,
  val idToken: Optional<String?>,
  val prefix: Optional<String?>
) : Mutation<SocialConnectLoginMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.SocialConnectLoginMutationSelections.socialConnectSelections)
  .build()

  /**
   * The work is passed to the generated variables adapter, which reads the four properties from
   * this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    SocialConnectLoginMutation_VariablesAdapter.writeVariables(writer,
        customScalarAdapters, this)
  }

  /**
   * The false argument builds the ObjectAdapter unbuffered, so Data is read straight from the
   * stream.
   */
  override fun adapter(): Adapter<Data> =
      ObjectAdapter(SocialConnectLoginMutation_ResponseAdapter.Data, false)

  companion object {
    const val OPERATION_ID: String = "1c1ec844e0d484aeff7938fd2be67898b685a06cee0e4aa991d44a9d78770369"

    const val OPERATION_DOCUMENT: String =
        "mutation socialConnectLogin(${'$'}type: String!, ${'$'}code: String, ${'$'}idToken: String, ${'$'}prefix: String) { socialConnectLogin(type: ${'$'}type, code: ${'$'}code, idToken: ${'$'}idToken, prefix: ${'$'}prefix) { status message customerData { customerId token } } }"

    const val OPERATION_NAME: String = "socialConnectLogin"
  }

  data class Data(
    val socialConnectLogin: SocialConnectLogin?
  ) : Mutation.Data

  data class SocialConnectLogin(
    val status: Int?,
    val message: String?,
    val customerData: CustomerData?
  )

  /**
   * Both fields are non-null, so customerData is either null as a whole or carries an id and a
   * token together.
   */
  data class CustomerData(
    val customerId: String,
    val token: String
  )
}
