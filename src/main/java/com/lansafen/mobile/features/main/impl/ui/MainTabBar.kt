/*
 * Renders a fixed-height bottom navigation bar with one equally wide tab per MainTab entry, each
 * showing a tinted icon and, optionally, a badge. MainTabBar lays out the tabs in list order and
 * passes each click to onTabSelected. MainTab picks the tint from isSelected and chooses between a
 * counter badge, a debug badge and a plain icon. Badged icons reuse RegularTabIcon inside a
 * BadgedBox, and the counter badge pulses each time its number changes.
 */
package com.lansafen.mobile.features.main.impl.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.R as Resources
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaptionSemiBold
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.main.impl.vm.MainTab
import kotlinx.coroutines.delay

/**
 * The default onTabSelected only logs the route, so callers must supply their own callback for a
 * click to do anything else; an empty mainTabs list yields an empty bar.
 */
@Composable
fun MainTabBar(
    modifier: Modifier = Modifier,
    mainTabs: List<MainTab>,
    onTabSelected: (MainTab) -> Unit = {
        ABLogger.debug(it.screen.route + " screen selected")
    },
) {
    BottomNavigation(
        modifier = modifier
            .fillMaxWidth()
            // material 1.7 gives the bar only a minimum height, which the tabs' fillMaxHeight would stretch
            .height(56.dp)
            .border(width = 1.dp, color = ColorPalette.tabBarBorder),
        backgroundColor = ColorPalette.tabBarBackground,
    ) {
        // Each tab gets weight 1f, so the width is split evenly: with five tabs each takes a
        // fifth. This when has no else branch, so it compiles only while these five screens cover
        // every MainScreen value, and a new screen needs a branch here and in RegularTabIcon.
        mainTabs.forEach { tab ->
            MainTab(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .resourceTag(
                        id = when (tab.screen) {
                            MainScreen.Home -> Resources.string.ui_main_tab_label_home
                            MainScreen.Search -> Resources.string.ui_main_tab_label_search
                            MainScreen.Cart -> Resources.string.ui_main_tab_label_cart
                            MainScreen.Wishlist -> Resources.string.ui_main_tab_label_wishlist
                            MainScreen.Account -> Resources.string.ui_main_tab_label_account
                        },
                    ),
                tab = tab,
                onClick = onTabSelected,
            )
        }
    }
}

@Composable
private fun MainTab(
    modifier: Modifier = Modifier,
    tab: MainTab,
    onClick: (MainTab) -> Unit,
) {
    // The click handler sits on the whole Column, so any point in the tab's full-height cell
    // selects it.
    Column(
        modifier = modifier
            .clickable { onClick(tab) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val tint = if (tab.isSelected) ColorPalette.tabSelected else ColorPalette.tabUnselected
        // Branch order decides precedence: a tab with a positive counter that is also the debug
        // menu holder shows only the counter. A zero or negative counter falls through to the next
        // branch.
        when {
            tab.badgeCounter > 0 -> BadgedTabIcon(tab = tab, tint = tint) { CounterBadge(tab) }
            tab.isDebugMenuHolder -> BadgedTabIcon(tab = tab, tint = tint) { DebugBadge() }
            else -> RegularTabIcon(tab = tab, tint = tint)
        }
    }
}

@Composable
private fun RegularTabIcon(
    tab: MainTab,
    tint: Color,
) {
    ResourceIcon(
        modifier = Modifier
            .size(ABDimens.tabIconSize),
        id = when (tab.screen) {
            MainScreen.Home -> R.drawable.ic_home
            MainScreen.Search -> R.drawable.ic_search
            MainScreen.Cart -> R.drawable.ic_cart
            MainScreen.Wishlist -> R.drawable.ic_wishlist
            MainScreen.Account -> R.drawable.ic_account
        },
        tint = tint,
    )
}

@Composable
private fun CounterBadge(tab: MainTab) {
    // remember keeps the same Animatable across recompositions, so the scale is not reset to 1f on
    // every redraw.
    val scale = remember { Animatable(1f) }

    // Pulse the badge whenever the counter changes
    LaunchedEffect(tab.badgeCounter) {
        scale.animateTo(1.5f)
        delay(250)
        scale.animateTo(1f)
    }

    Badge (
        modifier = Modifier
            .resourceTag(
                id = when (tab.screen) {
                    MainScreen.Cart -> Resources.string.ui_main_tab_counter_badge_cart
                    MainScreen.Wishlist -> Resources.string.ui_main_tab_counter_badge_wishlist
                    else -> Resources.string.ui_main_tab_counter_badge
                },
            )
            .graphicsLayer {
                // Pivoting at the top-right corner keeps that corner fixed, so the badge grows
                // toward the left and downward. Reading scale inside the graphicsLayer block means
                // each animation frame only redraws the layer rather than recomposing the badge.
                transformOrigin = TransformOrigin(
                    pivotFractionX = 1f,
                    pivotFractionY = 0f,
                )
                scaleX = scale.value
                scaleY = scale.value
            },
        backgroundColor = ColorPalette.badgeBackground,
    ) {
        // The number is shown in full with no cap, so a counter of 777 renders as "777".
        TextCaptionSemiBold(
            text = tab.badgeCounter.toString(),
            color = ColorPalette.badgeText,
            letterSpacing = 0.sp,
        )
    }
}

@Composable
private fun DebugBadge() {
    // With no content, the Material Badge is drawn as a small dot rather than a number.
    Badge(
        backgroundColor = ColorPalette.badgeBackground,
    ) {
    }
}

@Composable
private fun BadgedTabIcon(
    tab: MainTab,
    tint: Color,
    badge: @Composable BoxScope.() -> Unit,
) {
    BadgedBox(
        badge = badge,
    ) {
        RegularTabIcon(tab = tab, tint = tint)
    }
}

@Preview
@Composable
internal fun MainTabBarPreview() {
    // The preview data covers a selected tab with the debug dot, tabs without badges, a
    // three-digit counter and a single-digit counter.
    MainTabBar(
        mainTabs = listOf(
            MainTab(screen = MainScreen.Home, isSelected = true, badgeCounter = 0, isDebugMenuHolder = true),
            MainTab(screen = MainScreen.Search, isSelected = false, badgeCounter = 0, isDebugMenuHolder = false),
            MainTab(screen = MainScreen.Cart, isSelected = false, badgeCounter = 777, isDebugMenuHolder = false),
            MainTab(screen = MainScreen.Wishlist, isSelected = false, badgeCounter = 4, isDebugMenuHolder = false),
            MainTab(screen = MainScreen.Account, isSelected = false, badgeCounter = 0, isDebugMenuHolder = false),
        ),
    )
}
