/*
 * Sign-up form values held as plain fields; only telephone and regionId may be null, and every
 * other field must be supplied.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

data class ValidatedSignUpInput(
    val prefix: String,
    val firstName: String,
    val lastName: String,
    val address: String,
    val company: String,
    val zipCode: String,
    val city: String,
    val telephone: String?,
    val countryCode: String,
    val regionId: String?,
    val email: String,
    val password: String,
    val confirmPassword: String,
    val touAccepted: Boolean,
    val newsletterAccepted: Boolean,
)
