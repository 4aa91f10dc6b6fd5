/*
 * Exposes the implementation's Koin module under the API package of the feature.
 */
package com.lansafen.mobile.features.address_suggestions.api.di

import com.lansafen.mobile.features.address_suggestions.impl.di.addressSuggestionImplModule

val addressSuggestionsModules = addressSuggestionImplModule
