/*
 * Holds one composable lambda that stacks three HorizontalNumberPicker instances in a padded
 * column aligned to the top and start, with fixed-size spacers between them. Each picker gets an
 * empty onValueChange, so value changes are dropped here.
 */
package com.lansafen.mobile.common.ui.widgets.number_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens

/**
 * As a Kotlin object, its `lambda-1` property is initialized once and the same lambda instance is
 * shared by every caller.
 */
object ComposableSingletons {
    // Sample pickers: bordered, borderless, and one already at its maximum value.
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(ABDimens.padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The default of 87 lies inside 0..100, and this is the only picker with its border
            // drawn.
            HorizontalNumberPicker(
                modifier = Modifier,
                defaultCount = 87,
                minValue = 0,
                maxValue = 100,
                borderVisible = true,
                onValueChange = {}
            )
            // Modifier.size sets both width and height to ABDimens.spacing, but inside a Column
            // only the height separates the pickers.
            Spacer(
                modifier = Modifier.size(
                    ABDimens.spacing
                )
            )
            // This picker uses the same 0..100 range as the first, so only the start value of 23
            // and the hidden border differ.
            HorizontalNumberPicker(
                modifier = Modifier,
                defaultCount = 23,
                minValue = 0,
                maxValue = 100,
                borderVisible = false,
                onValueChange = {}
            )
            Spacer(
                modifier = Modifier.size(
                    ABDimens.spacing
                )
            )
            // Here defaultCount and maxValue are both 10, so the picker starts exactly on its
            // upper bound.
            HorizontalNumberPicker(
                modifier = Modifier,
                defaultCount = 10,
                minValue = 0,
                maxValue = 10,
                borderVisible = false,
                onValueChange = {}
            )
        }
    }
}
