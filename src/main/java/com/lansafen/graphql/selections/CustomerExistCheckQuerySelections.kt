/*
 * Describes a one-field query that passes the email variable to customerExistCheck and reads back
 * a nullable Boolean with no sub-selection; the variable name must match the one the operation
 * declares.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean

public object CustomerExistCheckQuerySelections {
  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "customerExistCheck",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "email",
        value = CompiledVariable("email")
      ).build()
    )).build()
  )
}
