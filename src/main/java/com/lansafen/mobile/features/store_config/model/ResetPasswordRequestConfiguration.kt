/*
 * Values for a password reset request: a website id and a template name.
 */
package com.lansafen.mobile.features.store_config.model

data class ResetPasswordRequestConfiguration(
    val websiteId: Int,
    val template: String,
)
