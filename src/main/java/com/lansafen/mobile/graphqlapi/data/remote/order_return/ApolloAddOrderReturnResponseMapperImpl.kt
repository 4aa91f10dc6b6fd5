/*
 * Reads whether an add-return mutation succeeded, giving false when the reply says nothing.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_return

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddOrderReturnMutation

class ApolloAddOrderReturnResponseMapperImpl : ApolloAddOrderReturnResponseMapper {

  /**
   * A missing result or a missing success flag both count as false.
   */
  override fun map(data: Operation.Data): Boolean =
    (data as AddOrderReturnMutation.Data).addOrderReturn?.success ?: false

}
