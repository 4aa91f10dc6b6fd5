/*
 * Describes the addAddress mutation's response for the Apollo runtime as a tree of CompiledField
 * objects: one root field, fed by the address variable, over a flat list of address leaves. The
 * leaf list is declared first because the root field's initializer reads it.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.Address
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString

object AddAddressMutationSelections {
    /**
     * Leaf fields of the returned Address. notNull() marks fields the server must send, and bare
     * types may be null. Street is built inside out: String, made non-null, wrapped in a list,
     * then the list made non-null, giving [String!]!. Neither the list nor any entry may be null,
     * though the list may be empty.
     */
    val addressFields = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "company", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "firstname", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "lastname", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "street", type = GraphQLString.type.notNull().list().notNull()).build(),
        CompiledField.Builder(name = "city", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "postcode", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "countryId", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "region", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "regionId", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "telephone", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "fax", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "defaultBilling", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "defaultShipping", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "prefix", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "shipToPackstation", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "dhlAccount", type = GraphQLString.type).build(),
    )

    /**
     * The root type Address has no notNull(), so the whole result may be null, and then none of
     * the child fields are present.
     */
    val addAddressSelections = listOf(
        CompiledField.Builder(name = "addAddress", type = Address.type).apply {
            // The argument named input is not a literal. It takes the run-time value of the
            // operation variable named address.
            arguments(listOf(CompiledArgument.Builder(name = "input", value = CompiledVariable("address")).build()))
            selections(addressFields)
        }.build(),
    )
}
