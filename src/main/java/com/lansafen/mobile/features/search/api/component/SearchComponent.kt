/*
 * Defines how search and category screens are added to a navigation graph and how the route
 * strings leading to them are built, so callers navigate without knowing the route layout.
 */
package com.lansafen.mobile.features.search.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.lansafen.mobile.core.navigation.Screen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen

interface SearchComponent {
    fun addSearchNavigation(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        screen: Screen,
        openCmsPage: (String) -> Unit,
    )

    /**
     * Overload with the builder and navController order swapped; it forwards with an openCmsPage
     * callback that does nothing.
     */
    fun addSearchNavigation(
        modifier: Modifier,
        builder: NavGraphBuilder,
        navController: NavHostController,
        screen: MainScreen,
    ) = addSearchNavigation(modifier, navController, builder, screen) {}

    fun createSearchRoute(screen: Screen, searchQuery: String, searchMethod: String): String

    fun createCategoryRoute(screen: Screen, categoryId: Int, params: String?): String

}
