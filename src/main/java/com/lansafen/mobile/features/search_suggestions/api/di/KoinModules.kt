/*
 * Exposes the search-suggestion implementation's Koin module under the API package.
 */
package com.lansafen.mobile.features.search_suggestions.api.di

import com.lansafen.mobile.features.search_suggestions.impl.di.searchSuggestionImplModule

val searchSuggestionsModule = searchSuggestionImplModule
