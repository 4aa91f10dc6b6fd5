/*
 * Keeps an address-edit form's Mavericks state in step with the user's input. Each listener
 * callback first copies the change into the view model's own input, then hands an update object to
 * updateEditAddressBookContent, which applies it as a setState reducer returning a whole new
 * state. The Set callbacks run their Changed step and then push a second update built from the
 * view model itself. reset, run at construction, and editAddressItem rebuild input and the state
 * from the store configuration. Pack-station lookups start only when the store supports them, and
 * loadPackStationList also needs the toggle on and a zipcode.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressBookItem
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.repository.UpdateAddressBookRepository
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.Country
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.Prefix
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Two copies of the form exist: input, which the updates and the submit read, and the Mavericks
 * state that observers see, so a new callback should change input before it pushes its update.
 */
class EditAddressViewModel(
    initialState: EditAddressViewState,
    private val storeConfigurationProvider: StoreConfigurationProvider,
    val updateAddressBookRepository: UpdateAddressBookRepository,
    val inAppNotificationManager: InAppNotificationManager
) : MavericksViewModel<EditAddressViewState>(initialState), EditAddressItemInputListener {

    /**
     * Read once when the view model is made and used by the zipcode, pack-station toggle and
     * editAddressItem paths; resetState fetches the configuration again on each call instead.
     */
    private val storeConfiguration = storeConfigurationProvider.getConfiguration()

    var job: Job = Job()
    /**
     * Set by reset when the view model is made and again by editAddressItem: the fields report
     * their first (unfocused) state before the view's editAddressItem runs.
     */
    lateinit var input: EditAddressBookInput

    /**
     * input is lateinit, so every listener below needs reset or editAddressItem to have assigned
     * it first; reading it earlier throws.
     */
    init {
        reset()
    }

    override fun onAddressChanged(addressInput: String) {
        input = input.copy(address = addressInput)
        updateEditAddressBookContent(OnAddressChangedUpdate(addressInput))
    }

    override fun onZipcodeChanged(zipcodeInput: String) {
        input = input.copy(zipCode = zipcodeInput)
        updateEditAddressBookContent(ZipcodeChangedState(zipcodeInput))
    }

    override fun onPrefixSelected(selectedPrefix: Prefix) {
        input = input.copy(prefix = selectedPrefix)
        updateEditAddressBookContent(OnPrefixSelectedState(selectedPrefix))
    }

    override fun onFirstNameChanged(firstNameInput: String) {
        input = input.copy(firstName = firstNameInput)
        updateEditAddressBookContent(OnFirstNameChangedState)
    }

    /**
     * Reusing the Changed path keeps input and the first update in step; the second update is
     * given this view model so it can read the input just stored.
     */
    override fun onFirstNameSet(firstNameInput: String) {
        onFirstNameChanged(firstNameInput)
        updateEditAddressBookContent(OnFirstNameSetState(this))
    }

    override fun onAddressSet(addressInput: String) {
        onAddressChanged(addressInput)
        updateEditAddressBookContent(OnAddressSetUpdate(this))
    }

    override fun onLastNameChanged(lastNameInput: String) {
        input = input.copy(lastName = lastNameInput)
        updateEditAddressBookContent(OnLastNameChangedState)
    }

    override fun onLastNameSet(lastNameInput: String) {
        onLastNameChanged(lastNameInput)
        updateEditAddressBookContent(OnLastNameSetState(this))
    }

    override fun onZipcodeSet(zipcodeInput: String) {
        onZipcodeChanged(zipcodeInput)
        updateEditAddressBookContent(ZipcodeSetState(this))
        // Pack stations are only looked up when the store supports them.
        if (storeConfiguration.isPackStationSupported) {
            viewModelScope.launch {
                loadPackStationsAfterZipcodeSet()
            }
        }
    }

    override fun onCityNameChanged(cityNameInput: String) {
        input = input.copy(city = cityNameInput)
        updateEditAddressBookContent(OnCityNameChangedUpdate(cityNameInput))
        // An emptied city field is stored as no city at all
        if (cityNameInput.isEmpty()) {
            // The update above has already been given the empty string; only input turns it into
            // null.
            input = input.copy(city = null)
        }
    }

    override fun onCityNameSet(cityNameInput: String) {
        onCityNameChanged(cityNameInput)
        updateEditAddressBookContent(OnCityNameSetUpdate(this))
    }

    override fun onAddressExtraChanged(addressExtraInput: String) {
        input = input.copy(addressExtra = addressExtraInput)
        updateEditAddressBookContent(OnAddressExtraChangedUpdate)
    }

    override fun onAddressExtraSet(addressExtraInput: String) {
        onAddressExtraChanged(addressExtraInput)
        updateEditAddressBookContent(OnAddressExtraSetUpdate(this))
    }

    override fun onRegionSelected(region: Country.Region?) {
        input = input.copy(region = region)
        updateEditAddressBookContent(RegionSelectedState(this))
    }

    override fun onCountrySelected(country: Country) {
        // A country without regions clears the region. Otherwise the previous region is kept only
        // when it belongs to the selected country.
        val region = if (country.regions.isEmpty()) {
            null
        } else {
            // Example: with region R kept from country A, choosing country B whose regions do not
            // contain R gives null, while choosing A again keeps R.
            input.region?.takeIf { it in country.regions }
        }
        input = input.copy(country = country, region = region)
        updateEditAddressBookContent(OnCountrySelectedUpdate(country))
    }

    override fun onPhoneChanged(phoneInput: String) {
        input = input.copy(telephone = phoneInput)
        updateEditAddressBookContent(OnPhoneChangedState)
    }

    /**
     * A selected station replaces the street address with its id as text and takes its postal code
     * and city when present, so id 42 with postal code 10115 and no city gives address "42",
     * zipcode "10115" and the old city; selecting null keeps zipcode and city but sets address to
     * an empty string.
     */
    override fun onPackStationSelected(item: PackStationItem?) {
        val city = item?.address?.city ?: input.city
        val zipcode = item?.address?.postalCode ?: input.zipCode
        val address = item?.id?.toString() ?: ""
        input = input.copy(
            address = address,
            zipCode = zipcode,
            city = city,
            packStationItem = item
        )
        updateEditAddressBookContent(OnPackStationSelectedState(this, item))
    }

    override fun onDhlCustomerNumberChanged(customerNumber: String) {
        input = input.copy(dhlCustomerNumber = customerNumber)
        updateEditAddressBookContent(OnDhlCustomerNumberChangedState)
    }

    override fun onDhlCustomerNumberSet(customerNumber: String) {
        onDhlCustomerNumberChanged(customerNumber)
        updateEditAddressBookContent(OnDhlCustomerNumberSetState(this))
    }

    override fun onPhoneSet(phoneInput: String) {
        onPhoneChanged(phoneInput)
        updateEditAddressBookContent(OnPhoneSetState(this))
    }

    /**
     * Drops every edit made so far, since both input and the state are rebuilt.
     */
    fun reset() {
        viewModelScope.launch {
            resetState()
        }
    }

    private fun resetState() {
        val configuration = storeConfigurationProvider.getConfiguration()
        val prefixConfig = configuration.prefixSelectorConfiguration
        val countrySelectorConfiguration = configuration.countrySelectorConfiguration
        // The new item holds only the default prefix, so all other fields start at
        // EditAddressBookItem's defaults.
        input = EditAddressBookInput(
            item = EditAddressBookItem(
                prefix = prefixConfig.default
            ),
            countrySelectorConfiguration = countrySelectorConfiguration
        )
        val isAddressSuggestionEnabled = configuration.isAddressSuggestionEnabled
        setState {
            EditAddressViewState(
                input,
                prefixConfig,
                countrySelectorConfiguration,
                isAddressSuggestionEnabled,
                emptyList()
            )
        }
    }

    /**
     * A non-null country limits the selector to that one country, also made its default; null
     * falls back to the store's own selector configuration.
     */
    fun onSendToPackStationSelected(isChecked: Boolean, country: Country?) {
        val shouldSelectCountry = country != null

        input = input.copy(
            shipToPackStation = isChecked,
            dhlCustomerNumber = input.dhlCustomerNumber
        )
        val countryConfig = if (shouldSelectCountry) {
            CountrySelectorConfiguration(listOf(country!!), country)
        } else {
            storeConfiguration.countrySelectorConfiguration
        }
        viewModelScope.launch {
            updatePackStationToggle(isChecked, countryConfig)
        }
        if (storeConfiguration.isPackStationSupported) {
            viewModelScope.launch {
                loadPackStationsAfterSelection()
            }
        }
    }

    // Pack stations are only looked up when shipping to one and a zipcode is entered
    internal suspend fun loadPackStationList(withPagination: Boolean) {
        // Comparing with true treats a null shipToPackStation as off.
        val shouldLoad = input.shipToPackStation == true && !input.zipCode.isNullOrEmpty()
        if (!shouldLoad) return
        updateEditAddressBookContent(PackStationProgressState(true))
        // coroutineScope suspends until every coroutine the overload starts in it has finished, so
        // this returns only after the load completes or throws.
        coroutineScope {
            loadPackStationList(this, withPagination)
        }
    }

    /**
     * Starts editing item, or a blank item with the default prefix when it is null, using the
     * configuration read at construction rather than a fresh one.
     */
    fun editAddressItem(item: EditAddressBookItem?, country: Country?) {
        var initInput: EditAddressBookInput? = null

        viewModelScope.launch {
            val prefixConfig = storeConfiguration.prefixSelectorConfiguration
            val config = country?.let {
                CountrySelectorConfiguration(listOf(it), it)
            } ?: storeConfiguration.countrySelectorConfiguration
            initInput = EditAddressBookInput(
                item = item ?: EditAddressBookItem(
                    prefix = prefixConfig.default
                ),
                countrySelectorConfiguration = config
            )
            initInput?.let {
                // The given country, else the store's default country, overrides any country that
                // came from item.
                input = it.copy(
                    country = country ?: storeConfiguration.countrySelectorConfiguration.default
                )
            }
            setState {
                EditAddressViewState(
                    input,
                    prefixConfig,
                    config,
                    storeConfiguration.isAddressSuggestionEnabled,
                    emptyList()
                )
            }
            // The initial load runs in its own coroutine and still only loads when the item ships
            // to a pack station and has a zipcode.
            if (storeConfiguration.isPackStationSupported) {
                viewModelScope.launch {
                    loadPackStationList(false)
                }
            }
        }
    }

    /**
     * Server errors show their message, or an empty string when the error or its message is null.
     */
    fun handleError(e: DataSourceException) {
        when (e) {
            is DataSourceException.Network -> {
                inAppNotificationManager.pushFallbackErrorNotification()
            }

            is DataSourceException.Server -> {
                inAppNotificationManager.pushErrorNotification(e.error?.message.orEmpty())
            }

            is DataSourceException.Unexpected -> {
                inAppNotificationManager.pushDefaultErrorNotification()
            }
        }
    }

    fun submitAddressUpdate(onSuccess: () -> Unit) {
        // The submit runs on the current state and reads this view model's input, not a value
        // stored in the state.
        withState(SubmitAddressUpdateLambda(this, onSuccess))
    }

    /**
     * The update runs on the receiver of setState's reducer, and its result replaces the whole
     * state.
     */
    fun updateEditAddressBookContent(contentUpdate: EditAddressViewState.() -> EditAddressViewState) {
        setState { contentUpdate.invoke(this) }
    }

    companion object : MavericksViewModelFactory<EditAddressViewModel, EditAddressViewState> {

        /**
         * Both arguments are ignored: the instance, and so its initial state, comes from Koin's
         * global container.
         */
        override fun create(viewModelContext: ViewModelContext, state: EditAddressViewState): EditAddressViewModel =
            KoinJavaComponent.get(EditAddressViewModel::class.java)
    }
}
