package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

@Suppress("RedundantVisibilityModifier")
public class UnreviewedProduct {
  public companion object {
    @JvmField
    public val type: ObjectType = a_2.d("UnreviewedProduct")

  }
}
