/*
 * Draws the summary rows in the given order, choosing a font weight and colour for each row type.
 * Only TAX rows are clickable. Amounts are formatted with the locale and currency code of the
 * store region taken from the composition local.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.lansafen.mobile.common.ui.formatters.formatCurrency
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.cart.impl.cart.model.CartSummaryItem

/**
 * The cart totals, one row per item (title and price in the store's currency). The grand total is
 * bold, a discount is highlighted, and the shipping (TAX) row opens the shipping information.
 */
@Composable
fun CartSummary(
    modifier: Modifier = Modifier,
    cartSummary: List<CartSummaryItem>,
    onShippingInfoClicked: () -> Unit,
) {
    // Read once per composition, so every row uses the same locale and currency.
    val region = LocalStoreRegion.current
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        cartSummary.forEach { item ->
            val weight = if (item.type == CartSummaryItem.Type.GRAND_TOTAL) FontWeight.SemiBold else FontWeight.Normal
            // The title and the amount share one colour and weight, so a discount row is
            // highlighted as a whole.
            val color = if (item.type == CartSummaryItem.Type.DISCOUNT) ColorPalette.highlight else ColorPalette.bodyText
            // The view model types every total code it does not recognise as TAX, so each such row
            // opens the shipping info. Because clickable comes before padding, the vertical
            // padding is part of the touch area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (item.type == CartSummaryItem.Type.TAX) Modifier.clickable(onClick = onShippingInfoClicked) else Modifier)
                    .padding(vertical = ABDimens.spacingXS),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight of 1 gives the title all the width the amount leaves free, which keeps
                // the amount at the end of the row.
                TextBody(modifier = Modifier.weight(1f), text = item.title, color = color, fontWeight = weight)
                TextBody(
                    text = item.value.formatCurrency(region.locale, region.currency.currencyCode),
                    color = color,
                    fontWeight = weight,
                )
            }
        }
    }
}
