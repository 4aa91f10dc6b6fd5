/*
 * Compiled selection for the signOut mutation: one non-null Boolean field with no arguments and no
 * nested selections.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLBoolean

object SignOutUserMutationSelections {
  @JvmField
  val signOutSelections = listOf(
    CompiledField.Builder(
      name = "signOut",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
