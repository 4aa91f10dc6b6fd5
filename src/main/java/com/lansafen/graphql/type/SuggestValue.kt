package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class SuggestValue {
  public companion object {
    /**
     * Created once per process when the companion object first loads.
     */
    public val type: ObjectType = a_2.d("SuggestValue")
  }
}
