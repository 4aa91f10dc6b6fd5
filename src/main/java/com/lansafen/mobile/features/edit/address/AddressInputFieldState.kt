/*
 * Models each field of an address form as an immutable state that is rebuilt from an AddressInput
 * snapshot. Each variant copies its own part of that input (street, city, region, pack station and
 * so on) into its value through withInput, and every setter returns a new copy, so callers must
 * keep the returned state rather than the receiver. validate branches on the variant: text fields
 * go through validateFieldState with a selector for their property, Country and AddressSuggestion
 * always succeed, and Region and PackStation check their selection inline. Text variants also
 * supply autofill hints, and selector variants carry the option lists they offer.
 */
package com.lansafen.mobile.features.edit.address

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import com.lansafen.mobile.features.edit.common.FieldState
import com.lansafen.mobile.features.edit.common.InputError
import com.lansafen.mobile.features.edit.common.InputWarning
import com.lansafen.mobile.features.edit.common.SelectorFieldState
import com.lansafen.mobile.features.edit.common.TextInputFieldState
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.store_config.model.Country as VatExChangeCountry

/**
 * Being sealed lets validate branch over every field kind without an else, so adding a variant
 * forces a matching branch there.
 */
sealed class AddressInputFieldState : FieldState {

    /**
     * Limit for variants that don't override it. CityName defaults to 30, and DhlCustomerNumber
     * declares no maxSymbols of its own, so it inherits this unbounded value.
     */
    open val maxSymbols: Int = Int.MAX_VALUE

    /**
     * Each of these returns a new state and leaves the receiver unchanged.
     */
    abstract fun setEnabled(isEnabled: Boolean): AddressInputFieldState
    abstract fun setError(error: InputError?): AddressInputFieldState
    /**
     * Receives the whole form input but keeps only this variant's part of it, and replaces the
     * previous error; passing null clears it.
     */
    abstract fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState
    /**
     * Same as withInput but also replaces the warning; a null warning removes any earlier one.
     */
    abstract fun withInputAndWarning(
        input: AddressInput,
        error: InputError?,
        warning: InputWarning.InvalidInputPatternWarning?
    ): AddressInputFieldState

    /**
     * Drops only the warning. An error stays until a later setError or withInput replaces it.
     */
    abstract fun clearMessages(): AddressInputFieldState

    /**
     * Returns the updated state wrapped as Success or Failure. For text fields the lambda picks
     * the AddressInput property that validateFieldState checks. The Country, Region,
     * AddressSuggestion and PackStation branches put the entered value into the returned state
     * even on failure, so the form still shows what was chosen.
     */
    fun validate(input: AddressInput): ValidationResult<AddressInputFieldState> = when (this) {
        is Address -> validateFieldState(input) { street }
        is CityName -> validateFieldState(input) { city }
        is ZipCode -> validateFieldState(input) { postalCode }
        is AddressExtra -> validateFieldState(input) { streetExtra }
        is Phone -> validateFieldState(input) { phone }

        is Country -> ValidationResult.Success(
            withInput(
                input,
                null
            )
        )

        is Region -> {
            // A country with regions needs a region value, and it must be one of the country's regions
            val isRegionEmptyWhenShouldNot = input.country.regions.isNotEmpty() && input.region == null
            // contains(null) is false, so a missing region sets both flags. Example: regions [A,
            // B] with region null fails on both; region C fails only here; a country with no
            // regions passes with any region, even a non-null one.
            val isRegionFilledWhenShouldNot = input.country.regions.isNotEmpty() && !input.country.regions.contains(input.region)

            // Both cases collapse into one generic error, so the message cannot tell a missing
            // region from a region that does not belong to the country.
            val error = if (isRegionEmptyWhenShouldNot || isRegionFilledWhenShouldNot) {
                TextInputFieldState.GenericInputError
            } else {
                null
            }
            // Built before the outcome is chosen, so Success and Failure carry the same state with
            // the entered region.
            val newFieldState = withInput(input, error)

            if (error != null) {
                ValidationResult.Failure(newFieldState)
            } else {
                ValidationResult.Success(newFieldState)
            }
        }

        is AddressSuggestion -> ValidationResult.Success(withInput(input, null))
        is DhlCustomerNumber -> validateFieldState(input) { dhlCustomerNumber }

        is PackStation ->
            if (input.packStation == null)
                // A missing station is reported as a mandatory-field error rather than the generic
                // one used for regions, and isMandatory is not consulted in this branch.
                ValidationResult.Failure(
                    withInput(input, TextInputFieldState.MandatoryFieldIsEmptyError)
                )
            else
                ValidationResult.Success(withInput(input, error = null))
    }

