/*
 * Wraps the com.gowtham.ratingbar RatingBar with theme colors and sizes, keeping the shown value
 * in local state. That state resets whenever the caller passes a new rating. Without
 * onRatingChanged the bar is display-only. With it, changes below minRating are rejected.
 */
package com.lansafen.mobile.common.ui.widgets.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.gowtham.ratingbar.RatingBarConfig
import com.gowtham.ratingbar.RatingBarStyle
import com.gowtham.ratingbar.StepSize

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
    activeColor: Color = ColorPalette.o,
    inactiveColor: Color = ColorPalette.i,
    starSize: Dp = ABDimens.d,
    starPadding: Dp = 2.dp,
    numStars: Int = 5,
    minRating: Int = 0,
    onRatingChanged: ((Float) -> Unit)? = null
) {
    // Keyed on rating, so a new value from the caller replaces any local change, while
    // recomposition alone keeps it.
    val ratingState = remember(rating) {
        mutableFloatStateOf(rating)
    }

    com.gowtham.ratingbar.RatingBar(
        value = ratingState.floatValue,
        modifier = modifier,
        config = RatingBarConfig().also { config ->
            config.style = RatingBarStyle.Normal
            // The bar is read-only unless a change listener is passed.
            config.isIndicator = onRatingChanged == null
            config.activeColor = activeColor
            config.inactiveColor = inactiveColor
            // Input snaps to whole stars.
            config.stepSize = StepSize.ONE
            config.numStars = numStars
            config.size = starSize
            config.padding = starPadding
        },
        onValueChange = {
            if (it >= minRating) ratingState.floatValue = it
        },
        onRatingChanged = {
            if (onRatingChanged != null) {
                // A final value below minRating reports the last accepted value instead. For
                // example, with minRating 1 and 3 shown, dropping to 0 reports 3.
                onRatingChanged(if (it >= minRating) it else ratingState.floatValue)
            }
        }
    )
}
