/*
 * One region of a country: its id, code and local name.
 */
package com.lansafen.mobile.graphqlapi.data.remote.store_config

data class RegionRemote(val id: String, val code: String, val localName: String)
