package com.lansafen.mobile.repositories.api

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.repositories.api.model.ProductRepositoryModel
import kotlinx.coroutines.flow.Flow

/**
 * Products for the details page, as repository models.
 */
interface ProductsRepository {
    /**
     * Emits the product with this URL key; refresh asks for data from the server rather than a
     * kept copy.
     */
    fun getProduct(productUrl: String, refresh: Boolean): Flow<DomainResult<ProductRepositoryModel>>
}
