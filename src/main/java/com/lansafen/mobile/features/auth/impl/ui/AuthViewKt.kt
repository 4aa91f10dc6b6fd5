/*
 * Builds the signed-out authentication screen in Compose as two nested modal sheet hosts. AuthView
 * owns an outer AuthBottomSheet context, and the screen's primary button shows an AuthBottomSheet
 * through it. AuthModalBottomSheet owns an inner context that overlays either a web page or the
 * store review prompt. AuthScreenContent only lays out the scrollable content and reports each tap
 * through its callbacks. The small ILDItem wrappers draw the menu rows with a shared height,
 * trailing arrow icon and test-tag pattern.
 */
package com.lansafen.mobile.features.auth.impl.ui

import androidx.compose.foundation.layout.Column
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
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import com.lansafen.mobile.common.ui.extensions.ResourceImage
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
import com.lansafen.mobile.features.app_review.api.component.AppReviewComponent
import com.lansafen.mobile.features.auth.impl.R
import com.lansafen.mobile.features.auth.impl.bottom_sheet.ui.AuthBottomSheet
import com.lansafen.mobile.features.auth.impl.bottom_sheet.ui.legal_pages.LegalPagesItems
import com.lansafen.mobile.features.auth.impl.ui.hotline_card.SupportHotlineItem
import com.lansafen.mobile.features.auth.impl.ui.hotline_card.HotlineCard
import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration
import com.lansafen.mobile.features.web_view.webViewBottomSheetDefault
import org.koin.java.KoinJavaComponent.inject

/**
 * Entry point for the screen. The outer onAuthenticated is handed only to AuthBottomSheet, so
 * completing authentication is reported from there. The inner primary-button callback does not
 * call it; instead it shows a fresh AuthBottomSheet through the outer context. Dismissing that
 * sheet does nothing here because onDismissed is empty.
 */
@Composable
fun AuthView(
    modifier: Modifier,
    showPayback: Boolean,
    supportHotline: SupportHotlineConfiguration?,
    navigateToSelectStoreScreen: () -> Unit,
    onAuthenticated: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Remembered sheet context typed to AuthBottomSheet. The inner lambda captures it so the
    // primary button can open the login sheet over the whole screen.
    val context = rememberModalBottomSheetContext<AuthBottomSheet>()

    AuthBottomSheet(
        modifier = modifier.fillMaxSize(),
        bottomSheetContext = context,
        onAuthenticated = onAuthenticated,
        onDismissed = {},
        onBackPressed = onBackPressed
    ) { contentModifier, _ ->
        AuthModalBottomSheet(
            modifier = contentModifier,
            showPayback = showPayback,
            supportHotline = supportHotline,
            navigateToSelectStore = navigateToSelectStoreScreen,
            onAuthenticated = {
                context.show(AuthBottomSheet())
            }
        )
    }
}

/**
 * Menu row that asks for an app review. It uses the shared row height and is tagged for instrument
 * tests, and it passes Unit as its item because the click needs no payload.
 */
