package com.lansafen.mobile.features.reviews.impl.component

import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.core.navigation.Screen

/**
 * Routes of the reviews feature: the unreviewed product list under the given screen, or alone
 * (the route of the feature's nested graph) without one.
 */
internal object ReviewsScreenRouter {

    private val unreviewedProducts = LeafScreen(route = "unreviewed_products")

    fun routeFor(screen: Screen?): String = unreviewedProducts.resolveRoute(screen)
}
