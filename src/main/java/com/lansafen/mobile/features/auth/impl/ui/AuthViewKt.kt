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
import com.lansafen.mobile.common.ui.extensions.testTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.AppTheme
import com.lansafen.mobile.common.ui.web_page.AsamWebPage
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource
import com.lansafen.mobile.common.ui.web_page.localisedWebResources
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedButton
import com.lansafen.mobile.common.ui.widgets.ild.ILDItem
import com.lansafen.mobile.common.ui.widgets.payback.PaybackButton
import com.lansafen.mobile.features.app_review.api.component.AppReviewComponent
import com.lansafen.mobile.features.auth.impl.R
import com.lansafen.mobile.features.auth.impl.bottom_sheet.ui.AuthBottomSheet
import com.lansafen.mobile.features.auth.impl.bottom_sheet.ui.authBottomSheet
import com.lansafen.mobile.features.auth.impl.bottom_sheet.ui.legal_pages.LegalPagesItems
import com.lansafen.mobile.features.auth.impl.ui.hotline_card.SupportHotlineItem
import com.lansafen.mobile.features.auth.impl.ui.hotline_card.hotlineCard
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration
import com.lansafen.mobile.features.web_view.webViewBottomSheetDefault
import org.koin.java.KoinJavaComponent.inject

/**
 * Hosts the auth screen inside the login bottom sheet. onAuthenticated is passed only as
 * onUserLoggedIn, so it fires after a login, not when the primary button is tapped.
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
    // This context drives the outer login sheet. The inner screen keeps its own context for web
    // pages and the review prompt, so the two sheets stay independent.
    val context = rememberModalBottomSheetContext()

    // onUserLoggedOut is a no-op because this screen is only shown to logged-out users.
    authBottomSheet(
        modifier = modifier.fillMaxSize(),
        context = context,
        onUserLoggedIn = onAuthenticated,
        onUserLoggedOut = {},
        onBackClick = onBackPressed
    ) { contentModifier, _ ->
        AuthModalBottomSheet(
            modifier = contentModifier,
            showPayback = showPayback,
            supportHotline = supportHotline,
            navigateToSelectStore = navigateToSelectStoreScreen,
            onAuthenticated = {
                context.show(destination = AuthBottomSheet())
            }
        )
    }
}

@Composable
internal fun AppReview(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = ILDItem(
    modifier = modifier.height(height = ABDimens.itemHeight).testTag(tag = R.string.instrument_test_app_review),
    item = Unit,
    startIcon = com.lansafen.mobile.common.ui.R.drawable.ic_star_rate,
    endIcon = com.lansafen.mobile.common.ui.R.drawable.ic_arrow_24,
    text = stringResource(id = R.string.left_nav_reward),
    onClick = { onClick() }
)

/**
 * Wraps the screen content in a second modal sheet that shows either a web page or the store
 * review prompt.
 */
@Composable
internal fun AuthModalBottomSheet(
    modifier: Modifier,
    showPayback: Boolean,
    supportHotline: SupportHotlineConfiguration?,
    navigateToSelectStore: () -> Unit,
    onAuthenticated: () -> Unit
) {
    // This is a separate context from the one in AuthView. Showing or hiding here never affects
    // the login sheet.
    val context = rememberModalBottomSheetContext()
    // Koin resolves the component lazily, on first access inside Prompt, so it is only looked up
    // once the review sheet is opened.
    val appReview: AppReviewComponent by inject(AppReviewComponent::class.java)

    // Recomputed on every recomposition from the current destination. Any other value, including
    // no sheet, falls back to SheetContent.Default.
    val sheetContent = when (val bottomSheet = context.currentSheet.value) {
        is AuthWebView -> {
            webViewBottomSheetDefault(webPage = bottomSheet.webPage)
        }
        is PlayStoreAppReview -> {
            SheetContent(null) {
                // Dismissing the prompt hides this inner sheet only.
                appReview.Prompt(
                    modifier = Modifier.wrapContentSize(),
                    onDismissRequest = { context.hide(null) }
                )
            }
        }
        else -> {
            SheetContent.Default
        }
    }

    ModalBottomSheet(
        modifier = modifier,
        context = context,
        content = { contentModifier, _ ->
            AuthScreenContent(
                modifier = contentModifier,
                showPayback = showPayback,
                supportHotline = supportHotline,
                onSelectStore = navigateToSelectStore,
                onAppReview = { context.show(PlayStoreAppReview) },
                onPrimaryClick = onAuthenticated,
                onWebPage = {
                    context.show(destination = AuthWebView(webPage = it))
                }
            )
        },
        sheetContent = sheetContent
    )
}

