/*
 * Holds what the store selection screen renders: both selectors, the select button's state, and
 * the login and country-change flags.
 */
package com.lansafen.mobile.features.select_store.impl.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.edit.country.CountrySelectorState
import com.lansafen.mobile.features.edit.language.LanguageSelectorState

data class SelectStoreState(
    val countrySelectorState: CountrySelectorState,
    val languageSelectorState: LanguageSelectorState,
    val selectStoreButtonState: ButtonState,
    val isStoreCountryChanged: Boolean,
    val isUserLoggedIn: Boolean
)
