/*
 * Waits one second, runs the callback, then resets the view model's input.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import kotlinx.coroutines.delay

internal suspend fun delayThenResetInput(callback: () -> Unit, viewModel: EditAddressViewModel) {
    delay(1_000)
    callback()
    viewModel.reset()
}
