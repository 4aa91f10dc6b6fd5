// Stand-in for the Usercentrics SDK (not served by the registry): the options the app passes.
package com.usercentrics.sdk

class UsercentricsOptions(
    val settingsId: String = "",
    val defaultLanguage: String = "",
)
