/*
 * Describes a query that reads only id, groupId and email from the customer root field; the
 * customer object and all three fields are nullable.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.lansafen.graphql.type.Customer
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString

public object CustomerIdQuerySelections {
  /**
   * A smaller set than the full detail query, and groupId is selected only here.
   */
  public val customerIdFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder("groupId", GraphQLInt.type).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "customer",
      type = Customer.type
    ).selections(customerIdFields).build()
  )
}
