/*
 * Provides the descriptor for the CtaBannerItem object type, with no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class CtaBannerItem {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CtaBannerItem").build()
  }
}
