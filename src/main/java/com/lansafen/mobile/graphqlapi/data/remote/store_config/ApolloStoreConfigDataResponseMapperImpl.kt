/*
 * Converts the Apollo result of the store config query into plain remote data objects, dropping
 * entries that lack the fields each object needs. The single map method casts the generic
 * operation data to the query's own data type. It then builds four parts in turn: config key/value
 * pairs, countries with their regions, zip code patterns per country, and the backend store
 * settings. These are wrapped in one StoreConfigRemoteData. Fields read with !! must be present in
 * the response once their entry passes its filter, or the call throws.
 */
package com.lansafen.mobile.graphqlapi.data.remote.store_config

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.StoreConfigDataQuery

class ApolloStoreConfigDataResponseMapperImpl :
    ApolloStoreConfigDataResponseMapper {
    override fun map(apolloData: Operation.Data): StoreConfigRemoteData {
        // Callers must pass data from StoreConfigDataQuery; data from any other operation fails
        // this cast with ClassCastException.
        val response = apolloData as StoreConfigDataQuery.Data
        return with(response) {
            // Null list items and entries whose key is null or empty are skipped. A repeated key
            // overwrites the earlier value, and a null value is stored as null.
            val filteredConfigKeyValues = mutableMapOf<String, String?>().apply {
                storeConfigKeyValues?.filterNotNull()?.forEach {
                    it.apply {
                        if(!key.isNullOrEmpty()) {
                            set(key!!, value)
                        }
                    }
                }
            }

            val countryListRemote = mutableListOf<CountryRemote>().apply {
                this@with.countryList.items.forEach {
                    it.apply {
                        // Countries without a local name are dropped, and for the rest the code
                        // must be non-null.
                        if (localName != null) {
                            add(
                                CountryRemote(
                                    code!!,
                                    localName!!,
                                    mutableListOf<RegionRemote>().apply {
                                        regions.forEach {
                                            // Regions without a name are left out; id and code
                                            // must then be present.
                                            if (it.name != null) {
                                                add(RegionRemote(it.id!!, it.code!!, it.name!!))
                                            }
                                        }
                                    }
                                )
                            )
                        }
                    }
                }
            }

            // Keyed by country. Patterns missing an example or a pattern string are skipped. For
            // example, a country with two patterns that both lack an example ends with an empty
            // list and gets no entry at all.
            val zipCodePatternsRemote = mutableMapOf<String, List<ZipCodePatternRemote>>().apply {
                this@with.zipList?.let { zipList ->
                    zipList.list?.filterNotNull()?.forEach {
                        if (it.country != null) {
                            val pattern = mutableListOf<ZipCodePatternRemote>().apply {
                                it.pattern.orEmpty().filterNotNull().forEach {
                                    if (it.example != null && it.pattern != null) {
                                        add(ZipCodePatternRemote(it.example!!, it.pattern!!))
                                    }
                                }
                            }
                            if (pattern.isNotEmpty()) {
                                set(it.country!!, pattern)
                            }
                        }
                    }
                }
            }

            // Stays null when backendConfig or its shop is absent. Otherwise activeLocale,
            // activeCurrency and activeStore must all be non-null.
            val backendConfigRemote = this@with.backendConfig?.let { backendConfig ->
                backendConfig.shop?.let { shop ->
                    BackendConfigRemote(
                        backendConfig.activeLocale!!,
                        shop.activeCurrency!!,
                        mutableListOf<BackendConfigRemote.SortingOption>().apply {
                            shop.sortOrderList.forEach {
                                // Sort entries without a value or a field are skipped, and the
                                // direction stays null when unset.
                                if (it.value != null && it.value?.field != null) {
                                    add(
                                        BackendConfigRemote.SortingOption(
                                            it.name!!,
                                            it.value!!.field!!,
                                            it.value!!.direction?.rawValue
                                        )
                                    )
                                }
                            }
                        },
                        shop.activeStore!!,
                        mutableListOf<BackendConfigRemote.StoreRemote>().apply {
                            shop.stores.forEach {
                                // Stores need a locale and a code to be kept, while a missing name
                                // becomes an empty string.
                                if (it.locale != null && it.code != null) {
                                    add(
                                        BackendConfigRemote.StoreRemote(
                                            it.name ?: "",
                                            it.locale!!,
                                            it.code!!
                                        )
                                    )
                                }
                            }
                        }
                    )
                }
            }

            StoreConfigRemoteData(
                filteredConfigKeyValues,
                countryListRemote,
                zipCodePatternsRemote,
                backendConfigRemote
            )
        }
    }
}
