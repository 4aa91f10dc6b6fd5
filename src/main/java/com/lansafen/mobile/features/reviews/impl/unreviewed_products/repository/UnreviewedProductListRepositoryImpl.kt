package com.lansafen.mobile.features.reviews.impl.unreviewed_products.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.model.UnreviewedProduct
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.review_list.UnreviewedProductListRemoteDataSource

internal class UnreviewedProductListRepositoryImpl(
    private val remoteDataSource: UnreviewedProductListRemoteDataSource
) : UnreviewedProductListRepository {

    override suspend fun getUnreviewedProducts(): DomainResult<List<UnreviewedProduct>> =
        when (val result = remoteDataSource.fetchUnreviewedProducts()) {
            is NetworkResult.Success -> DomainResult.Success(
                result.data.map {
                    UnreviewedProduct(
                        productId = it.productId,
                        name = it.name,
                        brand = it.brand,
                        imageUrl = it.imageUrl,
                    )
                }
            )
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
}
