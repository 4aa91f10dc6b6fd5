/*
 * Reducer for a picked Prefix. It copies the prefix selector state with selected set to the given
 * prefix, leaving its other fields and the rest of the view state as they were.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.store_config.model.Prefix

internal class OnPrefixSelectedUpdate(private val prefix: Prefix) : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        return state.copy(
            prefixSelectorState = state.prefixSelectorState.copy(
                selected = prefix
            )
        )
    }
}
