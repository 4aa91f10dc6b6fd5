/*
 * Validates the edit-address form against the view model's input and either shows the field errors
 * or submits the address. A valid form is locked into a progress state, then the add or update
 * request runs in the view model's scope. The result sets the success or failure state, and on
 * success `delayThenResetInput` is handed `onSuccess`.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.edit.address.validateAll
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.edit.name.validateAll
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState
import kotlinx.coroutines.launch

internal class SubmitAddressUpdateLambda(
    private val viewModel: EditAddressViewModel,
    private val onSuccess: () -> Unit
) : (EditAddressViewState) -> Unit {

    override fun invoke(currentContent: EditAddressViewState) {
        val input = viewModel.input
        // Both validations always run, even if the first fails, so every name and address field
        // gets its error state refreshed in `updatedContent`.
        val addressValidationResult = currentContent.addressInputStates.validateAll(input)
        val nameValidationResult = currentContent.nameInputStates.validateAll(input)

        val updatedContent = currentContent.copy(
            nameInputStates = nameValidationResult.value,
            addressInputStates = addressValidationResult.value
        )

        // The name check comes first, but both failure branches wrap the same `updatedContent`, so
        // the order does not change the outcome.
        val validationResult = when {
            nameValidationResult is ValidationResult.Failure -> ValidationResult.Failure(updatedContent)
            addressValidationResult is ValidationResult.Failure -> ValidationResult.Failure(updatedContent)
            else -> ValidationResult.Success(updatedContent)
        }

        when (validationResult) {
            is ValidationResult.Failure -> {
                viewModel.updateEditAddressBookContent {
                    validationResult.value
                }
            }

            is ValidationResult.Success -> {
                // An address without an id is new and gets added, otherwise the existing one is updated
                val requestCall = suspend {
                    // This reads `viewModel.input` when the suspend block runs inside the
                    // coroutine, not the `input` captured at validation time.
                    if (viewModel.input.id == null) {
                        viewModel.updateAddressBookRepository.addAddressBookItem(viewModel.input)
                    } else {
                        viewModel.updateAddressBookRepository.updateAddressBookItem(viewModel.input)
                    }
                }

                // The form is switched to the disabled progress state before the request starts,
                // so no edits or repeat submits can happen while it is in flight.
                viewModel.updateEditAddressBookContent(SubmitProfileDataUpdateLambda)

                viewModel.viewModelScope.launch {
                    val result = requestCall.invoke()
                    when (result) {
                        is DomainResult.Error -> {
                            // The error is reported first, then the form leaves the progress state
                            // through the failure transform.
                            viewModel.handleError(result.exception)
                            viewModel.updateEditAddressBookContent(OnDataUpdateFailureState)
                        }

                        is DomainResult.Success -> {
                            viewModel.updateEditAddressBookContent(OnDataUpdateSuccessState)
                            // The follow-up runs in its own coroutine after the success state has
                            // been applied.
                            viewModel.viewModelScope.launch {
                                delayThenResetInput(onSuccess, viewModel)
                            }
                        }

                        is DomainResult.Cancelled -> {
                            // A cancelled request only logs, so the form stays in the progress
                            // state set before launch.
                            ABLogger.debug("Cancelled request submit profile data update")
                        }
                    }
                }

            }
        }
    }
}
