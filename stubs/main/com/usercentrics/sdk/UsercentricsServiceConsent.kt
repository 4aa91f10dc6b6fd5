// Stand-in for the Usercentrics SDK (not served by the registry): one service's consent.
package com.usercentrics.sdk

data class UsercentricsServiceConsent(
    val dataProcessor: String,
    val status: Boolean,
)
