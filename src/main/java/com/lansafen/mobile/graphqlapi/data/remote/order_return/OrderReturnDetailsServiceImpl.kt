/*
 * Sends a return request for one order on the IO dispatcher. The request carries the order's
 * articles as return items. Each call builds the mutation from the articles, then passes it to a
 * RemoteDataSourceImpl, whose handler uses the add-return mapper. That handler turns the reply
 * into a success flag.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_return

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.AddOrderReturnMutation
import com.lansafen.graphql.type.OrderReturnItems
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList

class OrderReturnDetailsServiceImpl(
  private val apolloClient: ApolloClient,
  private val responseMapper: ApolloAddOrderReturnResponseMapper,
) : OrderReturnDetailsService {

  override suspend fun addReturn(
    orderId: Int,
    items: ArrayList<OrderArticleReturnRemote>
  ) = useApolloClient(orderId, items).getRemoteData(Dispatchers.IO)

  /**
   * The order id goes into the mutation as it is, next to the converted items.
   */
  private fun useApolloClient(
    orderId: Int,
    articleReturnRemotes: ArrayList<OrderArticleReturnRemote>,
  ): RemoteDataSourceImpl<AddOrderReturnMutation.Data, Boolean> {
    // Each item's id is sent as a string, and its quantity is cut to an integer toward zero, so a
    // quantity of 2.7 is sent as 2.
    val itemList = ArrayList<OrderReturnItems>()
    val items = Optional.present(itemList)
            // Each article becomes one return item, with its reason sent as reason.
            // An empty list still sends the mutation, with no items.
            articleReturnRemotes.forEach { remote ->
              itemList.add(
                OrderReturnItems(
                  orderItemId = Optional.present(remote.orderItemId.toString()),
                  qty = Optional.present(remote.returnQty.toInt()),
                  reason = Optional.present(remote.reason),
                )
              )
            }
    // The mutation is built only after the loop below the wrapping has added every item.
    val mutation = AddOrderReturnMutation(orderId = orderId, items = items)
    return RemoteDataSourceImpl(
      call = apolloClient.mutation(mutation),
      responseHandler = ApolloResponseHandler(responseMapper),
    )
  }

}