@Composable
internal fun AppReview(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = ILDItem(
    modifier = modifier.height(height = ABDimens.itemHeight).resourceTag(id = R.string.instrument_test_app_review),
    item = Unit,
    primaryIconResId = com.lansafen.mobile.common.ui.R.drawable.ic_star_rate,
    secondaryIconResId = com.lansafen.mobile.common.ui.R.drawable.ic_arrow_24,
    labelText = stringResource(id = R.string.left_nav_reward),
    onClick = { onClick() }
)

@Composable
internal fun AuthModalBottomSheet(
    modifier: Modifier,
    showPayback: Boolean,
    supportHotline: SupportHotlineConfiguration?,
    navigateToSelectStore: () -> Unit,
    onAuthenticated: () -> Unit
) {
    // Separate inner context typed to the BottomSheet base. This lets it hold either an
    // AuthWebView or PlayStoreAppReview without touching the outer login sheet.
    val context = rememberModalBottomSheetContext<BottomSheet>()
    // Koin lazy delegate, so AppReviewComponent is resolved only when Prompt is first reached.
    val appReview: AppReviewComponent by inject(AppReviewComponent::class.java)

    // The current sheet value picks the overlay. AuthWebView gets the default web view sheet for
    // its page, and PlayStoreAppReview gets the review prompt. Any other value, including null
    // when nothing is shown, falls through to the default content.
    val sheetContent = when (val bottomSheet = context.sheet.value) {
        is AuthWebView -> {
            webViewBottomSheetDefault(webPage = bottomSheet.webPage)
        }
        is PlayStoreAppReview -> {
            SheetContent(null) {
                // The prompt closes its own sheet by calling hide on the inner context when it is
                // dismissed.
                appReview.Prompt(
                    modifier = Modifier.wrapContentSize(),
                    onDismiss = { context.hide(null) }
                )
            }
        }
        else -> {
            SheetContent.Default
        }
    }

    // Screen taps are routed into the inner context's show calls, so web pages and the review
    // prompt open over this content. The primary button is the exception: it goes straight to the
    // onAuthenticated passed in.
    ModalBottomSheet(
        modifier = modifier,
        context = context,
        screenContent = { contentModifier, _ ->
            AuthScreenContent(
                modifier = contentModifier,
                showPayback = showPayback,
                supportHotline = supportHotline,
                onSelectStore = navigateToSelectStore,
                onAppReview = { context.show(PlayStoreAppReview) },
                onPrimaryClick = onAuthenticated,
                onWebPage = {
                    context.show(AuthWebView(webPage = it))
                }
            )
        },
        sheetContent = sheetContent
    )
}

/**
 * Lays out the hero image, primary button, menu rows, optional payback button, hotline card or
 * spacer, and legal links. Every tap is forwarded unchanged to a callback.
 */
@Composable
internal fun AuthScreenContent(
    modifier: Modifier,
    showPayback: Boolean,
    supportHotline: SupportHotlineConfiguration?,
    onSelectStore: () -> Unit,
    onAppReview: () -> Unit,
    onPrimaryClick: () -> Unit,
    onWebPage: (AsamWebPage) -> Unit
) {
    val context = LocalContext.current
    // The three pages are built from the current Android context before layout, so the click
    // lambdas below capture ready-made pages.
    val payBackPage = LocalisedWebResource.PAYBACK.toAsamWebPage(context)
    val contactFormPage = LocalisedWebResource.CONTACT_FORM.toAsamWebPage(context)
    val faq = LocalisedWebResource.FAQ.toAsamWebPage(context)
    val remoteConfig: RemoteConfigurationProvider by inject(RemoteConfigurationProvider::class.java)
    // remember has no keys, so the flag is read once while this composable stays in composition. A
    // remote config change only shows or hides the store row after the screen re-enters
    // composition.
    val isSelectStoreFeatureEnabled = remember {
        remoteConfig.getRemoteConfiguration().isSelectStoreFeatureEnabled
    }

    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(id = R.string.auth_title),
        subtitle = stringResource(id = R.string.auth_footer)
    ) {
        // A fresh Modifier, so scrolling is the only modifier on the outer column.
        val contentModifier = Modifier
        Column(
            modifier = contentModifier.verticalScroll(state = rememberScrollState())
        ) {
            // Hero image
            ResourceImage(
                id = com.lansafen.mobile.common.ui.R.drawable.login_hero,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ABDimens.horizontalPadding, vertical = ABDimens.verticalPadding)
            )

            //primary button
            OutlinedTextIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ABDimens.horizontalPadding)
                    .resourceTag(R.string.instrument_test_login),
                text = stringResource(id = R.string.auth_primary_button),
                onClick = onPrimaryClick
            )

            // Centered rows appear in a fixed order: support, contact, app review, then select
            // store only when the remote flag is on.
            Column(
                modifier = Modifier.padding(top = ABDimens.verticalPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The support row opens the FAQ page in the inner web view sheet.
                Support(onClick = { onWebPage(faq) })
                ContactUs(onClick = { onWebPage(contactFormPage) })
                AppReview(onClick = { onAppReview() })
                if (isSelectStoreFeatureEnabled) {
                    SelectStore(onClick = { onSelectStore() })
                }
            }

            // The payback button exists only when showPayback is true, and it opens the localised
            // payback page.
            if (showPayback) {
                PaybackButton(
                    modifier = Modifier
                        .padding(horizontal = ABDimens.horizontalPadding)
                        .padding(top = ABDimens.sectionSpacing)
                        .resourceTag(R.string.instrument_test_payback),
                    onClick = { onWebPage(payBackPage) }
                )
            }

            // Without a hotline configuration only a spacer takes the card's place
            supportHotline?.let {
                // Maps the configuration's phone and workingHours into the card's phoneNumber and
                // description.
                HotlineCard(
                    modifier = Modifier
                        .padding(horizontal = ABDimens.horizontalPadding, vertical = ABDimens.sectionSpacing)
                        .resourceTag(R.string.instrument_test_hotline),
                    supportHotline = SupportHotlineItem(phoneNumber = it.phone, description = it.workingHours)
                )
            } ?: run {
                Spacer(modifier = Modifier.height(ABDimens.sectionSpacing))
            }

            // The legal list reuses onWebPage, so legal links open in the same inner web view
            // sheet as the rows above.
            LegalPagesItems(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .resourceTag(R.string.instrument_test_legal),
                itemList = localisedWebResources.filter {
                    // FAQ and CONTACT_FORM are dropped because the support and contact rows
                    // already open them. Every other entry of localisedWebResources keeps its
                    // order.
                    it != LocalisedWebResource.FAQ && it != LocalisedWebResource.CONTACT_FORM
                },
                onLegalPageItemClicked = onWebPage
            )
        }
    }
}

