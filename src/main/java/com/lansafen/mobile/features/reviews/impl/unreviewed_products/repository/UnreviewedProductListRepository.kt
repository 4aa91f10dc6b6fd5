package com.lansafen.mobile.features.reviews.impl.unreviewed_products.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.model.UnreviewedProduct

interface UnreviewedProductListRepository {
    suspend fun getUnreviewedProducts(): DomainResult<List<UnreviewedProduct>>
}
