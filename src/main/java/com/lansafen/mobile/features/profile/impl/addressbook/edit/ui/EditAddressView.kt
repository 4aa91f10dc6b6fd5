/*
 * Renders a form that adds or edits an address book entry, backed by a Mavericks view model that
 * owns every field's state. EditAddressView seeds the view model from the given item and collects
 * its state. It then draws a headline, address-type labels, a prefix selector, name fields, an
 * optional pack station toggle, address fields and a submit/cancel panel. Each input widget uses
 * the same view model as its input listener, so edits flow up to it and come back through the
 * collected state. Submitting hands the success callback to the view model, while cancelling
 * resets the view model before notifying the caller.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheetHeadline
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextOverline
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.common.ui.widgets.toggle_button.ToggleButton
import com.lansafen.mobile.features.edit.address.AddressInputField
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.name.NameInputField
import com.lansafen.mobile.features.edit.prefix.PrefixSelector
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressBookItem
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressBookViewMode
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.ToggleButtonState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressViewModel
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.Country
import org.koin.java.KoinJavaComponent.inject

@Composable
internal fun EditAddressView(
    modifier: Modifier = Modifier,
    item: EditAddressBookItem? = null,
    country: Country?,
    onAddressSuccessfullyUpdated: () -> Unit,
    onEditAddressCanceled: () -> Unit
) {
    val viewModel: EditAddressViewModel = mavericksViewModel()
    // The provider is only read inside the remember block below, so the configuration lookup
    // happens on first composition and not on later recompositions.
    val config: StoreConfigurationProvider by inject(StoreConfigurationProvider::class.java)
    // remember has no keys, so pack station support is fixed while this view stays in composition;
    // a later configuration change does not show or hide the toggle until the view is composed
    // again.
    val packstationEnabled = remember { config.getConfiguration().isPackStationSupported }
    // Re-runs editAddressItem only when item changes. A new country alone does not re-initialize; it
    // reaches the view model only through the pack station toggle callback.
    LaunchedEffect(item) {
        viewModel.editAddressItem(item, country)
    }
    // LaunchedEffect runs after composition, so the first frame shows whatever state the view
    // model held before editAddressItem, such as an earlier mode or field list.
    val state by viewModel.collectAsState()
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only ADD gets the add title; every other mode falls back to the edit title.
            val title = when (state.mode) {

                EditAddressBookViewMode.ADD -> {
                    stringResource(R.string.edit_address_view_title_add)
                }

                else -> stringResource(R.string.edit_address_view_title_edit)
            }
            BottomSheetHeadline(title)
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        end = ABDimens.horizontalPadding
                    )
            ) {
                // Both labels read the item parameter, not view-model state, so a null item (the
                // default) shows neither label. An item flagged as both billing and delivery shows
                // the billing label above the delivery label.
                item?.isBillingAddress?.let {
                    if (it) {
                        TextOverline(
                            modifier = Modifier
                                .align(Alignment.End),
                            text = stringResource(R.string.edit_address_view_selected_address_type_billing)
                        )
                    }
                }
                item?.isDeliveryAddress?.let {
                    if (it) {
                        TextOverline(
                            modifier = Modifier
                                .align(Alignment.End),
                            text = stringResource(R.string.edit_address_view_selected_address_type_delivery)
                        )
                    }
                }
            }
        }
        // Only the prefix selector receives the keyboard controller and focus manager; the name
        // and address fields below get just options and the listener.
        PrefixSelector(
            state = state.prefixSelectorState,
            inputListener = viewModel,
            softwareKeyboardController = softwareKeyboardController,
            focusManager = focusManager
        )
        // One name field per state entry, in state order. Each requests a Next IME action rather
        // than a done or submit action.
        state.nameInputStates.forEach {
            NameInputField(
                state = it,
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                inputListener = viewModel
            )
        }
        if (packstationEnabled) {
            // The toggle's checked and enabled values come from view-model state. The lambda hands
            // each change to the view model together with the country of the current composition.
            PackStationToggle(
                state = state.packStationCheckboxState,
                onToggleChange = { value -> viewModel.onSendToPackStationSelected(value, country) }
            )
        }
        // Phone entries get a phone keyboard; every other address field type gets a text keyboard,
        // and all request the Next IME action.
        state.addressInputStates.forEach { inputState ->
            when (inputState) {
                is AddressInputFieldState.Phone -> {
                    AddressInputField(
                        state = inputState,
                        options = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Next
                        ),
                        inputListener = viewModel
                    )
                }

                else -> {
                    AddressInputField(
                        state = inputState,
                        options = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        inputListener = viewModel
                    )
                }
            }
        }

        // The button's enabled or loading appearance comes entirely from state.buttonState. The
        // view itself neither resets nor closes on submit; the view model decides when to invoke
        // onAddressSuccessfullyUpdated.
        SubmitPanel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ABDimens.horizontalPadding,
                    vertical = ABDimens.buttonVerticalPadding
                )
                .fillMaxWidth(),
            state = state.buttonState,
            submitLabel = stringResource(R.string.edit_address_view_submit_button_text),
            onSubmit = {
                viewModel.submitAddressUpdate(
                    onAddressSuccessfullyUpdated
                )
            },
            onCancel = {
                viewModel.reset()
                onEditAddressCanceled()
            }
        )
    }
}

/**
 * Draws the pack station switch and, when it is explicitly disabled, a hint beneath it. A null
 * isChecked counts as unchecked and a null isEnabled as enabled, so an unset state shows an
 * active, unchecked toggle.
 */
@Composable
private fun PackStationToggle(
    state: ToggleButtonState,
    onToggleChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(
                start = ABDimens.horizontalPadding,
                top = ABDimens.verticalSpacing,
                end = ABDimens.horizontalPadding
            )
    ) {
        ToggleButton(
            modifier = Modifier
                .fillMaxWidth()
                .resourceTag(R.string.pack_station_toggle),
            label = stringResource(R.string.toggle_button_label),
            isChecked = state.isChecked ?: false,
            enabled = state.isEnabled ?: true,
            onCheckedChange = { onToggleChange(it) }
        )
        // Comparing with false keeps the hint hidden for a null isEnabled, matching the enabled
        // default used for the toggle above.
        if (state.isEnabled == false) {
            TextCaption(
                modifier = Modifier
                    .padding(
                        horizontal = ABDimens.horizontalPadding
                    ),
                text = stringResource(R.string.toggle_button_not_allowed_hint)
            )
        }
    }
}
