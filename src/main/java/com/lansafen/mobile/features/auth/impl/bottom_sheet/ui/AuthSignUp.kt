/*
 * Builds the sign-up form for the auth bottom sheet. The form reads its fields, checkbox states,
 * button state and Payback flag from AuthSignUpViewModel state, and each input sends its edits
 * back to the view model, which acts as the input listener. Events from the view model's event
 * stream end the flow through onAuthenticated. The two checkbox composables keep a local checked
 * value so a tap shows at once, and they pass each new value to the listener. Web pages from the
 * legal links, the terms spans and the Payback button all go out through showWebPage.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener
import com.lansafen.mobile.common.ui.annotated_string.webPageSpan
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.web_page.AsamWebPage
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource
import com.lansafen.mobile.common.ui.web_page.localisedWebResources
import com.lansafen.mobile.common.ui.widgets.StringResLabel
import com.lansafen.mobile.common.ui.widgets.checkbox.LabeledCheckbox
import com.lansafen.mobile.common.ui.widgets.checkbox.MandatoryLabeledCheckbox
import com.lansafen.mobile.common.ui.widgets.headers.PageHeader
import com.lansafen.mobile.common.ui.widgets.payback.PaybackButton
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.auth.impl.R
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.CheckBoxState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.ui.legal_pages.LegalPagesItems
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthSignUpViewModel
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthSignUpEvent
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthSignUpInputListener
import com.lansafen.mobile.features.edit.address.AddressInputField
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.email.EmailInputField
import com.lansafen.mobile.features.edit.name.NameInputField
import com.lansafen.mobile.features.edit.password.PasswordInputField
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.prefix.PrefixSelector

/**
 * Gets the view model from Mavericks and recomposes on each new state, so every field below is
 * drawn from the latest AuthSignUpViewState. The email argument is handed to the view model and is
 * not shown directly.
 */
