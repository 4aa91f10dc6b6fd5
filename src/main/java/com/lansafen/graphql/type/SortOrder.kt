package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class SortOrder {
  public companion object {
    /**
     * Computed once per process, on first access to the companion object.
     */
    public val type: ObjectType = a_2.d("SortOrder")
  }
}
