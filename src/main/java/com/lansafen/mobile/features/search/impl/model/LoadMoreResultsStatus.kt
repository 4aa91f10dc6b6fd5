/*
 * Paging status of search results: more to load, loading, or none.
 */
package com.lansafen.mobile.features.search.impl.model

enum class LoadMoreResultsStatus { MORE_AVAILABLE, IN_PROGRESS, NONE }
