package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.profile.impl.edit_profile.repository.UpdateProfileRepository
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.Country
import com.lansafen.mobile.features.store_config.model.Prefix
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class EditProfileViewModel(
    initialState: EditProfileViewState,
    val updateProfileRepository: UpdateProfileRepository,
    val storeConfigurationProvider: StoreConfigurationProvider,
    val inAppNotificationManager: InAppNotificationManager
) : MavericksViewModel<EditProfileViewState>(initialState), EditProfileInputListener {

    companion object : MavericksViewModelFactory<EditProfileViewModel, EditProfileViewState> {
        override fun create(viewModelContext: ViewModelContext, state: EditProfileViewState): EditProfileViewModel {
            // The `state` argument is ignored. The instance and its initial state come from Koin.
            return KoinJavaComponent.get(EditProfileViewModel::class.java)
        }
    }

    var profile: Profile? = null
    /**
     * Only `resetState` assigns this here, so any handler called before `resetState` throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var input: EditProfileInput

    var savedInput: EditProfileInput? = null

    internal fun resetState() {
        // The configuration is read once, so the default prefix and country in `input` match the
        // state built by `resetStateReducer`.
        val storeConfiguration = storeConfigurationProvider.getConfiguration()

        // Cleared so that `setProfile` with the same profile after a reset is applied again
        // instead of being skipped.
        profile = null
        input = EditProfileInput(
            prefix = storeConfiguration.prefixSelectorConfiguration.default,
            country = storeConfiguration.countrySelectorConfiguration.default
        )
        setState(resetStateReducer(storeConfiguration))
    }

    internal fun setProfile(profile: Profile) {
        // A profile equal to the last one is ignored, so delivering it again does not re-run
        // `applyProfile`.
        if (profile == this.profile) return

        // Runs asynchronously, so the profile is not yet applied when this returns.
        viewModelScope.launch { applyProfile(profile) }
    }

    internal fun submitProfileUpdate(onSuccess: () -> Unit) {
        withState(submitProfileUpdateReducer(onSuccess))
    }

    fun updateEditProfileContent(transform: EditProfileViewState.() -> EditProfileViewState) {
        // The transform receives the state current when the reducer runs, not the state at call
        // time.
        withState { setState(transform) }
    }

    override fun onPrefixSelected(selectedPrefix: Prefix) {
        input = input.copy(prefix = selectedPrefix)
        updateEditProfileContent(prefixSelectedReducer(selectedPrefix))
    }

    override fun onCountrySelected(country: Country) {
        // A country without regions clears the region. Otherwise the current region is kept as it
        // is.
        val selectedRegion: Country.Region? = if (country.regions.isEmpty()) null else input.region
        input = input.copy(country = country, region = selectedRegion)
        updateEditProfileContent(countrySelectedReducer(country))
    }

    override fun onRegionSelected(region: Country.Region) {
        input = input.copy(region = region)
        updateEditProfileContent(regionSelectedReducer)
    }

    override fun onFirstNameChanged(firstNameInput: String) {
        input = input.copy(firstName = firstNameInput)
        updateEditProfileContent(firstNameChangedReducer)
    }

    /**
     * Each "Set" handler first applies the matching "Changed" update, then queues its own reducer
     * on top of it.
     */
    override fun onFirstNameSet(firstNameInput: String) {
        onFirstNameChanged(firstNameInput)
        updateEditProfileContent(firstNameSetReducer)
    }

    override fun onLastNameChanged(lastNameInput: String) {
        input = input.copy(lastName = lastNameInput)
        updateEditProfileContent(lastNameChangedReducer)
    }

    override fun onLastNameSet(lastNameInput: String) {
        onLastNameChanged(lastNameInput)
        updateEditProfileContent(lastNameSetReducer)
    }

    override fun onEmailChanged(emailInput: String) {
        input = input.copy(email = emailInput)
        updateEditProfileContent(emailChangedReducer)
    }

    override fun onEmailSet(emailInput: String) {
        onEmailChanged(emailInput)
        updateEditProfileContent(emailSetReducer)
    }

    /**
     * Only `input` changes here. The view state is left untouched.
     */
    override fun onBirthdayChanged(birthday: Date) {
        input = input.copy(birthday = birthday)
    }

    override fun onPhoneChanged(phoneInput: String) {
        input = input.copy(telephone = phoneInput)
        updateEditProfileContent(phoneChangedReducer)
    }

    override fun onPhoneSet(phoneInput: String) {
        onPhoneChanged(phoneInput)
        updateEditProfileContent(phoneSetReducer)
    }

    override fun onAddressChanged(addressInput: String) {
        input = input.copy(address = addressInput)
        updateEditProfileContent {
            // Keep the address suggestion query in sync with the typed address
            var fields: List<AddressInputFieldState> = inputFields.map { field ->
                if (field is AddressInputFieldState.AddressSuggestion) {
                    field.copy(suggestionsInput = field.suggestionsInput.copy(address = addressInput))
                } else {
                    field
                }
            }
            // Typing clears any error on the address field.
            fields.firstOrNull { it is AddressInputFieldState.Address }?.let { addressField ->
                fields = fields.replaceEqual(addressField, addressField.withError(null))
            }
            // Looked up again because the previous replacement created a new element. The old
            // reference would no longer match in `replaceEqual`.
            val addressField = fields.firstOrNull { it is AddressInputFieldState.Address }
            copy(
                inputFields = if (addressField == null) fields else fields.replaceEqual(addressField, addressField.reset())
            )
        }
    }

    override fun onAddressSet(addressInput: String) {
        onAddressChanged(addressInput)
        updateEditProfileContent {
            // Already updated by `onAddressChanged` above, so validation sees the new address.
            val currentInput = this@EditProfileViewModel.input
            var fields = inputFields
            val addressField = fields.firstOrNull { it is AddressInputFieldState.Address }
            if (addressField != null) {
                // Only the updated field from the validation result is kept. The second value is
                // dropped.
                val updatedFields = fields.replaceEqual(addressField, addressField.validate(currentInput).value)
                fields = updatedFields
                if (addressField is AddressInputFieldState.Country) {
                    val country = currentInput.country
                    // Region, phone and zip code states are recomputed from the current country.
                    fields = updatedFields
                        .updateRegionFieldState(country.regions)
                        .updatePhoneFieldState(country.isPhoneRequired)
                        .updateZipCodeFieldState(currentInput)
                } else if (addressField is AddressInputFieldState.PackStation) {
                    // Zip code and city states follow the current input.
                    fields = fields.updateZipCodeFieldState(currentInput).updateCityFieldState(currentInput)
                }
            }
            copy(inputFields = fields)
        }
    }

    override fun onAddressExtraChanged(addressExtraInput: String) {
        input = input.copy(addressExtra = addressExtraInput)
        updateEditProfileContent {
            // Typing clears the error only. Validation happens in `onAddressExtraSet`.
            val addressExtraField = inputFields.firstOrNull { it is AddressInputFieldState.AddressExtra }
            copy(
                inputFields = if (addressExtraField != null) {
                    inputFields.replaceEqual(addressExtraField, addressExtraField.withError(null))
                } else {
                    inputFields
                }
            )
        }
    }

    override fun onAddressExtraSet(addressExtraInput: String) {
        onAddressExtraChanged(addressExtraInput)
        updateEditProfileContent {
            val currentInput = this@EditProfileViewModel.input
            var fields = inputFields
            val addressExtraField = fields.firstOrNull { it is AddressInputFieldState.AddressExtra }
            if (addressExtraField != null) {
                val updatedFields = fields.replaceEqual(addressExtraField, addressExtraField.validate(currentInput).value)
                fields = updatedFields
                if (addressExtraField is AddressInputFieldState.Country) {
                    val country = currentInput.country
                    fields = updatedFields
                        .updateRegionFieldState(country.regions)
                        .updatePhoneFieldState(country.isPhoneRequired)
                        .updateZipCodeFieldState(currentInput)
                } else if (addressExtraField is AddressInputFieldState.PackStation) {
                    fields = fields.updateZipCodeFieldState(currentInput).updateCityFieldState(currentInput)
                }
            }
            copy(inputFields = fields)
        }
    }

    override fun onCustomerNumberChanged(customerNumber: String) {
        // no-op
    }

    override fun onCustomerNumberSet(customerNumber: String) {
        // no-op
    }

    override fun onZipcodeChanged(zipcodeInput: String) {
        input = input.copy(zipCode = zipcodeInput)
        updateEditProfileContent(zipcodeChangedReducer(zipcodeInput))
    }

    override fun onZipcodeSet(zipcodeInput: String) {
        onZipcodeChanged(zipcodeInput)
        updateEditProfileContent(zipcodeSetReducer)
    }

    override fun onCityNameChanged(cityNameInput: String) {
        input = input.copy(city = cityNameInput)
        updateEditProfileContent {
            // Keep the address suggestion query in sync with the typed city
            val fields: List<AddressInputFieldState> = inputFields.map { field ->
                if (field is AddressInputFieldState.AddressSuggestion) {
                    field.copy(suggestionsInput = field.suggestionsInput.copy(city = cityNameInput))
                } else {
                    field
                }
            }
            // The city error is cleared while typing. Validation is left to `cityNameSetReducer`
            // in `onCityNameSet`.
            val cityNameField = fields.firstOrNull { it is AddressInputFieldState.CityName }
            copy(
                inputFields = if (cityNameField == null) fields else fields.replaceEqual(cityNameField, cityNameField.withError(null))
            )
        }
    }

    override fun onCityNameSet(cityNameInput: String) {
        onCityNameChanged(cityNameInput)
        updateEditProfileContent(cityNameSetReducer)
    }

    override fun onPackStationSelected(item: PackStationItem) {
        // no-op
    }
}
