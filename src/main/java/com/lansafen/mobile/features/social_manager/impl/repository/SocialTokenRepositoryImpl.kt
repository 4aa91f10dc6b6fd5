/*
 * Turns the two social connect calls on AuthUserService into domain results for the social manager
 * feature. Each method calls the service once and maps the NetworkResult it gets back. Success
 * becomes DomainResult.Success holding a flat response built from status, message, customer id and
 * token. Error and Cancelled pass their exception through unchanged. The class keeps no state
 * besides the injected service, so the two methods do not depend on each other or on call order.
 */
package com.lansafen.mobile.features.social_manager.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.social_manager.impl.model.SocialConnectLoginResponse
import com.lansafen.mobile.features.social_manager.impl.model.TokenVerificationResponse
import com.lansafen.mobile.features.social_manager.impl.model.mapStatus
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserService
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

/**
 * Implementation of SocialTokenRepository.
 */
class SocialTokenRepositoryImpl(
    private val authUserService: AuthUserService
) : SocialTokenRepository {

    /**
     * Sends token, useBearer and skipAuthorization straight to the service without checking or
     * changing them.
     */
    override suspend fun verifySocialConnectToken(
        token: String,
        useBearer: Int,
        skipAuthorization: String
    ): DomainResult<TokenVerificationResponse> {
        // The when is used as a value with no else branch, so it must cover every NetworkResult
        // variant; a new variant would need its own branch here.
        return when (val result = authUserService.verifySocialConnectToken(token, useBearer, skipAuthorization)) {
            is NetworkResult.Success -> {
                val response = result.data
                // With no customer data, the id and token both become empty strings while the
                // status and message are still mapped.
                val customer = response.customerData
                // Missing text values from the backend are mapped to empty strings
                DomainResult.Success(
                    TokenVerificationResponse(
                        mapStatus(response.status),
                        response.message ?: "",
                        customer?.customerId ?: "",
                        customer?.token ?: ""
                    )
                )
            }
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

    /**
     * Uses the same mapping as verifySocialConnectToken but builds a SocialConnectLoginResponse;
     * the three creator values go to the service unchanged, empty strings included.
     */
    override suspend fun socialConnectLogin(
        creatorEmail: String,
        creatorName: String,
        socialChannelUserId: String
    ): DomainResult<SocialConnectLoginResponse> {
        return when (val result = authUserService.socialConnectLogin(creatorEmail, creatorName, socialChannelUserId)) {
            is NetworkResult.Success -> {
                val response = result.data
                // The result never holds nulls, so a caller can only spot a missing customer by
                // the empty customerId and token strings.
                val customer = response.customerData
                // Missing text values from the backend are mapped to empty strings
                DomainResult.Success(
                    SocialConnectLoginResponse(
                        mapStatus(response.status),
                        response.message ?: "",
                        customer?.customerId ?: "",
                        customer?.token ?: ""
                    )
                )
            }
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}
