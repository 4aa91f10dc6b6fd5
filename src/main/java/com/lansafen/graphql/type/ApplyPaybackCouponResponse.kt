/*
 * Holds the schema descriptor for the ApplyPaybackCouponResponse object type, built once.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ApplyPaybackCouponResponse {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ApplyPaybackCouponResponse").build()
  }
}
