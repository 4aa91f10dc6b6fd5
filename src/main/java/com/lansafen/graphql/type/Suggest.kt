package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class Suggest {
  public companion object {
    /**
     * The string is exactly the class name, Suggest, like the other types.
     */
    public val type: ObjectType = a_2.d("Suggest")
  }
}
