/*
 * Fetches customer id data from CustomerIdRemoteDataSource, copies it into the domain
 * CustomerIdData, and turns the NetworkResult into a DomainResult. The error path is the only one
 * that logs; a cancellation is passed on without any log.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource

/**
 * Marked internal, so it can only be built inside its own module, while code elsewhere works
 * through CustomerIdRepository.
 */
internal class CustomerIdRepositoryImpl(
    private val customerIdRemoteDataSource: CustomerIdRemoteDataSource
) : CustomerIdRepository {
    override suspend fun getCustomerId(): DomainResult<CustomerIdData> {
        // Copies the remote fields into the domain type field by field, so callers only ever see
        // CustomerIdData. Nulls pass through unchanged, and no customer gives all fields null.
        return when (val result = customerIdRemoteDataSource.fetchCustomerId()) {
            is NetworkResult.Success -> DomainResult.Success(
                data = result.data.let { customerIdData ->
                    CustomerIdData(
                        customerId = customerIdData?.customerId,
                        customerGroupId = customerIdData?.customerGroupId,
                        email = customerIdData?.email
                    )
                }
            )

            is NetworkResult.Error -> {
                // The throwable is logged here, before the error is returned, so it is recorded
                // even if the caller ignores the result.
                ABLogger.errorWithThrowable(
                    message = "Failed to load CustomerId data.",
                    throwable = result.exception
                )
                // The same exception that was just logged is handed to the caller unchanged.
                DomainResult.Error(exception = result.exception)
            }
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
    }
}
