/*
 * Applies PackStationToggleState through updateEditAddressBookContent, passing this view model so
 * the rebuilt fields read its current input.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration

suspend fun EditAddressViewModel.updatePackStationToggle(isChecked: Boolean, configuration: CountrySelectorConfiguration) {
    updateEditAddressBookContent(PackStationToggleState(isChecked, this, configuration))
}
