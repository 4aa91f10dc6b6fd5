/*
 * Describes how a field's value is checked for errors: whether it is mandatory, which regex
 * patterns apply, and optional min/max limits.
 */
package com.lansafen.mobile.features.edit.common

data class ErrorValidationRules(
    val isMandatory: Boolean,
    val patterns: List<Pattern>,
    val limits: Limits?,
) {
    data class Pattern(val regex: String, val example: String? = null)
    data class Limits(val min: Int = 0, val max: Int)
}
