/*
 * Renders a scrollable address book in which each entry is a card with a radio button, the postal
 * lines, a "current address" badge and edit/delete buttons. AddressList owns the list layout and
 * loading overlay, and hands each AddressBookListItem plus wrapped callbacks to AddressBookItem,
 * which lays out one card with ConstraintLayout. Editing turns the item's data into an
 * EditAddressBookItem before it reaches the caller, while select and delete pass the list item
 * itself. The single showLoading flag both draws a spinner over the list and, through the
 * `selected` parameter, disables every card's radio button and buttons. A preview builds three
 * sample items to render the list.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedIconButton
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressBookItem
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookItem
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookListItem
import com.lansafen.mobile.features.profile.impl.profile.vm.Address
import com.lansafen.mobile.features.store_config.model.Prefix
import com.lansafen.mobile.features.store_config.model.defaultConfiguration

/**
 * Lays out the given items in a LazyColumn inside a full-size Box so that the loading spinner can
 * be centred over the list. The caller's modifier applies only to the LazyColumn, not to the Box.
 */
@Composable
fun AddressList(
    modifier: Modifier,
    addressItems: List<AddressBookListItem>,
    deleteItem: (AddressBookListItem) -> Unit,
    setItemAsPrimaryAddress: (AddressBookListItem) -> Unit,
    editItem: (EditAddressBookItem) -> Unit,
    showLoading: Boolean,
) {
    // Keyed on addressItems, so a fresh state holding the new list is created whenever the caller
    // passes a list that is not equal to the previous one; nothing here writes to it, so it always
    // mirrors the parameter.
    val addressItemsState = remember(addressItems) { mutableStateOf(addressItems) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(
                start = ABDimens.spacingMedium,
                top = ABDimens.spacingSmall,
                end = ABDimens.spacingMedium,
                bottom = ABDimens.listBottomPadding,
            ),
        ) {
            // An item whose isDeleted flag becomes true collapses over 1000 ms instead of
            // vanishing at once; an item that is already deleted when first composed is not shown
            // at all.
            items(addressItemsState.value) { item ->
                AnimatedVisibility(
                    visible = !item.isDeleted,
                    enter = expandVertically(),
                    exit = shrinkVertically(animationSpec = tween(1000)),
                    modifier = Modifier.padding(bottom = ABDimens.spacingSmall),
                ) {
                    // The loading flag arrives inverted as `selected`, which AddressBookItem uses
                    // only to enable the radio button and to choose the button state, so while
                    // loading every card is locked. onEdit copies nine fields of item.data into
                    // EditAddressBookItem by position, so their order must match that
                    // constructor's parameters.
                    AddressBookItem(
                        item = item,
                        selected = !showLoading,
                        onEdit = {
                            val address = item.data
                            editItem(
                                EditAddressBookItem(
                                    address.id,
                                    address.prefix,
                                    address.firstName,
                                    address.lastName,
                                    address.address,
                                    address.isDeliveryAddress,
                                    address.isBillingAddress,
                                    address.shipToPackStation,
                                    address.dhlAccount,
                                )
                            )
                        },
                        onSelect = {
                            setItemAsPrimaryAddress(item)
                        },
                        onDelete = deleteItem,
                    )
                }
            }
        }

        // Composed after the LazyColumn inside the same Box, so the spinner is drawn on top of the
        // list, which stays visible underneath.
        if (showLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(ABDimens.progressIndicatorSize)
                    .align(Alignment.Center),
                color = Color.Gray,
                strokeWidth = 2.dp,
            )
        }
    }
}

/**
 * The radio mark shows whether this address is the delivery address, while the `selected`
 * parameter decides whether the radio button and the buttons can be used. Tapping the radio button
 * runs onSelect, so the address the caller promotes to primary is the one later shown as checked.
 */
