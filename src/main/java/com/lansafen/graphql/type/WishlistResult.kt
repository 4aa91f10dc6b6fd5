package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class WishlistResult {
  public companion object {
    /**
     * The argument matches the class name, WishlistResult, as in the sibling types.
     */
    public val type: ObjectType = a_2.d("WishlistResult")
  }
}
