/*
 * Models the profile screen as either still loading or showing a profile with its items.
 */
package com.lansafen.mobile.features.profile.impl.profile.vm

internal sealed class ProfileViewState {

    internal data object Loading : ProfileViewState()

    internal data class Content(
        val profile: Profile,
        val items: List<ProfileItem>
    ) : ProfileViewState()
}
