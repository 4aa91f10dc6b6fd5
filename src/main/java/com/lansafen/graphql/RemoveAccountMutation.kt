/*
 * Wraps the account-removal mutation for the Apollo Kotlin client. The verification token is its
 * only variable and the only value that equals, hashCode and toString look at. The method
 * serializeVariables writes the token through the variables adapter, and the companion object
 * supplies the fixed identifier, mutation text and operation name. The method adapter() parses the
 * reply into Data, which holds an optional RemoveAccount with an error code, a message and a
 * success flag.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.RemoveAccountMutation_ResponseAdapter
import com.lansafen.graphql.adapter.RemoveAccountMutation_VariablesAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class RemoveAccountMutation(
  val verifyToken: String,
) : com.apollographql.apollo3.api.Mutation<RemoveAccountMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is the schema's Mutation type, and only the removeAccount selections are read from
   * the response.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.RemoveAccountMutationSelections.removeAccountSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    RemoveAccountMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      RemoveAccountMutation_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveAccountMutation) return false

    // Only the token decides equality, so two instances built from the same token are
    // interchangeable, for example as map keys.
    if (verifyToken != other.verifyToken) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = verifyToken.hashCode()
    return __result
  }

  override fun toString(): String = """RemoveAccountMutation(verifyToken=$verifyToken)"""

  companion object {
    const val OPERATION_ID: String =
        "82831a95fa7c9a5a87116ad755f191e57b3586ffb2ed2abcfbf26805e725c981"

    val OPERATION_DOCUMENT: String =
        "mutation RemoveAccount(${'$'}verifyToken: String!) { removeAccount(verifyToken: ${'$'}verifyToken) { errorCode message success } }"

    val OPERATION_NAME: String = "RemoveAccount"
  }

  /**
   * Both removeAccount and each of its three fields are nullable, so null must be handled before
   * reading success or errorCode.
   */
  data class Data(
    /**
     * Remove account. Returns error code, message and operation status
     */
    val removeAccount: RemoveAccount?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Remove account. Returns error code, message and operation status
   */
  data class RemoveAccount(
    val errorCode: Int?,
    val message: String?,
    val success: Boolean?,
  )
}
