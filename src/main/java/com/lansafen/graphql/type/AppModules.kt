/*
 * Declares the union AppModules, whose one member is AppHomeTags.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.UnionType

public class AppModules {
  public companion object {
    public val type: UnionType = UnionType("AppModules", AppHomeTags.type)
  }
}
