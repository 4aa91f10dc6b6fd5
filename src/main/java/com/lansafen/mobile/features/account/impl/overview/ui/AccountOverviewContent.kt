/*
 * Shows the account overview screen inside a modal bottom sheet host. The first
 * AccountOverviewContent holds the sheet context and builds the sheet body from whichever sheet
 * was last requested. The second overload draws the scrolling list and reports taps only as
 * callbacks, which the first one turns into show calls on that context. Each item tap goes through
 * onAccountItemSelected, which sends every item kind to exactly one navigation or web page
 * callback. BloomreachInboxButton embeds the Exponea SDK's app inbox view in the app bar.
 */
package com.lansafen.mobile.features.account.impl.overview.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.web_page.AsamWebPage
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource
import com.lansafen.mobile.common.ui.web_page.localisedWebResources
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.common.ui.widgets.ild.ILDItem
import com.lansafen.mobile.common.ui.widgets.payback.PaybackButton
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.account.impl.R
import com.lansafen.mobile.features.account.impl.overview.vm.AccountOverviewItem
import com.lansafen.mobile.features.app_review.api.component.AppReviewComponent
import com.lansafen.mobile.features.auth.api.component.AuthComponent
import com.lansafen.mobile.features.auth.impl.bottom_sheet.ui.legal_pages.LegalPagesItems
import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration
import com.lansafen.mobile.features.web_view.webViewBottomSheetDefault
import com.exponea.sdk.Exponea
import org.koin.java.KoinJavaComponent

/**
 * Outer entry point that owns the bottom sheet state. The modifier goes to the full-size Box only
 * and is not passed to the inner overload. Sign-out from the screen does not call onSignOut at
 * once: it first shows a confirmation sheet.
 */
@Composable
fun AccountOverviewContent(
    modifier: Modifier = Modifier,
    userFirstName: String,
    viewConfig: List<AccountOverviewItem>,
    showPaybackButton: Boolean,
    navigateToProfileScreen: () -> Unit,
    navigateToOrdersScreen: () -> Unit,
    navigateToReviewsScreen: () -> Unit,
    navigateToNewsletterScreen: () -> Unit,
    navigateToSelectStoreScreen: () -> Unit,
    onSignOut: () -> Unit,
    configuration: SupportHotlineConfiguration?
) {
    // Shared sheet state for this screen. Calling show with an AccountOverviewBottomSheet stores
    // the request, and context.sheet.value reads it back below to pick the sheet body. Calling
    // hide dismisses the sheet.
    val context: ModalBottomSheetContext<AccountOverviewBottomSheet> = rememberModalBottomSheetContext()

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {

        // The `by` delegate over Koin's lazy inject resolves the component only on first access.
        // That happens only when the app review sheet content is composed.
        val appReviewComponent: AppReviewComponent by KoinJavaComponent.inject(AppReviewComponent::class.java)

        // Picks the sheet body from the current request. For example, after the sign-out button is
        // tapped the value is SignOutBottomSheet, so the sheet gets the logout headline and a
        // SignOutView. A null value or any other subtype falls to SheetContent.Default.
        val sheetContent: SheetContent = when (val sheet = context.sheet.value) {
            is AccountOverviewBottomSheet.WebViewBottomSheet -> webViewBottomSheetDefault(sheet.webPage)
            // Cancel hides the sheet with no follow-up action. Confirm passes onSignOut to hide as
            // its argument instead of calling it directly.
            AccountOverviewBottomSheet.SignOutBottomSheet -> SheetContent(
                headline = stringResource(R.string.logout),
                content = {
                    SignOutView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = ABDimens.horizontalPadding,
                                vertical = ABDimens.verticalPadding
                            ),
                        onSignOutCanceled = { context.hide(null) },
                        onSignOutConfirmed = { context.hide { onSignOut() } }
                    )
                }
            )

            // The review prompt has no headline. Its onDismiss only hides the sheet.
            AccountOverviewBottomSheet.PlayStoreAppReview -> SheetContent(
                headline = null,
                content = {
                    appReviewComponent.Prompt(
                        onDismiss = {
                            context.hide(null)
                        },
                        modifier = Modifier.wrapContentSize()
                    )
                }
            )

            else -> SheetContent.Default
        }

        // Hosts the screen under the sheet. The two screenContent parameters are ignored. The
        // inner overload's onWebPage, onSignOut and onAppReview are wired to show the matching
        // sheet, so every web page, including legal pages, opens in the web view sheet rather than
        // navigating away.
        ModalBottomSheet(
            modifier = Modifier,
            context = context,
            sheetContent = sheetContent,
            screenContent = { _, _ ->
                AccountOverviewContent(
                    userFirstName = userFirstName,
                    viewConfig = viewConfig,
                    navigateToProfileScreen = navigateToProfileScreen,
                    navigateToOrdersScreen = navigateToOrdersScreen,
                    navigateToReviewsScreen = navigateToReviewsScreen,
                    navigateToNewsletterScreen = navigateToNewsletterScreen,
                    navigateToSelectStoreScreen = navigateToSelectStoreScreen,
                    onWebPage = { page ->
                        context.show(AccountOverviewBottomSheet.WebViewBottomSheet(page))
                    },
                    onSignOut = {
                        context.show(AccountOverviewBottomSheet.SignOutBottomSheet)
                    },
                    onAppReview = {
                        context.show(AccountOverviewBottomSheet.PlayStoreAppReview)
                    },
                    configuration = configuration,
                    showPaybackButton = showPaybackButton,
                )
            }
        )
    }
}

