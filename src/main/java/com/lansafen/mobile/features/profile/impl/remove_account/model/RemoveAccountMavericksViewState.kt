/*
 * Mavericks state where the verification code defaults to empty and the verification status to
 * null.
 */
package com.lansafen.mobile.features.profile.impl.remove_account.model

import com.airbnb.mvrx.MavericksState

internal data class RemoveAccountMavericksViewState(
    val verificationCode: String = "",
    val verificationState: VerificationState? = null
) : MavericksState
