/*
 * Defines the three leaf screens whose route names the orders component uses to build and register
 * its destinations.
 */
package com.lansafen.mobile.features.orders.impl.component

import com.lansafen.mobile.core.navigation.LeafScreen

internal val ordersScreen = LeafScreen(route = "orders")
internal val orderDetailsScreen = LeafScreen(route = "orderDetails")
internal val orderReturnScreen = LeafScreen(route = "orderReturn")