/**
 * Overload without sheet knowledge that lays out, from top to bottom: a spacer, the enabled items,
 * an optional Payback button, the hotline card or a spacer, the sign-out button and the legal page
 * links.
 */
@Composable
fun AccountOverviewContent(
    modifier: Modifier = Modifier,
    userFirstName: String,
    viewConfig: List<AccountOverviewItem>,
    navigateToProfileScreen: () -> Unit,
    navigateToOrdersScreen: () -> Unit,
    navigateToReviewsScreen: () -> Unit,
    navigateToNewsletterScreen: () -> Unit,
    navigateToSelectStoreScreen: () -> Unit,
    onWebPage: (AsamWebPage) -> Unit,
    onSignOut: () -> Unit,
    onAppReview: () -> Unit,
    configuration: SupportHotlineConfiguration?,
    showPaybackButton: Boolean
) {
    // Resolved lazily, so it is only looked up when configuration is non-null and HotlineCard is
    // reached.
    val authComponent: AuthComponent by KoinJavaComponent.inject(AuthComponent::class.java)
    val context = LocalContext.current
    // The four pages are resolved from the current Android context on every composition. They
    // serve as remember keys below, so a page that compares unequal to the last one rebuilds the
    // click lambda that opens it.
    val faqPage = LocalisedWebResource.FAQ.toAsamWebPage(context = context)
    val contactFormPage = LocalisedWebResource.CONTACT_FORM.toAsamWebPage(context = context)
    val recommendPage = LocalisedWebResource.RECOMMEND.toAsamWebPage(context = context)
    val paybackPage = LocalisedWebResource.PAYBACK.toAsamWebPage(context = context)

    // The subtitle formats the greeting string with userFirstName. The app bar action slot holds
    // the inbox button.
    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(R.string.my_account),
        subtitle = stringResource(R.string.greeting, userFirstName),
        actions = { BloomreachInboxButton() }
    ) {
        val contentModifier = Modifier
        // Content can grow past the screen, so the column scrolls vertically with its own
        // remembered scroll state.
        Column(
            modifier = contentModifier
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(ABDimens.topSpacing))

            // Rows keep the order of viewConfig, and items with isEnabled false are skipped
            // entirely; an empty list draws no rows. The three when expressions below have no else
            // branch, so any new AccountOverviewItem kind must be added to each of them and to
            // onAccountItemSelected.
            viewConfig.forEach { item ->
                if (item.isEnabled) {
                    // Each row gets a test tag, an icon and a label chosen by item kind, plus a
                    // trailing chevron. Its onClick is the item-taking lambda from
                    // onAccountItemSelected, which dispatches on the item's kind.
                    ILDItem(
                        modifier = Modifier.resourceTag(
                            id = when (item) {
                                is AccountOverviewItem.Profile -> R.string.qa_profile
                                is AccountOverviewItem.Newsletter -> R.string.qa_newsletter
                                is AccountOverviewItem.Orders -> R.string.qa_my_orders
                                is AccountOverviewItem.Reviews -> R.string.qa_my_reviews
                                is AccountOverviewItem.Share -> R.string.qa_share
                                is AccountOverviewItem.ContactForm -> R.string.qa_contact_form_subjects
                                is AccountOverviewItem.AppReview -> R.string.qa_app_review
                                is AccountOverviewItem.SelectStore -> R.string.qa_select_store
                                is AccountOverviewItem.Support -> R.string.qa_faq
                            }
                        ),
                        item = item,
                        primaryIconResId = when (item) {
                            is AccountOverviewItem.Profile -> R.drawable.ic_person
                            is AccountOverviewItem.Newsletter -> R.drawable.ic_newsletter
                            is AccountOverviewItem.Orders -> R.drawable.ic_orders
                            is AccountOverviewItem.Reviews -> R.drawable.ic_reviews
                            is AccountOverviewItem.Share -> R.drawable.ic_share
                            is AccountOverviewItem.ContactForm -> R.drawable.ic_contact_form_subject
                            is AccountOverviewItem.AppReview -> R.drawable.ic_app_review
                            is AccountOverviewItem.SelectStore -> R.drawable.ic_shops
                            is AccountOverviewItem.Support -> R.drawable.ic_support
                        },
                        secondaryIconResId = R.drawable.ic_chevron_right,
                        labelText = stringResource(
                            id = when (item) {
                                is AccountOverviewItem.Profile -> R.string.cd_account_overview_item_profile
                                is AccountOverviewItem.Newsletter -> R.string.cd_account_overview_item_newsletter
                                is AccountOverviewItem.Orders -> R.string.cd_account_overview_item_orders
                                is AccountOverviewItem.Reviews -> R.string.cd_account_overview_item_reviews
                                is AccountOverviewItem.Share -> R.string.cd_account_overview_item_share
                                is AccountOverviewItem.ContactForm -> R.string.cd_account_overview_item_contact_form
                                is AccountOverviewItem.AppReview -> R.string.cd_account_overview_item_app_review
                                is AccountOverviewItem.SelectStore -> R.string.cd_account_overview_item_social
                                is AccountOverviewItem.Support -> R.string.cd_account_overview_item_faq
                            }
                        ),
                        onClick = onAccountItemSelected(
                            navigateToProfileScreen = navigateToProfileScreen,
                            navigateToNewsletterScreen = navigateToNewsletterScreen,
                            navigateToOrdersScreen = navigateToOrdersScreen,
                            navigateToReviewsScreen = navigateToReviewsScreen,
                            onShare = remember(onWebPage, recommendPage) { { onWebPage(recommendPage) } },
                            onSupport = remember(onWebPage, faqPage) { { onWebPage(faqPage) } },
                            onContactForm = remember(onWebPage, contactFormPage) { { onWebPage(contactFormPage) } },
                            onAppReview = onAppReview,
                            navigateToSelectStoreScreen = navigateToSelectStoreScreen
                        )
                    )
                }
            }

            // Shown only when the caller passes showPaybackButton as true. It is placed after all
            // list items.
            if (showPaybackButton) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = ABDimens.horizontalPadding, top = ABDimens.verticalPadding)
                ) {
                    // The click lambda is remembered with onWebPage and paybackPage as keys, so a
                    // new lambda is only built when one of them changes.
                    PaybackButton(
                        modifier = Modifier.resourceTag(
                            id = R.string.qa_account_payback_card_button
                        ),
                        onClick = remember(onWebPage, paybackPage) {
                            {
                                onWebPage(paybackPage)
                            }
                        }
                    )
                }
            }

            // Draws the hotline card with the configured phone number and working hours only when
            // a configuration is present.
            configuration?.let {
                authComponent.HotlineCard(
                    modifier = Modifier
                        .padding(horizontal = ABDimens.horizontalPadding, vertical = ABDimens.verticalPadding)
                        .resourceTag(id = R.string.qa_auth_contact_links),
                    hotlineNumber = it.phone,
                    workingHours = it.workingHours
                )
            }

            // Without the hotline card, this spacer keeps a vertical gap above the sign-out
            // button. With a card, the card's own vertical padding provides that gap.
            if (configuration == null) {
                Spacer(modifier = Modifier.height(ABDimens.verticalPadding))
            }

            // In the outer composable, onSignOut here only opens the confirmation sheet. The
            // actual sign-out comes from the sheet's confirm action.
            OutlinedTextIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ABDimens.horizontalPadding,
                        end = ABDimens.horizontalPadding,
                        bottom = ABDimens.verticalPadding
                    )
                    .resourceTag(id = R.string.qa_sign_out),
                textRes = R.string.sign_out,
                leadingIcon = R.drawable.ic_sign_out,
                onClick = onSignOut
            )

            // Lists every other entry of localisedWebResources in its original order, and a tap
            // passes that page to onWebPage.
            LegalPagesItems(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .resourceTag(
                        id = R.string.qa_legal_pages
                    ),
                itemList = localisedWebResources
                    .filterNot {
                        // FAQ and the contact form are left out because the Support and
                        // ContactForm items already open those pages.
                        it == LocalisedWebResource.FAQ || it == LocalisedWebResource.CONTACT_FORM
                    },
                onLegalPageItemClicked = onWebPage
            )
        }
    }
}

