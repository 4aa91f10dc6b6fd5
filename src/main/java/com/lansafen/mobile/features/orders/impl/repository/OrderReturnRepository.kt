/*
 * Defines the contract for submitting returned articles of one order, with the outcome wrapped in
 * DomainResult.
 */
package com.lansafen.mobile.features.orders.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.orders.impl.model.OrderArticleReturn

interface OrderReturnRepository {

    suspend fun addOrderReturn(orderId: Int, returnArticleList: ArrayList<OrderArticleReturn>): DomainResult<Boolean>
}
