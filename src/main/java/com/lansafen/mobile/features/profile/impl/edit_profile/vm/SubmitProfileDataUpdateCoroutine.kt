/*
 * Submits edited profile data through the model's repository using the current store
 * configuration. It then updates the form state for the result. Errors push an in-app notification
 * and apply the failure update. Success applies the success update and then schedules the caller's
 * callback through the model's delay helper. Cancellation only logs.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressBookInput
import com.lansafen.mobile.features.in_app_notification.api.pushErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import kotlinx.coroutines.launch

internal class SubmitProfileDataUpdateCoroutine(
    private val model: EditProfileViewModel,
    private val data: UpdateProfileData,
    private val input: EditAddressBookInput,
    private val onSuccess: () -> Unit,
) {
    /**
     * The configuration is read on every submit, so the repository gets the prefix and country
     * selectors current at that moment.
     */
    suspend operator fun invoke() {
        val configuration = model.storeConfigurationProvider.getConfiguration()

        val result = model.updateProfileRepository.updateProfile(
            data = data,
            input = input,
            prefixConfiguration = configuration.prefixSelectorConfiguration,
            countryConfiguration = configuration.countrySelectorConfiguration
        )

        when (result) {
            is DomainResult.Error -> {
                // Network failures get the fallback notification. Server failures show the
                // server's message when it is present. All other exceptions get the default
                // notification.
                when (val exception = result.exception) {
                    is DataSourceException.Network -> {
                        model.inAppNotificationManager.pushFallbackErrorNotification()
                    }
                    is DataSourceException.Server -> {
                        // A missing error or a missing message becomes an empty string. The blank
                        // check below then sends it to the default notification, just like a
                        // whitespace-only message.
                        val message = exception.error?.message.orEmpty()

                        if (message.isBlank()) {
                            model.inAppNotificationManager.pushDefaultErrorNotification()
                        } else {
                            model.inAppNotificationManager.pushErrorNotification(message)
                        }
                    }
                    else -> {
                        model.inAppNotificationManager.pushDefaultErrorNotification()
                    }
                }

                // Runs after the notification for every error kind, so the form state is updated
                // whatever the cause.
                model.updateEditProfileContent(
                    transform = OnDataUpdateFailureUpdate
                )
            }
            is DomainResult.Success -> {
                model.updateEditProfileContent(
                    transform = OnDataUpdateSuccessUpdate
                )
                // The success follow-up runs in its own coroutine on model.viewModelScope, so this call
                // returns without waiting for it.
                model.viewModelScope.launch {
                    model.onDataUpdateSuccessDelay(callback = onSuccess)
                }
            }
            is DomainResult.Cancelled -> {
                // A cancelled request pushes no notification and applies no state update, so the
                // form is left as it was.
                ABLogger.debug(message = "Cancelled request profile data update")
            }
        }
    }
}
