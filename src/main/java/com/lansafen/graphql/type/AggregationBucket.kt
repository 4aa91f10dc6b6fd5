/*
 * Holds the descriptor for the AggregationBucket object type, which declares no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AggregationBucket {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AggregationBucket").build()
  }
}
