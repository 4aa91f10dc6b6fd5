/*
 * Enumerates the WebView's loading phases as singleton states.
 */
package com.lansafen.mobile.features.web_view

sealed class LoadingState {
    data object Initializing : LoadingState()
    data object Loading : LoadingState()
    data object Finished : LoadingState()
}
