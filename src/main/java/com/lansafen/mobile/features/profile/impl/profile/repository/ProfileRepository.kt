/*
 * Declares the one suspend call that returns the user's profile wrapped in a domain result.
 */
package com.lansafen.mobile.features.profile.impl.profile.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile

interface ProfileRepository {
    suspend fun getProfile(): DomainResult<Profile>
}
