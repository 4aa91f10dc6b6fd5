/*
 * Contract for loading one category's sorting configuration, wrapped in a DomainResult.
 */
package com.lansafen.mobile.features.search.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.store_config.model.SortingConfiguration

internal interface CategorySearchSortingRepository {
    suspend fun getCategorySearchSortingConfig(categoryId: Int): DomainResult<SortingConfiguration>
}
