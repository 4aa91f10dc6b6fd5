/*
 * Backs a screen where the user picks a shop by country and then by language. The companion builds
 * the first state from the store configuration grouped by country, and preselects either the store
 * matching the device locale on first start or the currently active store. Country and language
 * picks update the selectors and the submit button's state. Submit saves the chosen store and
 * emits RestartApp. restartTheApp is a separate call that wipes the database and image caches and
 * then relaunches the process.
 */
package com.lansafen.mobile.features.select_store.impl.vm

import android.content.Context
import coil.Coil
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.device_info.DeviceInfo
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.edit.country.Country
import com.lansafen.mobile.features.edit.country.CountrySelectorState
import com.lansafen.mobile.features.edit.language.Language
import com.lansafen.mobile.features.edit.language.LanguageSelectorState
import com.lansafen.mobile.features.select_store.api.model.AppStore
import com.lansafen.mobile.features.select_store.api.model.getCountry
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.jakewharton.processphoenix.ProcessPhoenix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class SelectStoreViewModel(
    initialState: SelectStoreMavericksState,
    private val appConfigComponent: AppConfigComponent,
    private val authManager: AuthManager,
    private val database: Database,
) : MavericksViewModel<SelectStoreMavericksState>(initialState) {

    /**
     * Uses the default setup with no replay and no buffer, so a RestartApp emitted while nothing
     * collects `events` is dropped.
     */
    private val _events = MutableSharedFlow<SelectStoreEvent>()

    val events: SharedFlow<SelectStoreEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // The event payload is ignored; every auth event re-reads the login status, so the
            // flag follows logins and logouts made anywhere.
            authManager.observeEvents().collect {
                updateSelectStoreState {
                    it.copy(isUserLoggedIn = authManager.isUserLoggedIn())
                }
            }
        }
    }

    // Stores belong to different countries when the parts of their codes after the last "_" differ
    // ("lansafen_eur_de" is the German store).
    private fun isStoreChanged(newStoreCode: String?): Boolean {
        // No selected language counts as "not changed", so nothing triggers a logout.
        if (newStoreCode == null) return false

        val activeStore = appConfigComponent.getAppConfig().activeStore
        // Having no active store counts as a change. Example: active "lansafen_eur_de" and new
        // "lansafen_eur_fr" compare "de" with "fr", giving true. A code without "_" is compared
        // whole.
        return activeStore == null ||
                activeStore.code.substringAfterLast("_") != newStoreCode.substringAfterLast(
            delimiter = "_",
        )
    }

    fun onCountrySelected(country: Country) {
        withState { state ->
            val activeStore = appConfigComponent.getAppConfig().activeStore

            // The country's first language is preselected, so the user can submit without opening
            // the language picker.
            val languagesList = state.selectStoreData.getLanguagesForCountry(country.value)
            val language = languagesList.getOrNull(index = 0)
            // The order matters. An empty language list disables the button, no active store
            // enables it, and preselecting the store that is already active disables it, so the
            // user cannot resubmit the current store.
            val selectStoreButtonState = when {
                language == null -> ButtonState.Disabled
                activeStore == null -> ButtonState.Cta
                language.value == activeStore.code -> ButtonState.Disabled
                else -> ButtonState.Cta
            }

            // The language options are replaced outright, so a language picked under the previous
            // country cannot survive.
            setState {
                state.copy(
                    viewState = viewState.copy(
                        countrySelectorState = viewState.countrySelectorState.copy(
                            value = country,
                        ),
                        languageSelectorState = LanguageSelectorState(
                            options = languagesList,
                            value = language,
                        ),
                        selectStoreButtonState = selectStoreButtonState,
                        isStoreCountryChanged = isStoreChanged(language?.value)
                    ),
                )
            }
        }
    }

    /**
     * Only the button and the selected language change here; isStoreCountryChanged keeps the value
     * set when the country was chosen.
     */
    fun onLanguageSelected(language: Language) {
        val activeStore = appConfigComponent.getAppConfig().activeStore
        val selectStoreButtonState = if (activeStore != null && language.value == activeStore.code) {
            ButtonState.Disabled
        } else {
            ButtonState.Cta
        }
        updateSelectStoreState {
            it.copy(
                languageSelectorState = it.languageSelectorState.copy(value = language),
                selectStoreButtonState = selectStoreButtonState,
            )
        }
    }

    fun onSelectStoreSubmit() {
        // Does nothing while no language is selected.
        withState { state ->
            val languageCode = state.viewState.languageSelectorState.value?.value

            if (languageCode != null) {
                // Progress is shown before the logout and save calls, which run synchronously
                // inside this state block.
                setState {
                    state.copy(
                        viewState = viewState.copy(
                            selectStoreButtonState = ButtonState.Progress,
                        ),
                    )
                }
                // This check must run before setActiveStore. isStoreChanged reads the active
                // store, so saving first would compare the new code with itself and never log out.
                if (isStoreChanged(languageCode))
                    authManager.logout()

                appConfigComponent.setActiveStore(ActiveStore(languageCode))
                // emit suspends, so it needs a coroutine; the screen is expected to react by
                // calling restartTheApp.
                viewModelScope.launch {
                    _events.emit(SelectStoreEvent.RestartApp)
                }
            }
        }
    }

    fun restartTheApp(context: Context) {
        viewModelScope.launch {
            // Clearing runs off the main thread. The restart waits for it, so the new process
            // never starts with old store data in the database or image caches.
            withContext(Dispatchers.IO) {
                database.clearAll()

                val imageLoader = Coil.imageLoader(context)
                // Either cache may be null if the loader has none configured, and then it is
                // skipped.
                imageLoader.diskCache?.clear()
                imageLoader.memoryCache?.clear()
            }
            ProcessPhoenix.triggerRebirth(context)
        }
    }

    /**
     * Applies a transform to the view part only and keeps selectStoreData from the withState
     * snapshot.
     */
    private fun updateSelectStoreState(
        updateState: (SelectStoreState) -> SelectStoreState,
    ) {
        withState { currentState ->
            setState {
                currentState.copy(viewState = updateState(viewState))
            }
        }
    }

    /**
     * Acts as the Mavericks factory. Its lazy Koin lookups serve initialState, which has no
     * instance to draw dependencies from.
     */
    companion object : MavericksViewModelFactory<SelectStoreViewModel, SelectStoreMavericksState> {
        private val storeConfigurationProvider by KoinJavaComponent.inject<StoreConfigurationProvider>(
            StoreConfigurationProvider::class.java
        )
        private val appConfigComponentProvider by KoinJavaComponent.inject<AppConfigComponent>(
            AppConfigComponent::class.java
        )
        private val deviceInfoProvider by KoinJavaComponent.inject<DeviceInfo>(
            DeviceInfo::class.java
        )
        private val authManagerProvider by KoinJavaComponent.inject<AuthManager>(
            AuthManager::class.java
        )
        /**
         * The view model is resolved through Koin, with the Mavericks state passed as the
         * injection parameter.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: SelectStoreMavericksState,
        ): SelectStoreViewModel = KoinJavaComponent.get(
            SelectStoreViewModel::class.java,
            parameters = { parametersOf(state) },
        )

        override fun initialState(viewModelContext: ViewModelContext): SelectStoreMavericksState {
            // Navigation args are read as a Boolean first-start flag. Missing args mean false, and
            // any non-Boolean value fails the cast.
            val isAppFirstStart =
                if (viewModelContext.args != null) viewModelContext.args as Boolean else false

            val stores: List<AppStore> =
                storeConfigurationProvider.getConfiguration().availableStores.stores.map {
                    AppStore(
                        name = it.name,
                        code = it.code,
                        locale = it.locale,
                    )
                }
            // groupBy keeps the order in which countries first appear in the configuration, and
            // the country picker follows that order.
            val selectStoreData = SelectStoreData(
                stores = stores.groupBy { store -> store.getCountry() }
            )
            val countries = selectStoreData.stores.keys.map { country ->
                Country(country)
            }
            var selectedCountry: Country? = null
            var selectedLanguage: Language? = null
            var languagesList: List<Language> = emptyList()
            // By default nothing is selected and the button is disabled.
            var selectStoreButtonState: ButtonState = ButtonState.Disabled

            if (isAppFirstStart) {
                // Preselect the store matching the device locale, if there is one.
                val locale = deviceInfoProvider.getLocale()
                // Stores are looked up by the device's region code. A preselection needs a store
                // whose locale equals the device's full language tag, ignoring case, so a device
                // set to "de-DE" matches a store locale "de-de".
                val languages = selectStoreData.stores[locale.country]
                if (languages != null && languages.any { language ->
                        language.locale.lowercase() == locale.toLanguageTag().lowercase()
                    }) {
                    selectedCountry = countries.firstOrNull { it.value == locale.country }
                    languagesList = selectStoreData.getLanguagesForCountry(locale.country)
                    selectedLanguage = languagesList.firstOrNull {
                        // first cannot throw here, because the any check above has already found a
                        // match.
                        it.value == languages.first { language ->
                            language.locale.lowercase() == locale.toLanguageTag().lowercase()
                        }.code
                    }
                    // The button is enabled because the preselected store is not yet active.
                    selectStoreButtonState = ButtonState.Cta
                }
            } else {
                // On later visits the active store is shown, and the button stays disabled because
                // that store is already active.
                val activeStore = appConfigComponentProvider.getAppConfig().activeStore
                if (activeStore != null) {
                    // The loops do not stop at a match, so if the same code appeared under two
                    // countries, the later one would be selected.
                    for ((countryCode, appStores) in selectStoreData.stores) {
                        for (appStore in appStores) {
                            if (appStore.code == activeStore.code) {
                                val country = countries.firstOrNull { it.value == countryCode }
                                selectedCountry = country
                                if (country != null) {
                                    languagesList = selectStoreData.getLanguagesForCountry(country.value)
                                    selectedLanguage = languagesList.firstOrNull {
                                        it.value == activeStore.code
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // isUserLoggedIn is read once here; after that the collector in init keeps it current.
            return SelectStoreMavericksState(
                selectStoreData = selectStoreData,
                viewState = SelectStoreState(
                    countrySelectorState = CountrySelectorState(
                        options = countries,
                        value = selectedCountry,
                    ),
                    languageSelectorState = LanguageSelectorState(
                        options = languagesList,
                        value = selectedLanguage,
                    ),
                    selectStoreButtonState = selectStoreButtonState,
                    isUserLoggedIn = authManagerProvider.isUserLoggedIn(),
                    isStoreCountryChanged = false
                ),
            )
        }
    }
}
