/*
 * Maps repository search results into feature models, and feature filter values back into
 * repository ones. The result mapper keeps a successful query, page and optional category banner,
 * and forwards failures unchanged. The filter mapper expands each entry into repository options
 * that are all marked selected.
 */
package com.lansafen.mobile.features.search.impl.helpers

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.model.ProductSearchResult
import com.lansafen.mobile.features.search.impl.model.SearchCategoryBanner
import com.lansafen.mobile.features.search.impl.model.SearchFilterValue
import com.lansafen.mobile.repositories.api.model.ProductSearchRepositoryResult
import com.lansafen.mobile.repositories.api.model.SearchFilterRepositoryValue

internal fun DomainResult<ProductSearchRepositoryResult>.toProductSearchResult(): DomainResult<ProductSearchResult> {
    // Error and Cancelled keep their exception and change only the result type, so callers see the
    // same failure.
    return when (this) {
        is DomainResult.Success -> data.let { product ->
            DomainResult.Success(
                ProductSearchResult(
                    query = product.query,
                    resultPage = product.resultPage,
                    searchCategoryBanner = product.searchCategoryBanner?.let {
                        // A null banner stays null; otherwise every field is copied unchanged.
                        SearchCategoryBanner(
                            imageUrl = it.imageUrl,
                            width = it.width,
                            height = it.height,
                            target = it.target
                        )
                    }
                )
            )
        }
        is DomainResult.Error -> DomainResult.Error(exception)
        is DomainResult.Cancelled -> DomainResult.Cancelled(exception)
    }
}


/**
 * Yields one option per value: an entry whose valueFrom holds two items becomes two options. Each
 * option is titled with that entry's key and carries no count.
 */
internal fun SearchFilterValue.toRepositoryValue(): SearchFilterRepositoryValue =
    SearchFilterRepositoryValue(
        key = this.key,
        title = this.title,
        type = when (type) {
            // Each type maps one-to-one by name. Because the when is used as an expression it must
            // be exhaustive, so a new enum constant fails compilation until it is mapped.
            SearchFilterValue.Type.MULTI -> SearchFilterRepositoryValue.Type.MULTI
            SearchFilterValue.Type.SINGLE -> SearchFilterRepositoryValue.Type.SINGLE
            SearchFilterValue.Type.RANGE -> SearchFilterRepositoryValue.Type.RANGE
        },
        options = filters.flatMap { option ->
            // Every value of an active filter is selected; a range sends its bounds as values.
            (option.valueFrom?.map { it.toString() } ?: listOf(option.value)).map { value ->
                SearchFilterRepositoryValue.Option(
                    value = value,
                    title = option.key,
                    count = null,
                    selected = true
                )
            }
        }
    )
