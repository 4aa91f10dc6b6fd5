/*
 * Maps the scalar SBoolean to kotlin.Any, not to Boolean.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

public class SBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("SBoolean", "kotlin.Any")
  }
}
