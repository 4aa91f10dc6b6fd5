package com.lansafen.mobile.features.social_manager.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.social_manager.impl.model.SocialConnectLoginResponse
import com.lansafen.mobile.features.social_manager.impl.model.TokenVerificationResponse

/**
 * Repository interface for social token verification operations.
 */
interface SocialTokenRepository {
    /**
     * Verifies a social connect token.
     *
     * @return DomainResult with TokenVerificationResponse on success
     */
    suspend fun verifySocialConnectToken(
        token: String,
        useBearer: Int,
        skipAuthorization: String
    ): DomainResult<TokenVerificationResponse>

    /**
     * Logs in using social connect.
     *
     * @param creatorEmail Creator email
     * @param creatorName Creator name
     * @param socialChannelUserId Social channel user ID
     * @return DomainResult with SocialConnectLoginResponse on success
     */
    suspend fun socialConnectLogin(
        creatorEmail: String,
        creatorName: String,
        socialChannelUserId: String
    ): DomainResult<SocialConnectLoginResponse>

    /**
     * The empty companion object lets extension members be declared on SocialTokenRepository
     * itself rather than on an instance.
     */
    companion object
}
