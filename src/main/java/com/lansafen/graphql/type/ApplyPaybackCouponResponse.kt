package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class ApplyPaybackCouponResponse {
  public companion object {
    /**
     * Type descriptor for schema type "ApplyPaybackCouponResponse", created once per class load.
     */
    public val objectType: ObjectType = a_2.d("ApplyPaybackCouponResponse")
  }
}
