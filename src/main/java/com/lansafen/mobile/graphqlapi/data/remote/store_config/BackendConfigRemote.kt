/*
 * Holds the active store's locale, currency, code and sorting options, plus the stores that are
 * available.
 */
package com.lansafen.mobile.graphqlapi.data.remote.store_config

data class BackendConfigRemote(
    val activeStoreLocale: String,
    val activeStoreCurrency: String,
    val activeStoreSortingOptions: List<SortingOption>,
    val activeStoreCode: String,
    val availableStores: List<StoreRemote>
) {
    /**
     * Field and optional direction for one sort choice, shown under its title.
     */
    data class SortingOption(val title: String, val fieldValue: String, val directionValue: String?) {
        // ":" followed by the direction, or null when no direction is set
        val directionSuffix: String? = directionValue?.let {
            ":$it"
        }
    }

    data class StoreRemote(
        val name: String,
        val locale: String,
        val code: String
    )
}