@Composable
fun AuthSignUp(
    modifier: Modifier,
    email: String?,
    onAuthenticated: () -> Unit,
    onCancel: () -> Unit,
    socialAuthPanel: @Composable ((showPayPal: Boolean) -> Unit),
    showWebPage: (page: AsamWebPage) -> Unit
) {

    val context = LocalContext.current
    val viewModel: AuthSignUpViewModel = mavericksViewModel()
    // The by delegate reads the collected state, so each state emission from the view model
    // triggers recomposition of this function.
    val state: AuthSignUpViewState by viewModel.collectAsState()
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the view model, so collection starts once per view model instance and is cancelled
    // when this composable leaves composition. A successful sign-up event calls onAuthenticated.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is AuthSignUpEvent.OnSignUpSuccessfully -> onAuthenticated()
            }
        }
    }

    // Apply the email right away if the sign-up input exists, otherwise keep it until it does
    LaunchedEffect(email) {
        // A null email leaves the view model untouched. Because the effect is keyed on email, it
        // runs again whenever the caller passes a different value.
        if (email != null) {
            if (viewModel.signUpInput != null)
                viewModel.onEmailSet(email)
            else
                viewModel.email = email
        }
    }

    // rememberScrollState keeps the scroll position across recompositions, and the scroll lets the
    // whole form be reached on small screens.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = ABDimens.contentBottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Inside the forEach and let lambdas below, the implicit it names the list item or
        // nullable value, not this state.
        val it = state
        PageHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ABDimens.defaultPadding,
                    end = ABDimens.defaultPadding,
                    bottom = ABDimens.defaultPadding
                ),
            title = stringResource(id = R.string.header_position_create_account),
        )

        // Receives the keyboard controller and focus manager so the selector can control the
        // keyboard and move focus itself.
        PrefixSelector(it.prefixSelectorState, viewModel, softwareKeyboardController, focusManager)

        // Draws one field per entry in the same order as the list, and an empty list draws no name
        // fields.
        it.nameInputStates.forEach {
            NameInputField(
                state = it,
                options = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                inputListener = viewModel
            )
        }

        // Phone states get a phone keyboard and every other address state gets a text keyboard.
        // Both use Next so the IME moves on through the form.
        it.addressInputStates.forEach {
            when (it) {
                is AddressInputFieldState.Phone ->
                    AddressInputField(
                        state = it,
                        options = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Next
                        ),
                        inputListener = viewModel
                    )
                else -> AddressInputField(
                    state = it,
                    options = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    inputListener = viewModel
                )
            }
        }

        EmailInputField(
            modifier = Modifier.resourceTag(R.string.hint_email),
            state = it.emailInputState,
            options = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            inputListener = viewModel
        )

        // The label is chosen by id: CURRENT_PASSWORD takes its label from a separate string
        // resource, and every other id uses hint_password. Only these fields set an explicit
        // onNext that moves focus downward.
        it.passwordInputStates.forEach {
            PasswordInputField(
                state = it,
                label = when (it.id) {
                    PasswordInputFieldState.ID.CURRENT_PASSWORD -> stringResource(id = R.string.hint_payment_type_paypal)
                    else -> stringResource(id = R.string.hint_password)
                },
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                actions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                inputListener = viewModel
            )
        }

        // The terms checkbox is always shown. The newsletter checkbox below is shown only when its
        // state is non-null.
        TOUCheckbox(
            softwareKeyboardController = softwareKeyboardController,
            touCheckboxState = it.touCheckboxState,
            authSignUpInputListener = viewModel,
            focusManager = focusManager,
            onWebPage = showWebPage
        )

        it.newsletterCheckboxState?.let {
            NewsletterCheckbox(
                softwareKeyboardController = softwareKeyboardController,
                state = it,
                listener = viewModel,
                focusManager = focusManager
            )
        }

        // The social panel is given true for showPayPal only when the button state is Cta. On
        // submit the keyboard is hidden before signUp runs, and the safe call skips hiding when no
        // keyboard controller is present.
        SubmitPanel(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = ABDimens.defaultPadding,
                    top = ABDimens.defaultPadding,
                    end = ABDimens.defaultPadding,
                    bottom = ABDimens.submitPanelBottomPadding
                )
                .fillMaxWidth(),
            state = state.buttonState,
            submitLabel = stringResource(id = R.string.submit_header_create_account),
            content = {
                socialAuthPanel(state.buttonState == ButtonState.Cta)
            },
            onSubmit = {
                softwareKeyboardController?.hide()
                viewModel.signUp()
            },
            onCancel = onCancel
        )

        // Lists the localised legal pages. A tap hands the chosen page straight to showWebPage.
        LegalPagesItems(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = ABDimens.legalLinksTopPadding)
                .resourceTag(R.string.label_navigation_item_imprint),
            itemList = localisedWebResources,
            onLegalPageItemClicked = showWebPage
        )

        // Shown only when the state enables Payback. The click builds the Payback page with the
        // current context before passing it to showWebPage.
        if (state.isPaybackEnabled)
            PaybackButton(
                modifier = Modifier.padding(
                    horizontal = ABDimens.defaultPadding,
                    vertical = ABDimens.paybackVerticalPadding
                ),
                onClick = { showWebPage(LocalisedWebResource.PAYBACK.toAsamWebPage(context)) }
            )
    }
}

/**
 * Optional newsletter opt-in. Both a label tap and a checkbox change update the local value and
 * report it through setSubscribedToNewsletter.
 */
