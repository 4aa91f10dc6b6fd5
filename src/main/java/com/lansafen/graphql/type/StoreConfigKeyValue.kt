package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class StoreConfigKeyValue {
  public companion object {
    /**
     * The argument mirrors the class name, StoreConfigKeyValue, character for character.
     */
    public val type: ObjectType = a_2.d("StoreConfigKeyValue")
  }
}
