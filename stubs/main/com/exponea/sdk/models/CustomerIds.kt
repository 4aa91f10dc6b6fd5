// Stand-in for the Bloomreach (Exponea) SDK (not served by the registry): the ids a customer is
// known by ("registered", ...).
package com.exponea.sdk.models

class CustomerIds {
    internal val ids = hashMapOf<String, String?>()

    fun withId(key: String, value: String?): CustomerIds = apply { ids[key] = value }
}
