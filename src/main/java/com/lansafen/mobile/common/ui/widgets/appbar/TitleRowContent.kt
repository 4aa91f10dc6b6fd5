/*
 * Composes the collapsible title row. When a title is present, a BoxWithConstraints measures the
 * title text and writes a computed Dp into the shared titleWidthState, and a Box then draws the
 * title with a horizontal alignment that follows the scroll state. A null title composes nothing
 * and leaves titleWidthState untouched. Title changes animate through AnimatedContent, and each
 * title is rendered by AnimatedTitleContent with the stored color and weight.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.c
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

@OptIn(ExperimentalMaterial3Api::class)
internal class TitleRowContent(
    private val title: String?,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val density: Density,
    private val fontSize: TextUnit,
    private val subtitle: String?,
    private val sidePadding: Float,
    private val titleWidthState: MutableState<Dp>,
    private val changed: Int,
    private val titleColor: Long,
    private val titleFontWeight: FontWeight,
) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        composer: Composer?,
        i: Int
    ) {
        title?.let { actionTitle ->
            val provideFontFamilyResolver: FontFamily.Resolver = LocalFontFamilyResolver.current
            val provideDensity: Density = LocalDensity.current
            val provideLayoutDirection: LayoutDirection = LocalLayoutDirection.current
            // The measurer is rebuilt only when the font resolver, density or layout direction
            // changes; the constant 8, which is also the measurer's cache size, never causes a
            // rebuild.
            val textMeasurer = remember(
                provideFontFamilyResolver,
                provideDensity,
                provideLayoutDirection,
                8
            ) {
                TextMeasurer(
                    provideFontFamilyResolver,
                    provideDensity,
                    provideLayoutDirection,
                    8
                )
            }

            // TitleWidthMeasure receives this call's density, font size, title, subtitle and side
            // padding, and it writes its result to titleWidthState for the caller to read.
            BoxWithConstraints(
                modifier = Modifier.c(1.0f),
                content = TitleWidthMeasure(
                    density,
                    fontSize,
                    textMeasurer,
                    actionTitle,
                    subtitle,
                    sidePadding,
                    titleWidthState,
                    changed
                )
            )

            // The bias a() minus one maps 0 to -1, the start edge, and 1 to 0, the center; 0.5
            // gives -0.5, which is halfway from the start edge to the center.
            Box(
                modifier = Modifier.c(1.0f),
                contentAlignment = BiasAlignment(
                    horizontalBias = scrollBehavior.state.a() - 1,
                    verticalBias = 0.0f
                ),
            ) {
                // The label only names the animation for tooling; each new title string starts a
                // transition.
                AnimatedContent(
                    targetState = actionTitle,
                    label = "collapsible_title",
                    content = AnimatedTitleContent(titleColor, titleFontWeight)
                )
            }
        }
    }
}
