/*
 * Describes the query for full customer details. rootFields selects customer, customerDetailFields
 * lists its profile scalars and an addresses list, and addressFields gives the shape of each
 * address. addressFields must stay declared above customerDetailFields, because the object's vals
 * initialize in order.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.Address
import com.lansafen.graphql.type.Customer
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString

public object CustomerQuerySelections {
  /**
   * Shape of each address: id, first and last name, city, postcode, countryId and both default
   * flags are non-null. street is typed [String!]!, a required list whose lines are never null,
   * for example two entries for street and floor. company, region, regionId, telephone and prefix
   * may be null.
   */
  public val addressFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "company",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firstname",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastname",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "postcode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder("region", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "regionId",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "countryId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder("telephone", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "defaultBilling",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultShipping",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder("prefix", GraphQLString.type).build()
  )

  /**
   * Here the customer-level defaultBilling and defaultShipping are nullable Strings, while the
   * fields of the same name on each address are non-null Booleans, so the two sets must not be
   * read as the same thing. addresses is a nullable list of nullable Address entries, and every
   * scalar at this level is nullable.
   */
  public val customerDetailFields: List<CompiledField> = listOf(
    CompiledField.Builder("id", GraphQLInt.type).build(),
    CompiledField.Builder(
      name = "addresses",
      type = Address.type.list()
    ).selections(addressFields).build(),
    CompiledField.Builder("email", GraphQLString.type).build(),
    CompiledField.Builder("firstname", GraphQLString.type).build(),
    CompiledField.Builder("lastname", GraphQLString.type).build(),
    CompiledField.Builder("dob", GraphQLString.type).build(),
    CompiledField.Builder("defaultBilling", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "defaultShipping",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "prefix",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder("customerNo", GraphQLString.type).build(),
    CompiledField.Builder("websiteId", GraphQLInt.type).build()
  )

  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "customer",
      type = Customer.type
    ).selections(customerDetailFields).build()
  )
}
