/*
 * Declares how an edited profile is saved together with one address, producing a DomainResult that
 * carries the updated Profile.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressBookInput
import com.lansafen.mobile.features.profile.impl.edit_profile.vm.UpdateProfileData
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.PrefixSelectorConfiguration

internal interface UpdateProfileRepository {

    /**
     * Suspends, so callers need a coroutine; the result is Success, Error or Cancelled rather than
     * a thrown exception.
     */
    suspend fun updateProfile(
        data: UpdateProfileData,
        input: EditAddressBookInput,
        prefixConfiguration: PrefixSelectorConfiguration,
        countryConfiguration: CountrySelectorConfiguration
    ): DomainResult<Profile>
}
