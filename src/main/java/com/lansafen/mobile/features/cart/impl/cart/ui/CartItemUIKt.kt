/*
 * Renders one cart row in Jetpack Compose. The row has three parts: an image with a text block
 * (brand, an optional free label, name, content and application types), a price row, and a
 * divider. CartItemUI reads the CartItemModel from cartItem.data and sends every user action back
 * through its callbacks, so nothing changes until the caller recomposes it with a new cartItem.
 * Free items show an activation checkbox where other items show a delete button and quantity
 * picker, and they are dimmed while inactive. Most helper composables only style one field;
 * NameText also keeps a small state that pads short names to two lines.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextHeadline1SemiBold
import com.lansafen.mobile.common.ui.widgets.StringResLabel
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedIconButton
import com.lansafen.mobile.common.ui.widgets.checkbox.LabeledCheckboxClickable
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.common.ui.widgets.number_picker.HorizontalNumberPicker
import com.lansafen.mobile.common.ui.widgets.price_panel.PricePanel
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.cart.impl.R
import com.lansafen.mobile.features.cart.impl.cart.model.CartItem
import com.lansafen.mobile.features.cart_manager.api.model.CartItemModel

/**
 * The row is stateless. A tap on the row reports the SKU, and picker changes, free-item toggles
 * and deletes each report the CartItem to the matching callback.
 */
@Composable
fun CartItemUI(
    modifier: Modifier = Modifier,
    cartItem: CartItem,
    maxQuantity: Int,
    onChangeNumberPicker: (cartItem: CartItem, quantity: Int) -> Unit,
    onIsFreeItemActiveClicked: (cartItem: CartItem, isActive: Boolean) -> Unit,
    onProductDataClicked: (sku: String) -> Unit,
    onDeleteItem: (CartItem) -> Unit
) {
    val model = cartItem.data
    val isFreeItemActive = model.isFreeItemActive
    // Inactive free items are shown dimmed
    val freeItemAlpha = if (model.isFreeItem && !isFreeItemActive) 0.4f else 1f

    // The clickable is on the outer Column, so taps the inner buttons, checkbox and picker don't
    // consume fall through to onProductDataClicked.
    Column(
        modifier
            .clickable {
                onProductDataClicked(cartItem.data.sku)
            }
            .wrapContentHeight()
            .padding(horizontal = ABDimens.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Alpha is applied only to this top row, so the price row and the free-item checkbox stay
        // fully opaque even when the item is inactive.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .alpha(freeItemAlpha),
            verticalAlignment = Alignment.Top,
        ) {
            NetworkImage(
                url = model.imageUrl,
                modifier = Modifier
                    .padding(
                        start = ABDimens.spacingSmall,
                        top = ABDimens.spacingSmall
                    )
                    .size(ABDimens.imageSize),
                contentScale = ContentScale.Fit
            )

            // weight(1f) gives the text column all the width left after the fixed-size image and
            // its padding.
            Column(
                modifier = Modifier
                    .padding(horizontal = ABDimens.spacingSmall)
                    .padding(top = ABDimens.spacing)
                    .weight(1f),
            ) {

                // SpaceBetween keeps the brand at the start and pushes the free label to the far
                // end of the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = ABDimens.spacing),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    BrandText(model)
                    if (model.isFreeItem) {
                        IsFreeText()
                    }
                }
                NameText(model)
                ContentText(model)
                ApplicationTypeText(model)
            }
        }

        Row(
            modifier = Modifier
                .padding(start = ABDimens.spacing, top = ABDimens.spacingSmall, end = ABDimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the price panel take the width not used by the checkbox or by the
            // delete button, spacer and picker. Currency code and locale come from
            // LocalStoreRegion at composition time.
            PricePanel(
                modifier = Modifier.weight(1f),
                exPrice = model.exPrice,
                amount = model.currentPrice,
                currencyCode = LocalStoreRegion.current.currency.currencyCode,
                label = model.normPrice,
                locale = LocalStoreRegion.current.locale
            )
            // A free item offers only the activation toggle here, with no delete button or
            // quantity picker.
            if (model.isFreeItem) {
                FreeItemActivationCheckBox(
                    modifier = Modifier.align(Alignment.Bottom),
                    isChecked = isFreeItemActive,
                    onCheckedChange = {
                        onIsFreeItemActiveClicked(cartItem, it)
                    }
                )
            } else {
                DeleteButton(cartItem, onDeleteItem)
                Spacer(Modifier.width(ABDimens.spacing))
                // The picker receives 1, maxQuantity and the current qty, and each value it emits
                // is forwarded together with the item.
                HorizontalNumberPicker(
                    Modifier.resourceTag(R.string.quantity_picker),
                    1,
                    maxQuantity,
                    model.qty
                ) {
                    onChangeNumberPicker(cartItem, it)
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(top = ABDimens.spacingMedium)
        )
    }
}

@Composable
fun FreeItemActivationCheckBox(
    modifier: Modifier,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Wraps the labelled checkbox with the add-free-samples text. The checked state is owned by
    // the caller and changes only when it passes a new value.
    LabeledCheckboxClickable(
        modifier = modifier,
        label = StringResLabel(R.string.add_free_samples),
        isChecked = isChecked,
        onCheckedChange = onCheckedChange
    )
}

@Composable
fun IsFreeText() {
    // The free label is drawn in the accent color to set it apart from the secondary-text
    // captions.
    TextCaption(
        modifier = Modifier,
        text = stringResource(id = R.string.free),
        color = ColorPalette.accent
    )
}

@Composable
fun DeleteButton(item: CartItem, onDeleteItem: (CartItem) -> Unit) {
    OutlinedIconButton(
        modifier = Modifier.resourceTag(R.string.delete),
        icon = R.drawable.remove,
        state = when {
            // Branch order matters: an item that is both updating and deleted shows Progress, not
            // Disabled. Only an item that is neither gets the Cta state.
            item.isBeingUpdated -> ButtonState.Progress
            item.isDeleted -> ButtonState.Disabled
            else -> ButtonState.Cta
        },
        onClick = { onDeleteItem(item) }
    )
}

@Composable
fun NameText(model: CartItemModel) {
    // The state is keyed on model.name, so a new name resets the padded text before the next
    // layout.
    val text = remember(model.name) { mutableStateOf(model.name) }
    TextHeadline1SemiBold(
        modifier = Modifier.resourceTag(R.string.item_name),
        text = text.value,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { textLayoutResult ->
            // Stores the name padded with blank lines up to two lines
            val lineCount = textLayoutResult.lineCount
            if (lineCount < 2) {
                // For example, a one-line name gets "\n " appended once, so every row reserves two
                // lines of name height. After padding, the text measures two lines and this branch
                // stops running, so the state change triggers only one extra layout.
                text.value = model.name + "\n ".repeat(2 - lineCount)
            }
        }
    )
}

@Composable
fun ContentText(item: CartItemModel) {
    // The top padding separates the content caption from the name block above it.
    TextCaption(
        modifier = Modifier.padding(top = ABDimens.spacingLarge),
        text = item.content,
        color = ColorPalette.secondaryText
    )
}

@Composable
fun ApplicationTypeText(item: CartItemModel) {
    TextCaption(
        modifier = Modifier,
        text = item.applicationTypes.filterNotNull().joinToString(", "),
        color = ColorPalette.secondaryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun BrandText(item: CartItemModel) {
    // The brand is limited to one line, so it doesn't push the free label in the shared row onto a
    // second line.
    TextCaption(
        text = item.brand,
        color = ColorPalette.secondaryText,
        maxLines = 1
    )
}
