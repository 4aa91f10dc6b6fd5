package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class ZipCode {
  public companion object {
    /**
     * Evaluated once, when the ZipCode companion object is first initialised.
     */
    public val type: ObjectType = a_2.d("ZipCode")
  }
}
