/*
 * A Koin module whose definitions are registered by SearchSuggestionImplModule.
 */
package com.lansafen.mobile.features.search_suggestions.impl.di

import org.koin.dsl.module

val searchSuggestionImplModule = module {
    SearchSuggestionImplModule(this)
}
