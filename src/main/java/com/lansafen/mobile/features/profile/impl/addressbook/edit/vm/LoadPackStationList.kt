/*
 * Loads pack-station options for the entered zip code and city, with a debounce: each call cancels
 * the view model's previous job and starts a new one that waits a second before asking the
 * repository. Results reach the screen through updateEditAddressBookContent, and on success an
 * option goes to onPackStationSelected.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun EditAddressViewModel.loadPackStationList(
    scope: CoroutineScope,
    resetSelected: Boolean
) {
    if (job.isActive) {
        job.cancel()
    }
    // Zip code and city are read from input only after the delay, so calls at 0 s and 0.4 s send
    // one request at 1.4 s using the latest values.
    job = scope.launch {
        // Debounce: a newer call cancels this job while it is still waiting
        delay(1_000.milliseconds)
        val result = updateAddressBookRepository.loadPackStationList(
            zipCode = input.zipCode.orEmpty(),
            cityName = input.city.orEmpty()
        )
        when (result) {
            is DomainResult.Success -> {
                updateEditAddressBookContent(PackStationProgressState(inProgress = false))
                val options = result.data.orEmpty()
                updateEditAddressBookContent(PackStationOptionsState(options = options))
                if (options.isEmpty()) {
                    updateEditAddressBookContent(PackStationErrorState())
                } else {
                    onPackStationSelected(
                        item = if (resetSelected) {
                            null
                        } else {
                            options.find {
                                val address = input.address
                                !address.isNullOrEmpty() && it.toDisplayString().contains(address)
                            }
                        }
                    )
                }
            }

            is DomainResult.Error -> {
                ABLogger.errorFromThrowable(result.exception)
                handleError(result.exception)
                updateEditAddressBookContent(PackStationProgressState(inProgress = false))
            }

            is DomainResult.Cancelled -> {
                ABLogger.debug("Cancelled Load Pack Stations request")
            }
        }
    }
}
