package com.lansafen.mobile.features.orders.impl.repository

interface OrderListRepository {
    /**
     * The page result is typed Any?, so callers must check its type themselves.
     */
    suspend fun getOrderList(page: Int): Any?
}
