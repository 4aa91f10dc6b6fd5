/*
 * One suspending fetch of the customer's id record, which may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface CustomerIdRemoteDataSource {
    suspend fun fetchCustomerId(): NetworkResult<CustomerIdDataRemote?>
}
