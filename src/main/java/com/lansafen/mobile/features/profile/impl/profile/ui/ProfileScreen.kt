package com.lansafen.mobile.features.profile.impl.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.change_password.ui.ChangePasswordContent
import com.lansafen.mobile.features.profile.impl.edit_profile.ui.EditProfileView
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import com.lansafen.mobile.features.profile.impl.profile.vm.ProfileEvent
import com.lansafen.mobile.features.profile.impl.profile.vm.ProfileViewModel
import com.lansafen.mobile.features.profile.impl.profile.vm.ProfileViewState

/** The sheets the profile page opens over itself. */
internal sealed interface ProfileBottomSheet : BottomSheet {
    data class EditProfile(val profile: Profile) : ProfileBottomSheet
    data object ChangePassword : ProfileBottomSheet
}

/**
 * The profile page of a signed-in customer: loads the profile (pull to refresh reloads it), opens
 * edit data and change password in sheets, and navigates to the address book and account removal.
 * A failed load or a signed-out customer leaves the page.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProfileScreen(
    modifier: Modifier,
    previousDestination: String,
    onBackPressed: () -> Unit,
    navToEditAddress: () -> Unit,
    navToRemoveAccount: () -> Unit,
) {
    val viewModel: ProfileViewModel = mavericksViewModel()
    val state by viewModel.collectAsState()
    val context: ModalBottomSheetContext<ProfileBottomSheet> = rememberModalBottomSheetContext()

    LaunchedEffect(viewModel) { viewModel.loadData() }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                ProfileEvent.Error -> onBackPressed()
            }
        }
    }

    val sheetContent = when (val sheet = context.sheet.value) {
        is ProfileBottomSheet.EditProfile -> SheetContent(
            headline = stringResource(R.string.edit_personal_data_text),
            content = {
                EditProfileView(profile = sheet.profile) {
                    context.hide { viewModel.loadData() }
                }
            }
        )

        ProfileBottomSheet.ChangePassword -> SheetContent(
            headline = stringResource(R.string.change_password_text),
            content = {
                ChangePasswordContent(
                    onPasswordChanged = { context.hide(null) },
                    onCancelClicked = { context.hide(null) },
                )
            }
        )

        else -> SheetContent.Default
    }

    ModalBottomSheet(
        modifier = modifier,
        context = context,
        sheetContent = sheetContent,
        screenContent = { _, _ ->
            when (val viewState = state.viewState) {
                ProfileViewState.Loading -> ProfileLoadingScreen(modifier = Modifier.fillMaxSize(), onBack = onBackPressed)
                is ProfileViewState.Content -> {
                    val pullRefreshState = rememberPullRefreshState(
                        refreshing = state.isRefreshing,
                        onRefresh = { viewModel.refreshProfileOnPull(previousDestination) },
                    )
                    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                        ProfilePage(
                            modifier = Modifier.fillMaxSize(),
                            profile = viewState.profile,
                            viewState = viewState.items,
                            navigateToAddressBookScreen = navToEditAddress,
                            navigateToRemoveAccount = navToRemoveAccount,
                            openEditProfileScreen = { context.show(ProfileBottomSheet.EditProfile(viewState.profile)) },
                            openChangePasswordScreen = { context.show(ProfileBottomSheet.ChangePassword) },
                            onBack = onBackPressed,
                        )
                        PullRefreshIndicator(
                            refreshing = state.isRefreshing,
                            state = pullRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter),
                        )
                    }
                }
            }
        },
    )
}
