package com.lansafen.mobile.features.account.impl.overview.repository

import com.lansafen.mobile.common.utils.state.DomainResult

/**
 * The implementation turns network errors and cancellation into DomainResult variants.
 */
interface ProfileDataRepository {
    /**
     * Fetches the user's profile data, mapping the remote/network response
     * to a domain-friendly model or result type.
     */
    suspend fun getProfile(): DomainResult<ProfileData>
}
