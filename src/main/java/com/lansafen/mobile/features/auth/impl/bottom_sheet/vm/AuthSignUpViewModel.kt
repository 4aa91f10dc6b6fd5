/*
 * Backs a sign-up bottom sheet by keeping a working copy of the form in `input` and mirroring each
 * edit into Mavericks view state. At start, one coroutine reads the store and app configuration
 * and builds the input, either from defaults or from fixed debug values. It then replaces the
 * whole state and only afterwards subscribes to auth manager events. Every field callback copies
 * `input` with the new value and then applies a reducer. Callbacks that read `input` must not run
 * before that coroutine has assigned it, or the lateinit access throws.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpConfig
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.SignUpBottomSheetInput
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.AuthManagerEvent
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.Country
import com.lansafen.mobile.features.store_config.model.Prefix
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.random.Random

internal class AuthSignUpViewModel(
    initialState: AuthSignUpViewState,
    internal val authManager: AuthManager,
    private val appConfigComponent: AppConfigComponent,
    private val storeConfigurationProvider: StoreConfigurationProvider,
    internal val analyticsManager: Analytics,
    private val inAppNotificationManager: InAppNotificationManager
) : MavericksViewModel<AuthSignUpViewState>(initialState), AuthSignUpInputListener {

    /**
     * A rendezvous channel: a send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to exactly one collector.
     */
    internal val eventChannel: Channel<AuthSignUpEvent> = Channel()
    val events: Flow<AuthSignUpEvent> = eventChannel.receiveAsFlow()

    /**
     * Assigned once by the init coroutine and then replaced through copy on each edit, so reducers
     * that take `input` always see the latest values.
     */
    internal lateinit var input: SignUpBottomSheetInput
    /**
     * Read only when the init coroutine builds the default input; a value assigned after that
     * point does not reach the form.
     */
    internal var email: String? = null

    /** The form's input once the store configuration has set it up, else null. */
    internal val signUpInput: SignUpBottomSheetInput? get() = if (::input.isInitialized) input else null

    init {
        // The order matters: configuration first, then input, then a full state replacement, then
        // the event subscription, so that auth events are only reduced against a state that
        // already holds the config.
        viewModelScope.launch {
            val config = AuthSignUpConfig(storeConfigurationProvider.getConfiguration())
            val prefillWithDebugData = appConfigComponent.getAppConfig().prefillWithDebugData
            input = if (prefillWithDebugData) {
                debugSignUpInput(config)
            } else {
                SignUpBottomSheetInput(
                    prefix = config.prefixSelectorConfiguration.default,
                    country = config.countrySelectorConfiguration.default,
                    email = email,
                )
            }

            // This reducer ignores the current state and swaps in a fresh one built from the new
            // input and config.
            updateSignUpView {
                AuthSignUpViewState(
                    input,
                    config,
                    config.isPaybackEnabled,
                    config.isAddressSuggestionsEnabled
                )
            }

            // Collecting runs in its own child coroutine because collect suspends for as long as
            // the auth manager keeps emitting.
            viewModelScope.launch {
                authManager.observeEvents().collect(::onAuthManagerEvent)
            }
        }
    }

    /**
     * Passes the current view state to a SignUpUpdate built around this view model.
     */
    fun signUp() = withState(SignUpUpdate(this))

    override fun onPrefixSelected(selectedPrefix: Prefix) {
        input = input.copy(prefix = selectedPrefix)
        updateSignUpView { prefixSelected(selectedPrefix = selectedPrefix) }
    }

    /**
     * Each "Set" callback first runs its "Changed" counterpart, so `input` already holds the
     * value. It then applies a second reducer that receives the whole updated input.
     */
    override fun onFirstNameSet(firstNameInput: String) {
        onFirstNameChanged(firstNameInput)
        updateSignUpView { firstNameSet(input) }
    }

    override fun onFirstNameChanged(firstNameInput: String) {
        input = input.copy(firstName = firstNameInput)
        updateSignUpView { firstNameChanged() }
    }

    override fun onLastNameSet(lastNameInput: String) {
        onLastNameChanged(lastNameInput)
        updateSignUpView { lastNameSet(input) }
    }

    override fun onLastNameChanged(lastNameInput: String) {
        input = input.copy(lastName = lastNameInput)
        updateSignUpView { lastNameChanged() }
    }

    override fun onAddressSet(addressInput: String) {
        onAddressChanged(addressInput)
        updateSignUpView { addressSet(input) }
    }

    override fun onAddressChanged(addressInput: String) {
        input = input.copy(address = addressInput)
        updateSignUpView { addressChanged(addressInput) }
    }

    override fun onAddressExtraChanged(addressExtraInput: String) {
        input = input.copy(addressExtra = addressExtraInput)
        updateSignUpView { addressExtraChanged() }
    }

    override fun onRegionSelected(region: Country.Region?) {
        input = input.copy(region = region)
        updateSignUpView { regionSelected(input) }
    }

    override fun onCityNameSet(cityNameInput: String) {
        onCityNameChanged(cityNameInput)
        updateSignUpView { cityNameSet(input) }
    }

    override fun onAddressExtraSet(addressExtraInput: String) {
        onAddressExtraChanged(addressExtraInput = addressExtraInput)
        updateSignUpView { addressExtraSet(input) }
    }

    override fun onCityNameChanged(cityNameInput: String) {
        input = input.copy(city = cityNameInput)
        updateSignUpView { cityNameChanged(cityNameInput) }
    }

    override fun onPhoneSet(phoneInput: String) {
        onPhoneChanged(phoneInput)
        updateSignUpView { phoneSet(input) }
    }

    override fun onPhoneChanged(phoneInput: String) {
        input = input.copy(telephone = phoneInput)
        updateSignUpView { phoneChanged() }
    }

    /**
     * This listener callback and the other empty overrides below store nothing, so these values
     * never reach `input`.
     */
    override fun onDhlCustomerNumberChanged(customerNumber: String) {}

    override fun onZipcodeChanged(zipcodeInput: String) {
        input = input.copy(zipCode = zipcodeInput)
        updateSignUpView { zipcodeChanged(zipcodeInput) }
    }

    override fun onZipcodeSet(zipcodeInput: String) {
        onZipcodeChanged(zipcodeInput)
        updateSignUpView { zipcodeSet(input) }
    }

    override fun onPackStationSelected(item: PackStationItem?) {}

    override fun onDhlCustomerNumberSet(customerNumber: String) {}

    override fun onEmailChanged(emailInput: String) {
        input = input.copy(email = emailInput)
        updateSignUpView { emailChanged() }
    }

    override fun onEmailSet(emailInput: String) {
        onEmailChanged(emailInput)
        updateSignUpView { emailSet(input) }
    }

    override fun onCountrySelected(country: Country) {
        // A previously chosen region is kept only if it is one of the new country's regions;
        // otherwise it is cleared.
        input = input.copy(
            country = country,
            region = if (country.regions.isEmpty()) null else input.region?.takeIf { it in country.regions },
        )
        updateSignUpView { countrySelected(selectedCountry = country) }
    }

    override fun onCurrentPasswordSet(passwordInput: String) {}

    override fun onCurrentPasswordChanged(passwordInput: String) {}

    override fun onNewPasswordSet(passwordInput: String) {
        onNewPasswordChanged(passwordInput)
        updateSignUpView { newPasswordSet(input) }
    }

    override fun onNewPasswordChanged(passwordInput: String) {
        input = input.copy(newPassword = passwordInput)
        updateSignUpView { newPasswordChanged() }
    }

    override fun onRepeatPasswordSet(repeatPasswordInput: String) {
        onRepeatPasswordChanged(repeatPasswordInput)
        updateSignUpView { repeatPasswordSet(input) }
    }

    override fun onRepeatPasswordChanged(repeatPasswordInput: String) {
        input = input.copy(repeatPassword = repeatPasswordInput)
        updateSignUpView { repeatPasswordChanged() }
    }

    /**
     * Terms and newsletter flags follow the same copy-then-reduce path as the text fields, but
     * they have no separate "Set" step.
     */
    override fun setAgreedToTerms(accepted: Boolean) {
        input = input.copy(touAccepted = accepted)
        updateSignUpView { touAcceptedChanged(accepted) }
    }

    override fun setSubscribedToNewsletter(accepted: Boolean) {
        input = input.copy(newsletterAccepted = accepted)
        updateSignUpView { newsletterAcceptedChanged(accepted) }
    }

    // REDUCERS
    // The reducer runs on the state current when setState applies it, so updates are applied in
    // order.
    internal fun updateSignUpView(reducer: AuthSignUpViewState.() -> AuthSignUpViewState) = setState { reducer() }

    /**
     * Maps auth manager events onto notifications and reducers. Events not listed fall through to
     * Unit and leave the state unchanged.
     */
    private fun onAuthManagerEvent(event: AuthManagerEvent) {
        when (event) {
            is AuthManagerEvent.SignUpSuccess -> viewModelScope.launch { signUpSuccess() }
            is AuthManagerEvent.SignUpFailure -> {
                // Every failure is logged first, whatever its type.
                ABLogger.errorFromThrowable(event.exception)
                // Server errors show the server's message, or an empty string when the error or
                // its message is null. Unexpected and network errors show generic notifications.
                // Any other exception type produces no notification.
                when (val exception = event.exception) {
                    is DataSourceException.Server ->
                        inAppNotificationManager.pushErrorNotification(exception.error?.message.orEmpty())
                    is DataSourceException.Unexpected -> inAppNotificationManager.pushDefaultErrorNotification()
                    is DataSourceException.Network -> inAppNotificationManager.pushFallbackErrorNotification()
                    else -> Unit
                }
                // Runs for every sign-up failure, including those that produced no notification.
                updateSignUpView { signUpFailed() }
            }
            is AuthManagerEvent.InProgress -> updateSignUpView { inProgressChanged() }
            is AuthManagerEvent.SocialLoginFailed -> {
                ABLogger.error(event.message)
                val message = event.message
                if (message.isNotEmpty()) {
                    // An empty message skips the notification, but the error is still logged and
                    // the state is still reduced.
                    inAppNotificationManager.pushErrorNotification(message)
                }
                updateSignUpView { socialLoginFailedReducer() }
            }
            else -> Unit
        }
    }

    /**
     * Fills every field, with terms and newsletter accepted and matching passwords. This lets a
     * debug build submit the form without typing.
     */
    private fun debugSignUpInput(config: AuthSignUpConfig) = SignUpBottomSheetInput(
        prefix = config.prefixSelectorConfiguration.default,
        firstName = "Max",
        lastName = "Mustermann",
        address = "Musterstraße 123",
        addressExtra = "Muster",
        zipCode = "12345",
        city = "Musterburg",
        telephone = "0123 456 78 99",
        country = config.countrySelectorConfiguration.default,
        email = "muster${Random.nextInt(0, Int.MAX_VALUE)}@example.com",
        newPassword = "test123!",
        repeatPassword = "test123!",
        touAccepted = true,
        newsletterAccepted = true,
    )

    /**
     * The factory Mavericks uses to build this view model outside a constructor.
     */
    companion object : MavericksViewModelFactory<AuthSignUpViewModel, AuthSignUpViewState> {

        // Ignores both the context and the proposed state and returns the instance Koin resolves,
        // so the initial state comes from Koin's definition.
        override fun create(
            viewModelContext: ViewModelContext,
            state: AuthSignUpViewState
        ) = KoinJavaComponent.get<AuthSignUpViewModel>(AuthSignUpViewModel::class.java)

        // Returns null, which leaves the initial state to Mavericks' default; create discards the
        // state it is given in any case.
        override fun initialState(viewModelContext: ViewModelContext): AuthSignUpViewState? = null
    }
}
