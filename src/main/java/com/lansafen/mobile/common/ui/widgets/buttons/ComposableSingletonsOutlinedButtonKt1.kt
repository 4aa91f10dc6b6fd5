/*
 * Renders six outlined buttons stacked in a padded column, pairing two text resources with the
 * Cta, Progress, Success and Disabled states so each look can be compared side by side; every
 * button gets its own do-nothing click handler object.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.lansafen.mobile.common.ui.theme.ABDimens

/**
 * The object itself is the composable content, invoked as a no-argument function.
 */
internal object ComposableSingletonsOutlinedButtonKt1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Spacing comes from ABDimens.itemSpacing between children and contentPadding around the
        // whole column, with children aligned to the start edge.
        Column(
            modifier = Modifier.padding(ABDimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(ABDimens.itemSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // The first two buttons share one label and differ only in buttonState.
            OutlinedButton(
                text = 2131230971,
                buttonState = ButtonState.Cta,
                onClick = ComposableSingletonsOutlinedButtonKtLambda_1_1_1_1
            )
            OutlinedButton(
                text = 2131230971,
                buttonState = ButtonState.Progress,
                onClick = ComposableSingletonsOutlinedButtonKtLambda_1_1_1_2
            )
            OutlinedButton(
                text = 2131230998,
                buttonState = ButtonState.Cta,
                onClick = ComposableSingletonsOutlinedButtonKtLambda_1_1_1_3
            )
            OutlinedButton(
                text = 2131230998,
                buttonState = ButtonState.Progress,
                onClick = ComposableSingletonsOutlinedButtonKtLambda_1_1_1_4
            )
            // Only this button passes an iconResource; the other five omit it.
            OutlinedButton(
                text = 2131230998,
                iconResource = 2131231000,
                buttonState = ButtonState.Success,
                onClick = ComposableSingletonsOutlinedButtonKtLambda_1_1_1_5
            )
            OutlinedButton(
                text = 2131230998,
                buttonState = ButtonState.Disabled,
                onClick = ComposableSingletonsOutlinedButtonKtLambda_1_1_1_6
            )
        }
    }
}
