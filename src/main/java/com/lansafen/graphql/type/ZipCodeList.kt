package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class ZipCodeList {
  public companion object {
    /**
     * The string passed is identical to this class's name, ZipCodeList.
     */
    public val type: ObjectType = a_2.d("ZipCodeList")
  }
}
