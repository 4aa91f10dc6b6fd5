/*
 * Describes one GraphQL mutation that sends an EditCustomerInput as the variable customerInput and
 * selects ten customer fields from the editCustomer result. Apollo calls serializeVariables to
 * write the input into the request and adapter() to parse the response JSON into Data, whose
 * editCustomer property holds an EditCustomer.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.EditCustomerMutation_ResponseAdapter
import com.lansafen.graphql.adapter.EditCustomerMutation_VariablesAdapter
import com.lansafen.graphql.type.EditCustomerInput

data class EditCustomerMutation(
    val customerInput: EditCustomerInput
) : Mutation<EditCustomerMutation.Data> {
    /**
     * The backslash before each dollar sign stops Kotlin string templating, so the text keeps the
     * literal GraphQL variable $customerInput.
     */
    override fun document(): String = "mutation EditCustomer(\$customerInput: EditCustomerInput!) { editCustomer(input: \$customerInput) { id email firstname lastname defaultBilling defaultShipping prefix customerNo dob websiteId } }"
    override fun name(): String = "EditCustomer"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.EditCustomerMutationSelections.rootFields)
    .build()
    override fun id(): String = "85105301c43394f3b649cb2d9c12398f9ab4aacda083a6e8cfc3129285c6cf98"
	
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes this instance's customerInput as the request variables, whose key has to match
        // the variable name declared in document().
        EditCustomerMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    }
	
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(EditCustomerMutation_ResponseAdapter.Data, false)

    companion object
	
    /**
     * editCustomer is nullable, so a response with a null result still yields a Data.
     */
    data class Data(
        val editCustomer: EditCustomer?
    ) : Mutation.Data
	
    data class EditCustomer(
        val id: Int?,
        val email: String?,
        val firstname: String?,
        val lastname: String?,
        val defaultBilling: String?,
        val defaultShipping: String?,
        val prefix: String?,
        val customerNo: String?,
        val dob: String?,
        val websiteId: Int?
    )
}
