package com.lansafen.mobile.features.search.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult

/**
 * Both lookups return a DomainResult instead of throwing.
 */
public interface SearchFiltersRepository {

    public suspend fun getFiltersByQuery(query: String): DomainResult

    public suspend fun getFiltersByCategory(id: Int): DomainResult

}
