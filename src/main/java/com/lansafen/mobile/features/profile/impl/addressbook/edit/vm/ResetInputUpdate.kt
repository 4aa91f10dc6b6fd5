package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

/**
 * Delegates to reset, which rebuilds the form from the store defaults.
 */
suspend fun EditAddressViewModel.resetInputState() = reset()
