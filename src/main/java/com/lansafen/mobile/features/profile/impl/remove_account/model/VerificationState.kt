/*
 * Four data-less verification statuses in a sealed interface, so a when over them can be
 * exhaustive.
 */
package com.lansafen.mobile.features.profile.impl.remove_account.model

internal sealed interface VerificationState {
    data object Regular : VerificationState
    data object InProgress : VerificationState
    data object WrongCode : VerificationState
    data object ReasonNotProvided : VerificationState
}
