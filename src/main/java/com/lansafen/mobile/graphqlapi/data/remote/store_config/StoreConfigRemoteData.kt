/*
 * Mapped store config: config pairs, countries, zip code patterns by country, and optional backend
 * settings.
 */
package com.lansafen.mobile.graphqlapi.data.remote.store_config

data class StoreConfigRemoteData(
    val configKeyValues: Map<String, String?>,
    val countryList: List<CountryRemote>,
    val zipCodePatterns: Map<String, List<ZipCodePatternRemote>>,
    val backendConfigRemote: BackendConfigRemote?
)
