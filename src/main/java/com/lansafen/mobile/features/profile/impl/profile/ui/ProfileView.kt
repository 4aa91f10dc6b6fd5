/*
 * Renders the account screen: a collapsible app bar whose subtitle carries the user's first name,
 * over a scrolling column that holds a profile summary card and then one row per ProfileItem in
 * the view state. ProfilePage maps each item subtype to a test tag, a leading icon, a trailing
 * icon and a fallback label. It sends a tap back through the matching callback, so the caller owns
 * all navigation. ProfileCard shows customer fields through TextInfoUi and skips any nullable
 * field that is absent. TextInfoUi lays out each label/value pair in two columns. The birthday row
 * takes its locale from LocalStoreRegion, which the preview provides.
 */
package com.lansafen.mobile.features.profile.impl.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.text.font.FontWeight
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.common.ui.widgets.ild.ILDItem
import com.lansafen.mobile.common.utils.time.toDisplayString
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.component.profileItems
import com.lansafen.mobile.features.profile.impl.profile.vm.Address
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import com.lansafen.mobile.features.profile.impl.profile.vm.ProfileItem
import com.lansafen.mobile.features.store_config.model.Country
import com.lansafen.mobile.features.store_config.model.Prefix
import java.util.Date

/**
 * Stateless apart from scroll position. Rows appear in the order of viewState, and each callback
 * fires only when its matching item type is tapped.
 */
@Composable
internal fun ProfilePage(
    modifier: Modifier,
    profile: Profile,
    viewState: List<ProfileItem>,
    navigateToAddressBookScreen: () -> Unit,
    navigateToRemoveAccount: () -> Unit,
    openEditProfileScreen: () -> Unit,
    openChangePasswordScreen: () -> Unit,
    onBack: () -> Unit,
) {
    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(R.string.account_screen_title),
        subtitle = stringResource(R.string.account_screen_subtitle, profile.firstName),
        navigationIcon = { navButtonModifier ->
            BackNavButton(modifier = navButtonModifier, onClick = onBack)
        }
    ) {
        // A plain Column with verticalScroll composes every row at once rather than lazily, which
        // suits the short, fixed list of profile actions. rememberScrollState keeps the scroll
        // offset across recompositions.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileCard(modifier = Modifier.padding(ABDimens.spacingLarge, ABDimens.spacingExtraLarge), profile = profile)
            viewState.forEach {
                // These `when` blocks are used as expressions with no else branch, so the compiler
                // requires them to cover every ProfileItem subtype. Adding a subtype breaks
                // compilation until each mapping handles it.
                val testTag = when (it) {
                    is ProfileItem.EditData -> R.string.edit_personal_data_test_tag
                    is ProfileItem.ChangePassword -> R.string.change_password_test_tag
                    is ProfileItem.AddressBook -> R.string.address_book_test_tag
                    is ProfileItem.RemoveAccount -> R.string.remove_account_test_tag
                }

                val icon = when (it) {
                    is ProfileItem.EditData -> R.drawable.ic_personal_data
                    is ProfileItem.ChangePassword -> R.drawable.ic_key
                    is ProfileItem.AddressBook -> R.drawable.ic_email
                    is ProfileItem.RemoveAccount -> R.drawable.ic_password_key
                }

                // EditData and ChangePassword get the arrow icon. AddressBook and RemoveAccount
                // get the external-link icon.
                val actionIcon = when (it) {
                    is ProfileItem.EditData -> R.drawable.link_arrow_icon
                    is ProfileItem.ChangePassword -> R.drawable.link_arrow_icon
                    is ProfileItem.AddressBook -> R.drawable.external_link_icon
                    is ProfileItem.RemoveAccount -> R.drawable.external_link_icon
                }

                // An item's own title wins. The per-type string resource is used only when title
                // is null, so an item with title "Adressen" shows that text unchanged.
                val description = it.title
                    ?: stringResource(
                        when (it) {
                            is ProfileItem.EditData -> R.string.edit_personal_data_text
                            is ProfileItem.ChangePassword -> R.string.change_password_text
                            is ProfileItem.AddressBook -> R.string.address_book_text
                            is ProfileItem.RemoveAccount -> R.string.remove_account_text
                        }
                    )

                // The lambda receives the tapped item and dispatches on its type, not on the loop
                // variable, to pick the callback. enabled comes from the item's isEnabled flag.
                ILDItem(
                    modifier = Modifier.resourceTag(testTag),
                    item = it,
                    primaryIconResId = icon,
                    secondaryIconResId = actionIcon,
                    labelText = description,
                    enabled = it.isEnabled
                ) { selectedItem ->
                    when (selectedItem) {
                        is ProfileItem.AddressBook -> navigateToAddressBookScreen()
                        is ProfileItem.EditData -> openEditProfileScreen()
                        is ProfileItem.ChangePassword -> openChangePasswordScreen()
                        is ProfileItem.RemoveAccount -> navigateToRemoveAccount()
                    }
                }
            }
        }
    }
}

