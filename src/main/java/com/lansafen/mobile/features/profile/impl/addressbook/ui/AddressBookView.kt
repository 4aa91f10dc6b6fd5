/*
 * Builds the address book screen on CollapsibleAppBarScreen: a titled bar with a back button, a
 * floating add-address button, and a scrollable AddressList fed from viewState.items. The screen
 * keeps no state of its own and forwards every user action unchanged to the caller's lambdas. The
 * caller therefore decides what deleting, making an address primary, editing, adding and going
 * back actually do.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.buttons.FilledTextIconButton
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressBookItem
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookListItem
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookViewState

/**
 * Only the list reads enabled, and it inverts it into showLoading, so false means loading; the add
 * and back buttons stay wired to their lambdas either way.
 */
@Composable
fun AddressBookView(
    modifier: Modifier,
    viewState: AddressBookViewState.Content,
    deleteItem: (AddressBookListItem) -> Unit,
    setItemAsPrimaryAddress: (AddressBookListItem) -> Unit,
    editItem: (EditAddressBookItem) -> Unit,
    addItem: () -> Unit,
    onBack: () -> Unit,
    enabled: Boolean
) {
    // The navigation icon and floating content get a modifier from CollapsibleAppBarScreen and
    // chain onto it so its settings are kept, while the list starts from a fresh Modifier.
    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(R.string.address_book),
        navigationIcon = { navButtonModifier ->
            BackNavButton(navButtonModifier, onBack)
        },
        content = { floatingViewModifier ->
            FilledTextIconButton(
                modifier = floatingViewModifier.padding(ABDimens.defaultPadding).fillMaxWidth(1.0f)
                    .resourceTag(R.string.add_address_button_tag),
                textRes = R.string.add_a_new_address,
                onClick = addItem
            )
        },
        scrollableContent = {
            AddressList(
                modifier = Modifier.fillMaxWidth(),
                addressItems = viewState.items,
                deleteItem = deleteItem,
                setItemAsPrimaryAddress = setItemAsPrimaryAddress,
                editItem = editItem,
                showLoading = !enabled
            )
        }
    )
}
