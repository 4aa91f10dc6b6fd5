/*
 * Declares the suspending load of one Contentful object by id; the item in a result may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface ContentfulObjectContentRemoteDataSource {
    suspend fun loadContentfulObject(objectId: String): NetworkResult<ContentfulItemRemote?>
}
