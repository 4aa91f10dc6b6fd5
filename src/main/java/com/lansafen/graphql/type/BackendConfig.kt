/*
 * Provides the BackendConfig object type descriptor, with no interfaces declared.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class BackendConfig {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BackendConfig").build()
  }
}
