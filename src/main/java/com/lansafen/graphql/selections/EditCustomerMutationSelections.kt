/*
 * Describes the editCustomer mutation: one variable named input carries the changes, and the
 * returned Customer is read with customerInputFields.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.Customer
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString

public object EditCustomerMutationSelections {
  /**
   * Selection on the returned Customer, with every field nullable. It reads the same scalars as
   * the detail query's customerDetailFields, including the String-typed default address fields,
   * but not the addresses list.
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
    CompiledField.Builder("firstname", GraphQLString.type).build(),
    CompiledField.Builder("lastname", GraphQLString.type).build(),
    CompiledField.Builder("defaultBilling", GraphQLString.type).build(),
    CompiledField.Builder("defaultShipping", GraphQLString.type).build(),
    CompiledField.Builder("prefix", GraphQLString.type).build(),
    CompiledField.Builder("customerNo", GraphQLString.type).build(),
    CompiledField.Builder("dob", GraphQLString.type).build(),
    CompiledField.Builder("websiteId", GraphQLInt.type).build()
  )

  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "editCustomer",
      type = Customer.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(customerInputFields).build()
  )
}