/**
 * The preview shows the payback button with a null hotline, so it draws the spacer branch instead
 * of the card.
 */
@Preview
@Composable
private fun AuthScreenPreview() {
    LansafenTheme {
        AuthScreenContent(
            modifier = Modifier,
            showPayback = true,
            supportHotline = null,
            onSelectStore = {},
            onAppReview = {},
            onPrimaryClick = {},
            onWebPage = {}
        )
    }
}

/**
 * Contact row that opens the contact form. Tests find it by the instrument_test_faq tag id, not a
 * contact-specific one.
 */
@Composable
internal fun ContactUs(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = ILDItem(
    modifier = modifier.height(height = ABDimens.itemHeight).resourceTag(id = R.string.instrument_test_faq),
    item = Unit,
    primaryIconResId = com.lansafen.mobile.common.ui.R.drawable.ic_doc_question_24,
    secondaryIconResId = com.lansafen.mobile.common.ui.R.drawable.ic_arrow_24,
    labelText = stringResource(id = R.string.left_nav_contact),
    onClick = { onClick() }
)

/**
 * Store-selection row. Its click goes to navigateToSelectStoreScreen, and it is drawn only when
 * the remote flag allows it.
 */
@Composable
internal fun SelectStore(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = ILDItem(
    modifier = modifier.height(height = ABDimens.itemHeight).resourceTag(id = R.string.instrument_test_store),
    item = Unit,
    primaryIconResId = com.lansafen.mobile.common.ui.R.drawable.ic_select_store,
    secondaryIconResId = com.lansafen.mobile.common.ui.R.drawable.ic_arrow_24,
    labelText = stringResource(id = R.string.left_nav_select_store),
    onClick = { onClick() }
)

/**
 * Chat-labelled support row. AuthScreenContent wires its click to the FAQ web page.
 */
@Composable
internal fun Support(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = ILDItem(
    modifier = modifier.height(height = ABDimens.itemHeight).resourceTag(id = R.string.instrument_test_support),
    item = Unit,
    primaryIconResId = com.lansafen.mobile.common.ui.R.drawable.ic_chat,
    secondaryIconResId = com.lansafen.mobile.common.ui.R.drawable.ic_arrow_24,
    labelText = stringResource(id = R.string.left_nav_chat),
    onClick = { onClick() }
)
