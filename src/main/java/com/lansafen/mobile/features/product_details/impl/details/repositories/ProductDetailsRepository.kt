/*
 * Declares the suspending lookup of one product's details by id, reporting the outcome through
 * DomainResult.
 */
package com.lansafen.mobile.features.product_details.impl.details.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_details.impl.details.models.ProductDetails

interface ProductDetailsRepository {

    suspend fun getProductDetails(productId: String): DomainResult<ProductDetails>
}
