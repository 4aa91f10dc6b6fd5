package com.lansafen.mobile.features.social_manager.impl.model

/**
 * What the Amazon sign-in reports to the login panels.
 */
enum class AmazonLoginEvent {
    AMAZON_IN_PROGRESS,
    AMAZON_SUCCESS,
    AMAZON_CANCEL,
    AMAZON_ERROR,
}
