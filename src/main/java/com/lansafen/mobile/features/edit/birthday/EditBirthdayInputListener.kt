/*
 * Receives each birthday a form's date picker reports.
 */
package com.lansafen.mobile.features.edit.birthday

import java.util.Date

interface EditBirthdayInputListener {
    fun onBirthdayChanged(birthday: Date)
}
