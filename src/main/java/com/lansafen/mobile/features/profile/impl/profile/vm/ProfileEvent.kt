/*
 * One-off events the profile view model sends to the screen; here only a failure signal.
 */
package com.lansafen.mobile.features.profile.impl.profile.vm

internal sealed interface ProfileEvent {
    data object Error : ProfileEvent
}
