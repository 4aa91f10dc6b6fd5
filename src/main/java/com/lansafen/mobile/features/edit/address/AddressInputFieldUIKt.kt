/*
 * Renders one address-form field from an AddressInputFieldState and sends what the user does back
 * through an EditAddressInputListener. The state's subtype picks the widget: an address-suggestion
 * view, a dropdown selector, or a text input. The three helpers below supply the visible label,
 * the content-description resource id and the error text for each subtype. The label and error
 * helpers are composable because they resolve string resources. Text fields report each edit
 * through the listener's "Changed" methods and a finished value through its "Set" methods.
 * Subtypes the when does not list render nothing.
 */
package com.lansafen.mobile.features.edit.address

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.extensions.withContentDescription
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.address_suggestions.impl.ui.AddressSuggestionView
import com.lansafen.mobile.features.edit.R
import com.lansafen.mobile.features.edit.common.SelectorField
import com.lansafen.mobile.features.edit.common.TextInputField
import com.lansafen.mobile.features.edit.common.TextInputFieldState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressInputField(
    modifier: Modifier = Modifier,
    state: AddressInputFieldState,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    inputListener: EditAddressInputListener
) {
    when (state) {
        is AddressInputFieldState.AddressSuggestion -> {
            // Starts from the current country code, city, street and postal code. When the user
            // picks a suggestion, the callback commits all three parts at once through the "Set"
            // methods, in the order city, street, postal code, not the "Changed" ones.
            AddressSuggestionView(
                modifier = modifier.padding(
                    start = ABDimens.d,
                    top = ABDimens.e,
                    end = ABDimens.d
                ),
                countryId = state.value.countryCode,
                city = state.value.city,
                street = state.value.street,
                postalCode = state.value.postalCode,
            ) { city, street, postalCode ->
                inputListener.onCityNameSet(city)
                inputListener.onAddressSet(street)
                inputListener.onZipcodeSet(postalCode)
            }
        }

        is AddressInputFieldState.Region -> {
            // Unlike the suggestion and text branches, the selector branches build a fresh
            // Modifier, so the caller's modifier is not applied here. A null item is labelled with
            // the no_region string, so a null entry among the options reads as "no region".
            SelectorField(
                modifier = Modifier
                    .padding(horizontal = ABDimens.d)
                    .withContentDescription(getFieldLabelResId(state)),
                state = state,
                itemLabel = { region -> region?.label ?: stringResource(R.string.no_region) },
                label = getFieldLabel(state),
                errorMessage = getFieldErrorMessage(state),
                placeholder = null,
                onItemSelected = inputListener::onRegionSelected,
            )
        }

        is AddressInputFieldState.Country -> {
            // The country selector is marked mandatory only when there is a real choice. With two
            // or more options isMandatory becomes true; with one or zero options it becomes false,
            // whatever the incoming state says. The copy changes only the state passed to the
            // selector, not the one the label and error helpers read.
            SelectorField(
                modifier = Modifier
                    .padding(horizontal = ABDimens.d)
                    .withContentDescription(getFieldLabelResId(state)),
                state = state.copy(isMandatory = state.options.size > 1),
                itemLabel = { country -> country?.label.orEmpty() },
                label = getFieldLabel(state),
                errorMessage = getFieldErrorMessage(state),
                placeholder = null,
                onItemSelected = inputListener::onCountrySelected,
            )
        }

        is AddressInputFieldState.PackStation -> {
            // A null item shows the select_pack_station prompt. Other stations are labelled with
            // toDisplayString().
            SelectorField(
                modifier = Modifier
                    .padding(horizontal = ABDimens.d)
                    .withContentDescription(getFieldLabelResId(state)),
                state = state,
                itemLabel = { station -> station?.toDisplayString() ?: stringResource(R.string.select_pack_station) },
                label = getFieldLabel(state),
                errorMessage = getFieldErrorMessage(state),
                placeholder = null,
                onItemSelected = inputListener::onPackStationSelected,
            )
        }

        is AddressInputFieldState.Address,
        is AddressInputFieldState.AddressExtra,
        is AddressInputFieldState.CityName,
        is AddressInputFieldState.ZipCode,
        is AddressInputFieldState.Phone,
        is AddressInputFieldState.DhlCustomerNumber -> {
            // The caller's modifier is kept here and given a content description taken from the
            // field's label resource id.
            val fieldModifier = modifier.withContentDescription(getFieldLabelResId(state))
            // The cast assumes all six subtypes in this branch implement TextInputFieldState; any
            // that did not would throw ClassCastException here. The else arms in both callbacks
            // are never reached from this branch, because every subtype grouped here has its own
            // arm.
            TextInputField(
                modifier = fieldModifier,
                state = state as TextInputFieldState,
                label = getFieldLabel(state),
                errorText = getFieldErrorMessage(state),
                warningText = state
                    .warning
                    ?.let {
                        // warningText is null when the state has no warning. With a warning,
                        // Address shows the proof-of-address text, and every other subtype gets an
                        // empty string instead of null.
                        if (state is AddressInputFieldState.Address) {
                            stringResource(R.string.proof_of_address_warning)
                        } else {
                            ""
                        }
                    },
                items = state.examples,
                onInputChanged = { newValue ->
                    when (state) {
                        is AddressInputFieldState.Address -> inputListener.onAddressChanged(newValue)
                        is AddressInputFieldState.CityName -> inputListener.onCityNameChanged(newValue)
                        is AddressInputFieldState.ZipCode -> inputListener.onZipcodeChanged(newValue)
                        is AddressInputFieldState.AddressExtra -> inputListener.onAddressExtraChanged(newValue)
                        is AddressInputFieldState.Phone -> inputListener.onPhoneChanged(newValue)
                        is AddressInputFieldState.DhlCustomerNumber -> inputListener.onDhlCustomerNumberChanged(newValue)
                        else -> {}
                    }
                },
                onInputDone = { newValue ->
                    when (state) {
                        is AddressInputFieldState.Address -> inputListener.onAddressSet(newValue)
                        is AddressInputFieldState.CityName -> inputListener.onCityNameSet(newValue)
                        is AddressInputFieldState.ZipCode -> inputListener.onZipcodeSet(newValue)
                        is AddressInputFieldState.AddressExtra -> inputListener.onAddressExtraSet(newValue)
                        is AddressInputFieldState.Phone -> inputListener.onPhoneSet(newValue)
                        is AddressInputFieldState.DhlCustomerNumber -> inputListener.onDhlCustomerNumberSet(newValue)
                        else -> {}
                    }
                },
                keyboardOptions = options,
                keyboardActions = actions,
            )
        }

        else -> Unit
    }
}

