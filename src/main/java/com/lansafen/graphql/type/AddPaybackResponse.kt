package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class AddPaybackResponse {
  public companion object {
    /**
     * Type descriptor for the schema type named "AddPaybackResponse", created once with the
     * companion.
     */
    public val objectType: ObjectType = a_2.d("AddPaybackResponse")
  }
}
