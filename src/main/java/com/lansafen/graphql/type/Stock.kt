package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class Stock {
  public companion object {
    /**
     * The value is created once and shared by every reference to Stock.type.
     */
    public val type: ObjectType = a_2.d("Stock")
  }
}
