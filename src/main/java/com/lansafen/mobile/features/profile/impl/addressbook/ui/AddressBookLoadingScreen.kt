/*
 * Shows a skeleton version of the address book while its data loads, inside the same collapsible
 * app bar with the address book title and a back button. The public composable passes the caller's
 * modifier and back callback to CollapsibleAppBarScreen. It fills the scrollable slot with a fixed
 * stack of AddressListLoadingItem rows built from placeholder blocks. A preview renders the screen
 * on white.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder
import com.lansafen.mobile.features.profile.impl.R

@Composable
public fun AddressBookLoadingScreen(
    modifier: Modifier,
    onBack: () -> Unit,
) {
    // The app bar hands its own modifier to the navigation icon lambda. Forwarding it to
    // BackNavButton lets the bar control where the button sits. onBack is the only interaction
    // this screen offers.
    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(R.string.title_address_book),
        navigationIcon = { navButtonModifier ->
            BackNavButton(
                modifier = navButtonModifier,
                onClick = onBack,
            )
        },
        scrollableContent = {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Four skeleton rows are drawn no matter how many addresses later arrive. Changing
                // the count only changes how much of the screen the skeleton fills.
                repeat(4) {
                    AddressListLoadingItem()
                }
            }
        },
    )
}

/**
 * Skeleton of a single address entry: four text lines on the left, two on the right.
 */
@Composable
private fun AddressListLoadingItem() {
    // SpaceBetween pushes the fixed-width right column to the row's far edge. The top padding of
    // 16 separates consecutive rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = ABDimens.size16),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Fractions of 0.6, 0.4, 0.3 and 0.5 give the lines uneven lengths, like real text. Each
        // padding comes before its height in the chain, so it adds a gap of 10 above the line
        // rather than shrinking the 24-high block.
        Column {
            SpacerPlaceholder(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.6f)
                    .height(ABDimens.size24),
            )
            SpacerPlaceholder(
                modifier = Modifier
                    .padding(top = ABDimens.size10)
                    .fillMaxWidth(fraction = 0.4f)
                    .height(ABDimens.size24),
            )
            SpacerPlaceholder(
                modifier = Modifier
                    .padding(top = ABDimens.size10)
                    .fillMaxWidth(fraction = 0.3f)
                    .height(ABDimens.size24),
            )
            SpacerPlaceholder(
                modifier = Modifier
                    .padding(top = ABDimens.size10)
                    .fillMaxWidth(fraction = 0.5f)
                    .height(ABDimens.size24),
            )
        }
        // The right column uses a fixed width of 150 and a shorter height of 18. Its first line
        // starts 10 lower than the left column's first line, and its second line sits 12 below the
        // first.
        Column {
            SpacerPlaceholder(
                modifier = Modifier
                    .padding(top = ABDimens.size10)
                    .width(ABDimens.size150)
                    .height(ABDimens.size18),
            )
            SpacerPlaceholder(
                modifier = Modifier
                    .padding(top = ABDimens.size12)
                    .width(ABDimens.size150)
                    .height(ABDimens.size18),
            )
        }
    }
}

/**
 * The screen sets no background of its own, so the preview adds white and passes a back callback
 * that does nothing.
 */
@Preview
@Composable
private fun AddressBookLoadingScreenPreview() {
    AddressBookLoadingScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        onBack = {},
    )
}