/**
 * Scrollable body of the auth screen. All navigation leaves through the callbacks, so previews can
 * pass no-ops.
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
    // Each page is resolved against the current context, so the links follow the app's locale.
    val payBackPage = LocalisedWebResource[LocalisedWebResource.PAYBACK, context]
    val contactFormPage = LocalisedWebResource[LocalisedWebResource.CONTACT_FORM, context]
    val faq = LocalisedWebResource[LocalisedWebResource.FAQ, context]
    val remoteConfig: RemoteConfigurationProvider by inject(RemoteConfigurationProvider::class.java)
    // remember has no key, so the flag is read once while this content stays in composition. Later
    // remote config changes appear only after it re-enters.
    val isSelectStoreFeatureEnabled = remember {
        remoteConfig.remoteConfiguration.isSelectStoreFeatureEnabled
    }

    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(id = R.string.auth_title),
        collapsibleTitle = stringResource(id = R.string.auth_footer)
    ) { contentModifier ->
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
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ABDimens.horizontalPadding)
                    .testTag(R.string.instrument_test_login),
                text = stringResource(id = R.string.auth_primary_button),
                onClick = onPrimaryClick
            )

            Column(
                modifier = Modifier.padding(top = ABDimens.verticalPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Support row opens the FAQ page and the ContactUs row opens the contact form.
                // Both pages are therefore left out of the legal list below.
                Support(onClick = { onWebPage(faq) })
                ContactUs(onClick = { onWebPage(contactFormPage) })
                AppReview(onClick = { onAppReview() })
                // The store selector row exists only when remote config enables the feature.
                if (isSelectStoreFeatureEnabled) {
                    SelectStore(onClick = { onSelectStore() })
                }
            }

            if (showPayback) {
                PaybackButton(
                    modifier = Modifier
                        .padding(horizontal = ABDimens.horizontalPadding)
                        .padding(top = ABDimens.sectionSpacing)
                        .testTag(R.string.instrument_test_payback),
                    onClick = { onWebPage(payBackPage) }
                )
            }

            // Without a hotline configuration only a spacer takes the card's place
            supportHotline?.let {
                hotlineCard(
                    modifier = modifier
                        .padding(horizontal = ABDimens.horizontalPadding, vertical = ABDimens.sectionSpacing)
                        .testTag(R.string.instrument_test_hotline),
                    item = SupportHotlineItem(phone = it.phone, workingHours = it.workingHours)
                )
            } ?: run {
                Spacer(modifier = Modifier.height(ABDimens.sectionSpacing))
            }

            LegalPagesItems(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag(R.string.instrument_test_legal),
                pages = localisedWebResources.filter {
                    // Excludes the two pages already reachable from the rows above, so neither is
                    // listed twice.
                    it != LocalisedWebResource.FAQ && it != LocalisedWebResource.CONTACT_FORM
                },
                onWebPage = onWebPage
            )
        }
    }
}

/**
 * Uses a null hotline, so the preview shows the spacer in place of the card, together with the
 * Payback button.
 */
@Preview
@Composable
private fun AuthScreenPreview() {
    AppTheme {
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

@Composable
internal fun ContactUs(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = ILDItem(
    modifier = modifier.height(height = ABDimens.itemHeight).testTag(tag = R.string.instrument_test_faq),
    item = Unit,
    startIcon = com.lansafen.mobile.common.ui.R.drawable.ic_doc_question_24,
    endIcon = com.lansafen.mobile.common.ui.R.drawable.ic_arrow_24,
    text = stringResource(id = R.string.left_nav_contact),
    onClick = { onClick() }
)

@Composable
internal fun SelectStore(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = ILDItem(
    modifier = modifier.height(height = ABDimens.itemHeight).testTag(tag = R.string.instrument_test_store),
    item = Unit,
    startIcon = com.lansafen.mobile.common.ui.R.drawable.ic_select_store,
    endIcon = com.lansafen.mobile.common.ui.R.drawable.ic_arrow_24,
    text = stringResource(id = R.string.left_nav_select_store),
    onClick = { onClick() }
)

/**
 * The Support row is labelled as chat but opens the FAQ web page through onWebPage.
 */
@Composable
internal fun Support(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = ILDItem(
    modifier = modifier.height(height = ABDimens.itemHeight).testTag(tag = R.string.instrument_test_support),
    item = Unit,
    startIcon = com.lansafen.mobile.common.ui.R.drawable.ic_chat,
    endIcon = com.lansafen.mobile.common.ui.R.drawable.ic_arrow_24,
    text = stringResource(id = R.string.left_nav_chat),
    onClick = { onClick() }
)
