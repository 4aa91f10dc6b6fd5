package com.lansafen.mobile.features.profile.impl.addressbook.ui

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
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.addressbook.edit.ui.EditAddressView
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookBottomSheet
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookEvent
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookViewModel
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookViewState

/**
 * The address book of a signed-in customer: loads the addresses (pull to refresh reloads them),
 * sets the delivery address, removes an address after the delete sheet confirms it, and opens the
 * add/edit address sheets, after which the list reloads. A failed load or a signed-out customer
 * leaves the page.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AddressBookScreen(
    modifier: Modifier,
    previousDestination: String,
    onBackPressed: () -> Unit,
) {
    val viewModel: AddressBookViewModel = mavericksViewModel()
    val state by viewModel.collectAsState()
    val context: ModalBottomSheetContext<AddressBookBottomSheet> = rememberModalBottomSheetContext()

    LaunchedEffect(viewModel) { viewModel.loadAddressBook() }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                AddressBookEvent.Error -> onBackPressed()
            }
        }
    }

    val content = state.viewState as? AddressBookViewState.Content
    val sheetContent = when (val sheet = context.sheet.value) {
        is AddressBookBottomSheet.Delete -> SheetContent(
            content = {
                DeleteAddressSheet(
                    modifier = Modifier,
                    onDeleteAddressCanceled = { context.hide(null) },
                    onDeleteAddressConfirmed = {
                        context.hide { viewModel.deleteAddress(sheet.addressBookListItem) }
                    },
                )
            }
        )

        AddressBookBottomSheet.Add -> SheetContent(
            headline = stringResource(R.string.edit_address_view_title_add),
            content = {
                EditAddressView(
                    country = content?.predefinedCountry,
                    onAddressSuccessfullyUpdated = { context.hide { viewModel.loadAddressBook() } },
                    onEditAddressCanceled = { context.hide(null) },
                )
            }
        )

        is AddressBookBottomSheet.Edit -> SheetContent(
            headline = stringResource(R.string.edit_address_view_title_edit),
            content = {
                EditAddressView(
                    item = sheet.addressItem,
                    country = content?.predefinedCountry,
                    onAddressSuccessfullyUpdated = { context.hide { viewModel.loadAddressBook() } },
                    onEditAddressCanceled = { context.hide(null) },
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
                AddressBookViewState.Loading -> AddressBookLoadingScreen(modifier = Modifier.fillMaxSize(), onBack = onBackPressed)
                is AddressBookViewState.Content -> {
                    val pullRefreshState = rememberPullRefreshState(
                        refreshing = state.isRefreshing,
                        onRefresh = { viewModel.refreshAddressBookOnPull(previousDestination) },
                    )
                    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                        AddressBookView(
                            modifier = Modifier.fillMaxSize(),
                            viewState = viewState,
                            deleteItem = { item -> context.show(AddressBookBottomSheet.Delete(item)) },
                            setItemAsPrimaryAddress = viewModel::setPrimaryAddress,
                            editItem = { item -> context.show(AddressBookBottomSheet.Edit(item)) },
                            addItem = { context.show(AddressBookBottomSheet.Add) },
                            onBack = onBackPressed,
                            enabled = !viewState.isInProgress,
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
