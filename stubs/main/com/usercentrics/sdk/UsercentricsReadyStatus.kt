// Stand-in for the Usercentrics SDK (not served by the registry): what isReady answers.
package com.usercentrics.sdk

class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>,
)
