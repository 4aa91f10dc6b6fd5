package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.lansafen.graphql.type.Customer
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.google.common.base.a_2

/**
 * Customer lookup that selects only id, groupId and email, with no addresses.
 */
public object CustomerIdQuerySelections {
  /**
   * All three fields are nullable, including id.
   */
  public val customerIdFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    a_2.b("groupId", GraphQLInt.type),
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
      type = Customer.objectType
    ).selections(customerIdFields).build()
  )
}
