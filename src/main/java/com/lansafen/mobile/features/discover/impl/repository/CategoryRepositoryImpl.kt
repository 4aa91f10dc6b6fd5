/*
 * Builds domain categories from GraphQL data sources and turns each NetworkResult into the
 * matching DomainResult case. Loading the tree maps the remote root recursively. A successful
 * response with a null payload becomes an Unexpected error. Loading a product count first resolves
 * the customer group id and then passes it to the categories source, so the two network calls run
 * in sequence.
 */
package com.lansafen.mobile.features.discover.impl.repository

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.discover.impl.model.Category
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.categories.CategoriesRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.categories.CategoryRemote
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource

internal class CategoryRepositoryImpl(
    private val customerIdRemoteDataSource: CustomerIdRemoteDataSource,
    private val categoriesRemoteDataSource: CategoriesRemoteDataSource,
) : CategoryRepository {

    /**
     * The mapping recurses and sorts children by position at every level, so tree order follows
     * position rather than response order. Only rawProductCount is filled from the remote count,
     * and preciseProductCount starts as null.
     */
    fun mapToDomain(remote: CategoryRemote): Category = Category(
        id = remote.id,
        parentId = remote.parentId,
        imageUrl = remote.imageUrl,
        name = remote.name,
        isActive = remote.isActive,
        rawProductCount = remote.productCount,
        preciseProductCount = null,
        children = remote.children
            .sortedBy { it.position }
            .map { mapToDomain(it) }
    )

    override suspend fun getCategoryTree(): DomainResult<Category> =
        when (val result = categoriesRemoteDataSource.getCategoryTree()) {
            is NetworkResult.Success -> {
                val data = result.data
                // A Success with null data is reported as an error rather than as an empty result,
                // because no root Category can be built without data.
                if (data != null)
                    DomainResult.Success(mapToDomain(data))
                else
                    DomainResult.Error(
                        DataSourceException.Unexpected(
                            NullPointerException("Backend responded with null CategoryTree data")
                        )
                    )
            }

            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }

    /**
     * The Int? count is passed through as it is, so a Success may still carry null. A failed
     * customer lookup doesn't fail this call; it only makes the count query use group 0.
     */
    override suspend fun getCategoryProductCount(categoryId: Int): DomainResult<Int?> {
        val customerGroupId = getCustomerGroupId(customerIdRemoteDataSource)
        return when (val result = categoriesRemoteDataSource.getCategoryProductsCount(
            categoryId = categoryId,
            customerGroupId = customerGroupId
        )) {
            is NetworkResult.Success -> DomainResult.Success(result.data)
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

    // Falls back to group 0 when the customer data can't be loaded
    suspend fun getCustomerGroupId(
        customerIdRemoteDataSource: CustomerIdRemoteDataSource
    ): Int = when (val result = customerIdRemoteDataSource.fetchCustomerId()) {
        is NetworkResult.Success -> result.data?.customerGroupId ?: 0
        is NetworkResult.Error, is NetworkResult.Cancelled -> 0
    }
}
