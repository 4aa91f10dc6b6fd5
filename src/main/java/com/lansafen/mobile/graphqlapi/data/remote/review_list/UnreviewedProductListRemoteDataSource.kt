/*
 * One suspending fetch of the products still to review, as a non-null list.
 */
package com.lansafen.mobile.graphqlapi.data.remote.review_list

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface UnreviewedProductListRemoteDataSource {
    suspend fun fetchUnreviewedProducts(): NetworkResult<List<UnreviewedProductRemote>>
}
