package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class CouponCode {
  public companion object {
    /**
     * Type descriptor for schema type "CouponCode", created when the companion first loads.
     */
    public val objectType: ObjectType = a_2.d("CouponCode")
  }
}
