/*
 * Declares the two remote category reads. Each one returns its value, which may be null, wrapped
 * in a NetworkResult.
 */
package com.lansafen.mobile.graphqlapi.data.remote.categories

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

internal interface CategoriesRemoteDataSource {

    suspend fun getCategoryTree(): NetworkResult<CategoryRemote?>

    suspend fun getCategoryProductsCount(categoryId: Int, customerGroupId: Int): NetworkResult<Int?>

}
