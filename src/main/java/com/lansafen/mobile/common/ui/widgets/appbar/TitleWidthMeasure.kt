/*
 * Measures, inside BoxWithConstraints, how tall the title and the optional subtitle are at the
 * available width, and hands those numbers to a coroutine that stores a Dp in titleWidthState.
 * Measuring runs on every invocation, but the state write runs only when the subtitle, the title
 * or the remembered TitleWidthPaddingEffect changes. The subtitle is measured here but not drawn.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.fontFamily
import kotlin.math.roundToInt

internal class TitleWidthMeasure(
    private val density: Density,
    private val fontSize: TextUnit,
    private val textMeasurer: TextMeasurer,
    private val title: String,
    private val subtitle: String?,
    private val sidePadding: Float,
    private val titleWidthState: MutableState<Dp>,
    i: Int,
) : Function3<BoxWithConstraintsScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer?,
        i: Int
    ) {
        // The value of d() is converted through X0 under the stored density and rounded to the Int
        // that is given to Constraints.Companion.e for the title.
        val widthConstraints = with(density) { boxWithConstraintsScope.d().X0() }.roundToInt()
        val titleStyle = TextStyle.Default.copy(
            fontSize = fontSize,
            fontFamily = fontFamily,
        )
        // The measured heights of the title and the optional subtitle
        val titleWidth = textMeasurer.measure(
            text = title,
            style = titleStyle,
            constraints = Constraints.Companion.e(widthConstraints),
        ).size.height
        // The subtitle uses the default style rather than titleStyle, and its bound is narrowed by
        // twice ABDimens.horizontalPadding; a null subtitle counts as 0.
        val subtitleWidth = subtitle?.let { sub ->
            textMeasurer.measure(
                text = sub,
                constraints = Constraints.Companion.e(
                    (with(density) { boxWithConstraintsScope.d().X0() } - with(density) { ABDimens.horizontalPadding.X0() } * 2).roundToInt()
                ),
            ).size.height
        } ?: 0

        // Keying on both heights builds a new effect object whenever either height changes, for
        // example 40 and 20 becoming 40 and 24, and that new object restarts the LaunchedEffect
        // below.
        val paddingEffect = remember(
            density,
            Dp(sidePadding),
            titleWidth,
            subtitleWidth,
            titleWidthState
        ) {
            TitleWidthPaddingEffect(
                density = density,
                offset = sidePadding,
                firstPadding = titleWidth,
                secondPadding = subtitleWidth,
                titleWidthState = titleWidthState,
            )
        }
        // paddingEffect serves as both the third key and the block to run.
        LaunchedEffect(
            subtitle,
            title,
            paddingEffect,
            paddingEffect
        )
    }
}
