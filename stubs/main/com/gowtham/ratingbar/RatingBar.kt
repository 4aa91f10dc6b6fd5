// Stand-in for the compose rating bar library (com.gowtham.ratingbar), which is not served: only the
// members the app calls. Draws numStars stars as text glyphs in a row, filled up to the value, and
// reports a tap on star n as the value n (whole steps).
package com.gowtham.ratingbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class RatingBarStyle {
    object Normal : RatingBarStyle()
}

sealed class StepSize {
    object ONE : StepSize()
}

class RatingBarConfig {
    var style: RatingBarStyle = RatingBarStyle.Normal
    var isIndicator: Boolean = false
    var activeColor: Color = Color(0xFFFFC107)
    var inactiveColor: Color = Color(0xFFE0E0E0)
    var stepSize: StepSize = StepSize.ONE
    var numStars: Int = 5
    var size: Dp = 26.dp
    var padding: Dp = 2.dp
}

@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit
) {
    val fontSize = with(LocalDensity.current) { config.size.toSp() }
    Row(modifier = modifier) {
        for (star in 1..config.numStars) {
            val starModifier = Modifier.padding(horizontal = config.padding)
            Text(
                text = "\u2605",
                color = if (star <= value + 0.5f) config.activeColor else config.inactiveColor,
                fontSize = fontSize,
                modifier = if (config.isIndicator) starModifier else starModifier.clickable {
                    onValueChange(star.toFloat())
                    onRatingChanged(star.toFloat())
                }
            )
        }
    }
}
