/*
 * Renders the bold order-return title as a full-width item that grows to fit its text.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_return

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.features.orders.impl.R

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item block.
 */
@Composable
fun LazyItemScope.OrderReturnHeaderText() {
    // Padding is large at the start and end and default at the top, with none at the bottom, so
    // any spacing below comes from the next item.
    TextSubtitle1Bold(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = ABDimens.spaceLarge,
                top = ABDimens.spaceDefault,
                end = ABDimens.spaceLarge,
            ),
        text = stringResource(R.string.title_order_return),
    )
}
