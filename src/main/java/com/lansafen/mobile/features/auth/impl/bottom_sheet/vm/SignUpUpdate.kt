/*
 * Handles the sign-up submission: each field group (names, address, email, passwords and the terms
 * checkbox) is validated against the view model's input, and all the validated field states are
 * merged into one new view state. If any group failed, that merged state is pushed to the view and
 * nothing else happens. Otherwise the view state is left as it is, and a coroutine in the view
 * model's scope builds the sign-up login data from the input and hands it to the auth manager. The
 * view model's input feeds both the validation and the request.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.address.validateAll
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.edit.name.validateAll
import com.lansafen.mobile.features.edit.password.validateAll
import com.lansafen.mobile.graphqlapi.data.remote.auth.ValidatedSignUpInput
import com.lansafen.mobile.features.auth_manager.api.model.LoginData

import kotlinx.coroutines.launch

/**
 * Validates all sign-up fields. On failure the validated state is shown,
 * on success the sign-up data is handed to the auth manager.
 */
internal class SignUpUpdate(
    private val model: AuthSignUpViewModel
) : (AuthSignUpViewState) -> Unit {
    override fun invoke(state: AuthSignUpViewState) {
        // The input is read once here for validation; the success branch reads model.input again
        // inside the coroutine.
        val input = model.input
        val addressInputValidation = state.addressInputStates.validateAll(input)
        val nameInputValidation = state.nameInputStates.validateAll(input)
        val passwordInputValidation = state.passwordInputStates.validateAll(input)
        val emailValidation = state.emailInputState.validate(input)
        // touAccepted is nullable, and == true sends both null and false to Failure; either way
        // the checkbox is set to match the input.
        val touCheckBoxValidation = when (input.touAccepted == true) {
            true -> ValidationResult.Success(state.touCheckboxState.copy(isChecked = true))
            else -> ValidationResult.Failure(state.touCheckboxState.copy(isChecked = false))
        }
        // Every group's validated state is merged before the outcome is decided, so on failure the
        // state carries the results of all groups, not only of the first group that failed.
        val updatedState = state.copy(
            nameInputStates = nameInputValidation.value,
            addressInputStates = addressInputValidation.value,
            emailInputState = emailValidation.value,
            passwordInputStates = passwordInputValidation.value,
            touCheckboxState = touCheckBoxValidation.value
        )
        // Every failure branch yields the same merged state, so their order does not change the
        // result; any single failure takes precedence over success.
        val signUpViewStateValidation = when {
            (nameInputValidation is ValidationResult.Failure) -> {
                ValidationResult.Failure(updatedState)
            }

            (addressInputValidation is ValidationResult.Failure) -> {
                ValidationResult.Failure(updatedState)
            }

            (emailValidation is ValidationResult.Failure) -> {
                ValidationResult.Failure(updatedState)
            }

            (passwordInputValidation is ValidationResult.Failure) -> {
                ValidationResult.Failure(updatedState)
            }

            (touCheckBoxValidation is ValidationResult.Failure) -> {
                ValidationResult.Failure(updatedState)
            }

            else -> {
                ValidationResult.Success(updatedState)
            }
        }
        when (signUpViewStateValidation) {
            is ValidationResult.Failure -> {
                // On failure the merged state replaces the view state and no login is attempted.
                model.updateSignUpView { signUpViewStateValidation.value }
            }

            is ValidationResult.Success -> {
                // The login runs in the view model's scope, which is cancelled when the view model
                // is cleared.
                model.viewModelScope.launch {
                    // Null text fields become empty strings and null flags become false; telephone
                    // is passed on unconverted, and regionId is null when no region is set.
                    val loginData = with(model.input) {
                        LoginData.CustomSignUpData(
                            input = ValidatedSignUpInput(
                                prefix = prefix.label,
                                firstName = firstName ?: "",
                                lastName = lastName ?: "",
                                address = address ?: "",
                                company = addressExtra ?: "",
                                zipCode = zipCode ?: "",
                                city = city ?: "",
                                telephone = telephone,
                                countryCode = country.code,
                                regionId = region?.id,
                                email = email ?: "",
                                password = newPassword ?: "",
                                confirmPassword = repeatPassword ?: "",
                                touAccepted = touAccepted ?: false,
                                newsletterAccepted = newsletterAccepted ?: false
                            )
                        )
                    }
                    model.authManager.login(loginData)
                }
            }
        }
    }
}
