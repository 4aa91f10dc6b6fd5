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
import com.google.common.base.a_2

/**
 * The whole address is sent as the single input variable, and the saved address is read back.
 */
public object EditAddressMutationSelections {
  /**
   * The non-null rules match the customer address fields, with fax, shipToPackstation and
   * dhlAccount added. shipToPackstation is an Int, not a Boolean.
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
    a_2.b("region", GraphQLString.type),
    CompiledField.Builder(
      name = "regionId",
      type = GraphQLInt.type
    ).build(),
    a_2.b("telephone", GraphQLString.type),
    a_2.b("fax", GraphQLString.type),
    CompiledField.Builder(
      name = "defaultBilling",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultShipping",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    a_2.b("prefix", GraphQLString.type),
    a_2.b("shipToPackstation", GraphQLInt.type),
    a_2.b("dhlAccount", GraphQLString.type)
  )

  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "editAddress",
      type = Address.objectType
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(addressInputFields).build()
  )
}
