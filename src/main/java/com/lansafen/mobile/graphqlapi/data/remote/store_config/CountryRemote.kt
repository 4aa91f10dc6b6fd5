/*
 * A country code and local name, with the country's list of regions.
 */
package com.lansafen.mobile.graphqlapi.data.remote.store_config

data class CountryRemote(val code: String, val localName: String, val regions: List<RegionRemote>)