    /**
     * Text-field states opt in because they expose AutofillType examples. The selector states
     * need none.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    data class Address(
        override val value: String,
        override val error: InputError? = null,
        override val warning: InputWarning? = null,
        val minSymbols: Int = 0,
        override val maxSymbols: Int = Int.MAX_VALUE,
        val isMandatory: Boolean = true,
        override val isEnabled: Boolean = true
    ) : AddressInputFieldState(),
        TextInputFieldState {
        /**
         * isValid reports isMandatory as it stands; it does not look at value or error. The other
         * variants follow the same rule.
         */
        override val isValid: Boolean get() = isMandatory
        /**
         * Autofill hint that lets the system offer a saved street line.
         */
        override val examples: List<AutofillType> get() = listOf(AutofillType.AddressStreet)

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * A null street becomes an empty string, so the text field's value is never null.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = input.street ?: "",
                error = error
            )

        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = input.street ?: "",
                error = error,
                warning = warning
            )

        /**
         * The error survives this call; only withInput or setError removes it.
         */
        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }

    /**
     * Unlike Region and PackStation, value is non-null, so a country is always selected; options
     * is the list the selector offers.
     */
    data class Country(
        override val value: VatExChangeCountry,
        override val options: List<VatExChangeCountry>,
        override val error: InputError? = null,
        override val warning: InputWarning? = null,
        override val isMandatory: Boolean = true,
        override val isEnabled: Boolean = true,
        override val isInProgress: Boolean = false
    ) : AddressInputFieldState(),
        SelectorFieldState<VatExChangeCountry> {
        override val isValid: Boolean get() = isMandatory

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * input.country is non-null, so no empty fallback is needed here, unlike the text
         * variants.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = input.country,
                error = error
            )

        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = input.country,
                error = error,
                warning = warning
            )

        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }

    /**
     * Every primary parameter is required; the secondary constructor supplies the blank starting
     * state.
     */
    data class Region(
        override val value: VatExChangeCountry.Region?,
        override val options: List<VatExChangeCountry.Region>,
        override val error: InputError?,
        override val warning: InputWarning?,
        override val isMandatory: Boolean,
        override val isEnabled: Boolean,
        override val isInProgress: Boolean

    ) : AddressInputFieldState(), SelectorFieldState<VatExChangeCountry.Region?> {

        /**
         * Starts with no region chosen, no messages, enabled and not loading; only the option list
         * and mandatoriness are given.
         */
        constructor(
            options: List<VatExChangeCountry.Region>,
            isMandatory: Boolean = true
        ) : this(
            value = null,
            options = options,
            error = null,
            warning = null,
            isMandatory = isMandatory,
            isEnabled = true,
            isInProgress = false
        )

        override val isValid: Boolean get() = isMandatory

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * A null region stays null, and validate treats it as missing only when the country has
         * regions.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = input.region,
                error = error
            )

        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = input.region,
                error = error,
                warning = warning
            )

        /**
         * Clears the warning but keeps any region error set by validate.
         */
        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }

    /**
     * Same shape as Address, but the only text variant whose maxSymbols defaults to a finite
     * value, 30.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    data class CityName(
        override val value: String,
        override val error: InputError? = null,
        override val warning: InputWarning? = null,
        val minSymbols: Int = 0,
        override val maxSymbols: Int = 30,
        val isMandatory: Boolean = true,
        override val isEnabled: Boolean = true
    ) : AddressInputFieldState(),
        TextInputFieldState {
        override val isValid: Boolean get() = isMandatory

        /**
         * Autofill hint for the city or locality.
         */
        override val examples: List<AutofillType> get() = listOf(AutofillType.AddressLocality)

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * A null city becomes an empty string.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = input.city ?: "",
                error = error
            )

        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = input.city ?: "",
                error = error,
                warning = warning
            )

        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }

    /**
     * Mandatory by default, like street and city.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    data class ZipCode(
        override val value: String,
        override val error: InputError? = null,
        override val warning: InputWarning? = null,
        val minSymbols: Int = 0,
        override val maxSymbols: Int = Int.MAX_VALUE,
        val isMandatory: Boolean = true,
        override val isEnabled: Boolean = true,
    ) : AddressInputFieldState(),
        TextInputFieldState {
        override val isValid: Boolean get() = isMandatory

        /**
         * Autofill hint for the postal code.
         */
        override val examples: List<AutofillType> get() = listOf(AutofillType.PostalCode)

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * A null postal code becomes an empty string.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = input.postalCode ?: "",
                error = error
            )

        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = input.postalCode ?: "",
                error = error,
                warning = warning
            )

        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }

    /**
     * Optional by default, unlike street, city and zip.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    data class AddressExtra(
        override val value: String,
        override val error: InputError? = null,
        override val warning: InputWarning? = null,
        val minSymbols: Int = 0,
        override val maxSymbols: Int = Int.MAX_VALUE,
        val isMandatory: Boolean = false,
        override val isEnabled: Boolean = true,
    ) : AddressInputFieldState(),
        TextInputFieldState {
        override val isValid: Boolean get() = isMandatory

        /**
         * Autofill hint for the secondary address line.
         */
        override val examples: List<AutofillType> get() = listOf(AutofillType.AddressAuxiliaryDetails)

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * A null streetExtra becomes an empty string.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = input.streetExtra ?: "",
                error = error
            )

        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = input.streetExtra ?: "",
                error = error,
                warning = warning
            )

        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }

    /**
     * Optional by default; the user may leave it blank.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    data class Phone(
        override val value: String,
        override val error: InputError? = null,
        override val warning: InputWarning? = null,
        val minSymbols: Int = 0,
        override val maxSymbols: Int = Int.MAX_VALUE,
        val isMandatory: Boolean = false,
        override val isEnabled: Boolean = true,
    ) : AddressInputFieldState(),
        TextInputFieldState {
        override val isValid: Boolean get() = isMandatory

        /**
         * Three hints are offered so autofill can match a device, full or national phone number.
         */
        override val examples: List<AutofillType> get() = listOf(
            AutofillType.PhoneNumberDevice,
            AutofillType.PhoneNumber,
            AutofillType.PhoneNumberNational
        )

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * A null phone becomes an empty string.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = input.phone ?: "",
                error = error
            )

        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = input.phone ?: "",
                error = error,
                warning = warning
            )

        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }

    /**
     * Mandatory by default and has no maxSymbols parameter, so the base class's unbounded limit
     * applies.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    data class DhlCustomerNumber(
        override val value: String,
        override val error: InputError? = null,
        override val warning: InputWarning? = null,
        val minSymbols: Int = 0,
        val isMandatory: Boolean = true,
        override val isEnabled: Boolean = true,
    ) : AddressInputFieldState(),
        TextInputFieldState {
        override val isValid: Boolean get() = isMandatory
        /**
         * No autofill hint is offered for this field.
         */
        override val examples: List<AutofillType> get() = emptyList()

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * A null dhlCustomerNumber becomes an empty string.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = input.dhlCustomerNumber ?: "",
                error = error
            )

        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = input.dhlCustomerNumber ?: "",
                error = error,
                warning = warning
            )

        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }

    /**
     * options has nullable elements, so a null entry may be listed; a null value means no station
     * is chosen, which validate rejects.
     */
    data class PackStation(
        override val value: PackStationItem?,
        override val options: List<PackStationItem?>,
        override val error: InputError? = null,
        override val warning: InputWarning? = null,
        override val isMandatory: Boolean = true,
        override val isEnabled: Boolean = true,
        override val isInProgress: Boolean = false
    ) : AddressInputFieldState(), SelectorFieldState<PackStationItem?> {
        override val isValid: Boolean get() = isMandatory

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * A null packStation stays null, so validate can detect that nothing was picked.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = input.packStation,
                error = error
            )

        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = input.packStation,
                error = error,
                warning = warning
            )

        /**
         * Clears the warning but keeps any mandatory-field error from validate.
         */
        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }

    /**
     * Holds the fields sent for address suggestions rather than a single typed value.
     */
    data class AddressSuggestion(
        val value: AddressSuggestionsInput,
        override val error: InputError? = null,
        override val warning: InputWarning? = null,
        val isMandatory: Boolean = false,
        override val isEnabled: Boolean = true,
    ) : AddressInputFieldState() {
        /**
         * Optional by default, and its validate branch always succeeds.
         */
        override val isValid: Boolean get() = isMandatory

        override fun setEnabled(isEnabled: Boolean): AddressInputFieldState =
            copy(isEnabled = isEnabled)

        override fun setError(error: InputError?): AddressInputFieldState =
            copy(error = error)

        /**
         * Rebuilds the whole suggestion request from the current input: the country code from the
         * selected country, and empty strings for a missing street, postal code or city.
         */
        override fun withInput(input: AddressInput, error: InputError?): AddressInputFieldState =
            copy(
                value = AddressSuggestionsInput(
                    countryCode = input.country.code,
                    street = input.street ?: "",
                    postalCode = input.postalCode ?: "",
                    city = input.city ?: ""
                ),
                error = error
            )

        /**
         * Builds the same four-field request as withInput and also replaces the warning.
         */
        override fun withInputAndWarning(
            input: AddressInput,
            error: InputError?,
            warning: InputWarning.InvalidInputPatternWarning?
        ): AddressInputFieldState =
            copy(
                value = AddressSuggestionsInput(
                    countryCode = input.country.code,
                    street = input.street ?: "",
                    postalCode = input.postalCode ?: "",
                    city = input.city ?: ""
                ),
                error = error,
                warning = warning
            )

        /**
         * Only the warning is cleared; the request value and any error stay.
         */
        override fun clearMessages(): AddressInputFieldState =
            copy(warning = null)
    }
}
