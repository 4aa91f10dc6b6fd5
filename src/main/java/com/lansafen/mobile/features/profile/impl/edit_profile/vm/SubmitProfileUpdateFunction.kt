/*
 * Validates the edit-profile form and either shows the errors or starts the profile save. When
 * invoked with the current view state, it reads the view model's input, runs each field group's
 * validation, and folds every returned field state into one new state through copy. A failure in
 * any group sends that state back through updateEditProfileContent. On success it locks the form
 * with SubmitProfileDataUpdateState and launches SubmitProfileDataUpdateCoroutine in
 * viewModelScope with the profile and default-address payloads and the onSuccess callback.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.edit.address.validateAll
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.edit.name.validateAll
import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressBookInput
import kotlinx.coroutines.launch

internal class SubmitProfileUpdateFunction(
    private val viewModel: EditProfileViewModel,
    private val onSuccess: () -> Unit
) : (EditProfileViewState) -> Unit {

    override fun invoke(viewState: EditProfileViewState) {
        val input = viewModel.input
        // All four groups are validated before any result is checked, so every field's error, or
        // its cleared error, appears in the new state at once rather than stopping at the first
        // invalid group.
        val addressValidationResult = viewState.addressInputStates.validateAll(input)
        val nameValidationResult = viewState.nameInputStates.validateAll(input)
        val emailValidationResult = viewState.emailInputState.validate(input)
        val birthdayPickerState = viewState.birthdayPickerState
        // Birthday fails only when the picker is mandatory and no date is set; in every other case
        // any earlier error is cleared by copying with a null error.
        val birthdayValidationResult = if (
            birthdayPickerState.isMandatory && input.birthday == null
        ) {
            ValidationResult.Failure(
                birthdayPickerState.copy(error = "Mandatory Birthday input is empty")
            )
        } else {
            ValidationResult.Success(birthdayPickerState.copy(error = null))
        }
        val newState = viewState.copy(
            birthdayPickerState = birthdayValidationResult.value,
            nameInputStates = nameValidationResult.value,
            addressInputStates = addressValidationResult.value,
            emailInputState = emailValidationResult.value
        )
        // The branch order only decides which check matches first; every failing branch wraps the
        // same newState, so the outcome is identical whichever group failed.
        val validationResult = when {
            nameValidationResult is ValidationResult.Failure -> ValidationResult.Failure(newState)
            addressValidationResult is ValidationResult.Failure ->
                ValidationResult.Failure(newState)

            emailValidationResult is ValidationResult.Failure ->
                ValidationResult.Failure(newState)

            birthdayValidationResult is ValidationResult.Failure ->
                ValidationResult.Failure(newState)

            else -> ValidationResult.Success(newState)
        }
        when (validationResult) {
            is ValidationResult.Failure -> {
                viewModel.updateEditProfileContent(ValidationResultUpdate(validationResult))
            }

            is ValidationResult.Success -> {
                // firstName, lastName and email are taken with !!, which throws a
                // NullPointerException if any of them is still null here.
                val updateProfileData = UpdateProfileData(
                    prefix = input.prefix.label,
                    firstName = input.firstName!!,
                    lastName = input.lastName!!,
                    birthday = input.birthday,
                    email = input.email!!,
                    websiteId = input.websiteId
                )
                // The address is saved as the default address, reusing the id of the profile's
                // current default address, or null when there is no profile or no default address.
                val editAddressBookInput = EditAddressBookInput(
                    id = viewModel.profile?.defaultAddress?.id,
                    firstName = input.firstName!!,
                    lastName = input.lastName!!,
                    prefix = input.prefix,
                    address = input.address,
                    addressExtra = input.addressExtra,
                    zipCode = input.zipCode,
                    city = input.city,
                    telephone = input.telephone,
                    country = input.country,
                    region = input.region,
                    isDefaultAddress = true
                )
                // The form is locked, with the button in progress, before the update coroutine starts.
                viewModel.updateEditProfileContent(SubmitProfileDataUpdateState)
                viewModel.viewModelScope.launch {
                    SubmitProfileDataUpdateCoroutine(
                        viewModel,
                        updateProfileData,
                        editAddressBookInput,
                        onSuccess
                    )()
                }
            }
        }
    }
}
