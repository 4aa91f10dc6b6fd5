/*
 * Describes the AddressSuggestions query, which sends a city, country id, street and postcode and
 * receives a possibly null list of suggested addresses. The document declares five required
 * variables: four come from the constructor and regionId is fixed on the instance. The runtime
 * writes all five through the variables adapter, sends the document, and decodes the reply through
 * adapter() into Data. Equality and hashing cover all five values. Each AddressSuggestion compares
 * field by field, and every one of its fields is nullable.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.AddressSuggestionsQuery_ResponseAdapter
import com.lansafen.graphql.adapter.AddressSuggestionsQuery_VariablesAdapter

class AddressSuggestionsQuery(
    val city: String,
    val countryId: String,
    val street: String,
    val postcode: String
) : Query<AddressSuggestionsQuery.Data> {
    // Not passed in by callers; the query is always sent with region 0
    val regionId: Int = 0

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddressSuggestionsQuerySelections.addressSuggestionsSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this instance to the variables adapter, which reads the four constructor values
        // and regionId from it to fill the document's variable definitions.
        AddressSuggestionsQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(AddressSuggestionsQuery_ResponseAdapter.Data, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressSuggestionsQuery) return false
        if (city != other.city) return false
        if (countryId != other.countryId) return false
        // regionId is the same 0 on every instance, so this check never fails; equality in
        // practice rests on the four constructor values.
        if (regionId != other.regionId) return false
        if (street != other.street) return false
        if (postcode != other.postcode) return false
        return true
    }

    /**
     * regionId adds 0 but still shifts the running value by another factor of 31. For example, if
     * city and countryId hash to 1 and 2, the value after regionId is 31*(31*1+2)+0 = 1023, before
     * street and postcode are folded in.
     */
    override fun hashCode(): Int {
        var result = city.hashCode()
        result = 31 * result + countryId.hashCode()
        result = 31 * result + regionId.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + postcode.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressSuggestionsQuery(city=$city, countryId=$countryId, regionId=$regionId, street=$street, postcode=$postcode)"
    }

    companion object {
        const val OPERATION_ID: String = "4b23d4ce2fabf4c04532b15c6502c7c7c8a6a6e991cd7825b35a5a6e6ea23b3b"

        const val OPERATION_DOCUMENT: String =
            "query AddressSuggestions(${'$'}city: String!, ${'$'}countryId: String!, ${'$'}regionId: Int!, ${'$'}street: String!, ${'$'}postcode: String!) { addressSuggestions(city: ${'$'}city, countryId: ${'$'}countryId, regionId: ${'$'}regionId, street: ${'$'}street, postcode: ${'$'}postcode) { street postcode city countryId regionId matchedInput } }"

        const val OPERATION_NAME: String = "AddressSuggestions"
    }

    /**
     * The list itself may be null, which is a different result from an empty list of suggestions.
     */
    class Data(val addressSuggestions: List<AddressSuggestion>?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (addressSuggestions != other.addressSuggestions) return false
            return true
        }

        override fun hashCode(): Int {
            return addressSuggestions?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(addressSuggestions=$addressSuggestions)"
        }
    }

    /**
     * Every field may be null, so a suggestion can lack any part of an address. The fields are
     * compared and hashed in declaration order.
     */
    class AddressSuggestion(
        val street: String?,
        val postcode: String?,
        val city: String?,
        val countryId: String?,
        val regionId: Int?,
        val matchedInput: Boolean?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddressSuggestion) return false
            if (street != other.street) return false
            if (postcode != other.postcode) return false
            if (city != other.city) return false
            if (countryId != other.countryId) return false
            if (regionId != other.regionId) return false
            if (matchedInput != other.matchedInput) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash starts from street, or from 0 when street is null, and then follows the
            // same multiply-by-31 pattern as the outer class.
            var result = street?.hashCode() ?: 0
            result = 31 * result + (postcode?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (countryId?.hashCode() ?: 0)
            result = 31 * result + (regionId?.hashCode() ?: 0)
            result = 31 * result + (matchedInput?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AddressSuggestion(street=$street, postcode=$postcode, city=$city, countryId=$countryId, regionId=$regionId, matchedInput=$matchedInput)"
        }
    }
}
