/*
 * Returns a copy of the view state in which the prefix selector's selected value becomes the
 * Prefix given to the constructor. Its enabled flag and all other fields stay as they were.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState
import com.lansafen.mobile.features.store_config.model.Prefix

internal class OnPrefixSelectedState(private val prefix: Prefix) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState =
        state.copy(prefixSelectorState = state.prefixSelectorState.copy(selected = prefix))
}
