package com.lansafen.mobile.features.edit.birthday

import com.lansafen.mobile.features.edit.common.Input
import java.util.Date

/**
 * A form value with a birthday; null while none is set.
 */
interface BirthdayInput : Input {
    val birthday: Date?
}
