// Stand-in for the Usercentrics SDK (not served by the registry): the banner's answer.
package com.usercentrics.sdk

class UsercentricsConsentUserResponse(
    val consents: List<UsercentricsServiceConsent>,
)
