/*
 * Saves a profile edit as two network calls made one after the other: first the address is added
 * or edited through one of the two address services, then the profile fields go to ProfileService.
 * The address call must not fail before the profile call is made, so a failed or cancelled address
 * call returns at once and the profile request is never sent. Each NetworkResult is translated
 * into a DomainResult, and a successful reply is mapped into a Profile using the selector
 * configurations.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.repository

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.profile.impl.addressbook.edit.repository.toAddressItemRemote
import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressBookInput
import com.lansafen.mobile.features.profile.impl.edit_profile.vm.UpdateProfileData
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import com.lansafen.mobile.features.profile.impl.profile.repository.toProfile
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.PrefixSelectorConfiguration
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddAddressService
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.EditAddressService
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.profile.EditProfileInputRemote
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileService

internal class UpdateProfileRepositoryImpl(
    private val profileService: ProfileService,
    private val addAddressService: AddAddressService,
    private val editAddressService: EditAddressService
) : UpdateProfileRepository {

    override suspend fun updateProfile(
        data: UpdateProfileData,
        input: EditAddressBookInput,
        prefixConfiguration: PrefixSelectorConfiguration,
        countryConfiguration: CountrySelectorConfiguration
    ): DomainResult<Profile> {
        // A non-null id edits that existing address; null adds a new one. Both paths send
        // the same remote shape.
        val addressRemoteResult = if (input.id != null) {
            editAddressService.editAddress(input.toAddressItemRemote())
        } else {
            addAddressService.addAddress(input.toAddressItemRemote())
        }
        // Only Error and Cancelled stop here; any other address result, including success, falls
        // through, and its payload is never read.
        if (addressRemoteResult is NetworkResult.Error) {
            return DomainResult.Error(addressRemoteResult.exception)
        }
        if (addressRemoteResult is NetworkResult.Cancelled) {
            return DomainResult.Cancelled(exception = addressRemoteResult.exception)
        }
        // The profile request carries only fields from data; nothing from the address input is
        // sent again.
        val remoteInput = EditProfileInputRemote(
            websiteId = data.websiteId,
            prefix = data.prefix,
            firstName = data.firstName,
            lastName = data.lastName,
            email = data.email,
            birthday = data.birthday
        )
        val remoteResult = profileService.editProfile(remoteInput)
        // The when covers Success, Error and Cancelled, so it needs no else branch.
        return when (remoteResult) {
            is NetworkResult.Success -> {
                val remoteData = remoteResult.data
                // A success with no payload is still treated as a failure and wrapped as an
                // Unexpected data-source error, so callers never get a Success without a Profile.
                if (remoteData == null) {
                    DomainResult.Error(
                        DataSourceException.Unexpected(
                            IllegalStateException("Failed to update Profile data. Reason: Backend returned null.")
                        )
                    )
                } else {
                    // The prefix and country configurations are used only here, to turn the remote
                    // reply into the domain Profile.
                    DomainResult.Success(
                        remoteData.toProfile(
                            prefixSelectorConfiguration = prefixConfiguration,
                            countrySelectorConfiguration = countryConfiguration
                        )
                    )
                }
            }

            is NetworkResult.Error -> DomainResult.Error(exception = remoteResult.exception)

            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = remoteResult.exception)
        }
    }
}