/**
 * Returns null when the state has no error. Otherwise ZipCode, Address and PackStation are checked
 * first, so their own messages win over the generic cases below. For example, a ZipCode with
 * InvalidInputError gets the postnummer message, not invalid_field_input_error_message.
 */
@Composable
internal fun getFieldErrorMessage(state: AddressInputFieldState): String? {
    if (state.error == null) {
        return null
    }

    // Copied into a local val so the is-checks below smart-cast it, which lets maxLengthLimit and
    // examples be read without an explicit cast.
    val error = state.error

    return when {
        state is AddressInputFieldState.ZipCode -> {
            // The error's examples are quoted and comma-joined into the message. For example,
            // examples ["12345", "67890"] become "'12345', '67890'".
            if (error is TextInputFieldState.InvalidInputError) {
                stringResource(
                    R.string.customer_dhl_postnummer_validation_error,
                    error.examples.joinToString(separator = ", ") { "'$it'" }
                )
            } else if (error is TextInputFieldState.InputIsTooLongError) {
                stringResource(
                    R.string.textfield_length_error_message,
                    error.maxLengthLimit
                )
            } else {
                // Every other ZipCode error is shown as the
                // mandatory-field message.
                stringResource(
                    R.string.mandatory_field_is_empty_error_message,
                    getFieldLabel(state)
                )
            }
        }

        // For Address, an invalid input is reported as a proof-of-address problem, not as a
        // generic invalid field. A too-long input shows the length limit, and anything else falls
        // back to the mandatory message.
        state is AddressInputFieldState.Address -> {
            if (error is TextInputFieldState.InvalidInputError) {
                stringResource(R.string.street_address_proof_of_address_error)
            } else if (error is TextInputFieldState.InputIsTooLongError) {
                stringResource(
                    R.string.textfield_length_error_message,
                    error.maxLengthLimit
                )
            } else {
                stringResource(
                    R.string.mandatory_field_is_empty_error_message,
                    getFieldLabel(state)
                )
            }
        }

        state is AddressInputFieldState.PackStation -> {
            // This reads state.error, which holds the same value as error.
            // MandatoryListIsEmptyError shows the pack-station format hint, and every other error,
            // including a too-long error, shows the mandatory message.
            if (state.error is TextInputFieldState.MandatoryListIsEmptyError) {
                stringResource(R.string.pack_station_id_format_hint)
            } else {
                stringResource(
                    R.string.mandatory_field_is_empty_error_message,
                    getFieldLabel(state)
                )
            }
        }

        // Checked by equality rather than by type, unlike the other error cases.
        error == TextInputFieldState.MandatoryFieldIsEmptyError -> {
            stringResource(R.string.mandatory_field_is_empty_error_message, getFieldLabel(state))
        }

        error is TextInputFieldState.InvalidInputError -> {
            stringResource(R.string.invalid_field_input_error_message, getFieldLabel(state))
        }

        error is TextInputFieldState.InputIsTooLongError -> {
            stringResource(
                R.string.textfield_length_error_message,
                error.maxLengthLimit
            )
        }

        else -> {
            // Reached only by an error that matches none of the cases above on a subtype other
            // than ZipCode, Address or PackStation.
            stringResource(R.string.text_field_default_error_message)
        }
    }
}

