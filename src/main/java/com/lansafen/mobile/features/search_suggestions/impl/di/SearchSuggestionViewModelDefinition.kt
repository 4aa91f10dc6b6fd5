/*
 * Builds a SearchSuggestionViewModel from the Koin scope, starting from a default
 * SearchSuggestionsViewState. The notification manager, shared preferences manager and analytics
 * are resolved from the scope. The resolved remote data source is wrapped in a new
 * SearchSuggestionsRepositoryImpl.
 */
package com.lansafen.mobile.features.search_suggestions.impl.di

import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.search_suggestions.impl.model.SearchSuggestionsViewState
import com.lansafen.mobile.features.search_suggestions.impl.repository.SearchSuggestionsRepositoryImpl
import com.lansafen.mobile.features.search_suggestions.impl.vm.SearchSuggestionViewModel
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.SearchSuggestionsRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchSuggestionViewModelDefinition : (Scope, ParametersHolder) -> SearchSuggestionViewModel {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SearchSuggestionViewModel {
        // The repository is created on each call rather than resolved, so every view model gets
        // its own instance; scope.get throws if a requested dependency has no definition.
        return SearchSuggestionViewModel(
            initialState = SearchSuggestionsViewState(),
            repository = SearchSuggestionsRepositoryImpl(scope.get<SearchSuggestionsRemoteDataSource>()),
            inAppNotificationManager = scope.get<InAppNotificationManager>(),
            sharedPrefManager = scope.get<SharedPreferencesManager>(),
            analytics = scope.get<Analytics>()
        )
    }
}
