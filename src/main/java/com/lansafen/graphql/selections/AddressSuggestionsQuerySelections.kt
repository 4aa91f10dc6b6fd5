/*
 * Describes the addressSuggestions query's response: one root field, filtered by five address
 * variables, that returns a nullable list of suggestions with six optional leaves.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.lansafen.graphql.type.AddressSuggestion
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString

object AddressSuggestionsQuerySelections {
    /**
     * No leaf is marked notNull(), so a suggestion may lack any of them. That includes regionId,
     * which is an Int, and matchedInput, which is a Boolean.
     */
    val suggestionFields = listOf(
        CompiledField.Builder(name = "street", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "postcode", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "city", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "countryId", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "regionId", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "matchedInput", type = GraphQLBoolean.type).build(),
    )

    /**
     * list() without notNull() means both the list and each suggestion in it may be null.
     */
    val addressSuggestionsSelections = listOf(
        CompiledField.Builder(name = "addressSuggestions", type = AddressSuggestion.type.list()).apply {
            // Each of the five arguments is fed from a variable with the same name: city,
            // countryId, postcode, regionId and street.
            arguments(
                listOf(
                    CompiledArgument.Builder(name = "city", value = CompiledVariable("city")).build(),
                    CompiledArgument.Builder(name = "countryId", value = CompiledVariable("countryId")).build(),
                    CompiledArgument.Builder(name = "postcode", value = CompiledVariable("postcode")).build(),
                    CompiledArgument.Builder(name = "regionId", value = CompiledVariable("regionId")).build(),
                    CompiledArgument.Builder(name = "street", value = CompiledVariable("street")).build(),
                )
            )
            selections(suggestionFields)
        }.build(),
    )
}
