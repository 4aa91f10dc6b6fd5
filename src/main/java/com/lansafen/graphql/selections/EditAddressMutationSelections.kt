/*
 * Describes the editAddress mutation: the whole input object travels as one variable named input,
 * and the Address the mutation returns is read with addressInputFields.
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

public object EditAddressMutationSelections {
  /**
   * Despite its name, this is the selection on the returned Address, not on the input type. For
   * shared fields it uses the same nullability as the customer query's address selection, with id,
   * names, street, city, postcode, countryId and both default flags non-null. It also reads fax,
   * dhlAccount and shipToPackstation, which is an Int. street is a required list of non-null
   * strings.
   */
  public val addressInputFields: List<CompiledField> = listOf(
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
    CompiledField.Builder(
      name = "countryId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder("region", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "regionId",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder("telephone", GraphQLString.type).build(),
    CompiledField.Builder("fax", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "defaultBilling",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultShipping",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder("prefix", GraphQLString.type).build(),
    CompiledField.Builder("shipToPackstation", GraphQLInt.type).build(),
    CompiledField.Builder("dhlAccount", GraphQLString.type).build()
  )

  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "editAddress",
      type = Address.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(addressInputFields).build()
  )
}
