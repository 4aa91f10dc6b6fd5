package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType
import com.google.common.base.a_2

public class SocialLoginToken {
  public companion object {
    /**
     * The string argument is kept identical to this class's name, SocialLoginToken.
     */
    public val type: ObjectType = a_2.d("SocialLoginToken")
  }
}