/**
 * Public so other screens can reuse the summary card. Rows appear in a fixed order: customer
 * number, name, address, email, birthday.
 */
@Composable
fun ProfileCard(modifier: Modifier, profile: Profile) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .wrapContentHeight()
            .clip(RoundedCornerShape(ABDimens.cornerRadius))
            .background(ColorPalette.cardBackground)
            .padding(ABDimens.spacingExtraLarge, ABDimens.spacingMedium)
            .resourceTag(R.string.account_info_test_tag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shown only when a customer number exists. It is limited to one line, so a long value is
        // ellipsized.
        profile.customerNumber?.let {
            TextInfoUi(
                title = stringResource(id = R.string.account_number),
                description = it,
                maxLines = 1
            )
        }

        // Always shown. First and last name are joined with a single space.
        TextInfoUi(
            title = stringResource(id = R.string.name),
            description = "${profile.firstName} ${profile.lastName}",
            maxLines = 1
        )

        // listOfNotNull drops the null parts, and the rest are joined one per line with no
        // maxLines limit. The "zipcode city" line is built by a string template, so it is always
        // present. For the preview address, addressExtra, region and phone are null, giving
        // "Musterstraße 123a", "12345 Musterstadt" and then the country label.
        profile.defaultAddress?.let {
            TextInfoUi(
                title = stringResource(id = R.string.address),
                description = listOfNotNull(
                    it.addressExtra,
                    it.address,
                    "${it.zipcode} ${it.cityName}",
                    it.country.label,
                    it.region?.label,
                    it.phone
                ).joinToString("\n")
            )
        }

        TextInfoUi(
            title = stringResource(id = R.string.email),
            description = profile.email,
            maxLines = 1
        )

        // The date is formatted with the locale of the current StoreRegion, so the same date can
        // display differently per region.
        profile.birthday?.let {
            TextInfoUi(
                title = stringResource(id = R.string.birthday),
                description = it.toDisplayString(LocalStoreRegion.current.locale),
                maxLines = 1
            )
        }
    }
}

/**
 * maxLines applies only to the description and defaults to Int.MAX_VALUE, meaning no limit. The
 * title has no line limit and wraps instead.
 */
@Composable
fun TextInfoUi(title: String, description: String, maxLines: Int = Int.MAX_VALUE) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .padding(bottom = ABDimens.spacingSmall)
    ) {
        val (titleRef, descriptionRef) = createRefs()
        // Title and description sit in two columns split at a fixed guideline
        val guideline = createGuidelineFromStart(0.4f)

        TextBody(
            modifier = Modifier.constrainAs(titleRef) {
                // With fillToConstraints the title's width is exactly the span from the start to
                // the 40% guideline minus spacingMedium. Long titles therefore wrap inside that
                // span and never run into the description.
                linkTo(start = parent.start, end = guideline, endMargin = ABDimens.spacingMedium)
                width = Dimension.fillToConstraints
            },
            text = title,
            color = ColorPalette.textPrimary,
            fontWeight = FontWeight.Bold
        )

        TextBody(
            modifier = Modifier.constrainAs(descriptionRef) {
                // The description fills from the guideline to the parent end, and bias 0f anchors
                // it to the guideline side. Text beyond maxLines is ellipsized.
                linkTo(start = guideline, end = parent.end, bias = 0f)
                width = Dimension.fillToConstraints
            },
            text = description,
            color = ColorPalette.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}

@Preview
@Composable
private fun CustomerProfilePreview() {
    // The sample Profile is built with positional arguments, so their order must follow Profile's
    // constructor. The birthday is the current date, so the preview shows today.
    val profile = Profile(
        "1234567890",
        null,
        Prefix("Herr"),
        "Max",
        "Mustermann",
        Address(
            address = "Musterstra\u00dfe 123a",
            cityName = "Musterstadt",
            country = Country("DE", "Deutschland", emptyList(), emptyList(), false),
            zipcode = "12345"
        ),
        "max.mustermann@muster.deaaaa",
        Date()
    )
    // Supplies StoreRegion.DE so the birthday row can resolve a locale. remember keeps the same
    // region instance across recompositions.
    CompositionLocalProvider(LocalStoreRegion provides remember { StoreRegion.DE }) {
        ProfilePage(
            modifier = Modifier.fillMaxSize(),
            profile = profile,
            viewState = profileItems,
            navigateToAddressBookScreen = {},
            navigateToRemoveAccount = {},
            openEditProfileScreen = {},
            openChangePasswordScreen = {},
            onBack = {}
        )
    }
}
