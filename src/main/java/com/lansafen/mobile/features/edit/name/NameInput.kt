/*
 * Exposes the two optional name values that the name fields read.
 */
package com.lansafen.mobile.features.edit.name

import com.lansafen.mobile.features.edit.common.Input

interface NameInput : Input {
    val firstName: String?
    val lastName: String?
}
