/*
 * Starts a pack station list load with pagination turned off.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

suspend fun EditAddressViewModel.loadPackStationsAfterSelection() {
    loadPackStationList(withPagination = false)
}
