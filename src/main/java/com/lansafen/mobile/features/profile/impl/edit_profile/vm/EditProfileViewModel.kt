/*
 * Backs the edit-profile screen with a Mavericks view model that keeps two records side by side:
 * the mutable `input`, which holds the raw values the user has entered, and the immutable view
 * state, which holds how each field is shown and any errors. Each field has a pair of
 * `EditProfileInputListener` handlers. The Changed handler copies the value into `input` and
 * applies a reducer to the view state, and the Set handler calls its Changed handler first and
 * then applies a second reducer that is given the view model. `resetState` must run before any
 * handler is called. `setProfile` and `submitProfileUpdate` hand their work to
 * `SetProfileCoroutine` and `SubmitProfileUpdateFunction`.
 */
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

internal class EditProfileViewModel(
    initialState: EditProfileViewState,
    val updateProfileRepository: UpdateProfileRepository,
    val storeConfigurationProvider: StoreConfigurationProvider,
    val inAppNotificationManager: InAppNotificationManager
) : MavericksViewModel<EditProfileViewState>(initialState), EditProfileInputListener {

    companion object : MavericksViewModelFactory<EditProfileViewModel, EditProfileViewState> {
        override fun create(viewModelContext: ViewModelContext, state: EditProfileViewState): EditProfileViewModel {
            // Both the `ViewModelContext` and the `state` argument are ignored: the instance comes
            // from Koin, so the state Mavericks passes in has no effect here.
            return KoinJavaComponent.get(EditProfileViewModel::class.java)
        }
    }

    /**
     * The last profile applied. `resetState` sets it back to null, so after a reset any profile
     * passes the equality check in `setProfile`, even one equal to the profile shown before.
     */
    var profile: Profile? = null
    /**
     * Only `resetState` assigns this here; it runs once at construction, since the fields report
     * their text to the handlers as soon as they are laid out, before `setProfile` applies a profile.
     */
    lateinit var input: EditProfileInput

    var savedInput: EditProfileInput? = null

    /**
     * Runs before any listener callback can arrive, because reading the `lateinit` `input` before
     * it is assigned would throw UninitializedPropertyAccessException.
     */
    init {
        resetState()
    }

    internal fun resetState() {
        // The configuration is read once, so the default prefix and country in `input` match the
        // state built by `ResetStateUpdate`.
        val storeConfiguration = storeConfigurationProvider.getConfiguration()

        profile = null
        // `input` is rebuilt from scratch, so all typed values are dropped; only the prefix and
        // country are given, and every other field takes its default in `EditProfileInput`.
        input = EditProfileInput(
            prefix = storeConfiguration.prefixSelectorConfiguration.default,
            country = storeConfiguration.countrySelectorConfiguration.default
        )
        setState(ResetStateUpdate(this, storeConfiguration))
    }

    internal fun setProfile(profile: Profile) {
        // A profile equal to the last one is ignored, so delivering it again does not re-run
        // `SetProfileCoroutine`.
        if (profile == this.profile) return

        // The coroutine runs in `viewModelScope`, so it is cancelled when the view model is
        // cleared; this method itself does not store the profile.
        viewModelScope.launch { SetProfileCoroutine(this@EditProfileViewModel, profile)() }
    }

    internal fun submitProfileUpdate(onSuccess: () -> Unit) {
        // `withState` is queued behind any pending `setState` reducers, so
        // `SubmitProfileUpdateFunction` receives the state with their results applied, along with
        // the `onSuccess` callback.
        withState(SubmitProfileUpdateFunction(this, onSuccess))
    }

    fun updateEditProfileContent(transform: EditProfileViewState.() -> EditProfileViewState) {
        withState { setState(transform) }
    }

    override fun onPrefixSelected(selectedPrefix: Prefix) {
        input = input.copy(prefix = selectedPrefix)
        updateEditProfileContent(OnPrefixSelectedUpdate(selectedPrefix))
    }

    override fun onCountrySelected(country: Country) {
        // The current region is kept only if it belongs to the selected country. Otherwise it is
        // cleared.
        val selectedRegion: Country.Region? = input.region?.takeIf { it in country.regions }
        // For example, if the old region is not among the new country's regions, `region` becomes
        // null, and `OnCountrySelectedUpdate` updates the view state separately.
        input = input.copy(country = country, region = selectedRegion)
        updateEditProfileContent(OnCountrySelectedUpdate(country))
    }

    override fun onRegionSelected(region: Country.Region?) {
        // A null region clears the selection in `input`.
        input = input.copy(region = region)
        updateEditProfileContent(OnRegionSelectedUpdate(this))
    }

    override fun onFirstNameChanged(firstNameInput: String) {
        input = input.copy(firstName = firstNameInput)
        updateEditProfileContent(OnFirstNameChangedUpdate)
    }

    /**
     * The Changed handler runs first, so `input` already holds the final value when the second
     * update, which receives the view model, runs. The last name, email, phone, address, address
     * extra, zip code and city handlers below follow the same pattern.
     */
    override fun onFirstNameSet(firstNameInput: String) {
        onFirstNameChanged(firstNameInput)
        updateEditProfileContent(OnFirstNameSetUpdate(this))
    }

    override fun onLastNameChanged(lastNameInput: String) {
        input = input.copy(lastName = lastNameInput)
        updateEditProfileContent(OnLastNameChangedUpdate)
    }

    override fun onLastNameSet(lastNameInput: String) {
        onLastNameChanged(lastNameInput)
        updateEditProfileContent(OnLastNameSetUpdate(this))
    }

    override fun onEmailChanged(emailInput: String) {
        input = input.copy(email = emailInput)
        updateEditProfileContent(OnEmailChangedUpdate)
    }

    override fun onEmailSet(emailInput: String) {
        onEmailChanged(emailInput)
        updateEditProfileContent(OnEmailSetUpdate(this))
    }

    override fun onBirthdayChanged(birthday: Date) {
        // Only `input` changes; the view state gets no update, so no birthday field state is
        // cleared or validated here.
        input = input.copy(birthday = birthday)
    }

    override fun onPhoneChanged(phoneInput: String) {
        input = input.copy(telephone = phoneInput)
        updateEditProfileContent(OnPhoneChangedUpdate)
    }

    override fun onPhoneSet(phoneInput: String) {
        onPhoneChanged(phoneInput)
        updateEditProfileContent(OnPhoneSetUpdate(this))
    }

    override fun onAddressChanged(addressInput: String) {
        input = input.copy(address = addressInput)
        updateEditProfileContent {
            // Keep the address suggestion query in sync with the typed address
            var fields: List<AddressInputFieldState> = addressInputStates.map { field ->
                if (field is AddressInputFieldState.AddressSuggestion) {
                    field.copy(value = field.value.copy(street = addressInput))
                } else {
                    field
                }
            }
            // The first Address field loses its error. It is then looked up again in the updated
            // list, so `clearMessages` is applied to the copy that already has the error removed
            // rather than to the earlier instance.
            fields.firstOrNull { it is AddressInputFieldState.Address }?.let { addressField ->
                fields = fields.replaceEqual(addressField, addressField.setError(null))
            }
            val addressField = fields.firstOrNull { it is AddressInputFieldState.Address }
            copy(
                addressInputStates = if (addressField == null) fields else fields.replaceEqual(addressField, addressField.clearMessages())
            )
        }
    }

    override fun onAddressSet(addressInput: String) {
        onAddressChanged(addressInput)
        updateEditProfileContent {
            // By the time this reducer runs, `onAddressChanged` has already stored the address in
            // `input`.
            val currentInput = this@EditProfileViewModel.input
            var fields = addressInputStates
            val addressField = fields.firstOrNull { it is AddressInputFieldState.Address }
            if (addressField != null) {
                // `validate` checks the field against the whole current input, and its `.value` is
                // the field state put back into the list.
                val updatedFields = fields.replaceEqual(addressField, addressField.validate(currentInput).value)
                fields = updatedFields
                if (addressField is AddressInputFieldState.Country) {
                    val country = currentInput.country
                    fields = updatedFields
                        .updateRegionFieldState(country.regions)
                        .updatePhoneFieldState(country.isPhoneMandatory)
                        .updateZipCodeFieldState(currentInput)
                } else if (addressField is AddressInputFieldState.PackStation) {
                    fields = fields.updateZipCodeFieldState(currentInput).updateCityFieldState(currentInput)
                }
            }
            copy(addressInputStates = fields)
        }
    }

    override fun onAddressExtraChanged(addressExtraInput: String) {
        input = input.copy(addressExtra = addressExtraInput)
        updateEditProfileContent {
            // Typing only clears the error on the first AddressExtra field; validation waits for
            // `onAddressExtraSet`.
            val addressExtraField = addressInputStates.firstOrNull { it is AddressInputFieldState.AddressExtra }
            copy(
                addressInputStates = if (addressExtraField != null) {
                    addressInputStates.replaceEqual(addressExtraField, addressExtraField.setError(null))
                } else {
                    addressInputStates
                }
            )
        }
    }

    /**
     * Follows `onAddressSet`, but finds and validates the AddressExtra field instead of the
     * Address field.
     */
    override fun onAddressExtraSet(addressExtraInput: String) {
        onAddressExtraChanged(addressExtraInput)
        updateEditProfileContent {
            val currentInput = this@EditProfileViewModel.input
            var fields = addressInputStates
            val addressExtraField = fields.firstOrNull { it is AddressInputFieldState.AddressExtra }
            if (addressExtraField != null) {
                val updatedFields = fields.replaceEqual(addressExtraField, addressExtraField.validate(currentInput).value)
                fields = updatedFields
                if (addressExtraField is AddressInputFieldState.Country) {
                    val country = currentInput.country
                    fields = updatedFields
                        .updateRegionFieldState(country.regions)
                        .updatePhoneFieldState(country.isPhoneMandatory)
                        .updateZipCodeFieldState(currentInput)
                } else if (addressExtraField is AddressInputFieldState.PackStation) {
                    fields = fields.updateZipCodeFieldState(currentInput).updateCityFieldState(currentInput)
                }
            }
            copy(addressInputStates = fields)
        }
    }

    /**
     * The interface requires this handler, but here it ignores the customer number, which reaches
     * neither `input` nor the view state.
     */
    override fun onDhlCustomerNumberChanged(customerNumber: String) {
        // no-op
    }

    override fun onDhlCustomerNumberSet(customerNumber: String) {
        // no-op
    }

    override fun onZipcodeChanged(zipcodeInput: String) {
        input = input.copy(zipCode = zipcodeInput)
        // The Changed update receives only the raw zip code, while `ZipcodeSetUpdate` receives the
        // view model.
        updateEditProfileContent(ZipcodeChangedUpdate(zipcodeInput))
    }

    override fun onZipcodeSet(zipcodeInput: String) {
        onZipcodeChanged(zipcodeInput)
        updateEditProfileContent(ZipcodeSetUpdate(this))
    }

    override fun onCityNameChanged(cityNameInput: String) {
        input = input.copy(city = cityNameInput)
        updateEditProfileContent {
            // Keep the address suggestion query in sync with the typed city
            val fields: List<AddressInputFieldState> = addressInputStates.map { field ->
                if (field is AddressInputFieldState.AddressSuggestion) {
                    // Only the city of the suggestion query changes; the street set by
                    // `onAddressChanged` is kept.
                    field.copy(value = field.value.copy(city = cityNameInput))
                } else {
                    field
                }
            }
            // The city error is cleared while typing. Validation is left to `OnCityNameSetUpdate`
            // in `onCityNameSet`.
            val cityNameField = fields.firstOrNull { it is AddressInputFieldState.CityName }
            copy(
                addressInputStates = if (cityNameField == null) fields else fields.replaceEqual(cityNameField, cityNameField.setError(null))
            )
        }
    }

    override fun onCityNameSet(cityNameInput: String) {
        onCityNameChanged(cityNameInput)
        updateEditProfileContent(OnCityNameSetUpdate(this))
    }

    /**
     * The selected pack station is ignored, so neither `input` nor the view state changes.
     */
    override fun onPackStationSelected(item: PackStationItem?) {
        // no-op
    }
}
