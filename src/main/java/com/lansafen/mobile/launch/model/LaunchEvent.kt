/*
 * One-shot launch signals: main screen, splash release, or forced app update.
 */
package com.lansafen.mobile.launch.model

internal sealed interface LaunchEvent {

    data object GoToMainScreen : LaunchEvent

    data object ReleaseSplashScreen : LaunchEvent

    data object RequireAppUpdate : LaunchEvent
}
