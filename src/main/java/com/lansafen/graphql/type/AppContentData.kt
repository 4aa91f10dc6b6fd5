/*
 * Declares the union AppContentData over AppHomeModule, AppHomeContainer and AppWidget.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.UnionType

public class AppContentData {
  public companion object {
    public val type: UnionType = UnionType("AppContentData", AppHomeModule.type, AppHomeContainer.type, AppWidget.type)
  }
}
