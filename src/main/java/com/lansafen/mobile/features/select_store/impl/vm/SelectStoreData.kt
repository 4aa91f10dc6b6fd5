/*
 * Holds selectable stores, each list keyed by its country string.
 */
package com.lansafen.mobile.features.select_store.impl.vm

import com.lansafen.mobile.features.select_store.api.model.AppStore

data class SelectStoreData(val stores: Map<String, List<AppStore>>)