@Composable
fun AddressBookItem(
    item: AddressBookListItem,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = ColorPalette.accent,
        unselectedColor = ColorPalette.unselectedControl,
        disabledColor = ColorPalette.disabledControl,
    ),
    selected: Boolean,
    onEdit: () -> Unit,
    onSelect: () -> Unit,
    onDelete: (AddressBookListItem) -> Unit,
) {
    // Remembered so that the radio button keeps the same interaction source across recompositions
    // of this card.
    val interactionSource = remember { MutableInteractionSource() }
    val address = item.data

    Card(
        modifier = Modifier
            .wrapContentHeight()
            .resourceTag(R.string.test_tag_address_card),
        shape = RoundedCornerShape(ABDimens.cornerRadius),
        backgroundColor = ColorPalette.surface,
        elevation = ABDimens.spacingTiny,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ABDimens.spacingMedium, vertical = ABDimens.spacingMedium)
                .wrapContentHeight(),
        ) {
            // One reference per child; the body's end constraint and the button row's bottom
            // constraint point at other children through these.
            val (radioRef, bodyRef, currentAddressRef, buttonsRef) = createRefs()

            RadioButton(
                modifier = Modifier
                    .size(ABDimens.radioButtonSize)
                    .constrainAs(radioRef) {
                        start.linkTo(parent.start)
                        // The spacingMedium gap between radio button and text comes from this end
                        // margin; the body's start constraint adds none.
                        end.linkTo(bodyRef.start, ABDimens.spacingMedium)
                        top.linkTo(parent.top)
                    },
                selected = address.isDeliveryAddress,
                enabled = selected,
                onClick = onSelect,
                interactionSource = interactionSource,
                colors = colors,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(bodyRef) {
                        // The body ends at the "current address" badge for the delivery address, else at the buttons
                        linkTo(
                            start = radioRef.end,
                            end = (if (address.isDeliveryAddress) currentAddressRef else buttonsRef).start,
                            endMargin = ABDimens.spacingTiny,
                        )
                        // Tied to both parent edges so that, with Arrangement.Center, the text
                        // block is centred vertically in the card.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Width becomes the space between the radio button's end and the badge or
                        // button row minus spacingTiny, so long lines ellipsize instead of running
                        // under those elements.
                        width = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Center,
            ) {
                val postalAddress = address.address

                TextBody1(
                    text = "${address.firstName} ${address.lastName}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // For a pack station the street line goes through a formatted string resource and
                // the DHL account takes the next line, and addressExtra is not shown.
                if (address.shipToPackStation) {
                    TextBody1(
                        text = stringResource(
                            id = R.string.address_book_address_line_3,
                            postalAddress.address
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    TextBody1(
                        text = address.dhlAccount,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                } else {
                    // The extra line is shown only when addressExtra is non-null, and it appears
                    // above the street.
                    postalAddress.addressExtra?.let {
                        TextBody1(
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    TextBody1(
                        text = postalAddress.address,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // This line has no maxLines, so a long city name wraps rather than being cut; the
                // preview data gives "12345 Musterburg".
                TextBody1(
                    text = "${postalAddress.zipcode} ${postalAddress.cityName}",
                    overflow = TextOverflow.Ellipsis,
                )
                TextBody1(
                    text = postalAddress.country.label,
                )
                // The phone line is shown only when a phone number is present.
                postalAddress.phone?.let {
                    TextBody1(
                        text = it,
                    )
                }
            }

            // Always composed so currentAddressRef exists, but for non-delivery addresses the Box
            // has no child and wraps to zero size, leaving none of the accent background visible.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(ColorPalette.accent, RoundedCornerShape(ABDimens.cornerRadius))
                    .constrainAs(currentAddressRef) {
                        // Pins the badge to the card's top-right corner.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                contentAlignment = Alignment.TopEnd,
            ) {
                if (address.isDeliveryAddress) {
                    TextBody1(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = ABDimens.spacingSmall),
                        text = stringResource(id = R.string.address_book_current_address),
                        color = ColorPalette.surface,
                    )
                }
            }

            // The row sits at the right edge with its bottom level with the text body's last line;
            // for non-delivery addresses the body ends at this row's start.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(buttonsRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(bodyRef.bottom)
                    },
                verticalAlignment = Alignment.Bottom,
            ) {
                // For example, showLoading true gives selected false in AddressList, so both
                // buttons here get ButtonState.Disabled.
                val buttonsState = if (selected) ButtonState.Cta else ButtonState.Disabled

                // The delete button appears only when the item allows deletion, whereas the edit
                // button is always shown; delete hands the whole list item back, not just its
                // data.
                if (item.isDeleteEnabled) {
                    DeleteAddressButton(
                        modifier = Modifier
                            .padding(end = ABDimens.spacingMedium)
                            .size(ABDimens.buttonWidth, ABDimens.buttonHeight)
                            .resourceTag(R.string.test_tag_delete_address_button),
                        state = buttonsState,
                        onClick = { onDelete(item) },
                    )
                }
                EditAddressButton(
                    modifier = Modifier
                        .size(ABDimens.buttonWidth, ABDimens.buttonHeight)
                        .resourceTag(R.string.test_tag_edit_address_button),
                    state = buttonsState,
                    onClick = onEdit,
                )
            }
        }
    }
}

/**
 * Delete button: an OutlinedIconButton with the delete icon, whose enabled look comes entirely
 * from the given state.
 */
@Composable
fun DeleteAddressButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onClick: () -> Unit,
) {
    OutlinedIconButton(
        onClick = onClick,
        modifier = modifier,
        icon = R.drawable.ic_delete,
        state = state,
    )
}

/**
 * Same wrapper as DeleteAddressButton, differing only in its pencil icon.
 */
@Composable
fun EditAddressButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onClick: () -> Unit,
) {
    OutlinedIconButton(
        onClick = onClick,
        modifier = modifier,
        icon = R.drawable.ic_edit_pencil,
        state = state,
    )
}

/**
 * Preview with three entries: the first and third carry an extra line and a phone number, and the
 * middle one is the delivery and billing address but starts with isDeleted true, so
 * AnimatedVisibility keeps it hidden.
 */
@Preview
@Composable
private fun AddressItemPreview() {
    val addressItems = listOf(
        AddressBookListItem(
            data = AddressBookItem(
                id = "",
                prefix = Prefix(
                    label = "Frau",
                ),
                firstName = "Max",
                lastName = "Mustermann",
                address = Address(
                    id = "",
                    address = "Musterstraße 123",
                    addressExtra = "Muster",
                    cityName = "Musterburg",
                    country = defaultConfiguration.countrySelectorConfiguration.default,
                    zipcode = "12345",
                    phone = "0123 456 78 99",
                ),
                isDeliveryAddress = false,
                isBillingAddress = false,
                shipToPackStation = false,
                dhlAccount = "",
                // last constructor value left empty
                packStationItem = null,
            ),
            isDeleted = false,
            isDeleteEnabled = true,
        ),
        AddressBookListItem(
            data = AddressBookItem(
                id = "",
                prefix = Prefix(
                    label = "Frau",
                ),
                firstName = "Max",
                lastName = "Mustermann",
                address = Address(
                    id = "",
                    address = "Musterstraße 123",
                    cityName = "Musterburg",
                    country = defaultConfiguration.countrySelectorConfiguration.default,
                    zipcode = "12345",
                ),
                isDeliveryAddress = true,
                isBillingAddress = true,
                shipToPackStation = false,
                dhlAccount = "",
                // last constructor value left empty
                packStationItem = null,
            ),
            isDeleted = true,
            isDeleteEnabled = true,
        ),
        AddressBookListItem(
            data = AddressBookItem(
                id = "",
                prefix = Prefix(
                    label = "Frau",
                ),
                firstName = "Max",
                lastName = "Mustermann",
                address = Address(
                    id = "",
                    address = "Musterstraße 123",
                    addressExtra = "Muster",
                    cityName = "Musterburg",
                    country = defaultConfiguration.countrySelectorConfiguration.default,
                    zipcode = "12345",
                    phone = "0123 456 78 99",
                ),
                isDeliveryAddress = false,
                isBillingAddress = false,
                shipToPackStation = false,
                dhlAccount = "",
                // last constructor value left empty
                packStationItem = null,
            ),
            isDeleted = false,
            isDeleteEnabled = true,
        ),
    )

    // showLoading is false, so the preview draws no spinner and every card's controls are enabled;
    // the callbacks do nothing.
    AddressList(
        modifier = Modifier,
        addressItems = addressItems,
        deleteItem = {},
        setItemAsPrimaryAddress = {},
        editItem = {},
        showLoading = false,
    )
}
