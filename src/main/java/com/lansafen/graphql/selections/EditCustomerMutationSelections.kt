package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.Customer
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.google.common.base.a_2

/**
 * The customer is sent as one input variable, and the edited fields are read back without
 * addresses.
 */
public object EditCustomerMutationSelections {
  /**
   * Every field may be null, including id. defaultBilling and defaultShipping are strings here as
   * well.
   */
  public val customerInputFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    a_2.b("firstname", GraphQLString.type),
    a_2.b("lastname", GraphQLString.type),
    a_2.b("defaultBilling", GraphQLString.type),
    a_2.b("defaultShipping", GraphQLString.type),
    a_2.b("prefix", GraphQLString.type),
    a_2.b("customerNo", GraphQLString.type),
    a_2.b("dob", GraphQLString.type),
    a_2.b("websiteId", GraphQLInt.type)
  )

  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "editCustomer",
      type = Customer.objectType
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(customerInputFields).build()
  )
}
