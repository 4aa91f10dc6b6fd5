/*
 * Declares loading one page of orders by its page index, wrapped in a DomainResult.
 */
package com.lansafen.mobile.features.orders.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.orders.impl.model.Order
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

interface OrderListRepository {
    suspend fun getOrdersPage(pageIndex: Int): DomainResult<Page<Order>>
}
