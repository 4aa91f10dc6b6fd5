/*
 * Defines a GraphQL mutation that sends an EditAddressInput as the $address variable and reads
 * back the edited address. Unlike the two query classes, it carries state. serializeVariables
 * hands this instance to the variables adapter to write the input, and adapter() decodes the
 * response into Data with a nullable editAddress. Because it is a data class without its own
 * equals, two mutations are equal when their address inputs are equal.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.EditAddressMutation_ResponseAdapter
import com.lansafen.graphql.adapter.EditAddressMutation_VariablesAdapter
import com.lansafen.graphql.type.EditAddressInput

public data class EditAddressMutation(
  public val address: EditAddressInput,
) : Mutation<EditAddressMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.EditAddressMutationSelections.rootFields)
  .build()

  /**
   * Passes the whole mutation object, not just address, to the variables adapter along with the
   * scalar adapters.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EditAddressMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = EditAddressMutation_ResponseAdapter.Data.obj()

  public data class Data(
    public val editAddress: EditAddress?,
  ) : Mutation.Data

  /**
   * Extends the query-side address shape with fax, shipToPackstation and dhlAccount; note that
   * shipToPackstation is an Int, not a Boolean.
   */
  public data class EditAddress(
    public val id: String,
    public val company: String?,
    public val firstname: String,
    public val lastname: String,
    public val street: List<String?>,
    public val city: String,
    public val postcode: String,
    public val countryId: String,
    public val region: String?,
    public val regionId: Int?,
    public val telephone: String?,
    public val fax: String?,
    public val defaultBilling: Boolean,
    public val defaultShipping: Boolean,
    public val prefix: String?,
    public val shipToPackstation: Int?,
    public val dhlAccount: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "cabee782216c00ff207a372a85b2d5bc924b73f6c82378d5e3e7764f4496e627"

    /**
     * ${'$'} inserts a literal dollar sign into the raw string, so the document declares $address
     * of type EditAddressInput! and passes it as input to editAddress.
     */
    public val OPERATION_DOCUMENT: String =
        """
        mutation EditAddress(${'$'}address: EditAddressInput!) { editAddress(input: ${'$'}address) { id company firstname lastname street city postcode countryId region regionId telephone fax defaultBilling defaultShipping prefix shipToPackstation dhlAccount } }
        """
          .trimIndent()

    public val OPERATION_NAME: String = "EditAddress"
  }
}
