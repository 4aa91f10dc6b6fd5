// Stand-in for the Bloomreach (Exponea) SDK (not served by the registry): the project the SDK
// would send to. The stand-in only keeps it.
package com.exponea.sdk.models

class ExponeaConfiguration(
    var projectToken: String = "",
    var authorization: String? = null,
    var baseURL: String = "",
)
