/*
 * Rules that raise warnings, where the default pattern matches text containing a digit.
 */
package com.lansafen.mobile.features.edit.common

sealed interface WarningValidationRule {
    data class InvalidInputPatternRule(val regex: String = ".*\\d+.*") : WarningValidationRule
}
