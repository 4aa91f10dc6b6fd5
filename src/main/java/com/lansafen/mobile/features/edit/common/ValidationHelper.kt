/*
 * Treats null, empty and whitespace-only strings as blank by trimming them before the empty check.
 */
package com.lansafen.mobile.features.edit.common

internal fun String?.isNullOrBlank(): Boolean {
    return this?.trim().isNullOrEmpty()
}
