/*
 * Pairs a tab's screen with its selection flag, its badge count and whether it holds the debug
 * menu.
 */
package com.lansafen.mobile.features.main.impl.vm

import com.lansafen.mobile.features.main.impl.navigation.MainScreen

data class MainTab(
    val screen: MainScreen,
    val isSelected: Boolean,
    val badgeCounter: Int,
    val isDebugMenuHolder: Boolean
)
