/*
 * Password rule values: a minimum length and a required count of character classes.
 */
package com.lansafen.mobile.features.store_config.model

data class PasswordSecurityLevelConfiguration(
    val minPasswordLength: Int,
    val requiredCharClassesNumber: Int,
)
