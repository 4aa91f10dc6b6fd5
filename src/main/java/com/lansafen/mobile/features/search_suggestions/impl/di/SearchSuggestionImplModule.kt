/*
 * Registers the search suggestion view model as a Koin factory, so each injection builds a new
 * instance through SearchSuggestionViewModelDefinition, which receives the resolving scope and the
 * injection parameters.
 */
package com.lansafen.mobile.features.search_suggestions.impl.di

import com.lansafen.mobile.features.search_suggestions.impl.vm.SearchSuggestionViewModel
import org.koin.core.module.Module

internal object SearchSuggestionImplModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory<SearchSuggestionViewModel> {
                SearchSuggestionViewModelDefinition.invoke(
                    this,
                    it
                )
            }
        }
    }
}
