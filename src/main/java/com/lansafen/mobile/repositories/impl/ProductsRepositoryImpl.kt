package com.lansafen.mobile.repositories.impl

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductDetailsRemoteDataSource
import com.lansafen.mobile.repositories.api.ProductsRepository
import com.lansafen.mobile.repositories.api.model.ProductRepositoryModel
import com.lansafen.mobile.repositories.impl.helpers.toProductDatabase
import com.lansafen.mobile.repositories.impl.helpers.toProductRepositoryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The product goes through the same row mapping the cache uses (remote -> ProductDatabase ->
 * repository model). The database's product API offers no read of a single product yet, so every
 * request is answered from the server and refresh changes nothing.
 */
class ProductsRepositoryImpl(
    private val productDetailsRemoteDataSource: ProductDetailsRemoteDataSource,
    private val remoteConfigurationProvider: RemoteConfigurationProvider,
    private val database: Database,
) : ProductsRepository {

    override fun getProduct(productUrl: String, refresh: Boolean): Flow<DomainResult<ProductRepositoryModel>> = flow {
        val result = when (val remote = productDetailsRemoteDataSource.fetchProductDetails(productUrl)) {
            is NetworkResult.Success -> remote.data?.let { DomainResult.Success(it.toProductDatabase().toProductRepositoryModel()) }
                ?: DomainResult.Error(
                    DataSourceException.Unexpected(NullPointerException("No product for $productUrl"))
                )
            is NetworkResult.Error -> DomainResult.Error(remote.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(remote.exception)
        }
        emit(result)
    }
}
