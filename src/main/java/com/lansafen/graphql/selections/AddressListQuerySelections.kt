/*
 * Describes the addressList query's response as three nested levels: the addressList root, its
 * items list, and the address leaves in each item. No level takes arguments, so the tree does not
 * depend on any variables. Each list is declared before the level that reads it, because the
 * selections() calls read them during initialization.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.Address
import com.lansafen.graphql.type.AddressList
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString

object AddressListQuerySelections {
    /**
     * Address leaves, with the same nullability as in the addAddress mutation: id, names, street,
     * city, postcode, countryId and both default flags are required. This set does not request
     * fax, and it lists the fields in a different order. street is [String!]!, a required list
     * with no null entries.
     */
    val addressFields = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "prefix", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "firstname", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "lastname", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "telephone", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "street", type = GraphQLString.type.notNull().list().notNull()).build(),
        CompiledField.Builder(name = "city", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "postcode", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "region", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "regionId", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "countryId", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "company", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "defaultBilling", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "defaultShipping", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "shipToPackstation", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "dhlAccount", type = GraphQLString.type).build(),
    )

    /**
     * Address.type.list().notNull() gives [Address]!. The list itself is always present, but any
     * single entry may be null.
     */
    val itemsSelections = listOf(
        CompiledField.Builder(name = "items", type = Address.type.list().notNull()).apply {
            selections(addressFields)
        }.build(),
    )

    /**
     * The root AddressList is nullable, so the whole items list may be missing when the root is
     * null.
     */
    val addressListSelections = listOf(
        CompiledField.Builder(name = "addressList", type = AddressList.type).apply {
            selections(itemsSelections)
        }.build(),
    )
}
