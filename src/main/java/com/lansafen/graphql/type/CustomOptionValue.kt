package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class CustomOptionValue {
  public companion object {
    /**
     * Type descriptor for schema type "CustomOptionValue", created once per class load.
     */
    public val objectType: ObjectType = a_2.d("CustomOptionValue")
  }
}
