/*
 * Suspends while it collects authManager's event flow, handing each event to
 * AuthManagerEventCollector.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

internal suspend fun AuthSignUpViewModel.collectAuthManagerEvents() =
    authManager.authEvents().collect(AuthManagerEventCollector(this))
