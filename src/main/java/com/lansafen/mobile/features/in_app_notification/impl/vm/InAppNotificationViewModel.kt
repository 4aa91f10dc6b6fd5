/*
 * Keeps the in-app notification panel's state in step with the manager's event stream: additions
 * append the notification, while removals only record its tag in markedDeletedTags. A later
 * deleteNotification call completes a removal by dropping matching entries from both lists, so the
 * view is expected to react to marked tags and then call it. Instances come from Koin rather than
 * from the state Mavericks passes in.
 */
package com.lansafen.mobile.features.in_app_notification.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.collections.removeFirstMatch
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationEvent
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class InAppNotificationViewModel(
    val notificationManager: InAppNotificationManager
) :
    MavericksViewModel<InAppPanelViewState>(InAppPanelViewState()) {

    init {
        // Collection runs in viewModelScope for the view model's whole life, and each event
        // becomes one setState reduction.
        viewModelScope.launch {
            notificationManager.events.collect { event ->
                when (event) {
                    is InAppNotificationEvent.AddNotificationEvent -> {
                        withState { state ->
                            setState {
                                state.copy(
                                    notifications = notifications + event.notification
                                )
                            }
                        }
                    }

                    // Removal only marks the tag; deleteNotification drops it from both lists.
                    is InAppNotificationEvent.RemoveNotificationEvent -> {
                        withState { state ->
                            setState {
                                state.copy(
                                    markedDeletedTags = markedDeletedTags + event.notificationTag
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both lists go through removeFirstMatch independently with the same tag, so neither removal
     * depends on the other.
     */
    fun deleteNotification(notificationTag: String) {
        withState {
            setState {
                InAppPanelViewState(
                    notifications = notifications.removeFirstMatch { it.tag == notificationTag },
                    markedDeletedTags = markedDeletedTags.removeFirstMatch { it == notificationTag }
                )
            }
        }
    }

    companion object : MavericksViewModelFactory<InAppNotificationViewModel, InAppPanelViewState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: InAppPanelViewState
        ): InAppNotificationViewModel {
            // The Mavericks-supplied state is ignored; Koin supplies the instance, which starts
            // from InAppPanelViewState().
            return KoinJavaComponent.get(InAppNotificationViewModel::class.java)
        }

        override fun initialState(viewModelContext: ViewModelContext): InAppPanelViewState? {
            // Returning null lets Mavericks create the initial state itself, which works because
            // every InAppPanelViewState field has a default.
            return null
        }
    }
}
