/*
 * Renders the profile editing form as a scrollable column of prefix, name, address, email and
 * birthday inputs above a save and cancel panel. An EditProfileViewModel from Mavericks is seeded
 * with the given Profile, and the form is redrawn from the state it publishes. Each input gets the
 * view model as its inputListener, so edits go back into the view model, which then produces the
 * next state. The keyboard and focus are cleared before either panel action runs.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.features.edit.address.AddressInputField
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.birthday.BirthdayPicker
import com.lansafen.mobile.features.edit.email.EmailInputField
import com.lansafen.mobile.features.edit.name.NameInputField
import com.lansafen.mobile.features.edit.prefix.PrefixSelector
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.edit_profile.vm.EditProfileViewModel
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile

@Composable
fun EditProfileView(
    profile: Profile,
    onProfileScreen: () -> Unit,
) {
    // Obtained through Mavericks, so the same instance survives recomposition; collectAsState on
    // the next line then recomposes this view whenever that state changes.
    val editProfileViewModel: EditProfileViewModel = mavericksViewModel()
    val editProfileState by editProfileViewModel.collectAsState()

    // Keyed on profile, so setProfile runs on first composition and again only when an unequal
    // Profile is passed; recompositions with the same profile do not reseed the view model.
    LaunchedEffect(key1 = profile) {
        editProfileViewModel.setProfile(profile)
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Shared by both panel actions so the soft keyboard is hidden and the focused field loses
    // focus before the state is reset or submitted; when keyboardController is null, only focus is
    // cleared.
    val clearFocus: () -> Unit = {
        keyboardController?.hide()
        focusManager.clearFocus()
    }

    Box(modifier = Modifier.fillMaxSize()) {

        // verticalScroll lets the form grow taller than the screen, and the remembered scroll
        // state keeps the position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
        ) {

            PrefixSelector(
                state = editProfileState.prefixSelectorState,
                inputListener = editProfileViewModel,
                softwareKeyboardController = keyboardController,
                focusManager = focusManager
            )

            // One NameInputField is drawn per entry in nameInputStates, in list order; an empty
            // list draws no name fields, and ImeAction.Next offers a next action on the keyboard.
            editProfileState.nameInputStates.forEach { inputFieldState ->
                NameInputField(
                    state = inputFieldState,
                    inputListener = editProfileViewModel,
                    options = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
                )
            }

            editProfileState.addressInputStates.forEach { inputFieldState ->
                with(inputFieldState) {
                    // Only Phone entries get a phone keyboard; every other AddressInputFieldState
                    // subtype takes the text branch with the same listener and ImeAction.Next.
                    when (inputFieldState) {
                        is AddressInputFieldState.Phone -> AddressInputField(
                            state = inputFieldState,
                            inputListener = editProfileViewModel,
                            options = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next)
                        )
                        else -> AddressInputField(
                            state = inputFieldState,
                            inputListener = editProfileViewModel,
                            options = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
                        )
                    }
                }
            }

            // The modifier tags this field with the edit_profile_email_tag string resource; it is
            // the only input in this form given such a tag.
            EmailInputField(
                modifier = Modifier.resourceTag(R.string.edit_profile_email_tag),
                state = editProfileState.emailInputState,
                inputListener = editProfileViewModel,
                options = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
            )

            // The message is built only when birthdayPickerState.error is non-null; the error's
            // own content is not used, so every birthday error shows the same logic_fix_please
            // text formatted with the kyc_dob label.
            BirthdayPicker(
                birthdayPickerState = editProfileState.birthdayPickerState,
                inputListener = editProfileViewModel,
                error = editProfileState.birthdayPickerState.error?.let { stringResource(R.string.logic_fix_please, stringResource(R.string.kyc_dob)) }
            )

            // Save is enabled only when both input and savedInput exist and differ, so an unloaded
            // or unchanged form cannot be saved (the panel shows a disabled button then). Cancel
            // resets the state before navigating away. Submit passes navigation to
            // submitProfileUpdate instead of leaving at once.
            SubmitPanel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ABDimens.d, ABDimens.i),
                state = if (
                    editProfileViewModel.savedInput != null && editProfileViewModel.input != editProfileViewModel.savedInput
                ) editProfileState.buttonState else ButtonState.Disabled,
                submitLabel = stringResource(R.string.common_save),
                confirmLabel = stringResource(R.string.common_cancel),
                onCancel = {
                    clearFocus()
                    editProfileViewModel.resetState()
                    onProfileScreen()
                },
                onSubmit = {
                    clearFocus()
                    editProfileViewModel.submitProfileUpdate(onProfileScreen)
                }
            )
        }
    }
}
