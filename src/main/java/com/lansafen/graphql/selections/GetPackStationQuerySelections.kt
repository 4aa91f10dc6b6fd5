/*
 * Describes a query for packstation entries matching the city and postcode variables. The result
 * is a nullable list, and each entry's id and address are read through packstationFields and
 * addressFields, declared in that nesting order.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Packstation
import com.lansafen.graphql.type.PackstationAddress

public object GetPackStationQuerySelections {
  /**
   * These field names are snake_case as written (street_no), and all four, zip included, are
   * nullable Strings.
   */
  public val addressFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder("street_no", GraphQLString.type).build(),
    CompiledField.Builder("zip", GraphQLString.type).build(),
    CompiledField.Builder("city", GraphQLString.type).build()
  )

  /**
   * packstation_id is a nullable Int, and address may be null.
   */
  public val packstationFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "packstation_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = PackstationAddress.type
    ).selections(addressFields).build()
  )

  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "packstation",
      type = Packstation.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "city",
        value = CompiledVariable("city")
      ).build(),
      CompiledArgument.Builder(
        name = "postcode",
        value = CompiledVariable("postcode")
      ).build()
    )).selections(packstationFields).build()
  )
}
