/*
 * Draws a fixed-height, shadowed app bar with an optional navigation slot at the start, a one-line
 * title centred in the bar, and an optional actions row at the end. All three children overlap in
 * one Box. The title keeps clear of the sides through horizontal padding equal to the actions
 * row's measured width, which the row writes back to shared state after layout. Both slots get a
 * pre-aligned Modifier to apply to their content, and a preview renders the bar with sample icons.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import androidx.compose.ui.zIndex

@Suppress("LambdaParameterEventTrailing")
@Composable
fun CollapsedAppBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigationIcon: @Composable (BoxScope.(Modifier) -> Unit)? = null,
    actions: @Composable (RowScope.(Modifier) -> Unit)? = null
) {

    // Holds the last measured width of the actions row. It starts at 0.dp, so the title has no
    // padding until the row has been positioned, and each write triggers recomposition with the
    // new padding.
    var actionsWidth by remember { mutableStateOf(0.dp) }
    // Needed because onGloballyPositioned reports pixels, and converting them to dp uses the
    // current density.
    val density = LocalDensity.current

    // zIndex places this Surface above siblings with a lower value in the same parent, so its 6dp
    // shadow is drawn over them.
    Surface(
        modifier = modifier.shadow(6.dp).zIndex(1.1f),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ABDimens.appBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            if (navigationIcon != null) {
                // A square slot, as wide as the bar is tall, at the start edge; the icon's
                // modifier centres it within that square.
                Box(
                    modifier = Modifier.fillMaxHeight().size(ABDimens.appBarHeight).align(Alignment.CenterStart),
                    content = { navigationIcon(this, Modifier.align(Alignment.Center)) }
                )
            }

            TextHeadline1(
                // Padded on both sides by the measured actions width so the title stays centred and clear of the icons
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
                    .padding(horizontal = actionsWidth)
                    .resourceTag(R.string.app_bar_title_tag),
                text = title ?: "",
                color = ColorPalette.primaryText,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // When actions is null, nothing updates actionsWidth, so it stays 0.dp and the title
            // gets no side padding.
            if (actions != null) {
                // The measured width has a floor of appBarHeight, so the title padding is never
                // narrower than one square slot. For example, a 96dp row gives 96dp on each side
                // if that is more than appBarHeight; otherwise each side gets appBarHeight.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .onGloballyPositioned { coordinates ->
                            actionsWidth = maxOf(with(density) { coordinates.size.width.toDp() }, ABDimens.appBarHeight)
                        },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        actions(
                            this,
                            Modifier.align(Alignment.CenterVertically)
                        )
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun CollapsedAppBarPreview() {
    LansafenTheme {
        // With one 24dp action, the title padding is the larger of that row's width and
        // appBarHeight.
        CollapsedAppBar(
            title = "ffrfrf",
            navigationIcon = {modifier ->
                Image(
                    modifier = modifier,
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            },
            actions = { modifier ->
                Image(
                    modifier = modifier.size(24.dp),
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = null
                )
            }
        )
    }
}
