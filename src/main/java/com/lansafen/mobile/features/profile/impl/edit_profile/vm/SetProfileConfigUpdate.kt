/*
 * Builds a new edit-profile view state from the model's current input and store configuration. The
 * country selector is passed in separately, so a caller can use a narrower selector than the
 * store's own. SetProfileCoroutine does this when the profile's default address has a country.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.StoreConfiguration

internal class SetProfileConfigUpdate(
    private val model: EditProfileViewModel,
    private val configuration: StoreConfiguration,
    private val countrySelectorConfiguration: CountrySelectorConfiguration,
) : (EditProfileViewState) -> EditProfileViewState {
    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        val input = model.input

        // The incoming state is ignored; fields not passed here get their constructor defaults.
        return EditProfileViewState(
            input = input,
            prefixSelectorConfiguration = configuration.prefixSelectorConfiguration,
            countrySelectorConfiguration = countrySelectorConfiguration,
            isAddressSuggestionEnabled = configuration.isAddressSuggestionEnabled,
        )
    }
}
