package com.lansafen.mobile.features.edit.address

/**
 * A form state that holds address fields.
 */
interface EditAddressContent {
    val addressInputStates: List<AddressInputFieldState>
}
