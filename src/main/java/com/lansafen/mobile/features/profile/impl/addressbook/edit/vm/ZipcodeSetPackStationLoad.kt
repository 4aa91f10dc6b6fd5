/*
 * Starts a pack station list load with pagination turned on.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

suspend fun EditAddressViewModel.loadPackStationsAfterZipcodeSet() {
    loadPackStationList(withPagination = true)
}
