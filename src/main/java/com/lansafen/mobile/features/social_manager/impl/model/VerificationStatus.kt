package com.lansafen.mobile.features.social_manager.impl.model

/**
 * The shop's answer to a social token: status 1 means the customer is signed in with it.
 */
enum class VerificationStatus {
    VERIFICATION_SUCCESSFUL,
    VERIFICATION_FAILED,
}

internal fun mapStatus(status: Int?): VerificationStatus =
    if (status == 1) VerificationStatus.VERIFICATION_SUCCESSFUL else VerificationStatus.VERIFICATION_FAILED
