package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class StoreUrls {
  public companion object {
    /**
     * Initialised lazily with the companion, then reused for all later reads.
     */
    public val type: ObjectType = a_2.d("StoreUrls")
  }
}
