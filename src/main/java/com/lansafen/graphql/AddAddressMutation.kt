/*
 * Defines the AddAddress GraphQL mutation for Apollo Kotlin. The name, fixed id, document text and
 * compiled root field describe the request. AddAddressMutation_VariablesAdapter writes its
 * variables, and the response adapter parses the reply into Data, whose AddAddress holds the
 * fields the document selects on the new address.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.AddAddressMutation_ResponseAdapter
import com.lansafen.graphql.adapter.AddAddressMutation_VariablesAdapter
import com.lansafen.graphql.type.AddAddressInput

/**
 * input is required because the document declares it AddAddressInput!.
 */
data class AddAddressMutation(
    val input: AddAddressInput
) : Mutation<AddAddressMutation.Data> {

    companion object Companion

    override fun adapter(): ObjectAdapter<Data> = AddAddressMutation_ResponseAdapter.Data.obj()

    /**
     * Constant operation id that Apollo can send instead of the document text when persisted
     * queries are used.
     */
    override fun id(): String = "ac5c7568de38c2bb911508100cf282603378731870e755b689d6471509f6715d"

    override fun document(): String = "mutation AddAddress(${'$'}address: AddAddressInput!) { addAddress(input: ${'$'}address) { id company firstname lastname street city postcode countryId region regionId telephone fax defaultBilling defaultShipping prefix shipToPackstation dhlAccount } }"

    override fun name(): String = "AddAddress"

    /**
     * Describes the response shape as a field named data of the schema's Mutation type, with its
     * sub-selections taken from AddAddressMutationSelections.
     */
    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddAddressMutationSelections.addAddressSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddAddressMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    }

    /**
     * addAddress is nullable, so a parsed response can carry data with no address object in it.
     */
    data class Data(
        val addAddress: AddAddress?
    ) : Mutation.Data

    /**
     * Non-null properties such as id, firstname, postcode and defaultBilling must be present in
     * the parsed response, while street is a list whose entries may be null.
     */
    data class AddAddress(
        val id: String,
        val company: String?,
        val firstname: String,
        val lastname: String,
        val street: List<String?>,
        val city: String,
        val postcode: String,
        val countryId: String,
        val region: String?,
        val regionId: Int?,
        val telephone: String?,
        val fax: String?,
        val defaultBilling: Boolean,
        val defaultShipping: Boolean,
        val prefix: String?,
        val shipToPackstation: Int?,
        val dhlAccount: String?
    )
}
