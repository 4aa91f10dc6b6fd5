/*
 * Every screen the launch flow can show: loading, store selection, a required update and its
 * failure, several failure screens, and a recovery screen with an optional message.
 */
package com.lansafen.mobile.launch.model

sealed interface LaunchViewState {
    data object Launch : LaunchViewState

    data object SelectStore : LaunchViewState

    data class RequiredAppUpdate(val isUpdateStarted: Boolean) : LaunchViewState

    data object RequiredUpdateFailed : LaunchViewState

    data object LoadConfigurationFailed : LaunchViewState

    data class RecoverScreen(
        val message: String?,
        val isOpenWebVisible: Boolean,
    ) : LaunchViewState

    data object WebViewNotInstalled : LaunchViewState

    data object InitializeUsercentricsFailed : LaunchViewState
}