// Maps a tapped account item to its navigation or web page action.
private fun onAccountItemSelected(
    navigateToProfileScreen: () -> Unit,
    navigateToNewsletterScreen: () -> Unit,
    navigateToOrdersScreen: () -> Unit,
    navigateToReviewsScreen: () -> Unit,
    onShare: () -> Unit,
    onSupport: () -> Unit,
    onContactForm: () -> Unit,
    onAppReview: () -> Unit,
    navigateToSelectStoreScreen: () -> Unit
): (AccountOverviewItem) -> Unit = { item ->
    when (item) {
        is AccountOverviewItem.Profile -> navigateToProfileScreen()
        is AccountOverviewItem.Newsletter -> navigateToNewsletterScreen()
        is AccountOverviewItem.Orders -> navigateToOrdersScreen()
        is AccountOverviewItem.Reviews -> navigateToReviewsScreen()
        is AccountOverviewItem.Share -> onShare()
        is AccountOverviewItem.Support -> onSupport()
        is AccountOverviewItem.ContactForm -> onContactForm()
        is AccountOverviewItem.AppReview -> onAppReview()
        is AccountOverviewItem.SelectStore -> navigateToSelectStoreScreen()
    }
}

/**
 * Wraps the SDK's inbox button in Compose. The factory runs when the view is first created, and
 * the button is sized to wrap its content.
 */
@Composable
fun BloomreachInboxButton(modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val appInboxButton: View? = Exponea.getAppInboxButton(context)
            if (appInboxButton != null) {
                appInboxButton.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                appInboxButton
            } else {
                // If the SDK returns null, the error is logged and an empty View is returned
                // instead, because the factory must always return a view.
                ABLogger.error("Getting bloomreach app inbox button failed.")
                View(context)
            }
        },
    )
}

/**
 * Preview that renders only the theme with empty content, so none of the account overview
 * composables are shown.
 */
@Preview
@Composable
fun AccountOverviewContentPreview() {
    LansafenTheme {

    }
}
