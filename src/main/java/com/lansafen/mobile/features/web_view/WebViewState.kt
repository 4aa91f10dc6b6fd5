/*
 * Holds observable Compose state for one web view: its URL, loading state and flag, page title,
 * error message and a list of recorded errors.
 */
package com.lansafen.mobile.features.web_view

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf

@Stable
class WebViewState(
    url: WebContent.Url,
) {
    val url = mutableStateOf(url)
    val loadingState = mutableStateOf<LoadingState>(LoadingState.Initializing)
    val isLoading = mutableStateOf(false)
    val pageTitle = mutableStateOf<String?>(null)
    val errorMessage = mutableStateOf<String?>(null)
    val history = mutableStateListOf<WebViewError>()
}
