/*
 * Two outcomes a configuration load can report: plain success, or failure carrying the data source
 * exception.
 */
package com.lansafen.mobile.features.store_config

import com.lansafen.mobile.common.utils.state.DataSourceException

sealed class StoreConfigurationEvent {
    data object StoreConfigurationLoadSuccess: StoreConfigurationEvent()
    data class StoreConfigurationLoadFailed(val error: DataSourceException): StoreConfigurationEvent()
}
