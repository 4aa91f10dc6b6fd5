package com.lansafen.mobile.common.ui.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import coil.compose.AsyncImage

/** An icon from a drawable resource, tinted with [tint] (the content colour by default). */
@Composable
fun ResourceIcon(
    @DrawableRes id: Int,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    Icon(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

/** An image from a drawable resource, drawn untinted. */
@Composable
fun ResourceImage(
    @DrawableRes id: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    alpha: Float = 1f,
) {
    Image(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        alpha = alpha,
    )
}

/** An image loaded from [url] (Coil); nothing is drawn while it loads or when it fails. */
@Composable
fun NetworkImage(
    url: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/** Test tag taken from a string resource, so UI tests and the app share one name. */
fun Modifier.resourceTag(@StringRes id: Int): Modifier = composed {
    testTag(stringResource(id))
}

/** Content description taken from a string resource. */
fun Modifier.withContentDescription(@StringRes id: Int): Modifier = composed {
    val description = stringResource(id)
    semantics { contentDescription = description }
}

/** An integer resource read as a text size in sp. */
@Composable
fun textUnitResource(@IntegerRes id: Int): TextUnit = integerResource(id).sp

/**
 * Parses a colour such as "#RRGGBB" or "#AARRGGBB"; [default] when the text is null or not a
 * colour.
 */
fun parseColor(color: String?, default: Color?): Color? =
    color?.let { runCatching { Color(android.graphics.Color.parseColor(it.trim())) }.getOrNull() } ?: default

/**
 * Calls [onEndReached] once each time the last visible item comes within [buffer] items of the end
 * of the list, for loading the next page.
 */
@Composable
fun LazyListState.onEndReached(buffer: Int = 0, onEndReached: () -> Unit) {
    val endReached = remember(this, buffer) {
        derivedStateOf {
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            layoutInfo.totalItemsCount > 0 && lastVisible >= layoutInfo.totalItemsCount - 1 - buffer
        }
    }
    LaunchedEffect(endReached) {
        snapshotFlow { endReached.value }.collect { if (it) onEndReached() }
    }
}

/**
 * Leaves every scroll to the content and to the parents around it (a bottom sheet, say), and calls
 * [onScroll] when the user starts to drag, e.g. to hide the keyboard. With [enabled] false it
 * only passes the scroll on.
 */
fun Modifier.allowParentScroll(onScroll: () -> Unit, enabled: Boolean = true): Modifier = composed {
    val currentOnScroll by rememberUpdatedState(onScroll)
    // Watches the pointer in the initial pass, before the content, and consumes nothing; scrolls
    // the program makes (bring-into-view, scroll-to) come with no pointer and call nothing.
    pointerInput(enabled) {
        if (!enabled) return@pointerInput
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val change = event.changes.firstOrNull { it.id == down.id } ?: break
                if ((change.position - down.position).getDistance() > viewConfiguration.touchSlop) {
                    currentOnScroll()
                    break
                }
            } while (change.pressed)
        }
    }
}

/**
 * Calls [onDestinationChanged] for every destination [navController] moves to (the current one
 * first) while this is in the composition.
 */
@Composable
fun OnDestinationChanged(
    context: Context,
    navController: NavController,
    onDestinationChanged: (NavDestination) -> Unit,
) {
    val currentListener by rememberUpdatedState(onDestinationChanged)
    DisposableEffect(navController) {
        val listener = NavDestinationChangedListener { currentListener(it) }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
}
