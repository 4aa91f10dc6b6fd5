/*
 * Renders AddressBookView in the Compose design preview with emptyContent as its state, a white
 * rectangular background and callbacks that do nothing.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.features.profile.impl.addressbook.vm.emptyContent

@Preview
@Composable
internal fun AddressBookPreview() {
    // Passing enabled = false makes AddressBookView pass showLoading = true to AddressList, so the
    // preview shows the list in its loading form.
    AddressBookView(
        modifier = Modifier.background(Color.White, RectangleShape),
        viewState = emptyContent,
        deleteItem = {},
        setItemAsPrimaryAddress = {},
        editItem = {},
        addItem = {},
        onBack = {},
        enabled = false
    )
}
