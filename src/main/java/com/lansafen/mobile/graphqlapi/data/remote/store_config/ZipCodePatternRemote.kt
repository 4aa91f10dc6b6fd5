/*
 * An example zip code with its pattern for one country.
 */
package com.lansafen.mobile.graphqlapi.data.remote.store_config

data class ZipCodePatternRemote(val example: String, val pattern: String)
