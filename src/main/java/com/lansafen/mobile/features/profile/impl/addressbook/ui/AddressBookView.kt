package com.lansafen.mobile.features.profile.impl.addressbook.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.extensions.withResourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.common.ui.widgets.appbar.backNavButton
import com.lansafen.mobile.common.ui.widgets.buttons.FilledTextIconButton
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressBookItem
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookListItem
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookViewState

/**
 * Renders only the Content state, so the caller must handle any other AddressBookViewState first.
 * Each callback is forwarded unchanged, and `enabled` reaches only AddressList, not the add
 * button.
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
    // The add button goes in as floatingElement rather than inside scrollableContent, so it is not
    // one of the list items.
    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(R.string.address_book),
        navButton = { navButtonModifier ->
            backNavButton(navButtonModifier, onBack)
        },
        floatingElement = { floatingViewModifier ->
            FilledTextIconButton(
                modifier = SizeKt.c(floatingViewModifier.padding(ABDimens.defaultPadding), 1.0f)
                    .withResourceTag(2131886219),
                textRes = R.string.add_a_new_address,
                onClick = addItem
            )
        },
        scrollableContent = { contentModifier ->
            AddressList(
                modifier = contentModifier.then(SizeKt.c),
                items = viewState.items,
                deleteItem = deleteItem,
                setItemAsPrimaryAddress = setItemAsPrimaryAddress,
                editItem = editItem,
                enabled = enabled
            )
        }
    )
}
