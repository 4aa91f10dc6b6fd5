/*
 * Sealed event type with a single data-less case for account removal.
 */
package com.lansafen.mobile.features.profile.impl.remove_account.model

internal sealed interface RemoveAccountEvent {
    data object OnAccountRemovedSuccessfully : RemoveAccountEvent
}
