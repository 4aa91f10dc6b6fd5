package com.lansafen.mobile.graphqlapi.data.remote.categories

internal interface CategoriesRemoteDataSource {

    /**
     * The result is whatever ApolloResponseHandler yields, including its mapping of a failure.
     */
    suspend fun getCategoryTree(): Any?

    suspend fun getCategoryProductsCount(categoryId: Int, customerGroupId: Int): Any?

}