@Composable
internal fun NewsletterCheckbox(
    softwareKeyboardController: SoftwareKeyboardController?,
    state: CheckBoxState,
    listener: AuthSignUpInputListener,
    focusManager: FocusManager
) {
    // The remember has no key, so it keeps the first isChecked value for as long as this
    // composable stays in composition. Later changes to state.isChecked do not reset it, and only
    // taps change it.
    val checked = remember { mutableStateOf(state.isChecked) }
    LabeledCheckbox(
        modifier = Modifier
            .padding(horizontal = ABDimens.defaultPadding)
            .padding(top = ABDimens.newsletterTopPadding)
            .resourceTag(R.string.checked_newsletter),
        label = StringResLabel(stringResId = R.string.unchecked_newsletter),
        checkboxChecked = checked.value,
        enabled = state.isEnabled,
        softwareKeyboardController = softwareKeyboardController,
        focusManager = focusManager,
        listenerClicks = object : SpanClickListener {
            // The newsletter label has no link spans, so both span callbacks do nothing.
            override fun onWebPageSpan(webPageResource: LocalisedWebResource) {}
            override fun onClickableSpan(span: String) {}
            override fun onClick() {
                // A label tap flips the local value, and a null value counts as unchecked, so the
                // first tap gives true. The new value is passed on to setSubscribedToNewsletter.
                val subscribed = checked.value?.not() ?: true
                checked.value = subscribed
                listener.setSubscribedToNewsletter(subscribed)
            }
        },
        onCheckedChange = {
            checked.value = it
            listener.setSubscribedToNewsletter(it)
        }
    )
}

/**
 * Mandatory terms checkbox whose label holds two links, one to the AGB page and one to the
 * data-protection page. Taps on the label or the box update the local value and report it through
 * setAgreedToTerms.
 */
@Composable
internal fun TOUCheckbox(
    softwareKeyboardController: SoftwareKeyboardController?,
    touCheckboxState: CheckBoxState,
    authSignUpInputListener: AuthSignUpInputListener,
    focusManager: FocusManager,
    onWebPage: ((page: AsamWebPage) -> Unit)
) {

    val context = LocalContext.current
    // Keyed on the state's isChecked, so when the view model reports a different value the local
    // state is rebuilt from it. Between such changes, local taps lead. For example, a tap sets
    // true locally, and a later state value of false replaces it.
    val checked = remember(touCheckboxState.isChecked) { mutableStateOf(touCheckboxState.isChecked) }

    MandatoryLabeledCheckbox(
        modifier = Modifier
            .padding(horizontal = ABDimens.defaultPadding)
            .padding(top = ABDimens.termsTopPadding)
            .resourceTag(R.string.checked_agreed_terms),
        label = StringResLabel(stringResId = R.string.unchecked_agreed_terms),
        linkSpans = listOf(
            webPageSpan(
                stringResource(id = R.string.unchecked_agreed_terms_span_agb),
                page = LocalisedWebResource.AGB
            ),
            webPageSpan(
                stringResource(id = R.string.unchecked_agreed_terms_span_data),
                page = LocalisedWebResource.DATA_PROTECTION
            )
        ),
        listenerClicks = object : SpanClickListener {
            // A tap on either link span converts its resource with the current context into a page
            // for onWebPage.
            override fun onWebPageSpan(webPageResource: LocalisedWebResource) {
                onWebPage(webPageResource.toAsamWebPage(context))
            }

            override fun onClickableSpan(span: String) {}
            override fun onClick() {
                // A label tap flips the local value, and a null value counts as unchecked, so the
                // first tap gives true. The new value is passed on to setAgreedToTerms.
                val agreed = checked.value?.not() ?: true
                checked.value = agreed
                authSignUpInputListener.setAgreedToTerms(agreed)
            }
        },
        checkboxChecked = checked.value,
        enabled = touCheckboxState.isEnabled,
        softwareKeyboardController = softwareKeyboardController,
        focusManager = focusManager,
        onCheckedChange = {
            checked.value = it
            authSignUpInputListener.setAgreedToTerms(it)
        }
    )
}

/**
 * Renders the form with a fixed email, so the email effect in AuthSignUp runs on first
 * composition. All callbacks are no-ops.
 */
@Preview
@Composable
fun SignUpBottomSheetPreview() {
    AuthSignUp(
        modifier = Modifier,
        email = "preview.user@mail.example",
        onAuthenticated = {},
        onCancel = {},
        showWebPage = {},
        socialAuthPanel = {}
    )
}
