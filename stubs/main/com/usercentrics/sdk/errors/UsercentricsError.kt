// Stand-in for the Usercentrics SDK (not served by the registry): an initialisation failure.
package com.usercentrics.sdk.errors

class UsercentricsError(message: String, cause: Throwable? = null) : Exception(message, cause)
