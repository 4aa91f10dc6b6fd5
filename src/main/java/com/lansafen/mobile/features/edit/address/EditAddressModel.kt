/*
 * Builds and maintains the ordered list of field states behind the address form. createFieldStates
 * lays out the list from an AddressInput in one of two layouts, street address or pack station,
 * and the update functions later return a list in which one entry is revalidated, reset, replaced
 * or removed. validateAll validates every entry against the same input and combines the outcomes
 * into one result. All of these functions return a list rather than changing the one they are
 * given.
 */
package com.lansafen.mobile.features.edit.address

import com.lansafen.mobile.common.utils.collections.findAndReplace
import com.lansafen.mobile.common.utils.collections.removeFirstMatch
import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.store_config.model.Country

/**
 * Street layout gives Address, AddressExtra, ZipCode, CityName, optional AddressSuggestion, Phone,
 * Country and optional Region; pack-station layout gives Phone, DhlCustomerNumber, ZipCode,
 * CityName, Country and PackStation, in that order.
 */
internal fun AddressInput.createFieldStates(
    countryOptions: List<Country>,
    showSuggestions: Boolean,
    isPackStation: Boolean,
    packStationList: List<PackStationItem>?,
): ArrayList<AddressInputFieldState> {
    return arrayListOf<AddressInputFieldState>().apply {
        // ZipCode and CityName are in both layouts, but only here do they come before Phone; in
        // pack-station mode they are added after the DHL customer number.
        if (!isPackStation) {
            this += AddressInputFieldState.Address(value = street.orEmpty())
            this += AddressInputFieldState.AddressExtra(value = streetExtra.orEmpty())
            this += AddressInputFieldState.ZipCode(value = postalCode.orEmpty())
            this += AddressInputFieldState.CityName(value = city.orEmpty())
        }

        // The suggestion field takes a snapshot of the current street, postal code, city and
        // country code; later edits do not change it.
        if (showSuggestions && !isPackStation) {
            this += AddressInputFieldState.AddressSuggestion(
                value = AddressSuggestionsInput(
                    countryCode = country.code,
                    street = street.orEmpty(),
                    postalCode = postalCode.orEmpty(),
                    city = city.orEmpty(),
                ),
            )
        }

        // Phone appears in both layouts, and whether it is required follows the selected country.
        this += AddressInputFieldState.Phone(
            value = phone.orEmpty(),
            isMandatory = country.isPhoneMandatory,
        )

        if (isPackStation) {
            this += AddressInputFieldState.DhlCustomerNumber(value = dhlCustomerNumber.orEmpty())
            this += AddressInputFieldState.ZipCode(value = postalCode.orEmpty())
            this += AddressInputFieldState.CityName(value = city.orEmpty())
        }

        this += AddressInputFieldState.Country(value = country, options = countryOptions)

        // A region picker is added only for countries that have regions, and it is always
        // mandatory here.
        if (country.regions.isNotEmpty() && !isPackStation) {
            this += AddressInputFieldState.Region(
                options = country.regions,
                isMandatory = true,
            )
        }

        if (isPackStation) {
            // A null station list becomes an empty set of options.
            this += AddressInputFieldState.PackStation(value = packStation, options = packStationList.orEmpty())
        }
    }
}

/**
 * Revalidates the first ZipCode entry against the input and keeps the updated state whether
 * validation passed or failed; without a ZipCode entry the list is returned unchanged.
 */
internal fun List<AddressInputFieldState>.updateZipCodeFieldState(input: AddressInput): List<AddressInputFieldState> {
    val zipCodeFieldState = this.filterIsInstance<AddressInputFieldState.ZipCode>().firstOrNull()
    return if (zipCodeFieldState != null) {
        this.replaceEqual(
            oldValue = zipCodeFieldState,
            newValue = zipCodeFieldState.validate(input).value,
        )
    } else {
        this
    }
}

/**
 * Same as the zip code update, for the first CityName entry.
 */
internal fun List<AddressInputFieldState>.updateCityFieldState(input: AddressInput): List<AddressInputFieldState> {
    val cityFieldState = this.filterIsInstance<AddressInputFieldState.CityName>().firstOrNull()
    return if (cityFieldState != null) {
        this.replaceEqual(
            oldValue = cityFieldState,
            newValue = cityFieldState.validate(input).value,
        )
    } else {
        this
    }
}

/**
 * Sets the phone's required flag and clears its error without revalidating, so a stale error from
 * the old rules is not shown.
 */
internal fun List<AddressInputFieldState>.updatePhoneFieldState(phoneMandatory: Boolean): List<AddressInputFieldState> {
    val phoneFieldState = this.filterIsInstance<AddressInputFieldState.Phone>().firstOrNull()
    return if (phoneFieldState != null) {
        this.replaceEqual(
            oldValue = phoneFieldState,
            newValue = phoneFieldState.copy(
                isMandatory = phoneMandatory,
                error = null,
            ),
        )
    } else {
        this
    }
}

/**
 * With no regions the first Region entry is removed; otherwise it is replaced by a new Region
 * built only from the new options.
 */
internal fun List<AddressInputFieldState>.updateRegionFieldState(regions: List<Country.Region>): List<AddressInputFieldState> {
    return if (regions.isEmpty()) {
        this.removeFirstMatch { state -> state is AddressInputFieldState.Region }
    } else {
        this.findAndReplace(
            predicate = { it is AddressInputFieldState.Region },
            newValue = AddressInputFieldState.Region(
                options = regions,
            ),
        )
    }
}

/**
 * Example: outcomes Success(a), Failure(b), Success(c) fold to Success[a], then Failure[a,b], then
 * Failure[a,b,c], so every updated state is kept in order.
 */
internal fun List<AddressInputFieldState>.validateAll(input: AddressInput): ValidationResult<List<AddressInputFieldState>> {
    // A single failed field turns the combined result into a failure
    val result = this.map { state -> state.validate(input) }
        .fold<ValidationResult<AddressInputFieldState>, ValidationResult<List<AddressInputFieldState>>>(
            ValidationResult.Success(emptyList()),
        ) { left, right ->
            val fieldStates = left.value + right.value
            // Both sides must succeed, so once the running result is a Failure it stays one.
            when {
                left is ValidationResult.Success && right is ValidationResult.Success -> ValidationResult.Success(fieldStates)
                else -> ValidationResult.Failure(fieldStates)
            }
        }
    return result
}