/**
 * Subtypes not listed get an empty label. That empty string then also fills the field name in the
 * mandatory and invalid-input messages.
 */
@Composable
internal fun getFieldLabel(state: AddressInputFieldState): String {
    return when (state) {
        is AddressInputFieldState.Address -> stringResource(R.string.shipping_address_street)
        is AddressInputFieldState.CityName -> stringResource(R.string.shipping_address_city)
        is AddressInputFieldState.ZipCode -> stringResource(R.string.shipping_address_postal_code)
        is AddressInputFieldState.Country -> stringResource(R.string.shipping_address_country)
        is AddressInputFieldState.Region -> stringResource(R.string.shipping_address_region)
        is AddressInputFieldState.AddressExtra -> stringResource(R.string.shipping_address_company)
        is AddressInputFieldState.Phone -> stringResource(R.string.shipping_address_phone)
        is AddressInputFieldState.DhlCustomerNumber -> stringResource(R.string.customer_dhl_postnummer)
        is AddressInputFieldState.PackStation -> stringResource(R.string.pack_station)
        else -> ""
    }
}

/**
 * Not composable, because it returns a raw resource id that withContentDescription resolves.
 * Subtypes not listed fall back to R.string.city_name_label rather than an empty value.
 */
internal fun getFieldLabelResId(state: AddressInputFieldState): Int {
    return when (state) {
        is AddressInputFieldState.Address -> R.string.shipping_address_street_id
        is AddressInputFieldState.CityName -> R.string.shipping_address_city_id
        is AddressInputFieldState.ZipCode -> R.string.shipping_address_zip_code_id
        is AddressInputFieldState.Country -> R.string.shipping_address_country_id
        is AddressInputFieldState.Region -> R.string.shipping_address_region_id
        is AddressInputFieldState.AddressExtra -> R.string.shipping_address_extra_id
        is AddressInputFieldState.Phone -> R.string.shipping_address_phone_number_id
        is AddressInputFieldState.DhlCustomerNumber -> R.string.dhl_customer_number_id
        is AddressInputFieldState.PackStation -> R.string.pack_station_id
        else -> R.string.city_name_label
    }
}
