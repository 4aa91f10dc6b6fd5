/*
 * Lays out the body of a two-row top app bar, and reads its captured state each time invoke
 * composes. The outer box's height is a shared pixel height in heightRef plus the scroll
 * behavior's height offset, so scrolling shrinks and clips the whole area. Inside it, fraction
 * sets where the navigation icon column sits, how tall its leading spacer is and how much side
 * padding it gets. A fixed-height top row holds the title and actions, and the bottom content sits
 * at the bottom-start corner in a color with a caller-given alpha.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.lansafen.mobile.common.ui.theme.ABDimens

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * heightRef is only read here, never written. The two State holders are read during invoke, so a
 * new value in either one recomposes this bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class TwoRowsTopAppBar3(
    private val heightRef: Ref.FloatRef,
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val fraction: Float,
    private val density: Density,
    private val titlePaddingState: MutableState<Dp>,
    private val navigationIcon: @Composable () -> Unit,
    private val contentColorState: State<Color>,
    private val colors: TopAppBarColors,
    private val titleContent: @Composable () -> Unit,
    private val actionsContent: @Composable () -> Unit,
    private val bottomContent: @Composable (Color) -> Unit,
    private val alpha: Float
) {

    @Composable
    operator fun invoke() {

        // Inset padding comes before the height modifier, so layoutHeight sizes the area inside
        // the window insets. clipToBounds hides any child that overflows as the bar shrinks.
        val widthModifier = Modifier
            .windowInsetsPadding(TopAppBarDefaults.windowInsets)
            .fillMaxWidth()
            .clipToBounds()

        // Adds the scroll offset to the stored height and rounds to whole pixels. With no scroll
        // behavior the offset is 0 and the bar keeps its full height. For a heightRef of 300f and
        // a heightOffset of -100f, this gives 200 px.
        val offsetValue = (heightRef.element + (scrollBehavior?.state?.heightOffset ?: 0f)).roundToInt()
        // Converts with LocalDensity rather than the density field; at density 2, 200 px becomes
        // 100.dp.
        val layoutHeight = with(LocalDensity.current) {
            offsetValue.toDp()
        }

        // The column below has a vertical bias of fraction - 1. At fraction 0 the bias is -1 (top
        // edge), at 0.5 it is -0.5, and at 1 it is 0 (vertical center).
        Box(
            modifier = widthModifier
                .height(layoutHeight)
        ) {
            // navigation icon + expanded title container
            Column(
                modifier = Modifier
                    .align(
                        BiasAlignment(
                            horizontalBias = -1f,
                            verticalBias = fraction - 1f
                        )
                    )
                    .padding(horizontal = ABDimens.horizontalPadding)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top
            ) {
                // Spacer whose height shrinks from the top row height to zero
                // as the fraction grows.
                Spacer(
                    Modifier.height(
                        with(density) {
                            ((1 - fraction) * ABDimens.appBarRowHeight.toPx()).toDp()
                        }
                    )
                )
                // With appBarRowHeight at 64.dp, density 2 and fraction 0.25, the spacer above is
                // 0.75 * 128 px = 96 px, which is 48.dp. This box's side padding grows in step
                // with fraction: a 48.dp title padding at fraction 0.5 gives 24.dp on each side.
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = titlePaddingState.value * fraction
                        ),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // The icon takes its tint from contentColorState rather than from colors, so
                    // its color can change apart from the fixed colors object.
                    CompositionLocalProvider(
                        LocalContentColor provides contentColorState.value,
                        content = navigationIcon
                    )
                }
            }

            // Top row with the title and the actions
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(ABDimens.appBarRowHeight)
            ) {
                Box(
                    Modifier.align(Alignment.CenterStart)
                ) {
                    // The title slot is tinted with navigationContentColor from colors.
                    CompositionLocalProvider(
                        LocalContentColor provides colors.navigationContentColor,
                        content = titleContent
                    )
                }

                // Actions aligned to the CenterEnd of the top row
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    // Actions always get collapsedActionContentColor, whatever the fraction.
                    CompositionLocalProvider(
                        LocalContentColor provides colors.collapsedActionContentColor,
                        content = actionsContent
                    )
                }
            }

            // Bottom content, tinted with the title color at the given alpha
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = ABDimens.horizontalPadding)
            ) {
                // copy replaces the color's alpha rather than scaling it. An alpha of 0.4 gives
                // exactly 0.4, even when collapsedTitleContentColor is already translucent.
                bottomContent(
                    colors.collapsedTitleContentColor.copy(
                        alpha = alpha
                    )
                )
            }
        }
    }
}
