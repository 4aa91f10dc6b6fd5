/*
 * Immutable panel state: the notifications on show, and the tags of those marked for removal but
 * not yet deleted.
 */
package com.lansafen.mobile.features.in_app_notification.impl.vm

import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.features.in_app_notification.api.model.InAppNotification

internal data class InAppPanelViewState(
    val notifications: List<InAppNotification> = emptyList(),
    val markedDeletedTags: List<String> = emptyList()
) : MavericksState
