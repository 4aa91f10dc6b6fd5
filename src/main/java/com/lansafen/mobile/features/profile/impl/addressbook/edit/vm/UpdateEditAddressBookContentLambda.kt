package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

// Applies the transform to the state captured when the update was requested
internal class UpdateEditAddressBookContentLambda internal constructor(
    private val viewModel: EditAddressViewModel,
    private val transform: (EditAddressViewState) -> EditAddressViewState
) : (EditAddressViewState) -> Unit {

    override fun invoke(currentState: EditAddressViewState) {
        // The block reads no argument from setState; the new state comes only from currentState
        // and transform.
        viewModel.setState { transform(currentState) }
    }
}
