/*
 * Suspending contract that loads the whole category tree and one category's product count, each
 * wrapped in a DomainResult.
 */
package com.lansafen.mobile.features.discover.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.discover.impl.model.Category

interface CategoryRepository {

    suspend fun getCategoryTree(): DomainResult<Category>
    suspend fun getCategoryProductCount(categoryId: Int): DomainResult<Int?>

}
