/*
 * Models user properties as a sealed set of variants, each exposing a string value, so callers
 * read every property the same way whatever its source type.
 */
package com.lansafen.mobile.features.analytics.model

sealed interface UserParameter {
    val value: String

    data class CustomerId(override val value: String) : UserParameter
    data class Email(override val value: String) : UserParameter
    data class Currency(override val value: String) : UserParameter
    data class Language(override val value: String) : UserParameter
    data class Country(override val value: String) : UserParameter
    /**
     * The flag stays private and value is derived on each read, giving "true" or "false" from
     * Boolean.toString.
     */
    data class LoginStatus(private val isLoggedIn: Boolean) : UserParameter {
        override val value: String
            get() = isLoggedIn.toString()
    }

    data class HasNewsletterSubscription(private val isSubscribed: Boolean) : UserParameter {
        override val value: String
            get() = isSubscribed.toString()
    }

    /**
     * Only Custom carries an explicit name beside its value.
     */
    data class Custom(val name: String, override val value: String) : UserParameter
}
