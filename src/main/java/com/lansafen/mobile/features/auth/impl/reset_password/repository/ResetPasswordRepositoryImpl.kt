/*
 * Sends the reset request through the remote service and turns its network result into the domain
 * result type. The email, together with the websiteId and template from the configuration, becomes
 * the remote ResetPasswordInput. That type shares its name with the screen's model but comes from
 * the network layer.
 */
package com.lansafen.mobile.features.auth.impl.reset_password.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.store_config.model.ResetPasswordRequestConfiguration
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordInput
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordService

class ResetPasswordRepositoryImpl(
    private val service: ResetPasswordService,
) : ResetPasswordRepository {
    override suspend fun resetPassword(
        email: String,
        configuration: ResetPasswordRequestConfiguration,
    ): DomainResult<Unit> =
        when (
            val response =
                service.resetPassword(
                    ResetPasswordInput(
                        email = email,
                        websiteId = configuration.websiteId,
                        template = configuration.template,
                    ),
                )
        ) {
            is NetworkResult.Error -> DomainResult.Error(response.exception)
            is NetworkResult.Success -> DomainResult.Success(response.data)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(response.exception)
        }
}
