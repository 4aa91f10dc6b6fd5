/*
 * Builds a new edit-profile view state from the model's current input and the store configuration,
 * ignoring the state passed in. Fields not named in the constructor call take their default
 * values, so any earlier per-field state is discarded.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.store_config.model.StoreConfiguration

internal class ResetStateUpdate(
    private val model: EditProfileViewModel,
    private val configuration: StoreConfiguration
) :
    (EditProfileViewState) -> EditProfileViewState {
    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        return EditProfileViewState(
            input = model.input,
            prefixSelectorConfiguration = configuration.prefixSelectorConfiguration,
            countrySelectorConfiguration = configuration.countrySelectorConfiguration,
            isAddressSuggestionEnabled = configuration.isAddressSuggestionEnabled
        )
    }
}
