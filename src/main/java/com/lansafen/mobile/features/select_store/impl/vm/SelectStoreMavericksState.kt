/*
 * Combines the store data with the screen's view state into one Mavericks state for store
 * selection.
 */
package com.lansafen.mobile.features.select_store.impl.vm

import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.edit.country.CountrySelectorState
import com.lansafen.mobile.features.edit.language.LanguageSelectorState

data class SelectStoreMavericksState(
    val selectStoreData: SelectStoreData,
    val viewState: SelectStoreState = SelectStoreState(
        countrySelectorState = CountrySelectorState(),
        languageSelectorState = LanguageSelectorState(),
        selectStoreButtonState = ButtonState.Cta,
        isUserLoggedIn = false,
        isStoreCountryChanged = false
    )
) : MavericksState
