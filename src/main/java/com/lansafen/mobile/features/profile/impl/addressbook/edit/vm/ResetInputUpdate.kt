package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

/**
 * Delegates to resetInput, suspending as it does and returning its result.
 */
suspend fun EditAddressViewModel.resetInputState() = resetInput()
