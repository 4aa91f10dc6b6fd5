/*
 * Describes a GraphQL query that asks for the pack stations matching a city and a postcode.
 * serializeVariables writes both strings as the request variables, and adapter() turns the
 * response into Data, which holds a possibly null list of Packstation entries, each with an
 * optional Address.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.GetPackStationQuery_ResponseAdapter
import com.lansafen.graphql.adapter.GetPackStationQuery_VariablesAdapter

data class GetPackStationQuery(
    val city: String,
    val postcode: String
) : Query<GetPackStationQuery.Data> {
    /**
     * The selection uses the snake_case names packstation_id and street_no, while Packstation and
     * Address expose them as packstationId and streetNo.
     */
    override fun document(): String = "query GetPackStation(\$city: String!, \$postcode: String!) { packstation(city: \$city, postcode: \$postcode) { packstation_id address { street street_no zip city } } }"
    override fun name(): String = "GetPackStation"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.GetPackStationQuerySelections.rootFields)
    .build()
    override fun id(): String = "64c725c04a9117de1cb14f60445a447e822961b33b5c252ada78d0840b464926"
	
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetPackStationQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    }
	
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(GetPackStationQuery_ResponseAdapter.Data, false)

    companion object
	
    /**
     * packstation is nullable and may also be empty, so callers have to handle both cases
     * separately.
     */
    data class Data(
        val packstation: List<Packstation>?
    ) : Query.Data
	
    data class Packstation(
        val packstationId: Int?,
        val address: Address?
    )
	
    /**
     * Every address part is nullable, so a station can hold only some of street, number, zip or
     * city.
     */
    data class Address(
        val street: String?,
        val streetNo: String?,
        val zip: String?,
        val city: String?
    )
}
