/*
 * Has a single data-free event that signals a completed sign-up.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

sealed interface AuthSignUpEvent {
    data object OnSignUpSuccessfully : AuthSignUpEvent
}
